/* Members of app.weather.callbacks.CallbackRouter written against library internals (Room invalidation, Remote
 * Config fetch, Crashlytics analytics listener, transport runner) that can't compile against the public API.
 * Moved here unchanged from CallbackRouter.java so the rest of it builds; this file stays on the left-out list. */
package app.weather.callbacks;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.channel.weather.forecast.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.evbebex.weather.App;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.VRadarBean;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.CityBean;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import app.ui.LocationAdapter;
import app.ui.LocationManagerFragment;
import app.drawer.ClearSelectedLocationTask;
import app.drawer.MainFragment;
import events.AppEvent;
import app.weather.holders.DailyForecastHolder;
import app.weather.holders.HourlyViewHolder;
import app.weather.holders.WeatherDetailHolder;
import app.weather.holders.WindHolder;
import ui.hourly.BriefFragment;
import app.weather.LocationFragment;
import radar.RadarFragment2;
import settings.AppSettings;
import app.di.WeatherState;
import lorroro.LorroRoFragment;
import app.lorroro.WidgetItemAdapter;
import app.theme.ThemeAdapter;
import theme.ThemeFragment;
import app.weather.ui.LiveDataObserver;
import app.widget.config.LocationRepository;
import app.widget.config.WidgetConfigActivity2;

final class CallbackRouterInternals {
    @Override public Object apply(Object param) {
        j1.y_2 owner=(j1.y_2)target;
        owner.j();
        return null;
    }

    @Override public e6.i_2 h(Object param) {
        u8.c_2 owner=(u8.c_2)target;
        e6.i_2<v8.f_2> first=owner.d.b();
        e6.i_2<v8.f_2> second=owner.e.b();
        e6.i_2 merged=e6.l_2.g(first,second).k(owner.c,new u8.a_2(owner,first,second));
        return merged;
    }

    @Override public void b(Bundle param) {
        ((t7.a_2)target).a.b(param);
    }

    @Override public Object execute() {
    return ((t4.c_2)target).c();
}
