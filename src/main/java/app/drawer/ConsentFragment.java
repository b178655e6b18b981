/*
 * First-launch screen that MainActivity shows a new user: the GDPR text with its Terms of Use and
 * Privacy Policy links and a Continue button that asks for location (TaskRunnable kind 8 fills it in).
 * Once consent is given it waits for the first locating (status events, CallbackDispatcher kind 8;
 * a 3 s timer when locating does not report success) and then hands over to MainFragment. A refused
 * permission asks once whether to go on without location or allow it again.
 */
package app.drawer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.databinding.FragmentSplashBinding;
import com.evbebex.weather.ui.home.MainActivity;

import app.bus.RxBus;
import app.dispatch.CallbackDispatcher;
import app.ui.tasks.TaskRunnable;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import events.BusEvent;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import utils.ContextUtils;
import utils.ViewUtils;

public final class ConsentFragment extends HiltSplashFragment {
    public static final KProperty<Object>[] delegatedProperties;
    public final LifecycleViewBindingProperty binding$delegate;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public Disposable statusSubscription;
    public Disposable timerSubscription;
    public boolean timerStarted;
    public boolean finishScheduled;
    /** 0 first request, 1 refused once, 2 the user chose to allow again. */
    public int mode;
    /** What the screen shows: 0 the allow panel, 1 the loading image. */
    public int selection;

    public ConsentFragment() {
        super();
        binding$delegate = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this,
                (Function1<ConsentFragment, FragmentSplashBinding>) fragment -> FragmentSplashBinding.bind(fragment.requireView()));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onPermissionResult());
    }

    public final FragmentSplashBinding getBinding() {
        return (FragmentSplashBinding) binding$delegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusSubscription = RxBus.observe(BusEvent.class).subscribe(new CallbackDispatcher(this, 8));
        view.post(new TaskRunnable(this, 8));
    }

    @Override
    public void onDestroyView() {
        if (statusSubscription != null) {
            statusSubscription.dispose();
        }
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
        super.onDestroyView();
    }

    /** Consent given with location allowed: recorded, the allow panel goes, the loading image shows until locating reports. */
    public final void finishConsent() {
        App.Companion.getInstance().getPreferences().edit().putBoolean("record_location_permisson", true).apply();
        update(1);
    }

    /** Leaves for the main screen once; withoutLocation when the user went on without allowing it. */
    public final void proceed(boolean withoutLocation) {
        if (withoutLocation) RxBus.post(new BusEvent(3));
        if (isAdded() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMain();
        }
    }

    public final void requestPermission() {
        launchPermissionRequest(permissionLauncher);
    }

    public final void requestLocation() {
        requestPermission();
    }

    public final void launchPermissionRequest(ActivityResultLauncher<String[]> launcher) {
        launcher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    private void onPermissionResult() {
        if (ContextUtils.isLocationGranted(getContext())) {
            finishConsent();
            RxBus.post(new BusEvent(4));
            RxBus.post(new BusEvent(3));
        } else if (mode == 0) {
            mode = 1;
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.request_locating_for_location)
                    .setPositiveButton(R.string.btn_continue, new ConfirmDialogClickListener(this, 0))
                    .setNegativeButton(R.string.btn_allow, new ActionClickListener2(this, 1))
                    .setCancelable(false)
                    .show();
        } else {
            proceed(true);
        }
    }

    /** Shows the screen for selection (0 the allow panel, 1 loading); mode 2 asks for location again. */
    public final void update(int selection) {
        this.selection = selection;
        FragmentSplashBinding binding = getBinding();
        binding.lyFirstAllow.setVisibility(selection == 0 ? View.VISIBLE : View.GONE);
        binding.loadingImage.setVisibility(selection == 0 ? View.GONE : View.VISIBLE);
        if (mode == 2) {
            mode = 1;
            requestPermission();
        }
    }

    public final void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    static {
        KProperty<Object>[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(ConsentFragment.class, "binding",
                "getBinding()Lcom/evbebex/weather/databinding/FragmentSplashBinding;", 0));
        delegatedProperties = properties;
    }
}
