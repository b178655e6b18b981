/*
 * Non-cancellable dialog that explains location use and offers OK and No buttons. Each button runs
 * its matching callback, onOkClick or onNoClick, if the caller set one, and then dismisses the
 * dialog. Because back presses and outside touches are disabled, pressing a button is the only way
 * out. The binding comes from binding$delegate through LocationTipDescBinder once the view has
 * been created.
 */
package app.drawer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import androidx.fragment.app.Fragment;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.databinding.DialogLocationTipDescBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import utils.ViewUtils;
import ui.common.BaseDialogFragment;
import utils.ContextUtils;

public final class LocationTipDescDialog extends BaseDialogFragment {

    /**
     * Property metadata used as the key when reading binding$delegate.
     */
    public static final KProperty<Object>[] BINDING_PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LocationTipDescDialog.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogLocationTipDescBinding;", 0))};
    public final LifecycleViewBindingProperty binding$delegate;
    /**
     * Callers assign these after creating the dialog. Null means the button only dismisses.
     */
    public Function0<Unit> onNoClick;
    public Function0<Unit> onOkClick;

    public LocationTipDescDialog() {
        super(R.layout.dialog_location_tip_desc);
        ViewUtils.Callback emptyCallback = ViewUtils.EMPTY_CALLBACK;
        final ViewUtils.Callback defaultCallback = ViewUtils.EMPTY_CALLBACK;
        binding$delegate = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new LocationTipDescBinder());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each button reads the binding after super.onViewCreated, when the view already exists.
        MaterialButton materialButton = ((DialogLocationTipDescBinding) binding$delegate.getValue(this, BINDING_PROPERTIES[0])).btnOk;
        // invoke reads onOkClick at click time, so a callback assigned after the view is created
        // is still used.
        final class OkAction extends Lambda<Unit> implements Function0<Unit> {
            public OkAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Function0<Unit> function0 = onOkClick;
                if (function0 != null) {
                    function0.invoke();
                }
                // dismiss runs after the callback whether or not one was set.
                dismiss();
                return Unit.INSTANCE;
            }
        }
        ContextUtils.setOnClickAction(materialButton, new OkAction());
        MaterialButton materialButton2 = ((DialogLocationTipDescBinding) binding$delegate.getValue(this, BINDING_PROPERTIES[0])).btnNo;
        final class NoAction extends Lambda<Unit> implements Function0<Unit> {
            public NoAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Like OkAction, this reads the field at click time rather than when the listener
                // was attached.
                Function0<Unit> function0 = onNoClick;
                if (function0 != null) {
                    function0.invoke();
                }
                dismiss();
                return Unit.INSTANCE;
            }
        }
        ContextUtils.setOnClickAction(materialButton2, new NoAction());
        // Both the fragment and its Dialog are marked non-cancellable, so neither back presses nor
        // outside touches close it.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    /**
     * Builds the binding from the fragment's root view. requireView throws if the view does not
     * exist yet.
     */
    public static final class LocationTipDescBinder extends Lambda<DialogLocationTipDescBinding> implements Function1<Fragment, DialogLocationTipDescBinding> {

        public LocationTipDescBinder() {
            super(1);
        }

        @Override
        public final DialogLocationTipDescBinding invoke(Fragment fragment) {
            return DialogLocationTipDescBinding.bind(fragment.requireView());
        }
    }
}
