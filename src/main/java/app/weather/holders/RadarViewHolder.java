/*
 * Radar card in the weather pager. A click anywhere on its root asks the interstitial ad manager
 * to show an ad, passing a callback that opens the radar screen for the view model's current
 * location. While the holder is started, the radar image plays an animation, which is cleared on
 * stop. The binding is resolved through a delegated property whose descriptor is built in the
 * static block.
 */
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
import utils.ContextUtils;
import utils.ViewUtils;
import ui.common.LifecycleViewHolder;

public final class RadarViewHolder extends LifecycleViewHolder {
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    public final by.kirich1409.viewbindingdelegate.LazyViewBindingProperty binding = new by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<>(new RadarBindingFactory());

    public static final class RadarBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        public RadarBindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
            return ItemHolderRadarBinding.bind(viewHolder.itemView);
        }
    }

    public static final class RadarRootClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final RadarViewHolder this$0;
        /**
         * The view model is kept, and its location is read at click time, so a location set after
         * the holder was created is still used.
         */
        public final WeatherPagerViewModel $viewModel;

        public RadarRootClick(WeatherPagerViewModel weatherPagerViewModel, RadarViewHolder radarViewHolder) {
            super(0);
            this.$viewModel = weatherPagerViewModel;
            this.this$0 = radarViewHolder;
        }

        @Override
        public Object invoke() {
            openRadar();
            return kotlin.Unit.INSTANCE;
        }

        public void openRadar() {
            LocationBean location = this.$viewModel.getLocation();
            // With no location yet, the click does nothing: no ad and no radar screen.
            if (location != null) {
                RadarViewHolder radarViewHolder = this.this$0;
                // The activity is found from the holder's view, and the radar launch is handed to
                // the ad manager as its callback.
                InterstitialAdManager.showAd(ViewUtils.getActivity(radarViewHolder), new RadarLocationClick(radarViewHolder, location));
            }
        }
    }

    static {
        kotlin.reflect.KProperty<Object>[] kPropertyArr = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl propertyReference = new kotlin.jvm.internal.PropertyReference1Impl(RadarViewHolder.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/ItemHolderRadarBinding;", 0);
        kPropertyArr[0] = propertyReference;
        $$delegatedProperties = kPropertyArr;
    }

    public RadarViewHolder(View view, WeatherPagerViewModel weatherPagerViewModel) {
        super(view);
        // The whole root is clickable. Because the binding is read in the constructor, the item
        // view must already hold the radar layout.
        ContextUtils.setOnClick(getBinding().getRoot(), new RadarRootClick(weatherPagerViewModel, this));
    }

    public final ItemHolderRadarBinding getBinding() {
        return (ItemHolderRadarBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void start() {
        super.start();
        // The animation is loaded again on every start and runs after the base start, so repeated
        // starts begin it afresh.
        getBinding().radarImage.startAnimation(AnimationUtils.loadAnimation(ContextUtils.context(this), R.anim.sun_cool));
    }

    @Override
    public void stop() {
        // The animation is cleared before the base stop, which is the reverse of the order in
        // start.
        getBinding().radarImage.clearAnimation();
        super.stop();
    }
}
