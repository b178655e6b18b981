/*
 * Dialog offering two map types, weather map and satellite, in a RecyclerView backed by
 * RadarTypeAdapter. The caller passes the current index under "data" and sets onSelectListener. A
 * tap forwards the item's index to the listener and then dismisses the sheet. The binding comes
 * from a lifecycle-aware delegate built with WeatherMapBindingFactory and read with the static
 * "binding" property reference.
 */
package radar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogMapSettingBinding;

import java.util.ArrayList;
import java.util.Objects;

public final class WeatherMapSettingDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final kotlin.reflect.KProperty<Object>[] bindingProperties;
    public static final Companion Companion;
    public final LifecycleViewBindingProperty bindingDelegate;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onSelectListener;

    public static final class Companion {
    }

    static {
        // The property reference the delegate's getValue is keyed with, built once in the static
        // initializer and shared by all instances.
        kotlin.reflect.KProperty1 property = kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(WeatherMapSettingDialog.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogMapSettingBinding;", 0));
        kotlin.reflect.KProperty[] properties = {property};
        Companion companion = new Companion();
        bindingProperties = properties;
        Companion = companion;
    }

    public WeatherMapSettingDialog() {
        // Created with the fragment, but WeatherMapBindingFactory reads the view, so getValue is
        // valid only between onCreateView and onDestroyView.
        this.bindingDelegate = (LifecycleViewBindingProperty) utils.ViewUtils.viewBinding(this, new WeatherMapBindingFactory());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // No arguments means index 0, so the weather-map row is highlighted. For example, data=1
        // highlights satellite.
        final int selected = arguments != null ? arguments.getInt("data") : 0;
        RecyclerView recyclerView = ((DialogMapSettingBinding) this.bindingDelegate.getValue(this, bindingProperties[0])).recyclerView;
        RadarTypeAdapter radarTypeAdapter = new RadarTypeAdapter();
        radarTypeAdapter.selectedIndex = selected;
        ArrayList arrayList = new ArrayList();
        // Each Triple holds an index, an icon drawable and a label. The index is what
        // onSelectListener receives, so 0 means weather map and 1 means satellite.
        arrayList.add(new kotlin.Triple(0, Integer.valueOf(R.drawable.img_radar), getString(R.string.weather_map)));
        arrayList.add(new kotlin.Triple(1, Integer.valueOf(R.drawable.img_satellite), getString(R.string.radar_type_satellite)));
        radarTypeAdapter.items = arrayList;
        // Required because items was assigned directly to the adapter field, which by itself does
        // not redraw the list.
        radarTypeAdapter.notifyDataSetChanged();
        final class ItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
            public ItemClickHandler() {
                super(1);
            }

            @Override
            public final kotlin.Unit invoke(Integer num) {
                int intValue = num.intValue();
                // Read at click time. If no listener is set, the choice is dropped, but the sheet
                // is still dismissed.
                kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener = WeatherMapSettingDialog.this.onSelectListener;
                if (listener != null) {
                    listener.invoke(Integer.valueOf(intValue));
                }
                WeatherMapSettingDialog.this.dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }
        radarTypeAdapter.onItemClick = new ItemClickHandler();
        recyclerView.setAdapter(radarTypeAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_map_setting, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view, so the dialog keeps no reference to the caller's
        // callback once its list is gone. The listener must be set again before a new view can
        // report choices.
        this.onSelectListener = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NORMAL with theme 0 keeps the default dialog theme for that style.
        setStyle(STYLE_NORMAL, 0);
    }
}
