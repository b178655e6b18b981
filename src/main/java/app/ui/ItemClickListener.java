/*
 * One click listener shared by three adapters, with type choosing how owner and item are cast and
 * which adapter function receives the item. Type 0 is a LocationAdapter with a CityBean, 1 a
 * ThemeAdapter with a NotificationTheme, and any other value a WidgetItemAdapter with a
 * WidgetItem; a null function makes the click do nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lorroro.WidgetItemAdapter;
import app.theme.ThemeAdapter;

import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.model.WidgetItem;
import com.evbebex.weatherapi.locations.CityBean;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter owner,
                             Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The casts throw ClassCastException when owner or item does not match type, so
        // constructor arguments must be paired as in these cases.
        switch (type) {
            case 0:
                LocationAdapter locationAdapter = (LocationAdapter) owner;
                CityBean citi = (CityBean) item;
                // The city goes to onItemDeleteListener only while edit mode is off; in edit mode
                // the click is ignored.
                if (!locationAdapter.getEditMode()) {
                    Function1 runnable = locationAdapter.onItemDeleteListener;
                    if (runnable != null) runnable.invoke(citi);
                }

                return;
            case 1:
                ThemeAdapter adapter = (ThemeAdapter) owner;
                NotificationTheme item1 = (NotificationTheme) item;
                com.bumptech.glide.manager.b_2.n(adapter, "this$0");
                Function1 function1 = adapter.onThemeClick;
                if (function1 != null) {
                    com.bumptech.glide.manager.b_2.m(item1, "item");
                    function1.invoke(item1);
                }
                return;
            // Any type other than 0 or 1, such as 2, lands here.
            default:
                WidgetItemAdapter widgetItemAdapter = (WidgetItemAdapter) owner;
                WidgetItem item_ = (WidgetItem) item;
                com.bumptech.glide.manager.b_2.n(widgetItemAdapter, "this$0");
                Function1 function12 = widgetItemAdapter.onItemClick;
                if (function12 != null) {
                    com.bumptech.glide.manager.b_2.m(item_, "item");
                    function12.invoke(item_);
                }


        }
    }
}
