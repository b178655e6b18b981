/*
 * Dialog on the dialog_widget_tips layout that shows an animated widget tip. onCreate records in
 * the app preferences that the tip was shown. onStart loads and plays the widgettips raw resource
 * in tipsView, and onStop stops it. onViewCreated gives the OK button an ActionClickListener.
 */
package app.drawer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import utils.ViewUtils;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.databinding.DialogWidgetTipsBinding;

import ui.common.BaseDialogFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class WidgetTipsDialog extends BaseDialogFragment {
    // Property reference handed to the view binding delegate.
    public static final KProperty<Object>[] delegates = new KProperty[]{
            new PropertyReference1Impl(WidgetTipsDialog.class, "binding",
                    "getBinding()Lcom/evbebex/weather/databinding/DialogWidgetTipsBinding;", 0)};

    public static final Companion Companion = new Companion();

    /**
     * Lazily binds DialogWidgetTipsBinding to the fragment's view; reading it before the view
     * exists fails in requireView.
     */
    public final LifecycleViewBindingProperty bindingDelegate =
            (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new BindingFactory());

    public static final class Companion {
    }

    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            return DialogWidgetTipsBinding.bind(fragment.requireView());
        }
    }

    public WidgetTipsDialog() {
        super(R.layout.dialog_widget_tips);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Written on every creation, including recreation, so the flag stays true once any
        // instance has been created.
        App.Companion.getInstance().getPreferences().edit().putBoolean("WIDGET_TIP_DIALOG_SHOW", true).apply();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Load and play errors are swallowed so the dialog still shows. An OutOfMemoryError only
        // triggers a garbage-collection request instead of crashing.
        try {
            getBinding().tipsView.setRawData(R.raw.widgettips);
            getBinding().tipsView.play();
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            System.gc();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback while hidden; the next onStart reloads the resource and plays again.
        getBinding().tipsView.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().btnOk.setOnClickListener(new ActionClickListener(this, 2));
    }

    public final DialogWidgetTipsBinding getBinding() {
        return (DialogWidgetTipsBinding) this.bindingDelegate.getValue(this, delegates[0]);
    }
}
