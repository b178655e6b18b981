/*
 * Abstract base screen for configuring a home-screen widget's background opacity and location. It
 * is entered either from the system configure action, where the widget id is known up front, or
 * from a pin request, where only the component is known and the id arrives later by broadcast to
 * AddWidgetReceiver. onCreate reads the intent, sets up the binding-backed UI, loads the stored
 * opacity and wires the seek bar, Done and location buttons; subclasses supply the preview image,
 * the opacity store and an initViews hook. confirm, saveWidget and the receiver share appWidgetId,
 * opacity, location and componentName, and a null componentName selects a direct save over a pin
 * request. When a stored launch counter is zero, it also requests location permission or checks
 * location settings.
 */
package app.widget.config;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.channel.weather.forecast.R;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.databinding.ActivityAppwidgetConfigBinding;
import com.evbebex.weather.work.WidgetUpdateWork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import actionbar.ActionBar;
import callbacks.LocationCallbacks;
import compat.PermissionCompat;
import delegates.ViewBindingDelegates;
import app.dispatch.CallbackDispatcher;
import extensions.ContextUtils;
import jvm.PropertyReference1Impl;
import jvm.Reflection;
import locationsettings.LocationServices;
import locationsettings.LocationSettingsRequest;
import locationsettings.SettingsClient;
import reflect.KProperty;
import settings.AppSettings;
import ui.common.BaseActivity;
import util.AppUtils;
import viewutils.ViewUtils;
import app.widget.WidgetAlphaSetting;

/**
 * Base configuration screen for the app widgets: lets the user choose the background
 * opacity and a location, then saves or pins the widget.
 */
public abstract class WidgetConfigActivity extends BaseActivity {
    /**
     * Filled once in the static block; getBinding passes its only element to the delegate on every
     * lookup.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * 0 means no widget id yet, and saveWidget and the pin receiver skip their work while it is 0.
     */
    public int appWidgetId;
    /**
     * Fraction used as the preview alpha and the saved value; loaded from the repository in
     * onCreate and changed by the seek bar listener.
     */
    public float opacity;
    public WidgetAlphaSetting repository;
    /**
     * Non-null only in the pin flow; it switches confirm and onBackPressed from saving directly to
     * requesting a pin.
     */
    public ComponentName componentName;
    /**
     * Created and registered only in the pin flow, then unregistered in onDestroy.
     */
    public AddWidgetReceiver addWidgetReceiver;
    /**
     * Location string taken from the add-location result; it is stored per widget only when
     * non-empty.
     */
    public String location;
    public final by.kirich1409.viewbindingdelegate.a_2 binding$delegate;
    /**
     * 10000 and its half, 5000, are passed to the location request built in
     * requestLocationUpdates.
     */
    public final long locationInterval;
    public final long fastestInterval;
    /**
     * Request code 18 links onRequestPermissionsResult back to the permission request made in
     * onCreate.
     */
    public final int permissionRequestCode;
    public final androidx.constraintlayout.widget.b_2 constraintSet;

    static {
        // Built once when the class loads, as a one-element array holding the reference to the
        // binding property.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(WidgetConfigActivity.class, "binding",
                "getBinding()Lcom/evbebex/weather/databinding/ActivityAppwidgetConfigBinding;");
        Objects.requireNonNull(Reflection.FACTORY);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public WidgetConfigActivity() {
        // Passes the config layout to the base activity and creates the binding delegate, which
        // binds through BindingFactory.
        super(R.layout.activity_appwidget_config);
        ViewUtils.Callback emptyCallback = ViewUtils.EMPTY_CALLBACK;
        ViewUtils.Callback emptyCallback2 = ViewUtils.EMPTY_CALLBACK;
        binding$delegate = (by.kirich1409.viewbindingdelegate.a_2) ViewBindingDelegates.viewBinding(this, new BindingFactory());
        locationInterval = 10000L;
        fastestInterval = 10000L / 2;
        permissionRequestCode = 18;
        constraintSet = new androidx.constraintlayout.widget.b_2();
    }

    public final void requestLocationUpdates() {
        try {
            // firebaseAnalytics is never initialised here, so this always throws
            com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception ex) {
            // Builds one request with the two intervals and the value 102, wraps it in a settings
            // request, and asks the settings client to check it; success and failure go to
            // separate callbacks, and the failure one is dispatched with code 19.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.n(locationInterval);
            locationRequest.m(fastestInterval);
            locationRequest.o(102);
            ArrayList locationRequestsList = new ArrayList<>();
            locationRequestsList.add(locationRequest);
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest(locationRequestsList, false, false);
            com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> api = LocationServices.API;
            new SettingsClient(this).checkLocationSettings(settingsRequest)
                    .addOnSuccessListener(LocationCallbacks.ON_SUCCESS)
                    .addOnFailureListener(new CallbackDispatcher(this, 19));
        }
    }

    public final ActivityAppwidgetConfigBinding getBinding() {
        // Each call resolves the binding through the delegate using the stored property reference.
        return (ActivityAppwidgetConfigBinding) binding$delegate.a(this, $$delegatedProperties[0]);
    }

    /**
     * In the pin flow on API 26 and above, it asks the launcher to pin the component, with a
     * broadcast PendingIntent for ACTION_APP_ADD_WIDGET limited to this package, and the activity
     * stays open until AddWidgetReceiver handles that broadcast; below API 26 it only finishes.
     * Without a component, it saves and finishes.
     */
    public final void confirm() {
        if (componentName != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                AppWidgetManager systemService = getSystemService(AppWidgetManager.class);
                Intent intent = new Intent("ACTION_APP_ADD_WIDGET");
                intent.setPackage(getPackageName());
                ComponentName name = componentName;
                com.bumptech.glide.manager.b_2.k(name);
                systemService.requestPinAppWidget(name, null,
                        PendingIntent.getBroadcast(this, 0, intent, AppUtils.pendingIntentFlags()));
            } else {
                finish();
            }
        } else {
            saveWidget();
            finish();
        }
    }

    public final void updateOpacityLabel() {
        // Opacity is used in two forms, and both truncate: 0.5 gives an alpha of 127 for the black
        // preview background and a label of "50%".
        int alpha = (int) (opacity * 255.0F);
        TextView label = getBinding().tvOpacity;
        String text = String.format(Locale.getDefault(), "%d%%",
                Arrays.copyOf(new Object[]{Integer.valueOf((int) (opacity * 100.0F))}, 1));
        label.setText(text);
        getBinding().ivPreview.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    public final void saveWidget() {
        // Without a widget id nothing is saved and no result is set.
        if (appWidgetId != 0) {
            WidgetAlphaSetting alphaSetting = repository;
            com.bumptech.glide.manager.b_2.k(alphaSetting);
            alphaSetting.saveAlpha(appWidgetId, opacity);
            AppSettings appSettings = AppSettings.INSTANCE;
            String widgetLocation = AppSettings.getWlcValue(appWidgetId);
            // A location already stored for this widget, for example one written by the receiver,
            // is kept. "-1" is written only when neither that nor a global location key exists.
            if (widgetLocation == null || widgetLocation.length() == 0) {
                String locationKey = AppSettings.getLocationKey();
                if (locationKey == null || locationKey.length() == 0) {
                    AppSettings.setWlcValue(appWidgetId, "-1");
                }
            }
            // -1 is Activity.RESULT_OK; together with the id extra, it reports a successful
            // configuration to the caller.
            setResult(-1, new Intent().putExtra("appWidgetId", appWidgetId));
            AppUtils utils = AppUtils.INSTANCE;
            WidgetUpdateWork.Companion companion = WidgetUpdateWork.Companion;
            WidgetUpdateWork.Companion companion2 = WidgetUpdateWork.Companion;
            utils.updateWidget(appWidgetId);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 2 with RESULT_OK is handled. The picked location arrives in the "data"
        // extra, and confirm runs at once, so picking a location also completes setup.
        if (requestCode == 2 && resultCode == -1) {
            location = intent != null ? intent.getStringExtra("data") : null;
            confirm();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back saves only in the configure flow; in the pin flow it leaves without pinning. A save
        // failure is printed rather than rethrown, and it skips finish.
        try {
            if (componentName == null) {
                saveWidget();
            }
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created first because every later opacity read and write goes through the repository.
        repository = createRepository();
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "android.appwidget.action.APPWIDGET_CONFIGURE":
                        // Keeps the current id if the extra is absent, and sets RESULT_OK early so
                        // that leaving by any route still reports the id.
                        appWidgetId = intent.getIntExtra("appWidgetId", appWidgetId);
                        setResult(-1, new Intent().putExtra("appWidgetId", appWidgetId));
                        break;
                    case "ACTION_CONFIG_PIN":
                        // The component to pin arrives in "data". The receiver is registered as
                        // not exported, and a failed registration is silently ignored.
                        componentName = (ComponentName) intent.getParcelableExtra("data");
                        addWidgetReceiver = new AddWidgetReceiver(this);
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("ACTION_APP_ADD_WIDGET");
                        try {
                            ContextCompat.registerReceiver(this, addWidgetReceiver, filter,
                                    ContextCompat.RECEIVER_NOT_EXPORTED);
                        } catch (Exception ex) {
                        }
                        break;
                }
            }
        } else {
            // A null intent finishes the activity, but the setup below still runs.
            finish();
        }
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        constraintSet.c(getBinding().layoutContent);
        getBinding().ivPreview.setImageResource(getPreviewImageRes());
        initViews();
        constraintSet.a(getBinding().layoutContent);
        WidgetAlphaSetting alphaSetting = repository;
        com.bumptech.glide.manager.b_2.k(alphaSetting);
        // In the pin flow onCreate has not set the id, so the opacity is looked up with whatever
        // the field holds, which is 0 by default.
        opacity = alphaSetting.getAlpha(appWidgetId);
        updateOpacityLabel();
        getBinding().seekBarOpacity.setOnSeekBarChangeListener(new WidgetOpacityListener(this));
        MaterialButton btnDone = getBinding().btnDone;
        ContextUtils.onClick(btnDone, new DoneAction(this));
        MaterialButton btnLocation = getBinding().btnLocation;
        ContextUtils.onClick(btnLocation, new WidgetLocationAction(this));
        // Location access is only set up here while the main screen has never been launched
        if (AppSettings.preferenceStore.preferences.getInt("KEY_MAIN_LAUNCHER_COUNT", 0) == 0) {
            try {
                com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                throw null;
            } catch (Exception ex) {
                // With permission already held, it goes straight to the settings check; otherwise
                // it asks for permission, and onRequestPermissionsResult resumes the check once it
                // is granted.
                if (ContextUtils.hasLocationPermission(this)) {
                    requestLocationUpdates();
                } else {
                    try {
                        com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                        throw null;
                    } catch (Exception ex2) {
                        // Only API 29 asks for background location together with fine and coarse
                        // location.
                        if (Build.VERSION.SDK_INT == 29) {
                            requestPermissions(
                                    new String[]{
                                            "android.permission.ACCESS_FINE_LOCATION",
                                            "android.permission.ACCESS_COARSE_LOCATION",
                                            "android.permission.ACCESS_BACKGROUND_LOCATION"
                                    },
                                    permissionRequestCode
                            );
                        } else {
                            PermissionCompat.requestPermissions(
                                    this,
                                    new String[]{
                                            "android.permission.ACCESS_FINE_LOCATION",
                                            "android.permission.ACCESS_COARSE_LOCATION"
                                    },
                                    permissionRequestCode
                            );
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the pin flow creates a receiver. Unregister errors, for example after a
        // registration that failed, are swallowed.
        AddWidgetReceiver receiver = addWidgetReceiver;
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Both the platform home id and a second home id from another R class act as Back.
            // Errors go to createFailure, and the default handling then runs.
            if (item.getItemId() == android.R.id.home || item.getItemId() == com.evbebex.weatherapi.R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Throwable ex) {
            AppUtils.createFailure(ex);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the settings check only for code 18, and only if permission is now held, going
        // by the permission check rather than the grant array.
        if (requestCode == permissionRequestCode && ContextUtils.hasLocationPermission(this)) {
            requestLocationUpdates();
        }
    }

    /**
     * Drawable set on the preview image view during onCreate.
     */
    public abstract int getPreviewImageRes();

    /**
     * Called first in onCreate; the returned store backs every opacity load and save.
     */
    public abstract WidgetAlphaSetting createRepository();

    /**
     * Hook run in onCreate after the preview image is set and before the stored opacity is loaded.
     */
    public abstract void initViews();

    @Override
    public final void onStart() {
        super.onStart();
    }
}
