package app.weather.holders;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.ItemHolderRadarBinding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.Objects;

import app.ads2.InterstitialAdManager;
import extensions.ContextUtils;
import helpers.ViewUtils;
import ui.common.LifecycleViewHolder;

public final class RadarViewHolder extends LifecycleViewHolder {
    public static final vd.e<Object>[] $$delegatedProperties;
    public final by.kirich1409.viewbindingdelegate.d_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new RadarBindingFactory());

    public static final class RadarBindingFactory extends pd.g_2 implements od.l_2 {

        public RadarBindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
            return ItemHolderRadarBinding.bind(viewHolder.itemView);
        }
    }

    public static final class RadarRootClick extends pd.g_2 implements od.a_2 {
        public final RadarViewHolder this$0;
        public final WeatherPagerViewModel $viewModel;

        public RadarRootClick(WeatherPagerViewModel weatherPagerViewModel, RadarViewHolder radarViewHolder) {
            super(0);
            this.$viewModel = weatherPagerViewModel;
            this.this$0 = radarViewHolder;
        }

        @Override
        public Object a() {
            openRadar();
            return fd.j_2.a;
        }

        public void openRadar() {
            LocationBean location = this.$viewModel.getLocation();
            if (location != null) {
                RadarViewHolder radarViewHolder = this.this$0;
                InterstitialAdManager.showAd(ViewUtils.getActivity(radarViewHolder), new RadarLocationClick(radarViewHolder, location));
            }
        }
    }

    static {
        vd.e<Object>[] kPropertyArr = new vd.e[1];
        pd.k_2 propertyReference = new pd.k_2(RadarViewHolder.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/ItemHolderRadarBinding;");
        Objects.requireNonNull(pd.o_2.a);
        kPropertyArr[0] = propertyReference;
        $$delegatedProperties = kPropertyArr;
    }

    public RadarViewHolder(View view, WeatherPagerViewModel weatherPagerViewModel) {
        super(view);
        ContextUtils.setOnClick(getBinding().getRoot(), new RadarRootClick(weatherPagerViewModel, this));
    }

    public final ItemHolderRadarBinding getBinding() {
        return (ItemHolderRadarBinding) this.binding.a(this, $$delegatedProperties[0]);
    }

    @Override
    public void start() {
        super.start();
        getBinding().radarImage.startAnimation(AnimationUtils.loadAnimation(ContextUtils.context(this), R.anim.sun_cool));
    }

    @Override
    public void stop() {
        getBinding().radarImage.clearAnimation();
        super.stop();
    }
}
