/*
 * RecyclerView adapter that shows a Glide-loaded preview for each WidgetItem and attaches a click
 * listener carrying that item. Rows are bound from the submitted list through getItem. Each row's
 * binding is inflated through the static inflate method of ItemThemeAppwidgetBinding, which is
 * looked up by reflection.
 */
package app.lorroro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import base.BindingViewHolder
import app.ui.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evbebex.weather.databinding.ItemThemeAppwidgetBinding
import com.evbebex.weather.model.WidgetItem

class WidgetItemAdapter : ListAdapter<WidgetItem, BindingViewHolder<ItemThemeAppwidgetBinding>>(
    object : DiffUtil.ItemCallback<WidgetItem>() {
        /**
         * Both callbacks return false, so DiffUtil treats every item as new and changed and
         * rebinds all rows whenever a list is submitted.
         */
        override fun areItemsTheSame(oldItem: WidgetItem, newItem: WidgetItem) = false
        override fun areContentsTheSame(oldItem: WidgetItem, newItem: WidgetItem) = false
    }
) {
    var items: List<WidgetItem>? = null
    @JvmField
    var onItemClick: ((WidgetItem) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemThemeAppwidgetBinding>,
        position: Int,
    ) {
        val item = getItem(position)

        holder.apply {
            Glide.with(binding.root).load(item.preview).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgPreview)
            // A new listener is created on every bind, so a recycled row always reports the item
            // it currently shows.
            binding.root.setOnClickListener(ItemClickListener(this@WidgetItemAdapter, item, 2))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemThemeAppwidgetBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // A null receiver works because inflate is static. Passing false leaves attaching the view
        // to RecyclerView.
        val binding = ItemThemeAppwidgetBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemThemeAppwidgetBinding
        return BindingViewHolder(binding)
    }
}
