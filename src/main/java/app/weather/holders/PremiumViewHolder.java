/*
 * A premium offer card in the weather pager. Its premium button opens the premium screen only for
 * users who are not premium. Its close button saves a dismissal flag and hides the card's items.
 * When the view model supplies a lifecycle owner, the holder also observes the premium status
 * stream. The view binding is reached through a delegated property whose reflective descriptor is
 * built once in the static block.
 */
package app.weather.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.b_2;
import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.databinding.HoldVipPremiumBinding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.premium.PremiumActivity;

import java.util.Objects;

import app.display.PreferenceHelper;
import app.weather.callbacks.PremiumStatusObserver;
import ads.AdConfig;
import utils.ContextUtils;
import settings.AppSettings;

public final class PremiumViewHolder extends BaseWeatherViewHolder {
    /**
     * Holds one property reference, at index 0, which getBinding passes to the delegate on each
     * read.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    /**
     * The delegate is given a factory that binds the holder's item view, and every getBinding call
     * reads through it.
     */
    public final by.kirich1409.viewbindingdelegate.LazyViewBindingProperty binding = new by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<>(new PremiumBindingFactory());

    public static final class PremiumBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        public PremiumBindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The argument is this holder itself, so its itemView must already hold the premium
            // layout.
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
            return HoldVipPremiumBinding.bind(viewHolder.itemView);
        }
    }

    public final class PremiumButtonClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public PremiumButtonClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Premium users get no action from the button.
            if (!AdConfig.isPremium()) {
                try {
                    // Reading the uninitialized firebaseAnalytics property throws, so the premium screen opens from the catch.
                    b_2.w("firebaseAnalytics");
                    throw null;
                } catch (Exception e) {
                    PremiumActivity.Companion.start(ContextUtils.context(PremiumViewHolder.this));
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public final class PremiumCloseClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public PremiumCloseClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The dismissal is saved as a boolean preference, and the items are hidden right away
            // in this holder.
            PreferenceHelper.putBoolean(AppSettings.prefs, "K_PH_CLOSE", true);
            PremiumViewHolder.this.hideItems();
            return kotlin.Unit.INSTANCE;
        }
    }

    static {
        kotlin.reflect.KProperty<Object>[] kPropertyArr = new kotlin.reflect.KProperty[1];
        // The name and getter signature tie the descriptor to the binding property. If the binding
        // type changes, this signature string must change with it.
        kotlin.jvm.internal.PropertyReference1Impl propertyReference = new kotlin.jvm.internal.PropertyReference1Impl(PremiumViewHolder.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/HoldVipPremiumBinding;", 0);
        kPropertyArr[0] = propertyReference;
        $$delegatedProperties = kPropertyArr;
    }

    public PremiumViewHolder(View view, WeatherPagerViewModel weatherPagerViewModel) {
        super(view, weatherPagerViewModel);
        // The binding is first read in the constructor, so the view passed in must already be
        // inflated with the premium layout.
        MaterialButton materialButton = getBinding().btnPremium;
        ContextUtils.setOnClick(materialButton, new PremiumButtonClick());
        ImageView imageView = getBinding().btnPremiumClose;
        ContextUtils.setOnClick(imageView, new PremiumCloseClick());
    }

    private final HoldVipPremiumBinding getBinding() {
        return (HoldVipPremiumBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        LifecycleOwner owner = getViewModel().getLifecycleOwner();
        // Without a lifecycle owner, no status observer is registered and this holder does not
        // react to premium status changes.
        if (owner != null) {
            AdConfig.getStatusLive().observe(owner, new PremiumStatusObserver(this, 13));
        }
    }
}
