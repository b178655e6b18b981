/*
 * Shows a selectable list of text rows built from triples: the row whose first value matches
 * selectedIndex shows a flag, the third value is the title, and a tap reports the second value
 * through onItemClick.
 */
package radar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.databinding.ItemRadarClazzBinding
import base.BindingViewHolder
import ext.onClick

class RadarClazzAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = mutableListOf<Triple<Int,Int,String>>()
    /**
     * Read only while binding, so after changing it the caller has to notify the adapter for the
     * flag to move.
     */
    var selectedIndex = 0
    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemRadarClazzBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with((holder as BindingViewHolder<*>).binding as ItemRadarClazzBinding) {
            imgFalg.visibility = if (selectedIndex == item.first) View.VISIBLE else View.GONE
            textTitle.setText(item.third)
            root.onClick {
                onItemClick?.invoke(item.second)
            }
        }
    }

}
