/*
 * Bottom-sheet confirmation for one notification theme: it reads the theme from its "data"
 * argument in onCreate, then in onViewCreated shows the theme's preview image and wires the apply
 * and cancel buttons. The caller supplies the theme through arguments and the callback through the
 * onApply field before showing it. The view is inflated in onCreateView and bound afterwards
 * through the lifecycle binding delegate.
 */
package app.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.bumptech.glide.Glide;
import com.channel.weather.forecast.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbebex.weather.databinding.DialogThemeApplyBinding;
import com.evbebex.weather.model.NotificationTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.PropertyReference1Impl;
import ui.listeners.MultiClickListener;
import kotlin.reflect.KProperty;
import app.search.ClickListener;
import utils.ViewUtils;

public class ThemeApplyDialog extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion();
    /**
     * Metadata for the binding delegate; index 0 names the binding property that getBinding2
     * reads.
     */
    public final static KProperty<Object>[] DELEGATED_PROPERTIES;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        delegatedProperties[0] = new PropertyReference1Impl(ThemeApplyDialog.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogThemeApplyBinding;", 0);
        DELEGATED_PROPERTIES = delegatedProperties;
    }

    /**
     * DialogBindingFactory binds the view returned by onCreateView, so the binding is usable only
     * while that view exists.
     */
    public final LifecycleViewBindingProperty bindingProperty = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this,
            new DialogBindingFactory());
    /**
     * Null when there are no arguments or no "data" entry; then no preview is loaded and the apply
     * button gets no listener.
     */
    public NotificationTheme selectedTheme;
    /**
     * Not part of the arguments Bundle, so a dialog recreated from saved state starts with it
     * null.
     */
    public Function1<? super NotificationTheme, Unit> onApply;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getParcelable returns null when the key is absent, leaving selectedTheme null.
        selectedTheme = arguments != null ? (NotificationTheme) arguments.getParcelable("data") : null;
        // analytics is never set up; the failed access is swallowed
        try {
            com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DialogThemeApplyBinding binding2 = this.getBinding2();
        // Set before loading, so the preview area shows colorPrimary when no theme was passed.
        binding2.preview.setBackgroundResource(R.color.colorPrimary);
        NotificationTheme selectedTheme = this.selectedTheme;
        if (selectedTheme != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle; widget_default is shown
            // until the image arrives.
            Glide.with(this)
                    .load(selectedTheme.getPreview())
                    .apply(new RequestOptions().placeholder(R.drawable.widget_default))
                    .into(this.getBinding2().preview);
            this.getBinding2()
                    .applyButton
                    .setOnClickListener(new ClickListener(this, selectedTheme, 1));
        }
        this.getBinding2().cancelButton
                .setOnClickListener(new MultiClickListener(this, 7));
    }

    /**
     * Each call goes through the delegate, so repeated calls in onViewCreated resolve the same
     * property.
     */
    public DialogThemeApplyBinding getBinding2() {
        return (DialogThemeApplyBinding) bindingProperty.getValue(this,
                DELEGATED_PROPERTIES[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false; the dialog attaches the view itself, and the binding delegate
        // later binds it.
        return inflater.inflate(R.layout.dialog_theme_apply, container, false);
    }

    public static final class Companion {
    }
}
