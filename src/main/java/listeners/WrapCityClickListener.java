package listeners;

import android.view.View;

import com.evbebex.weather.model.WrapCityBean;

import app.locations.CityListAdapter;
import kotlin.jvm.functions.Function1;

/* A row of the city selection list: hands the row's city key (null for the located place) to the adapter's listener. */
public final class WrapCityClickListener implements View.OnClickListener {
    public final CityListAdapter adapter;
    public final WrapCityBean bean;

    public WrapCityClickListener(CityListAdapter adapter, WrapCityBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        Function1 listener = adapter.onLocationSelected;
        if (listener != null) {
            listener.invoke(bean.isCurrentLocaltion() ? null : bean.getLocationKey());
        }
    }
}
