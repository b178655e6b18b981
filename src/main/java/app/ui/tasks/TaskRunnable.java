/*
 * Runs one of several unrelated deferred actions, chosen by kind. Each kind casts target to the
 * type it expects, so a target of the wrong type fails with ClassCastException when run. The
 * actions recreate an activity, notify a callback, reload a view and queue background work on
 * start. They also run a guarded runnable, show the rating and unit dialogs, drive the consent
 * screen and stop a refresh indicator. Others re-enable list items and refresh air-quality data.
 * Any other kind does nothing (the library-internal parts live in TaskRunnableInternals).
 */
package app.ui.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;
import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.App;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.locations.LocationBean;

import app.weather.callbacks.CacheLookup;
import app.weather.callbacks.CallbackRegistry;
import app.weather.callbacks.CallbackTask;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;

import app.drawer.ConsentFragment;
import app.drawer.LegalLinkSpan;
import app.drawer.LocationPermissionCheck;
import app.drawer.PermissionCheckAction;
import app.drawer.RateMeDismissHandler;
import app.drawer.SettingDrawerFragment;
import app.drawer.UnitSettingDialogFragment;
import app.drawer.WeatherPagerLocationObserver;
import app.mapper.AqiResourceMapper;
import app.ratedialog.RateUsDialog;
import app.bus.RxBus;
import app.rx.SchedulerTransformer;
import helpers.MainThreadPoster;
import utils.ContextUtils;
import app.widget2.ErrorLogger;
import app.weather.WeatherRepository;
import app.weather.base.WeatherJobScheduler;
import app.weather.holders.AdOneHolder;
import app.weather.holders.AdTwoHolder;
import app.weather.holders.AqiHolder;
import app.location.WeatherPagerFragment;
import events.BusEvent;
import settings.AppSettings;

public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns after its single action.
        switch (kind) {
            case 0: {
                Activity target = (Activity) this.target;

                // Nothing happens for an activity that is already finishing.
                if (!target.isFinishing()) {
                    boolean success = false;

                    // From API 28 the platform recreate() is used directly and the reflective path
                    // is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        target.recreate();
                        success = true;
                    }

                    // Fallback for every path that did not succeed: reflection unusable below API
                    // 28, a null token, a null thread, or any thrown error.
                    if (!success) {
                        target.recreate();
                    }
                }

                return;
            }
            case 1: {
                CallbackRegistry.Callback callback = ((CallbackTask) this.target).callback;
                Collections.emptyList();
                // Only onEmpty is invoked; no list is handed to the callback.
                callback.onEmpty();
                return;
            }
            case 2: {
                LifecycleViewBindingProperty target = (LifecycleViewBindingProperty) this.target;
                target.clear();
                return;
            }
            case 3: {
                NativeView target = (NativeView) this.target;
                // Any Exception from reload is swallowed, so it never reaches whoever runs this
                // task.
                try {
                    target.reload();
                } catch (Exception ignored) {

                }
                return;
            }
            case 4: {
                App target = (App) this.target;

                // The remote update is queued only when recording location is permitted; the
                // periodic check below is queued either way.
                if (target.isRecordLocationPermitted()) {
                    ErrorLogger.enqueueRemoteUpdate(ErrorLogger.SHARED, false, false, 3);
                    ErrorLogger.SHARED.scheduleLocationPush();
                }

                ErrorLogger.SHARED.enqueuePeriodicCheck();

                // The daily job is scheduled only while the daily-weather setting is on.
                if (AppSettings.isDailyWeatherSwitch()) {
                    WeatherJobScheduler.Companion.scheduleJob(target);
                }

                return;
            }
            case 5: {
                Runnable target = (Runnable) this.target;

                // Exceptions and OutOfMemoryError from the wrapped runnable are caught and
                // dropped; any other Error still propagates.
                try {
                    target.run();
                } catch (Exception | OutOfMemoryError t) {
                }
                return;
            }
            case 6: {
                SettingDrawerFragment target = (SettingDrawerFragment) this.target;

                FragmentManager supportFragmentManager = target.getParentFragmentManager();

                // mailContent becomes "v-" plus the installed version name, for example "v-1.0"
                // when the package lookup throws.
                StringBuilder stringBuilder = new StringBuilder("v-");
                Context context = target.requireContext();
                String versionName;
                try {
                    versionName =
                            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    versionName = "1.0";
                }
                String mailContent = stringBuilder.append(versionName).toString();
                RateMeDismissHandler mRateMeDismissHandler = RateMeDismissHandler.INSTANCE;
                // Any Exception while building or showing the dialog is ignored.
                try {
                    RateUsDialog rateUsDialog = new RateUsDialog();
                    // No dismiss callback is set; RateMeDismissHandler.INSTANCE is attached as the
                    // rating listener instead.
                    rateUsDialog.dismissCallback = null;
                    rateUsDialog.ratingListener = mRateMeDismissHandler;
                    Bundle bundle = new Bundle();
                    bundle.putInt("theme", 0);
                    bundle.putString("mail", "feedback@mail.example");
                    bundle.putString("mailContent", mailContent);
                    rateUsDialog.setArguments(bundle);
                    rateUsDialog.show(supportFragmentManager, "RateUsDialog");
                } catch (Exception ignored) {
                }
                return;
            }
            case 7: {
                MainActivity target = (MainActivity) this.target;

                FragmentManager supportFragmentManager = target.getSupportFragmentManager();
                // The returned dialog is cast to UnitSettingDialogFragment, and its dismiss
                // callback is attached only after the call returns.
                UnitSettingDialogFragment dialog =
                        (UnitSettingDialogFragment) MainThreadPoster.showDialog(UnitSettingDialogFragment.class, supportFragmentManager,
                                null, 28);

                // A LocationPermissionCheck bound to this activity becomes the dismiss callback of
                // the unit dialog.
                dialog.dismissCallback = new LocationPermissionCheck(target);
                return;
            }
            case 8: {
                boolean condition;
                ConsentFragment target = (ConsentFragment) this.target;

                // A stored KEY_MAIN_LAUNCHER_COUNT of 0 selects the consent flow below; 0 is also
                // the default when the key is missing.
                boolean isConsentScheme = AppSettings.prefs.preferences.getInt("KEY_MAIN_LAUNCHER_COUNT", 0) == 0;
                // The flow is also taken when recording location is not permitted. Otherwise the
                // else branch finishes consent straight away.
                if (isConsentScheme
                        || !App.Companion.getInstance().isRecordLocationPermitted()) {
                    condition = true;
                } else {
                    condition = false;
                }

                if (condition) {
                    // If location is already granted, the consent screen is finished and BusEvent
                    // 4 then BusEvent 3 are posted on RxBus.events, in that order.
                    if (ContextUtils.isLocationGranted(target.getContext())) {
                        target.finishConsent();

                        io.reactivex.subjects.PublishSubject events = RxBus.events;
                        events.onNext(new BusEvent(4));
                        events.onNext(new BusEvent(3));
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        View view = target.getBinding().lyFirstAllow;
                        view.setVisibility(View.GONE);
                        View view2 = target.getBinding().loadingImage;
                        view2.setVisibility(View.GONE);

                        target.requestLocation();
                    } else {
                        // From Android 10 the allow panel is shown instead, with a single-click
                        // Continue button and the terms text.
                        View view3 = target.getBinding().lyFirstAllow;
                        view3.setVisibility(View.VISIBLE);
                        View view4 = target.getBinding().loadingImage;
                        view4.setVisibility(View.GONE);

                        MaterialButton btnContinue = target.getBinding().btnContinue;

                        ContextUtils.setOnSingleClickListener(btnContinue,
                                new PermissionCheckAction(target));
                        String gdpRreview = target.getString(R.string.gdpr_review_phrase);
                        String termsOfUse = target.getString(R.string.GDPRv3TermsofUse);
                        String privacyPolicy = target.getString(R.string.privacy_policy);
                        String totalText =
                                kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(gdpRreview, "{GDPRv3TermsofUse}", termsOfUse, false), "{GDPRv3PrivacyPolicy}"
                                        , privacyPolicy, false);
                        SpannableString spannableString = new SpannableString(totalText);
                        // The span start offsets come from lookups of each link text inside the
                        // final totalText, so they match the text actually shown.
                        int legalStart = kotlin.text.StringsKt.indexOf(totalText, termsOfUse, 0, false);
                        int promoStart = kotlin.text.StringsKt.indexOf(totalText, privacyPolicy, 0, false);
                        LegalLinkSpan mLegalLinkSpan = new LegalLinkSpan(target);
                        LegalLinkSpan mPromoLinkSpan = new LegalLinkSpan(target);

                        // Each span runs from the found offset to that offset plus the link text's
                        // length, end exclusive. A 12-character text found at 40 covers 40 up to
                        // 52.
                        spannableString.setSpan(mLegalLinkSpan, legalStart,
                                legalStart + termsOfUse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(mPromoLinkSpan, promoStart,
                                promoStart + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // LinkMovementMethod is set so that taps on the link spans are dispatched
                        // to them.
                        target.getBinding().tvGdprContent.setMovementMethod(LinkMovementMethod.getInstance());

                        target.getBinding().tvGdprContent.setText(spannableString);
                    }
                } else {
                    // Consent is finished first. A granted location then posts only BusEvent 4,
                    // while a missing grant launches the request through permissionLauncher.
                    target.finishConsent();

                    if (ContextUtils.isLocationGranted(target.getContext())) {
                        RxBus.events.onNext(new BusEvent(4));

                    } else {
                        target.launchPermissionRequest(target.permissionLauncher);
                    }
                }
                return;
            }
            case 9: {
                WeatherPagerFragment target = (WeatherPagerFragment) this.target;

                target.getBinding().swipeRefresh.setRefreshing(false);
                return;
            }
            case 10: {
                RecyclerView.ViewHolder target = (AdOneHolder) this.target;

                // Re-enables the holder's item view; kind 11 does the same for the other ad holder
                // type.
                target.itemView.setEnabled(true);
                return;
            }
            case 11: {
                RecyclerView.ViewHolder target = (AdTwoHolder) this.target;
                target.itemView.setEnabled(true);
                return;
            }
            case 12: {
                AqiHolder target = (AqiHolder) this.target;

                if (target.started) {
                    long currentTime = System.currentTimeMillis();

                    // Refresh runs only when aqiModel is null or the last request is more than 25
                    // minutes old. With timestamp 30 minutes back, 1 800 000 ms exceeds 1 500 000
                    // ms, so a request starts.
                    if (target.aqiModel == null || currentTime - target.timestamp > TimeUnit.MINUTES.toMillis(25)) {
                        WeatherPagerViewModel viewModel = target.getViewModel();

                        LocationBean mCurrentLocation = viewModel.currentLocation();
                        boolean canUpdate = false;
                        // Without a current location nothing is requested and timestamp stays
                        // unchanged, so the next run tries again.
                        if (mCurrentLocation != null) {
                            // The previous subscription is disposed first, so aqiDisposable never
                            // leaves an older request running alongside the new one.
                            ErrorLogger.disposeQuietly(viewModel.aqiDisposable);

                            WeatherRepository weatherRepository = viewModel.weatherRepository;
                            String key = mCurrentLocation.getKey();
                            float lat = (float) (mCurrentLocation.getGeoPosition().getLatitude());
                            float lng = (float) (mCurrentLocation.getGeoPosition().getLongitude());

                            AqiResourceMapper mapper = new AqiResourceMapper();
                            io.reactivex.Observable listFlowable;
                            // An expired cache entry for the key skips the cache lookup and goes
                            // straight to the network.
                            if (weatherRepository.aqiCache.isExpired(key)) {
                                listFlowable = weatherRepository.fetchAqi(lat, lng, key, mapper);
                            } else {
                                // Serve the cached value, falling back to the network when there is none
                                listFlowable = io.reactivex.Observable.create(new CacheLookup(key, mapper))
                                        .switchIfEmpty(weatherRepository.fetchAqi(lat, lng, key, mapper));
                            }

                            io.reactivex.Observable composed = listFlowable.compose(androidx.activity.result.a_2.a);
                            io.reactivex.Scheduler io = Schedulers.io();
                            // The new subscription is stored in aqiDisposable so the next refresh
                            // can dispose it.
                            viewModel.aqiDisposable =
                                    composed.compose(new SchedulerTransformer(io))
                                            .subscribe(new WeatherPagerLocationObserver(viewModel, 2));

                            canUpdate = true;
                        }

                        // timestamp and aqiRequested change only after a request was actually
                        // started.
                        if (canUpdate) {
                            target.timestamp = currentTime;
                            target.loaded = true;
                        }
                    }
                }
                return;
            }
            default: {
            }
        }
    }
}
