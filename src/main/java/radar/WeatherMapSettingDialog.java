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

public final class WeatherMapSettingDialog extends com.google.android.material.bottomsheet.b_2 {
    public static final vd.e<Object>[] bindingProperties;
    public static final Companion Companion;
    public final LifecycleViewBindingProperty bindingDelegate;
    public od.l_2<? super Integer, fd.j_2> onSelectListener;

    public static final class Companion {
    }

    static {
        pd.k_2 property = new pd.k_2(WeatherMapSettingDialog.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogMapSettingBinding;");
        Objects.requireNonNull(pd.o_2.a);
        vd.e[] properties = {property};
        Companion companion = new Companion();
        bindingProperties = properties;
        Companion = companion;
    }

    public WeatherMapSettingDialog() {
        this.bindingDelegate = (LifecycleViewBindingProperty) ne.u_2.v(this, new WeatherMapBindingFactory());
    }

    @Override
    public final void g0(View view, Bundle bundle) {
        com.bumptech.glide.manager.b_2.n(view, "view");
        Bundle arguments = this.g_3;
        final int selected = arguments != null ? arguments.getInt("data") : 0;
        RecyclerView recyclerView = ((DialogMapSettingBinding) this.bindingDelegate.a(this, bindingProperties[0])).recyclerView;
        RadarTypeAdapter radarTypeAdapter = new RadarTypeAdapter();
        radarTypeAdapter.selectedIndex = selected;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new fd.i_2(0, Integer.valueOf((int) R.drawable.img_radar), E(R.string.weather_map)));
        arrayList.add(new fd.i_2(1, Integer.valueOf((int) R.drawable.img_satellite), E(R.string.radar_type_satellite)));
        radarTypeAdapter.items = arrayList;
        radarTypeAdapter.k();
        final class ItemClickHandler extends pd.g_2 implements od.l_2<Integer, fd.j_2> {
            public ItemClickHandler() {
                super(1);
            }

            @Override
            public final fd.j_2 invoke(Integer num) {
                int intValue = num.intValue();
                od.l_2<? super Integer, fd.j_2> listener = WeatherMapSettingDialog.this.onSelectListener;
                if (listener != null) {
                    listener.invoke(Integer.valueOf(intValue));
                }
                WeatherMapSettingDialog.this.x0();
                return fd.j_2.a;
            }
        }
        radarTypeAdapter.onItemClick = new ItemClickHandler();
        recyclerView.setAdapter(radarTypeAdapter);
    }

    @Override
    public final View S(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.bumptech.glide.manager.b_2.n(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_map_setting, viewGroup, false);
    }

    @Override
    public final void U() {
        super.U();
        this.onSelectListener = null;
    }

    @Override
    public final void R(Bundle bundle) {
        super.R(bundle);
        B0();
    }
}
