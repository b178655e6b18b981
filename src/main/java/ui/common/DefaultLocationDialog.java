/*
 * Confirmation dialog that shows a caller-supplied message with cancel and OK buttons and an
 * optional checkbox whose state is saved to preferences. Callers set the message, checkbox
 * visibility and callbacks before the view is created, and onViewCreated reads them to fill the
 * layout and wire the clicks. The cancel button and onCancel clear the cancel callback right after
 * running it, and confirming clears it too. So onDismiss runs it only when the dialog closed by
 * some other route.
 */
package ui.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.databinding.DialogSetDefaultLocationBinding;

import java.util.Objects;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import kotlin.Unit;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import utils.ContextUtils;

public final class DefaultLocationDialog extends BaseDialogFragment {
    /**
     * Holds the single viewBinding property reference, used as the key when getViewBinding reads
     * the lifecycle-bound binding.
     */
    public static final KProperty<Object>[] propertyDelegates;
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl kProperty1Kt = new PropertyReference1Impl(DefaultLocationDialog.class,
                "viewBinding",
                "getViewBinding()Lcom/evbebex/weather/databinding/DialogSetDefaultLocationBinding;", 0);
        Reflection.property1(kProperty1Kt);
        kPropertyArr[0] = kProperty1Kt;
        propertyDelegates = kPropertyArr;
    }

    /**
     * Built from the fragment view through BindingFactory, so getViewBinding works only while that
     * view exists.
     */
    public final LifecycleViewBindingProperty viewBindingProperty = (LifecycleViewBindingProperty)FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    public String message = null;

    public Function0<Unit> onCancelCallback = null;

    public Function0<Unit> onConfirmCallback = null;

    /**
     * Defaults to true; false hides the checkbox with View.GONE.
     */
    public boolean showCheckBox = true;

    public DefaultLocationDialog() {
        super(R.layout.dialog_set_default_location);
        Function1 emptyCallback = UtilsKt.getEMPTY_VB_CALLBACK();
        Function1 destroyCallback = UtilsKt.getEMPTY_VB_CALLBACK();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping both callbacks here means no later click or dismissal runs caller code once the
        // view is gone.
        this.onCancelCallback = null;
        this.onConfirmCallback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        b_2.n(view, "view");
        super.onViewCreated(view, bundle);
        // With no message the dialog closes at once. Dismissing still reaches onDismiss, so a
        // cancel callback that is set will fire.
        if (this.message == null) {
            dismiss();
        }
        else {
            this.getViewBinding().tvMessage.setText(this.message);
            MaterialButton btnCancel = this.getViewBinding().btnCancle;
            b_2.m(btnCancel, "viewBinding.btnCancle");
            final class CancelAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    Function0<Unit> callback = DefaultLocationDialog.this.onCancelCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    DefaultLocationDialog dialog = DefaultLocationDialog.this;
                    // Clearing before dismiss keeps onDismiss from running the cancel callback a
                    // second time.
                    dialog.onCancelCallback = null;
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                public CancelAction() {
                    super(0);
                }
            }
            ContextUtils.onClick(btnCancel, new CancelAction());
            MaterialButton btnOk = this.getViewBinding().btnOk;
            b_2.m(btnOk, "viewBinding.btnOk");
            final class ConfirmAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    Function0<Unit> callback = DefaultLocationDialog.this.onConfirmCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // Clears the cancel callback, not the confirm one, so the onDismiss that
                    // follows does not also report a cancel.
                    DefaultLocationDialog.this.onCancelCallback = null;
                    DefaultLocationDialog.this.dismiss();
                    return Unit.INSTANCE;
                }

                public ConfirmAction() {
                    super(0);
                }
            }
            ContextUtils.onClick(btnOk, new ConfirmAction());
            View checkBox = this.getViewBinding().checkBox;
            b_2.m(checkBox, "viewBinding.checkBox");
            // 0 is View.VISIBLE and 8 is View.GONE.
            checkBox.setVisibility(this.showCheckBox ? 0 : 8);
            // Every toggle writes the checked state straight to preferences through the shared
            // listener.
            this.getViewBinding().checkBox.setOnCheckedChangeListener(ShowAgainListener.INSTANCE);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        b_2.n(dialogInterface, "dialog");
        // A back press or an outside touch reaches here before onDismiss. Clearing afterwards
        // stops onDismiss from running the callback again.
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
        this.onCancelCallback = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        b_2.n(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Still set only when the dialog closed without the cancel button, the OK button or
        // onCancel, for example an explicit dismiss() or the no-message case. That closing is then
        // treated as a cancel.
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Read only in onViewCreated, so it must be set before the dialog is shown.
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * Callbacks are read at click or close time, and onDestroyView clears both.
     */
    public final void setCancelCallback(Function0<Unit> callback) {
        this.onCancelCallback = callback;
    }

    public final void setConfirmCallback(Function0<Unit> callback) {
        this.onConfirmCallback = callback;
    }

    public final DialogSetDefaultLocationBinding getViewBinding() {
        return (DialogSetDefaultLocationBinding)this.viewBindingProperty.getValue(this, propertyDelegates[0]);
    }
}
