/*
 * Dialog that tells the user which option grants background location and highlights that option's
 * label inside the description. The label comes from the system on Android 11 and later, and from
 * a string resource on older versions. It is formatted into the description, then coloured and
 * bolded where it sits. Callers set onConfirm and onDismissCallback after the dialog is created.
 * Cancelling calls onCancel and then onDismiss, and each nulls the dismiss callback after invoking
 * it, so one cancel runs it only once; onDestroyView clears both callbacks.
 */
package app.drawer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogBackgroundLocationTipBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import utils.ViewUtils;
import ui.common.BaseDialogFragment;
import listeners.ClickListener;
import ui.listeners.NativeViewClickListener;

public final class BackgroundLocationTipDialog extends BaseDialogFragment {

    /**
     * View binding resolved through BackgroundLocationTipBinder from the fragment's view. Read it
     * through getBinding, and only while the view exists.
     */
    public final LifecycleViewBindingProperty binding$delegate;
    public Function0<Unit> onConfirm;
    public Function0<Unit> onDismissCallback;

    /**
     * Property metadata used as the key for binding$delegate.getValue; index 0 is its only entry.
     */
    public static final KProperty<Object>[] BINDING_PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(BackgroundLocationTipDialog.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogBackgroundLocationTipBinding;", 0))};

    public BackgroundLocationTipDialog() {
        super(R.layout.dialog_background_location_tip);
        ViewUtils.Callback emptyCallback = ViewUtils.EMPTY_CALLBACK;
        final ViewUtils.Callback defaultCallback = ViewUtils.EMPTY_CALLBACK;
        binding$delegate = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new BackgroundLocationTipBinder());
    }

    public final DialogBackgroundLocationTipBinding getBinding() {
        return (DialogBackgroundLocationTipBinding) binding$delegate.getValue(this, BINDING_PROPERTIES[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping both callbacks releases whatever they capture once the view is gone. A later
        // onDismiss then finds null and runs nothing.
        onDismissCallback = null;
        onConfirm = null;
    }

    @Override
    @SuppressLint({"StringFormatInvalid"})
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        boolean z;
        super.onViewCreated(view, bundle);
        // getBackgroundPermissionOptionLabel exists from API 30 (R), so older versions fall back
        // to the app's own string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            str = requireContext().getPackageManager().getBackgroundPermissionOptionLabel().toString();
        } else {
            str = getString(R.string.allow_all_the_time);
        }
        // An empty label would give a zero-length span, so the highlighting is skipped and the
        // layout's default description stays.
        if (str.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            String str2;
            // Formatting throws if the resource does not accept the argument. The fallback then
            // replaces the literal %s in the raw template.
            try {
                str2 = getString(R.string.allow_location_dialog_desc_2, str);
            } catch (Exception unused) {
                String template = getString(R.string.allow_location_dialog_desc_2);
                str2 = StringsKt.replace(template, "%s", str, false);
            }
            // Finds the label inside the final text so that both spans cover exactly it. For
            // example, a 17-character label found at index 40 gets spans from 40 to 57.
            int start = StringsKt.indexOf(str2, str, 0, false);
            SpannableString spannableString = new SpannableString(str2);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the label from taking the
            // colour or the bold style.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), start, str.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, str.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().tvDesc.setText(spannableString);
        }
        getBinding().btnOk.setOnClickListener(new NativeViewClickListener(this, 4));
        getBinding().btnNo.setOnClickListener(new ClickListener(this, 5));
    }

    /**
     * Builds the binding from the fragment's already inflated root view. requireView throws if
     * this runs before the view exists.
     */
    public static final class BackgroundLocationTipBinder extends Lambda<DialogBackgroundLocationTipBinding> implements Function1<Fragment, DialogBackgroundLocationTipBinding> {
        public BackgroundLocationTipBinder() {
            super(1);
        }

        @Override
        public final DialogBackgroundLocationTipBinding invoke(Fragment fragment) {
            return DialogBackgroundLocationTipBinding.bind(fragment.requireView());
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Nulling the callback after running it stops the onDismiss that follows a cancel from
        // running it a second time.
        Function0<Unit> function0 = this.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        this.onDismissCallback = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The superclass handles the dismissal first. The callback is then run and nulled, so a
        // repeated dismissal fires nothing.
        super.onDismiss(dialogInterface);
        Function0<Unit> function0 = this.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        this.onDismissCallback = null;
    }
}
