/*
 * Shows one kind of row per adapter instance, chosen by the constructor's viewType: 0 renders
 * AQILevel entries, 1 renders name and value pairs, and any other number renders IconItem icons.
 * setItems stores an untyped list and redraws, createBindingHolder inflates the layout for the
 * chosen mode, and bind casts each element to the type that mode expects. The mode is fixed for
 * the adapter's lifetime, so a list must hold only elements of that one type.
 */
package app.aqi

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evbebex.weather.databinding.ItemAqiBinding
import com.evbebex.weather.databinding.ItemAqiLevelBinding
import com.evbebex.weather.databinding.ItemIconBinding
import com.evbebex.weather.model.IconItem
import base.BindingViewHolder
import androidx.core.widget.ImageViewCompat
import kotlin.Pair
import utils.ViewUtils

class MultiTypeAdapter(val viewType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = listOf<Any>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType parameter is passed along, but createBindingHolder switches on the
        // adapter's own mode, so RecyclerView's per-row type never changes the layout.
        return when (this.viewType) {
            0 -> createBindingHolder(parent, viewType)
            1 -> createBindingHolder(parent, viewType)
            else -> createBindingHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> bind(holder as BindingViewHolder<*>, position)
            1 -> bind(holder as BindingViewHolder<*>, position)
            else -> bind(holder as BindingViewHolder<*>, position)
        }
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * An element or binding of the wrong type for the mode throws ClassCastException here.
     */
    fun bind(holder: BindingViewHolder<*>, position: Int) {
        when (viewType) {
            0 -> {
                val item = items[position] as AQILevel
                val mBinding = holder.binding as ItemAqiLevelBinding
                // ColorStateList.valueOf builds a single-colour list, so the image takes
                // item.color in every state.
                ImageViewCompat.setImageTintList(
                    mBinding.imgColor,
                    ColorStateList.valueOf(item.color)
                )
                mBinding.textTitle.setText(item.title)
                mBinding.textDesc.setText(item.desc)
                mBinding.textTip.setText(item.tip)
                mBinding.textLevel.setText(item.level)
            }
            1 -> {
                // first must be a CharSequence and second any Number.
                val item = items[position] as Pair<*, *>
                val mBinding = holder.binding as ItemAqiBinding
                mBinding.textName.setText(item.first as CharSequence)
                // The rounded result 0 is shown as "N" instead of a digit, and any other result,
                // such as 12, is shown as its decimal text.
                mBinding.textValue.setText(ViewUtils.roundToInt((item.second as Number).toFloat())
                    .let { if (it == 0) "N" else it.toString() })
            }
            else -> {
                val mBinding = holder.binding as ItemIconBinding
                val item = items[position] as IconItem
                // A null or empty glidePath falls back to the drawable resId; otherwise Glide
                // loads the path with the request tied to the row's root view.
                if (item.glidePath == null || item.glidePath!!.isEmpty()) {
                    mBinding.iconImage.setImageResource(item.resId)
                } else {
                    Glide.with(mBinding.root)
                        .load(item.glidePath)
                        .into(mBinding.iconImage)
                }
            }
        }
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by reflection:
     * the receiver is null because the method is static, Boolean::class.java is the primitive
     * boolean that signature needs, and false leaves attaching the row to RecyclerView.
     */
    fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (this.viewType) {
            0 -> {
                val binding = ItemAqiLevelBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(
                    null,
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ) as ItemAqiLevelBinding
                BindingViewHolder(binding)
            }
            1 -> {
                val binding = ItemAqiBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(
                    null,
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ) as ItemAqiBinding
                BindingViewHolder(binding)
            }
            else -> {
                val binding = ItemIconBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(
                    null,
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ) as ItemIconBinding
                BindingViewHolder(binding)
            }
        }
    }

    /**
     * Replaces the whole list and rebinds every visible row, whatever the mode.
     */
    fun setItems(items: List<Any>) {
        when (viewType) {
            0 -> {
                this.items = items
                notifyDataSetChanged()
            }
            1 -> {
                this.items = items
                notifyDataSetChanged()
            }
            else -> {
                this.items = items
                notifyDataSetChanged()
            }
        }
    }
}
