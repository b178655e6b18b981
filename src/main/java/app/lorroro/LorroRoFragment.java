package app.lorroro;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.r_2;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import app.drawer.WidgetTipsDialog;
import app.weather.callbacks.DispatchObserver;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.FragmentLorroRoBinding;
import com.evbebex.weather.model.WidgetItem;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.evbebex.weather.ui.widgetconfig.ClassicWidget21ConfigActivity;
import com.evbebex.weather.ui.widgetconfig.ClassicWidget41ConfigActivity;
import com.evbebex.weather.ui.widgetconfig.ClassicWidget42ConfigActivity;
import com.evbebex.weather.ui.widgetconfig.ImageBgChartConfigActivity;
import com.evbebex.weather.ui.widgetconfig.ImageBgDailyConfigActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;

import app.widget2.ErrorLogger;

import dialogs.MainThreadPoster;

import fd.j_2;

import java.util.ArrayList;
import java.util.Objects;

import ne.u_2;

import od.l_2;

import pd.g_2;
import pd.k_2;
import pd.o_2;

public final class LorroRoFragment extends HiltBaseFragment {
    public static final String ACTION_APP_ADD_WIDGET = "ACTION_APP_ADD_WIDGET";


    public final LifecycleViewBindingProperty bindingDelegate = (LifecycleViewBindingProperty) u_2.v(this, new FragmentBindingFactory());

    public final boolean isPinSupported() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager mAppWidgetManager = m0().getSystemService(
                        AppWidgetManager.class);
                return mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported();
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

    }

    public WidgetItemAdapter adapter;

    public final ViewModelLazy viewModel = (ViewModelLazy) com.bumptech.glide.manager.b_2.r(this, o_2.a(StyleViewModel.class), new ViewModelStoreProvider(this), new DefaultCreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    @Override
    public final void g0(View view, Bundle savedInstanceState) {
        com.bumptech.glide.manager.b_2.n(view, "view");
        WidgetItemAdapter widgetAdapter = new WidgetItemAdapter();
        final class ItemClickCallback extends g_2 implements l_2 {
            @Override
            public final Object invoke(Object o) {
                WidgetItem it = (WidgetItem) o;
                com.bumptech.glide.manager.b_2.n(it, "it");
                if (isPinSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LorroRoFragment.pinWidget(LorroRoFragment.this, it);
                } else {
                    MainThreadPoster.showDialog(WidgetTipsDialog.class, LorroRoFragment.this.A(), (Bundle) null, 28);
                }

                return j_2.a;
            }

            ItemClickCallback() {
                super(1);
            }
        }

        widgetAdapter.onItemClick = new ItemClickCallback();
        this.adapter = widgetAdapter;
        ((FragmentLorroRoBinding) this.bindingDelegate.a((Object) this, propertyDelegates[0])).recyclerView.setAdapter(this.adapter);
        ((FragmentLorroRoBinding) this.bindingDelegate.a((Object) this, propertyDelegates[0])).recyclerView.g(new SpacingDecoration());

        Objects.requireNonNull((StyleViewModel) this.viewModel.getValue());
        r_2 widgetsLiveData = new r_2<>();
        ArrayList list = new ArrayList<>();
        list.add(new WidgetItem(8, "android.resource://com.channel.weather.forecast/2131231476", CWeatherWidget21.class,
                ClassicWidget21ConfigActivity.class));
        list.add(new WidgetItem(1, "android.resource://com.channel.weather.forecast/2131231475", CWeatherWidget41.class,
                ClassicWidget41ConfigActivity.class));
        list.add(new WidgetItem(6, "android.resource://com.channel.weather.forecast/2131231479", CWeatherWidget42.class,
                ClassicWidget42ConfigActivity.class));
        list.add(new WidgetItem(7, "android.resource://com.channel.weather.forecast/2131231478",
                WeatherDailyWidget.class, ImageBgDailyConfigActivity.class));
        list.add(new WidgetItem(4, "android.resource://com.channel.weather.forecast/2131231481", AppolloWidget.class,
                SetLocationWidgetConfigActivity.class));
        list.add(new WidgetItem(3, "android.resource://com.channel.weather.forecast/2131231477", ClockSenseWidget.class,
                SetLocationWidgetConfigActivity.class));
        list.add(new WidgetItem(9, "android.resource://com.channel.weather.forecast/2131231480",
                HourlyChartWidget.class, ImageBgChartConfigActivity.class));
        list.add(new WidgetItem(2, "android.resource://com.channel.weather.forecast/2131231474",
                WeatherTransparentDailyWidget.class, SetLocationWidgetConfigActivity.class));
        widgetsLiveData.j(list);
        widgetsLiveData.e(this.G(), new DispatchObserver(this, 22));
    }


    @Override
    public final void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);

        try {
            IntentFilter intentFilter = new IntentFilter(ACTION_APP_ADD_WIDGET);
            FragmentActivity activity = this.l0();
            activity.registerReceiver(this.widgetPinReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void T() {
        super.T();

        try {

            Context context = this.s();

            if (context != null) {
                context.unregisterReceiver(this.widgetPinReceiver);
            }
        } catch (Exception ignored) {
        }
    }


    public final BroadcastReceiver widgetPinReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            com.bumptech.glide.manager.b_2.n(context, "context");
            if (intent != null && intent.getAction() != null && com.bumptech.glide.manager.b_2.h(intent.getAction(), ACTION_APP_ADD_WIDGET)) {
                Toast.makeText(LorroRoFragment.this.v(), R.string.successfully, Toast.LENGTH_SHORT).show();
                try {
                    // the analytics property is never set, so this always throws and is ignored
                    com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                    throw null;
                } catch (Exception ignored) {
                }

            }

        }
    };

    public static final vd.e<Object>[] propertyDelegates;

    public static final void pinWidget(LorroRoFragment fragment, WidgetItem it) {
        Objects.requireNonNull(fragment);
        int dynamicVersion = Build.VERSION.SDK_INT;
        if (dynamicVersion >= Build.VERSION_CODES.O && fragment.isPinSupported()) {
            try {
                // the analytics property is never set, so this always throws and is ignored
                com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                throw null;
            } catch (Exception ignored) {
            }

            Bundle options = null;
            ComponentName componentName = new ComponentName(fragment.m0(), it.getClazz());
            if (it.getConfigActivity() != null) {
                Intent configIntent = new Intent(fragment.m0(), it.getConfigActivity());
                configIntent.setAction("ACTION_CONFIG_PIN");
                configIntent.putExtra("data", componentName);
                fragment.startActivityForResult(configIntent, 0);
            } else if (dynamicVersion >= Build.VERSION_CODES.O) {

                try {
                    com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                    throw null;
                } catch (Exception ignored) {
                }


                AppWidgetManager mAppWidgetManager = fragment.m0().getSystemService(AppWidgetManager.class);
                Intent pinnedWidgetCallbackIntent = new Intent();
                PendingIntent successCallback = PendingIntent.getBroadcast(fragment.m0(), 0, pinnedWidgetCallbackIntent, ErrorLogger.pendingIntentFlags());

                Objects.requireNonNull(mAppWidgetManager).requestPinAppWidget(
                        componentName, options, successCallback);
            }

        }
    }

    static {
        vd.e[] properties = new vd.e[1];
        k_2 property = new k_2(LorroRoFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/FragmentLorroRoBinding;");
        Objects.requireNonNull(o_2.a);
        properties[0] = property;
        propertyDelegates = properties;
    }

}
