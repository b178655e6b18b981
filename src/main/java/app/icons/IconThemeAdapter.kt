/*
 * Binds icon themes into RecyclerView rows, each showing a preview grid of the theme's icons, a
 * selected marker and a VIP badge. Each view holder wraps an inflated binding. On bind, the nested
 * list gets a new adapter filled with up to 12 distinct icons, and a tap on the row is passed to
 * onThemeClick.
 */
package app.icons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.AdConfig
import app.aqi.MultiTypeAdapter
import base.BindingViewHolder
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemThemeIconBinding
import com.evbebex.weather.model.IconItem
import com.evbebex.weather.model.IconTheme
import settings.AppSettings

class IconThemeAdapter :
    ListAdapter<IconTheme, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<IconTheme>() {
        /**
         * Both callbacks answer false, so DiffUtil treats every item as changed and rebinds all
         * rows on each new list.
         */
        override fun areItemsTheSame(
            oldItem: IconTheme,
            newItem: IconTheme
        ): Boolean = false

        override fun areContentsTheSame(
            oldItem: IconTheme,
            newItem: IconTheme
        ): Boolean = false
    }) {

    @JvmField
    var onThemeClick: ((IconTheme) -> Unit)? = null
    var themes: List<IconTheme>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // call the binding's generated static inflate(inflater, parent, attachToParent)
        val binding = ItemThemeIconBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemThemeIconBinding
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates BindingViewHolder instances over
        // this binding type.
        val itemBinding = holder as BindingViewHolder<ItemThemeIconBinding>
        val theme = getItem(position)

        val binding = itemBinding.binding
        binding.recyclerViewIcon.apply {
            val adapter = MultiTypeAdapter(2)
            // filter out duplicate icons
            val uniqueSet = HashSet<Any>()
            val list = theme.icons
            val uniqueList = ArrayList<IconItem>()
            // Keeps the first icon seen for each resId in original order, since HashSet.add
            // returns false for a repeat.
            for (v in list) {
                //filter out duplicate icons
                if (uniqueSet.add(v.resId)) {
                    uniqueList.add(v)
                }
            }
            val mSize = uniqueList.size
            // Caps the preview at 12 icons: 20 unique icons show the first 12, while 5 show all 5.
            adapter.setItems(uniqueList.subList(0, if (mSize > 12) 12 else mSize))
            this.adapter =adapter
        }

        if (AppSettings.getIcon() == theme.id) {
            binding.imgSelectedFlag.setImageResource(R.drawable.ic_marker_active)
        } else {
            binding.imgSelectedFlag.setImageResource(R.drawable.ic_marker_inactive)
        }

        // The VIP badge shows only for a VIP theme while AdConfig.isAdEnabled() is false.
        binding.imgVip.visibility =
            if (theme.isVip && !AdConfig.isAdEnabled()) View.VISIBLE
            else View.GONE

        binding.clickView.setOnClickListener {
            onThemeClick?.invoke(theme)
        }
    }
}
