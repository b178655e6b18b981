/*
 * RecyclerView view holder that keeps the view binding of its item; the item view is the
 * binding's root.
 */
package base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<T : ViewBinding>(@JvmField val binding: T) : RecyclerView.ViewHolder(binding.root)
