package app.drawer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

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

import app.extensions.ViewExtensions;
import app.observers.ValueObserver;
import app.views.FragmentBindingObserver;
import app.weather.callbacks.BindingFragmentObserver;
import app.weather.callbacks.BindingObserver;
import app.weather.callbacks.BindingValueObserver;
import settings.AppSettings;
import util.ViewUtils;

public final class UnitSettingDialogFragment extends BaseDialogFragment {
    public static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(UnitSettingDialogFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogSettingUnitBinding;", 0))};
    public final LifecycleViewBindingProperty binding;
    public final ViewModelLazy viewModel;
    public Function0<Unit> dismissCallback;

    public UnitSettingDialogFragment() {
        this.binding = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, fragment -> {
            View view = fragment.o0();
            return DialogSettingUnitBinding.bind(view);
        });
        viewModel = (ViewModelLazy) com.bumptech.glide.manager.b_2.r(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), () -> {
            ViewModelStore viewModelStore = requireActivity().getViewModelStore();
            return viewModelStore;
        }, () -> requireActivity().n(), () -> {
            ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        });
    }

    @Override
    public final void U() {
        super.U();
        dismissCallback = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogSettingUnitBinding binding = (DialogSettingUnitBinding) this.binding.getValue(this, delegates[0]);

        FrameLayout temperatureLayout = binding.lyTempUnit;

        ViewExtensions.onClick(temperatureLayout,new TemperatureUnitDialog());

        FrameLayout windLayout = binding.lyWindUnit;

        ViewExtensions.onClick(windLayout,new WindUnitDialog());

        FrameLayout pressureUnit = binding.lyPressureUnit;

        ViewExtensions.onClick(pressureUnit,new PressureUnitDialog());

        FrameLayout precipitationLayout = binding.lyPrecipUnit;

        ViewExtensions.onClick(precipitationLayout,new PrecipUnitDialog());
        //Visibility
        FrameLayout visibilityLayout = binding.lyVisibilityUnit;

        ViewExtensions.onClick(visibilityLayout , new VisibilityUnitDialog());
        //Time
        FrameLayout timeUnitLayout = binding.lyTimeUnit;

        ViewExtensions.onClick(timeUnitLayout , new HourSystemDialog());
        //Date
        FrameLayout dayUnitLayout = binding.lyDateUnit;

        ViewExtensions.onClick(dayUnitLayout , new DateSystemDialog());

        TextView ok = binding.btnOk;

        ViewExtensions.onClick(ok, new OkClickAction());

        getViewModel().getTempUnitLive().observe(G(), new BindingFragmentObserver(binding, this, 4));

        getViewModel().getWindUnitLive().observe(G(), new UnitTextObserver(binding, 0));

        Objects.requireNonNull(getViewModel());
        AppSettings.getTimeFormatLive().observe(G(), new ValueObserver(binding, 14));

        getViewModel().getPressureUnitLive().observe(G(), new BindingObserver(binding, 13));

        getViewModel().getVisibilityUnitLive().observe(G(), new BindingValueObserver(binding, 11));

        getViewModel().getDateFormatLive().observe(G(), new UnitTextObserver(binding, 1));

        getViewModel().getPrecipUnitLive().observe(G(), new FragmentBindingObserver(binding, this, 2));
    }

    private final class TemperatureUnitDialog extends Lambda implements Function0<Unit> {

        TemperatureUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            new AlertDialog.Builder(m0(),R.style.MyAlertDialogStyle)
                    .d(R.string.temperature_unit)
                    .setSingleChoiceItems(R.array.array_temp_unit,
                            AppSettings.getTempUnit(), new OwnerChoiceListener(UnitSettingDialogFragment.this,
                                    0)).e();
            return Unit.INSTANCE;
        }
    }

    private final class WindUnitDialog extends Lambda implements Function0<Unit> {

        WindUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            new AlertDialog.Builder(m0(),R.style.MyAlertDialogStyle)
                    .d(R.string.wind_speed_unit)
                    .setSingleChoiceItems(R.array.array_wind_unit, AppSettings.getWindUnit(), new FragmentChoiceListener(UnitSettingDialogFragment.this,
                            0)).e();
            return Unit.INSTANCE;
        }
    }

    private final class PressureUnitDialog extends Lambda implements Function0<Unit> {

        PressureUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {

            new AlertDialog.Builder(m0(),R.style.MyAlertDialogStyle)
                    .d(R.string.pressure_unit)
                    .setSingleChoiceItems(R.array.array_pressure_unit, AppSettings.getPressureUnit(), new OwnerChoiceListener2(UnitSettingDialogFragment.this,
                            1)).e();
            return Unit.INSTANCE;
        }
    }

    private final class PrecipUnitDialog extends Lambda implements Function0<Unit> {

        PrecipUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.E(R.string.precip_cm),
                    UnitSettingDialogFragment.this.E(R.string.precip_mm),
                    UnitSettingDialogFragment.this.E(R.string.precip_in),
            };

            new AlertDialog.Builder(m0(),R.style.MyAlertDialogStyle)
                    .d(R.string.precipitation_unit)
                    .setSingleChoiceItems(items, getViewModel().getPrecipUnit(), new OwnerChoiceListener(UnitSettingDialogFragment.this,
                            1)).e();

            return Unit.INSTANCE;
        }
    }

    //View dialog visibility
    private final class VisibilityUnitDialog extends Lambda implements Function0<Unit> {

        VisibilityUnitDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.E(R.string.km),
                    UnitSettingDialogFragment.this.E(R.string.mile),
                    UnitSettingDialogFragment.this.E(R.string.m)
            };

            Objects.requireNonNull(getViewModel());
            new AlertDialog.Builder(m0(),R.style.MyAlertDialogStyle)
                    .d(R.string.set_unit_visibility)
                    .setSingleChoiceItems(items, AppSettings.getVisibilityUnit(), new OwnerChoiceListener2(UnitSettingDialogFragment.this,
                            0)).e();

            return Unit.INSTANCE;
        }
    }

    private final class HourSystemDialog extends Lambda implements Function0<Unit> {

        HourSystemDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.E(R.string.hour_system_12),
                    UnitSettingDialogFragment.this.E(R.string.hour_system_24),

            };

            Objects.requireNonNull(getViewModel());
            new AlertDialog.Builder(m0(),R.style.MyAlertDialogStyle)
                    .d(R.string.set_hour_system)
                    .setSingleChoiceItems(items, AppSettings.getTimeFormat(), new FragmentChoiceListener2(UnitSettingDialogFragment.this,
                            1)).e();

            return Unit.INSTANCE;
        }
    }

    private final class DateSystemDialog extends Lambda implements Function0<Unit> {

        DateSystemDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            CharSequence[] items = {
                    UnitSettingDialogFragment.this.E(R.string.dd_mm_yyyy),
                    UnitSettingDialogFragment.this.E(R.string.mm_dd_yyyy),
                    UnitSettingDialogFragment.this.E(R.string.yyyy_mm_dd)
            };

            Objects.requireNonNull(getViewModel());
            new AlertDialog.Builder(m0(),R.style.MyAlertDialogStyle)
                    .d(R.string.set_date_system)
                    .setSingleChoiceItems(items, AppSettings.getDateFormat(), new FragmentChoiceListener(UnitSettingDialogFragment.this,
                            1)).e();

            return Unit.INSTANCE;
        }
    }

    private final class OkClickAction extends Lambda implements Function0<Unit> {

        OkClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            UnitSettingDialogFragment.this.x0();
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        Function0<Unit> function0 = dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        dismissCallback = null;
    }


    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Function0<Unit> function0 = dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        dismissCallback = null;
    }

    public final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModel.getValue();
    }
}
