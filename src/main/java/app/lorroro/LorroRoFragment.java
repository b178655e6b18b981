/*
 * Shows a list of app-widget choices and asks the launcher to pin the chosen one. onViewCreated
 * builds a fixed list of eight items and pushes it through a LiveData into WidgetItemAdapter. It
 * also wires item clicks to pinWidget, or to a tips dialog when pinning is unsupported. pinWidget
 * either opens the item's configuration activity or requests the pin directly, with a broadcast as
 * the success callback. A receiver registered in onCreate and unregistered in onDestroyView
 * listens for that broadcast and shows a toast. The view binding and an activity-scoped
 * StyleViewModel come from lazy delegates.
 */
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import app.drawer.WidgetTipsDialog;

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

import helpers.MainThreadPoster;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Objects;

import utils.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LorroRoFragment extends HiltBaseFragment {
    /**
     * Action of the pin-success broadcast. pinWidget sends it and widgetPinReceiver filters on it,
     * so both must use this constant.
     */
    public static final String ACTION_APP_ADD_WIDGET = "ACTION_APP_ADD_WIDGET";


    /**
     * The binding comes from FragmentBindingFactory, which reads requireView, so it can be read
     * only between onViewCreated and onDestroyView. Each read passes propertyDelegates[0] as the
     * property.
     */
    public final LifecycleViewBindingProperty bindingDelegate = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new FragmentBindingFactory());

    /**
     * True only on API 26 or later when the AppWidgetManager service exists and reports pin
     * support. Any exception, such as requireContext failing while detached, yields false.
     */
    public final boolean isPinSupported() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager mAppWidgetManager = requireContext().getSystemService(
                        AppWidgetManager.class);
                return mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported();
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Assigned in onViewCreated before the LiveData observer that reads it is registered.
     */
    public WidgetItemAdapter adapter;

    /**
     * StyleViewModel is scoped to the host activity, because its store and factory come from
     * requireActivity. It is therefore shared with the activity and does not use this fragment's
     * Hilt factory. It is created on the first getValue, which onViewCreated forces.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StyleViewModel.class), new ViewModelStoreProvider(this), new DefaultCreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        com.bumptech.glide.manager.b_2.n(view, "view");
        WidgetItemAdapter widgetAdapter = new WidgetItemAdapter();
        final class ItemClickCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                WidgetItem it = (WidgetItem) o;
                com.bumptech.glide.manager.b_2.n(it, "it");
                // Pins when the launcher supports it; otherwise shows WidgetTipsDialog through the
                // parent fragment manager.
                if (isPinSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LorroRoFragment.pinWidget(LorroRoFragment.this, it);
                } else {
                    MainThreadPoster.showDialog(WidgetTipsDialog.class, LorroRoFragment.this.getParentFragmentManager(), (Bundle) null, 28);
                }

                return Unit.INSTANCE;
            }

            ItemClickCallback() {
                super(1);
            }
        }

        widgetAdapter.onItemClick = new ItemClickCallback();
        this.adapter = widgetAdapter;
        ((FragmentLorroRoBinding) this.bindingDelegate.getValue((Object) this, propertyDelegates[0])).recyclerView.setAdapter(this.adapter);
        ((FragmentLorroRoBinding) this.bindingDelegate.getValue((Object) this, propertyDelegates[0])).recyclerView.addItemDecoration(new SpacingDecoration());

        Objects.requireNonNull((StyleViewModel) this.viewModel.getValue());
        // The list lives in a local LiveData observed with the view lifecycle owner, so delivery
        // stops when the view is destroyed.
        MutableLiveData<ArrayList> widgetsLiveData = new MutableLiveData<>();
        ArrayList list = new ArrayList<>();
        // Eight items in display order, each pairing a widget class with a configuration activity
        // class. Several widgets share SetLocationWidgetConfigActivity.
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
        // Setting the value before observing is fine, because LiveData delivers the latest value
        // once the view lifecycle is started.
        widgetsLiveData.setValue(list);
        widgetsLiveData.observe(getViewLifecycleOwner(), widgets -> { adapter.setItems(widgets); adapter.submitList(widgets); });
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered on the activity as not exported, so other apps cannot reach it. A failure to
        // register is only printed.
        try {
            IntentFilter intentFilter = new IntentFilter(ACTION_APP_ADD_WIDGET);
            FragmentActivity activity = this.requireActivity();
            ContextCompat.registerReceiver(activity, this.widgetPinReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Any exception, such as IllegalArgumentException when the receiver is no longer
        // registered, is ignored.
        try {

            Context context = this.getActivity();

            if (context != null) {
                context.unregisterReceiver(this.widgetPinReceiver);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Reacts to the pin-success broadcast, sent through the PendingIntent in pinWidget, by showing
     * a short success toast.
     */
    public final BroadcastReceiver widgetPinReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            com.bumptech.glide.manager.b_2.n(context, "context");
            if (intent != null && intent.getAction() != null && com.bumptech.glide.manager.b_2.h(intent.getAction(), ACTION_APP_ADD_WIDGET)) {
                Toast.makeText(LorroRoFragment.this.getContext(), R.string.successfully, Toast.LENGTH_SHORT).show();
                try {
                    // the analytics property is never set, so this always throws and is ignored
                    com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                    throw null;
                } catch (Exception ignored) {
                }

            }

        }
    };

    /**
     * Property metadata that the binding delegate's getValue needs; index 0 describes the binding
     * property and is filled in the static block.
     */
    public static final KProperty<Object>[] propertyDelegates;

    /**
     * Does nothing below API 26 or when pinning is unsupported. If the item has a configuration
     * activity, that activity is started with action ACTION_CONFIG_PIN and the widget's
     * ComponentName in the "data" extra; otherwise the pin is requested here directly.
     */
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
            // The ComponentName built from the item's widget class identifies the provider to
            // configure or pin.
            ComponentName componentName = new ComponentName(fragment.requireContext(), it.getClazz());
            if (it.getConfigActivity() != null) {
                Intent configIntent = new Intent(fragment.requireContext(), it.getConfigActivity());
                configIntent.setAction("ACTION_CONFIG_PIN");
                configIntent.putExtra("data", componentName);
                fragment.startActivityForResult(configIntent, 0);
            } else if (dynamicVersion >= Build.VERSION_CODES.O) {

                try {
                    com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                    throw null;
                } catch (Exception ignored) {
                }


                AppWidgetManager mAppWidgetManager = fragment.requireContext().getSystemService(AppWidgetManager.class);
                // setPackage makes the callback an in-app broadcast, which the not-exported
                // receiver accepts; the system sends it when the widget is pinned.
                Intent pinnedWidgetCallbackIntent = new Intent(ACTION_APP_ADD_WIDGET).setPackage(fragment.requireContext().getPackageName());
                // Request code 0 with an identical intent means every call maps to the same
                // PendingIntent.
                PendingIntent successCallback = PendingIntent.getBroadcast(fragment.requireContext(), 0, pinnedWidgetCallbackIntent, ErrorLogger.pendingIntentFlags());

                // requireNonNull throws if the service is missing, although isPinSupported already
                // returns false in that case.
                Objects.requireNonNull(mAppWidgetManager).requestPinAppWidget(
                        componentName, options, successCallback);
            }

        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(LorroRoFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/FragmentLorroRoBinding;", 0);
        properties[0] = property;
        propertyDelegates = properties;
    }

}
