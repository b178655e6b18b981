/*
 * Bottom sheet that asks the user to confirm a detected location, showing its name in
 * HTML-formatted text with change, OK and cancel buttons. showDialog stores the LocationBean under
 * the "data" argument key, onCreate reads it back, and onViewCreated builds the text from it. A
 * missing location dismisses the sheet. onViewStateRestored can replace the location with a saved
 * "location" entry. The OK button's ActionClickListener runs onDismissCallback before dismissing,
 * and onDestroy drops the callback.
 */
package app.drawer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbebex.weather.databinding.DialogLocationConfirmBinding;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Objects;

import listeners.ButtonClickListener;
import listeners.ClickListener;
import utils.ViewUtils;

public final class LocationConfirmDialog extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion();

    /**
     * Binding resolved from the fragment's view through LocationConfirmBinder and read through
     * getBinding.
     */
    public final LifecycleViewBindingProperty binding$delegate;
    public Function0<Unit> onDismissCallback;
    /**
     * Set from the arguments in onCreate and possibly replaced from saved state. Null means there
     * is nothing to show.
     */
    public LocationBean location;

    public static final KProperty<Object>[] BINDING_PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LocationConfirmDialog.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogLocationConfirmBinding;", 0))};

    public LocationConfirmDialog() {
        super();
        ViewUtils.Callback emptyCallback = ViewUtils.EMPTY_CALLBACK;
        final ViewUtils.Callback defaultCallback = ViewUtils.EMPTY_CALLBACK;
        binding$delegate = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new LocationConfirmBinder());
    }

    public final DialogLocationConfirmBinding getBinding() {
        return (DialogLocationConfirmBinding) binding$delegate.getValue(this, BINDING_PROPERTIES[0]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Object obj;
        super.onCreate(bundle);

        // A fragment created without arguments falls through to null here, and the sheet closes.
        Bundle arguments = getArguments();
        if (arguments != null) {
            obj = arguments.getParcelable("data");
        } else {
            obj = null;
        }
        location = (LocationBean) obj;
        if (location == null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout without attaching it to the container, because the fragment manager
        // attaches the returned root.
        return layoutInflater.inflate(R.layout.dialog_location_confirm, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        try {
            // dismiss does not leave this method. With a null location, requireNonNull throws into
            // the catch below, so no text or listeners are set.
            if (location == null) {
                dismiss();
            }
            LocationBean cityBean = location;
            Objects.requireNonNull(cityBean);
            TextView descView = getBinding().tvDesc;
            // The location name is formatted into the resource string, which is then parsed as
            // HTML. The overload that takes a flag exists only from API 24 (N), so older versions
            // use the single-argument form.
            String desc = getString(R.string.location_confirm_desc, cityBean.getLocationName());
            descView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(desc));
            getBinding().btnChange.setOnClickListener(new ClickListener(this, 4));
            getBinding().btnOk.setOnClickListener(new ActionClickListener(this, 1));
            getBinding().btnCancel.setOnClickListener(new ButtonClickListener(this, 1));
        } catch (Exception unused0) {
        } catch (OutOfMemoryError unused) {
            System.gc();
        }
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            // Only a non-null saved entry replaces the location read in onCreate. This key is
            // "location", not the "data" argument key.
            LocationBean location = (LocationBean) bundle.getParcelable("location");
            if (location != null) {
                this.location = location;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the callback releases whatever showDialog's caller captured in it.
        onDismissCallback = null;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void setupDialog(Dialog dialog, int i) {
        Window window = dialog.getWindow();
        // Fails here with a NullPointerException if the dialog has no window.
        Objects.requireNonNull(window);
        // full-screen window
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Builds the binding by binding the fragment's existing root view. requireView throws if no
     * view exists yet.
     */
    public static final class LocationConfirmBinder extends Lambda<DialogLocationConfirmBinding> implements Function1<Fragment, DialogLocationConfirmBinding> {
        public LocationConfirmBinder() {
            super(1);
        }

        @Override
        public final DialogLocationConfirmBinding invoke(Fragment fragment) {
            return DialogLocationConfirmBinding.bind(fragment.requireView());
        }
    }

    public static final class Companion {
    }

    // Shows the sheet for the located city; the change button runs onChange
    public static void showDialog(FragmentManager manager, LocationBean location, Function0<Unit> onChange) {
        LocationConfirmDialog dialog = new LocationConfirmDialog();
        Bundle args = new Bundle();
        args.putParcelable("data", location);
        dialog.setArguments(args);
        // onChange is stored as onDismissCallback, which the OK button's ActionClickListener
        // invokes before dismissing.
        dialog.onDismissCallback = onChange;
        // The tag lets the fragment manager look this sheet up later.
        dialog.show(manager, "LocationConfirmDialog");
    }
}
