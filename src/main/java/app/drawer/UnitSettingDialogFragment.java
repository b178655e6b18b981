/*
 * Dialog screen for choosing display units and formats. Once its view exists, each row opens a
 * single-choice alert preselected with the stored index, and the chosen index goes to a listener
 * built with this fragment and a type code; the OK button only dismisses. Each setting is also
 * observed as LiveData tied to the view lifecycle, so the row labels follow changes. The
 * SettingViewModel is shared with the host activity, and an optional dismissCallback runs at most
 * once when the dialog is cancelled or dismissed.
 */
package app.drawer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;
import com.evbebex.weather.ui.setting.SettingViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.views.FragmentBindingObserver;
import app.weather.callbacks.BindingFragmentObserver;
import app.dispatch3.CallbackDispatcher;
import app.weather.callbacks.CallbackRouter;
import app.weather.callbacks.BindingValueObserver;
import settings.AppSettings;
import ui.common.BaseDialogFragment;
import utils.ContextUtils;
import utils.ViewUtils;

public final class UnitSettingDialogFragment extends BaseDialogFragment {
    /**
     * Property handle passed to the binding delegate's getValue; index 0 is the binding property.
     */
    public static final KProperty[] BINDING_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(UnitSettingDialogFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogSettingUnitBinding;", 0))};
    /**
     * View binding built from requireView on first access, so it may only be read while the view
     * exists.
     */
    public final LifecycleViewBindingProperty binding;
    /**
     * Lazy SettingViewModel taken from the activity's store, factory and creation extras, so this
     * dialog shares one instance with the host activity.
     */
    public final ViewModelLazy viewModel;
    /**
     * Optional hook set from outside; onCancel or onDismiss runs it and then clears it, so it
     * fires at most once.
     */
    public Function0<Unit> dismissCallback;

    public UnitSettingDialogFragment() {
        super(R.layout.dialog_setting_unit);
        this.binding = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, fragment -> {
            View view = fragment.requireView();
            return DialogSettingUnitBinding.bind(view);
        });
        // The three suppliers read the activity lazily, so requireActivity is only called when the
        // view model is first needed.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), () -> {
            return requireActivity().getViewModelStore();
        }, () -> requireActivity().getDefaultViewModelCreationExtras(), () -> {
            return requireActivity().getDefaultViewModelProviderFactory();
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing it along with the view stops the callback from running after the view is gone
        // and drops the reference to it.
        dismissCallback = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the delegate resolves the binding for the view just created.
        DialogSettingUnitBinding binding = (DialogSettingUnitBinding) this.binding.getValue(this, BINDING_PROPERTIES[0]);

        FrameLayout temperatureLayout = binding.lyTempUnit;

        // Each row click runs one of the tasks below, which builds and shows that row's choice
        // dialog.
        ContextUtils.onClick(temperatureLayout,new TemperatureUnitDialog());

        FrameLayout windLayout = binding.lyWindUnit;

        ContextUtils.onClick(windLayout,new WindUnitDialog());

        FrameLayout pressureUnit = binding.lyPressureUnit;

        ContextUtils.onClick(pressureUnit,new PressureUnitDialog());

        FrameLayout precipitationLayout = binding.lyPrecipUnit;

        ContextUtils.onClick(precipitationLayout,new PrecipUnitDialog());
        //Visibility
        FrameLayout visibilityLayout = binding.lyVisibilityUnit;

        ContextUtils.onClick(visibilityLayout , new VisibilityUnitDialog());
        //Time
        FrameLayout timeUnitLayout = binding.lyTimeUnit;

        ContextUtils.onClick(timeUnitLayout , new HourSystemDialog());
        //Date
        FrameLayout dayUnitLayout = binding.lyDateUnit;

        ContextUtils.onClick(dayUnitLayout , new DateSystemDialog());

        TextView ok = binding.btnOk;

        // OK only closes the dialog; it stores nothing itself.
        ContextUtils.onClick(ok, new OkClickAction());

        // Observers use the view lifecycle owner, so they stop with the view and are added again
        // when it is rebuilt.
        getViewModel().getTempUnitLive().observe(getViewLifecycleOwner(), new BindingFragmentObserver(binding, this));

        getViewModel().getWindUnitLive().observe(getViewLifecycleOwner(), new UnitLabelObserver(binding, 0));

        // Resolves the lazy view model and fails fast if it is null; the time format itself is
        // read from AppSettings.
        Objects.requireNonNull(getViewModel());
        AppSettings.getTimeFormatLive().observe(getViewLifecycleOwner(), new CallbackDispatcher(binding, 14));

        getViewModel().getPressureUnitLive().observe(getViewLifecycleOwner(), new BindingValueObserver(binding));

        getViewModel().getVisibilityUnitLive().observe(getViewLifecycleOwner(), new UnitLabelObserver(binding, 1));

        getViewModel().getDateFormatLive().observe(getViewLifecycleOwner(), new CallbackRouter(binding, 13));

        getViewModel().getPrecipUnitLive().observe(getViewLifecycleOwner(), new FragmentBindingObserver(binding));
    }

    /**
     * Zero-argument tasks: each builds a fresh dialog on every click, so the preselected item
     * reflects the value stored at that moment.
     */
    private final class TemperatureUnitDialog extends Lambda<Unit> implements Function0<Unit> {

        TemperatureUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // The checked item is the stored temperature unit index, so the array order must match
            // the stored values.
            new AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
                    .setTitle(R.string.temperature_unit)
                    .setSingleChoiceItems(R.array.array_temp_unit,
                            AppSettings.getTempUnit(), new OwnerChoiceListener(UnitSettingDialogFragment.this,
                                    0)).show();
            return Unit.INSTANCE;
        }
    }

    private final class WindUnitDialog extends Lambda<Unit> implements Function0<Unit> {

        WindUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Wind and pressure dialogs share one listener class, told apart by type codes 0 and
            // 1.
            new AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
                    .setTitle(R.string.wind_speed_unit)
                    .setSingleChoiceItems(R.array.array_wind_unit, AppSettings.getWindUnit(), new FragmentChoiceListener(UnitSettingDialogFragment.this,
                            0)).show();
            return Unit.INSTANCE;
        }
    }

    private final class PressureUnitDialog extends Lambda<Unit> implements Function0<Unit> {

        PressureUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {

            new AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
                    .setTitle(R.string.pressure_unit)
                    .setSingleChoiceItems(R.array.array_pressure_unit, AppSettings.getPressureUnit(), new FragmentChoiceListener(UnitSettingDialogFragment.this,
                            1)).show();
            return Unit.INSTANCE;
        }
    }

    private final class PrecipUnitDialog extends Lambda<Unit> implements Function0<Unit> {

        PrecipUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Items are built in code; their positions, cm 0, mm 1 and in 2, are the indices the
            // listener receives and the preselected index refers to.
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.getString(R.string.precip_cm),
                    UnitSettingDialogFragment.this.getString(R.string.precip_mm),
                    UnitSettingDialogFragment.this.getString(R.string.precip_in),
            };

            new AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
                    .setTitle(R.string.precipitation_unit)
                    .setSingleChoiceItems(items, getViewModel().getPrecipUnit(), new OwnerChoiceListener2(UnitSettingDialogFragment.this,
                            0)).show();

            return Unit.INSTANCE;
        }
    }

    //View dialog visibility
    private final class VisibilityUnitDialog extends Lambda<Unit> implements Function0<Unit> {

        VisibilityUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Positions 0 km, 1 mile and 2 m match the footer's visibility label mapping.
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.getString(R.string.km),
                    UnitSettingDialogFragment.this.getString(R.string.mile),
                    UnitSettingDialogFragment.this.getString(R.string.m)
            };

            Objects.requireNonNull(getViewModel());
            new AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
                    .setTitle(R.string.set_unit_visibility)
                    .setSingleChoiceItems(items, AppSettings.getVisibilityUnit(), new OwnerChoiceListener(UnitSettingDialogFragment.this,
                            1)).show();

            return Unit.INSTANCE;
        }
    }

    private final class HourSystemDialog extends Lambda<Unit> implements Function0<Unit> {

        HourSystemDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Position 0 is the 12-hour system and 1 the 24-hour system, matching the stored time
            // format index.
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.getString(R.string.hour_system_12),
                    UnitSettingDialogFragment.this.getString(R.string.hour_system_24),

            };

            Objects.requireNonNull(getViewModel());
            new AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
                    .setTitle(R.string.set_hour_system)
                    .setSingleChoiceItems(items, AppSettings.getTimeFormat(), new OwnerChoiceListener2(UnitSettingDialogFragment.this,
                            1)).show();

            return Unit.INSTANCE;
        }
    }

    private final class DateSystemDialog extends Lambda<Unit> implements Function0<Unit> {

        DateSystemDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Date patterns by position: 0 day first, 1 month first, 2 year first.
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.getString(R.string.dd_mm_yyyy),
                    UnitSettingDialogFragment.this.getString(R.string.mm_dd_yyyy),
                    UnitSettingDialogFragment.this.getString(R.string.yyyy_mm_dd)
            };

            Objects.requireNonNull(getViewModel());
            new AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
                    .setTitle(R.string.set_date_system)
                    .setSingleChoiceItems(items, AppSettings.getDateFormat(), new FragmentChoiceListener2(UnitSettingDialogFragment.this,
                            1)).show();

            return Unit.INSTANCE;
        }
    }

    private final class OkClickAction extends Lambda<Unit> implements Function0<Unit> {

        OkClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Dismissing leads to onDismiss, which runs and clears dismissCallback.
            UnitSettingDialogFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        // Run, then clear: if onDismiss follows a cancel, it finds the field null and skips a
        // second call.
        Function0<Unit> function0 = dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        dismissCallback = null;
    }


    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first, then the callback, which is then cleared so a later
        // cancel cannot repeat it.
        super.onDismiss(dialog);
        Function0<Unit> function0 = dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        dismissCallback = null;
    }

    /**
     * Each call returns the same lazily created instance from the activity's store.
     */
    public final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModel.getValue();
    }
}
