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

import bindings.ViewBindingDelegates;

import core.Unit;

import delegates.EmptyCallbacks;

import functions.Function0;

import reflect.KProperty;

import runtime.Lambda;
import runtime.PropertyReference1Impl;
import runtime.Reflection;

import utils.ContextUtils;

public final class DefaultLocationDialog extends BaseDialogFragment {
    public static final KProperty<Object>[] propertyDelegates;
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl kProperty1Kt = new PropertyReference1Impl(DefaultLocationDialog.class,
                "viewBinding",
                "getViewBinding()Lcom/evbebex/weather/databinding/DialogSetDefaultLocationBinding;");
        Objects.requireNonNull(Reflection.factory);
        kPropertyArr[0] = kProperty1Kt;
        propertyDelegates = kPropertyArr;
    }

    public final LifecycleViewBindingProperty viewBindingProperty = (LifecycleViewBindingProperty)ViewBindingDelegates.viewBinding(this, new BindingFactory());

    public String message = null;

    public Function0<Unit> onCancelCallback = null;

    public Function0<Unit> onConfirmCallback = null;

    public boolean showCheckBox = true;

    public DefaultLocationDialog() {
        super(R.layout.dialog_set_default_location);
        EmptyCallbacks.Callback emptyCallback = EmptyCallbacks.EMPTY;
        EmptyCallbacks.Callback destroyCallback = EmptyCallbacks.EMPTY;
    }

    @Override
    public final void U() {
        super.U();
        this.onCancelCallback = null;
        this.onConfirmCallback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        b_2.n(view, "view");
        super.onViewCreated(view, bundle);
        if (this.message == null) {
            x0();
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
                    dialog.onCancelCallback = null;
                    dialog.x0();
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
                    DefaultLocationDialog.this.x0();
                    return Unit.INSTANCE;
                }

                public ConfirmAction() {
                    super(0);
                }
            }
            ContextUtils.onClick(btnOk, new ConfirmAction());
            View checkBox = this.getViewBinding().checkBox;
            b_2.m(checkBox, "viewBinding.checkBox");
            checkBox.setVisibility(this.showCheckBox ? 0 : 8);
            this.getViewBinding().checkBox.setOnCheckedChangeListener(ShowAgainListener.INSTANCE);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        b_2.n(dialogInterface, "dialog");
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        b_2.n(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final DialogSetDefaultLocationBinding getViewBinding() {
        return (DialogSetDefaultLocationBinding)this.viewBindingProperty.getValue(this, propertyDelegates[0]);
    }
}
