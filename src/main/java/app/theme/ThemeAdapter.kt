/*
 * Shows notification themes as a RecyclerView list, inflating one item binding per row. Rows come
 * from ListAdapter's submitted list, and each row loads its preview only when its holder last
 * showed a different theme id. Each row also shows a selected marker that follows the theme stored
 * in AppSettings.
 */
package app.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemThemeNotificationBinding
import com.evbebex.weather.model.NotificationTheme
import com.bumptech.glide.load.engine.DiskCacheStrategy
import settings.AppSettings
import app.ui.ItemClickListener
import base.BindingViewHolder

class ThemeAdapter :
    ListAdapter<NotificationTheme, BindingViewHolder<ItemThemeNotificationBinding>>(object : DiffUtil.ItemCallback<NotificationTheme>() {
        /**
         * Both callbacks return false, so on every submitted list DiffUtil matches no old item to
         * a new one and every row is rebound.
         */
        override fun areItemsTheSame(oldItem: NotificationTheme, newItem: NotificationTheme): Boolean = false
        override fun areContentsTheSame(oldItem: NotificationTheme, newItem: NotificationTheme): Boolean = false
    }) {

    var themes: MutableList<NotificationTheme>? = null

    @JvmField
    var onThemeClick: ((NotificationTheme) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemThemeNotificationBinding> {
        return BindingViewHolder(
            ItemThemeNotificationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemThemeNotificationBinding>, position: Int) {
        val theme = getItem(position)
        try {
            val id = theme.id
            // The tag holds the id of the theme already shown, so the preview is loaded only once
            val existing = holder.binding.imgPreview.getTag(R.id.img_holder_tag)
            // A fresh holder, or one without an Int tag, loads the preview, and so does a holder
            // tagged with another id; a holder rebound to the same id keeps its image.
            if (existing !is Int || id != existing) {
                // Both the memory and disk caches are bypassed, so each load fetches the preview
                // from its source again.
                Glide.with(holder.binding.root)
                    .load(theme.preview)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.binding.imgPreview)
                holder.binding.imgPreview.setTag(R.id.img_holder_tag, theme.id)
            }
        } catch (ignored: java.lang.Exception) {
        } catch (e: OutOfMemoryError) {
            // Whether the load throws an exception or an OutOfMemoryError, binding still goes on
            // to set the flag and the click listener.
            System.gc()
        }

        // GONE on non-matching rows resets the flag on recycled holders that showed the selected
        // theme before.
        holder.binding.imgSelectedFlag.visibility =
            if (AppSettings.getNotificationTheme() == theme.id)
                View.VISIBLE
            else View.GONE
        holder.binding.root.setOnClickListener(ItemClickListener(this, theme, 1))
    }

}
