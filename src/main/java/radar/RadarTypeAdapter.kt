/*
 * Binds radar type rows from triples, each with a title from the third value and an image resource
 * id from the second. The row whose first value equals selectedIndex shows a flag, and a tap
 * reports that first value through onItemClick.
 */
package radar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.databinding.ItemRadarTypeBinding
import base.BindingViewHolder

class RadarTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var items = mutableListOf<Triple<Int,Int,String>>()
    /**
     * Compared with each item's first value only at bind time, so rows are not rebound on their
     * own when it changes.
     */
    @JvmField var selectedIndex = 0
    @JvmField var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemRadarTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with((holder as BindingViewHolder<*>).binding as ItemRadarTypeBinding) {
            imgFlag.visibility = if (selectedIndex == item.first) View.VISIBLE else View.GONE
            textTitle.setText(item.third)
            imgRadar.setImageResource(item.second)
            root.setOnClickListener {
                onItemClick?.invoke(item.first)
            }
        }
    }

}
