/*
 * Section header in the hourly forecast list that groups HourlyForecastItem children and binds a
 * title of the form left|right into two text views. Children are added through addSubItem, which
 * gives each one a weak reference to the header's current itemListener. They reach the expandable
 * list through getSubItems. The header is neither selectable nor enabled, and expanding or
 * collapsing does nothing extra.
 */
package app.hourlyforecast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import app.ui.holder.ClickableHolder;
import app.ui.item.ExpandableItem;
import app.ui.item.HeaderItem;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.SectionHourlyForecastBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class HourlySectionHeaderItem extends AbstractHeaderItem implements ExpandableItem, HeaderItem {
    /**
     * Null until the first addSubItem call, so getSubItems returns null for a header with no
     * children.
     */
    public ArrayList subItems;
    /**
     * Read only when a child is added; setting it later does not reach children already added.
     */
    public HourlyClickListener itemListener;

    @Override
    public final int getLayoutRes() {
        return R.layout.section_hourly_forecast;
    }

    public HourlySectionHeaderItem(String id) {
        super(id);
        com.bumptech.glide.manager.b_2.n(id, "id");
        // The id doubles as the displayed title, so it needs the left|right form for
        // bindViewHolder to show anything.
        this.title = id;
        this.selectable = false;
        this.enabled = false;
        this.hidden = false;
    }

    @Override
    public final void bindViewHolder( ItemAdapter adapter,  RecyclerView.ViewHolder viewHolder,  List payloads) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        com.bumptech.glide.manager.b_2.n(adapter, "adapter");
        com.bumptech.glide.manager.b_2.n(holder, "holder");
        String title = this.title;
        List split = title != null ? StringsKt.split(title, new String[]{"|"}, false, 0) : null;
        // "Today|Mon" splits into two parts and fills both views, and "|" alone gives two empty
        // texts; a title with no bar or two bars yields 1 or 3 parts and leaves the views with
        // their previous text.
        if (split != null && split.size() == 2) {
            holder.binding.tvTitle.setText((CharSequence)split.get(0));
            holder.binding.tvDate.setText((CharSequence)split.get(1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder( View view,  ItemAdapter adapter) {
        com.bumptech.glide.manager.b_2.n(view, "view");
        com.bumptech.glide.manager.b_2.n(adapter, "adapter");
        return new SectionViewHolder(view, adapter);
    }

    @Override
    public final List<HourlyForecastItem> getSubItems() {
        return this.subItems;
    }

    @Override
    public final void onExpand() {
    }

    @Override
    public final void onCollapse() {
    }

    public final void addSubItem( HourlyForecastItem item) {
        if (this.subItems == null) {
            this.subItems = new ArrayList();
        }
        ArrayList arrayList = this.subItems;
        com.bumptech.glide.manager.b_2.k(arrayList);
        arrayList.add(item);
        HourlyClickListener listener = this.itemListener;
        if (listener != null) {
            // The weak reference does not keep the listener alive; if nothing else holds it, the
            // child's reference can clear.
            item.listenerRef = new WeakReference<>(listener);
        } else {
            item.listenerRef = null;
        }
    }

    @Override
    public final String toString() {
        return "CleanHeaderItem[" + super.toString() + "//SubItems" + this.subItems + ']';
    }

    public static final class SectionViewHolder extends ClickableHolder {

        public final SectionHourlyForecastBinding binding;

        public SectionViewHolder( View view,  ItemAdapter<?> adapter) {
            super(view, adapter);
            com.bumptech.glide.manager.b_2.n(view, "view");
            com.bumptech.glide.manager.b_2.n(adapter, "adapter");
            SectionHourlyForecastBinding bind = SectionHourlyForecastBinding.bind(view);
            com.bumptech.glide.manager.b_2.m(bind, "bind(view)");
            this.binding = bind;
        }
    }
}
