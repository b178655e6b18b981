/*
 * Runs one of several unrelated deferred actions, chosen by kind. Each kind casts target to the
 * type it expects, so a target of the wrong type fails with ClassCastException when run. The
 * actions recreate an activity, notify a callback, reload a view and queue background work on
 * start. They also run a guarded runnable, show the rating and unit dialogs, drive the consent
 * screen and stop a refresh indicator. Others re-enable list items and refresh air-quality data.
 * Any other kind runs a loop that removes entries from pool.d until none remain.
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

import app.drawer.ConsentFragment;
import app.drawer.LegalLinkSpan;
import app.drawer.LocationPermissionCheck;
import app.drawer.PermissionCheckAction;
import app.drawer.PromoLinkSpan;
import app.drawer.RateMeDismissHandler;
import app.drawer.SettingDrawerFragment;
import app.drawer.UnitSettingDialogFragment;
import app.drawer.WeatherPagerLocationObserver;
import app.mapper.AqiResourceMapper;
import app.ratedialog.RateUsDialog;
import app.rx.RxBus;
import app.rx.SchedulerTransformer;
import app.support.MainThreadPoster;
import app.utils.ContextUtils;
import app.widget2.ErrorLogger;
import app.weather.WeatherRepository;
import app.weather.base.WeatherJobScheduler;
import app.weather.holders.AdOneHolder;
import app.weather.holders.AdTwoHolder;
import app.weather.holders.AqiHolder;
import app.location.WeatherPagerFragment;
import app.values.BusEvent;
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
        // Each case returns after its single action; only the default case loops, until its own
        // exit condition.
        switch (kind) {
            case 0: {
                Activity target = (Activity) this.target;

                // Nothing happens for an activity that is already finishing.
                if (!target.isFinishing()) {
                    boolean success = false;

                    // From API 28 the platform recreate() is used directly and the reflective path
                    // is skipped.
                    if (Build.VERSION.SDK_INT >= 28) {
                        target.recreate();
                        success = true;
                    } else if (f_2.a() && f_2.f == null || f_2.e == null && f_2.d == null) {
                        success = false;
                    } else {
                        // Relaunch through reflection; any failure falls back to recreate()
                        try {
                            // A null token, or a null value from f_2.b, leaves success false, so
                            // the plain recreate() fallback runs.
                            Object token = f_2.c.get(target);
                            if (token != null) {
                                Object activityThread = f_2.b.get(target);

                                if (activityThread != null) {
                                    Application application = target.getApplication();
                                    f_2.a_2 callbacks = new f_2.a_2(target);
                                    // The callbacks are registered before the relaunch call. The
                                    // same application and callbacks pair is then posted in a d_2
                                    // on both the success and the failure path.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    f_2.g.post(new c_2(callbacks, token));

                                    try {
                                        // When f_2.a() is false, recreate() is called here
                                        // instead, and it still counts as success.
                                        if (f_2.a()) {
                                            f_2.f.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            target.recreate();
                                        }

                                        success = true;
                                    } catch (Throwable throwable) {
                                        // Rethrown after posting, so the outer catch swallows it,
                                        // success stays false and recreate() runs below.
                                        f_2.g.post(new d_2(application, callbacks));
                                        throw throwable;
                                    }

                                    f_2.g.post(new d_2(application, callbacks));
                                }
                            }
                        } catch (Throwable ignored) {
                        }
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
                target.b();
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
                }

                ErrorLogger.SHARED.enqueuePeriodicCheck();

                // The daily job is scheduled only while the daily-weather setting is on.
                if (AppSettings.isDailyWeatherSwitch()) {
                    WeatherJobScheduler.scheduleJob(target);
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

                FragmentManager supportFragmentManager = target.A();

                // mailContent becomes "v-" plus the installed version name, for example "v-1.0"
                // when the package lookup throws.
                StringBuilder stringBuilder = androidx.activity.result.a_2.o("v-");
                Context context = target.m0();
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
                    rateUsDialog.r0(bundle);
                    rateUsDialog.D0(supportFragmentManager, "RateUsDialog");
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
                    if (ContextUtils.isLocationGranted(target.v())) {
                        target.finishConsent();

                        dd.a_2 events = RxBus.events;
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
                                xd.h_2.K0(xd.h_2.K0(gdpRreview, "{GDPRv3TermsofUse}", termsOfUse), "{GDPRv3PrivacyPolicy}"
                                        , privacyPolicy);
                        SpannableString spannableString = new SpannableString(totalText);
                        // The span start offsets come from lookups of each link text inside the
                        // final totalText, so they match the text actually shown.
                        int legalStart = xd.j_2.Q0(totalText, termsOfUse, 0, false, 6);
                        int promoStart = xd.j_2.Q0(totalText, privacyPolicy, 0, false, 6);
                        LegalLinkSpan mLegalLinkSpan = new LegalLinkSpan(target);
                        PromoLinkSpan mPromoLinkSpan = new PromoLinkSpan(target);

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

                    if (ContextUtils.isLocationGranted(target.v())) {
                        RxBus.events.onNext(new BusEvent(4));

                    } else {
                        target.launchPermissionRequest(target.permissionLauncher);
                    }
                }
                return;
            }
            case 9: {
                WeatherPagerFragment target = (WeatherPagerFragment) this.target;

                target.getBinding().refreshLayout.setRefreshing(false);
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

                if (target.isBound) {
                    long currentTime = System.currentTimeMillis();

                    // Refresh runs only when aqiModel is null or the last request is more than 25
                    // minutes old. With timestamp 30 minutes back, 1 800 000 ms exceeds 1 500 000
                    // ms, so a request starts.
                    if (target.aqiModel == null || currentTime - target.timestamp > TimeUnit.MINUTES.toMillis(25)) {
                        WeatherPagerViewModel viewModel = target.getViewModel();

                        LocationBean mCurrentLocation = viewModel.getCurrentLocation();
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
                            gc.n_2 listFlowable;
                            // An expired cache entry for the key skips the cache lookup and goes
                            // straight to the network.
                            if (weatherRepository.aqiCache.isExpired(key)) {
                                listFlowable = WeatherRepository.requestAqiByNetwork(weatherRepository, lat, lng, key, mapper);
                            } else {
                                // Serve the cached value, falling back to the network when there is none
                                listFlowable = gc.n_2.create(new CacheLookup(key, mapper, 3))
                                        .switchIfEmpty(WeatherRepository.requestAqiByNetwork(weatherRepository, lat, lng, key, mapper));
                            }

                            gc.n_2 composed = listFlowable.compose(androidx.activity.result.a_2.a);
                            gc.v_2 io = cd.a_2.c;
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
                            target.aqiRequested = true;
                        }
                    }
                }
                return;
            }
            default: {
                // Each pass removes at most one entry from pool.d. Otherwise it waits until an
                // entry could become eligible, or returns when nothing is left to watch.
                ge.f_2 pool = (ge.f_2) this.target;

                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    computed: {
                        ge.e longestIdle;
                        // The scan and the removal from pool.d both happen under the pool monitor,
                        // so code that synchronizes on pool cannot change the deque mid-decision.
                        synchronized (pool) {
                            long longestIdleDuration = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            longestIdle = null;
                            for (ge.e connection : (ArrayDeque<ge.e>) pool.d) {
                                // An entry for which pool.b(entry, now) is positive counts as in
                                // use and is never a removal candidate.
                                if (pool.b(connection, nanoTime) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                // Idle time runs from the entry's q_2 value to nanoTime; the entry
                                // idle longest becomes the removal candidate.
                                long idleDuration = nanoTime - connection.q_2;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.b;
                            // Every entry is kept while the longest idle time is below pool.b and
                            // the idle count does not exceed pool.a. Otherwise the longest-idle
                            // entry is removed below.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    // Only the remainder is waited: with pool.b at 300 000 000 ns
                                    // and the longest entry idle for 100 000 000 ns, the next scan
                                    // comes after 200 000 000 ns.
                                    waitNanos -= longestIdleDuration;
                                    break computed;
                                }
                                // If only in-use entries remain, the loop waits the full pool.b
                                // before scanning again.
                                if (inUseCount > 0) {
                                    break computed;
                                }
                                // Nothing left to clean up
                                pool.f = false;
                                // With pool.f cleared, -1 makes the loop return instead of
                                // waiting.
                                waitNanos = -1L;
                                break computed;
                            }
                            // The removal happens inside the lock, while the call on its e_3 runs
                            // after the lock is released.
                            pool.d.remove(longestIdle);
                        }
                        ee.d_2.e(longestIdle.e_3);
                        // Zero skips the wait, so the next pass starts at once and can remove
                        // another entry.
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus 0 to 999999 nanoseconds, so 1 500
                        // 000 ns splits into 1 ms and 500 000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long remainderNanos = waitNanos - 1000000L * waitMillis;
                        // wait needs the pool monitor or it throws IllegalMonitorStateException.
                        // An interrupt only ends the wait early, and the loop rescans.
                        synchronized (pool) {
                            int nanos = (int) remainderNanos;
                            try {
                                pool.wait(waitMillis, nanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }
}
