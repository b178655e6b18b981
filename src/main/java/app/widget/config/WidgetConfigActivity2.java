/*
 * Base screen for setting a home-screen widget's opacity and location. It is reached either as the
 * system's widget configuration step or through a custom pin action. onCreate picks the flow from
 * the intent action and builds the preview and opacity slider. Subclasses supply the preview
 * image, stub layout, settings store and extra content. It may also ask for location permission
 * and check location settings. A non-null componentName marks the pin flow, which finishes through
 * the launcher's pin request. In the configure flow, saveWidgetSettings stores opacity and a
 * location fallback and returns the widget id as the result.
 */
package app.widget.config;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import app.widget.WidgetAlphaSetting;
import com.channel.weather.forecast.R;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.databinding.ActivityAppwidgetImgBinding;
import helpers.MainThreadPoster;
import utils.ContextUtils;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import app.widget2.ErrorLogger;
import settings.AppSettings;
import ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public abstract class WidgetConfigActivity2 extends BaseActivity {
    /**
     * Location request interval in milliseconds; the minimum update interval is half of it, 10000
     * / 2 = 5000 ms.
     */
    public final long timeout2 = 10000L;
    public final long fastestInterval = timeout2 / 2;
    /**
     * Request code shared by the permission request and the location-settings resolution dialog.
     */
    public final int LOCATION_PERMISSION_REQUEST_CODE2 = 18;
    /**
     * Fraction from 0 to 1. The label shows it times 100 as a percent, and the seek bar gets the
     * same integer.
     */
    public float opacity = 1f;
    public final ConstraintSet constraintSet = new ConstraintSet();
    /**
     * Filled from the "data" string extra of a successful result for request code 2.
     */
    public String locationData;
    /**
     * Non-null only after an ACTION_CONFIG_PIN launch. It selects the pin path in requestPinWidget
     * and skips saving on back.
     */
    public ComponentName componentName;
    /**
     * Stays 0 unless a configure intent supplies an id; saveWidgetSettings does nothing while it
     * is 0.
     */
    public int widgetId;
    public WidgetAlphaSetting widgetSettings;
    /**
     * Created and registered in onCreate only for the pin flow, and unregistered in onDestroy.
     */
    public LegacyAddWidgetReceiver receiver;
    /**
     * Delegate that yields the layout's binding, read through getBinding4.
     */
    public final by.kirich1409.viewbindingdelegate.ViewBindingProperty allProperties;
    public static final kotlin.reflect.KProperty<Object>[] bindingProperties;

    // Property metadata used by the binding delegate.
    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        // The name and JVM getter signature identify the binding property to the delegate;
        // getBinding4 passes this entry to getValue.
        kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(WidgetConfigActivity2.class, "binding",
                "getBinding()Lcom/evbebex/weather/databinding/ActivityAppwidgetImgBinding;", 0);
        properties[0] = bindingProperty;
        bindingProperties = properties;
    }

    public WidgetConfigActivity2() {
        super(R.layout.activity_appwidget_img);
        // The factory receives the activity itself, so the binding is built from its root view
        // when first read. onCreate reads it only after super.onCreate.
        allProperties = by.kirich1409.viewbindingdelegate.ActivityViewBindings.viewBindingActivity(this, new ViewBindingFactory());
    }

    /**
     * Registers no location updates. It only asks the settings client whether device location
     * settings can meet the request, and success does nothing. A resolvable failure shows the
     * system dialog under code 18. Any other failure, or a failure to start the dialog, is
     * ignored.
     */
    public final void requestLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest.Builder(102, timeout2).setMinUpdateIntervalMillis(fastestInterval).build();
        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();
        locationRequestList.add(locationRequest);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).build();
        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest).addOnFailureListener(this, e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, LOCATION_PERMISSION_REQUEST_CODE2);
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        });
    }

    /**
     * Callers must run after super.onCreate, once the layout exists for the delegate to bind.
     */
    public final ActivityAppwidgetImgBinding getBinding4() {
        return (ActivityAppwidgetImgBinding) this.allProperties.getValue(this, bindingProperties[0]);
    }

    /**
     * Subclass hooks supply the layout inflated into viewStub and the preview drawable.
     * setupContent runs while constraintSet is cloned but not yet applied.
     */
    public abstract int getViewStubLayoutId();

    public abstract int getPreviewImageRes();

    /**
     * Called first in onCreate. Its result is dereferenced for the initial opacity and in
     * saveWidgetSettings, so it must not be null.
     */
    public abstract WidgetAlphaSetting createSettings();

    public abstract void setupContent();

    // Subclasses bind the inflated preview layout here.
    public void onBindViewStub(View view) {
    }

    /**
     * With no componentName, it saves and closes. In the pin flow on API 26+, it asks the launcher
     * to pin the widget and leaves this activity open. Below API 26, it just closes without
     * pinning or saving.
     */
    public final void requestPinWidget() {
        if (componentName != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
                // The launcher reports the pinned widget back through this broadcast.
                Intent intent = new Intent("ACTION_APP_ADD_WIDGET");
                // Making the intent explicit to this package keeps the broadcast within the app,
                // where the receiver registered in onCreate listens.
                intent.setPackage(getPackageName());
                // The PendingIntent is mutable so the system can add the new widget's id to the
                // callback. UPDATE_CURRENT reuses any existing broadcast PendingIntent for request
                // code 0, replacing its extras.
                appWidgetManager.requestPinAppWidget(
                        componentName,
                        null,
                        PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                );
            } else {
                finish();
            }
        } else {
            saveWidgetSettings();
            finish();
        }
    }

    /**
     * Shows the opacity as a whole percent and applies it to the preview. For example, 0.75f × 100
     * = 75.0 is cast to 75, so the label reads "75%".
     */
    public final void updateOpacityLabel() {
        TextView opacityLabel = this.getBinding4().tvOpacity;
        String text = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(
                new Object[]{((int) (this.opacity * (float) 100))}, 1));
        opacityLabel.setText(text);
        this.getBinding4().ivPreview.setAlpha(this.opacity);
    }

    /**
     * Does nothing while widgetId is 0. Otherwise it stores the opacity for this widget and
     * ensures a location key exists. It returns RESULT_OK (-1) with the widget id and asks
     * ErrorLogger to update that widget.
     */
    public final void saveWidgetSettings() {
        if (this.widgetId != 0) {
            WidgetAlphaSetting settings = this.widgetSettings;
            settings.setAlpha(this.widgetId, this.opacity);

            // Fall back to "-1" when neither the widget nor the app has a location yet.
            String widgetLocation = AppSettings.getWidgetLocationKey(this.widgetId);
            if (widgetLocation == null || widgetLocation.length() == 0) {
                String currentLocation = AppSettings.getCurrentLocationKey();
                if (currentLocation == null || currentLocation.length() == 0) {
                    AppSettings.setWidgetLocationKey(this.widgetId, "-1");
                }
            }

            // Reads the key again so the test sees any value written just above.
            widgetLocation = AppSettings.getWidgetLocationKey(this.widgetId);
            if (widgetLocation == null || widgetLocation.length() == 0) {
                String currentLocation = AppSettings.getCurrentLocationKey();
                if (currentLocation == null || currentLocation.length() == 0) {
                    AppSettings.setWidgetLocationKey(this.widgetId, "-1");
                }
            }

            this.setResult(-1, (new Intent()).putExtra("appWidgetId", this.widgetId));
            ErrorLogger.INSTANCE.updateWidget(this.widgetId);
        }
    }

    /**
     * Only request code 2 with RESULT_OK is handled. The "data" extra goes into locationData, or
     * null when there is no intent or extra. Then requestPinWidget finishes the flow.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == -1) {
            String locationExtra;
            if (data != null) {
                String key = "data";
                locationExtra = data.getStringExtra(key);
            } else {
                locationExtra = null;
            }

            this.locationData = locationExtra;
            this.requestPinWidget();
        }

    }

    /**
     * Back saves only in the configure flow; in the pin flow it closes without pinning. An
     * exception is printed, and if it happens before finish, the activity stays open.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (this.componentName == null) {
                this.saveWidgetSettings();
            }

            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because the opacity load below and saveWidgetSettings both
        // use it.
        this.widgetSettings = this.createSettings();
        Intent intent = this.getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // The hash test only routes; each branch still confirms the action with equals.
                // Any other action, such as a plain launch, leaves widgetId at 0 and registers no
                // receiver.
                int actionHash = action.hashCode();
                if (actionHash != -360255327) {
                    if (actionHash == 299056860 && action.equals("android.appwidget.action.APPWIDGET_CONFIGURE")) {
                        // Keeps the current widgetId, still 0 here, when the extra is missing.
                        this.widgetId = intent.getIntExtra("appWidgetId", this.widgetId);
                        // Setting the result right away means the widget id is returned even if
                        // the user leaves before saving.
                        this.setResult(-1, (new Intent()).putExtra("appWidgetId", this.widgetId));
                    }
                } else if (action.equals("ACTION_CONFIG_PIN")) {
                    // The component to pin arrives as a Parcelable in the "data" extra.
                    this.componentName = (ComponentName) intent.getParcelableExtra("data");
                    this.receiver = new LegacyAddWidgetReceiver(this);
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("ACTION_APP_ADD_WIDGET");
                    try {
                        // On API 33+ the receiver is registered as not exported, so other apps
                        // cannot send to it. A registration failure is ignored, leaving the pin
                        // flow without a receiver.
                        if (Build.VERSION.SDK_INT >= 33) {
                            this.registerReceiver(this.receiver, filter, RECEIVER_NOT_EXPORTED);
                        } else {
                            this.registerReceiver(this.receiver, filter);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            // finish() only schedules closing, so the setup below still runs with widgetId 0.
            this.finish();
        }

        // Bottom padding equal to the navigation bar height keeps the content above that bar.
        if (MainThreadPoster.hasNavigationBar(this)) {
            this.getBinding4().contentLayout.setPadding(0, 0, 0, MainThreadPoster.getNavigationBarHeight(this));
        }

        this.setSupportActionBar(this.getBinding4().toolbar);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Cloning first captures the inflated layout's constraints. setupContent then runs before
        // applyTo, so any changes it makes on constraintSet reach contentLayout.
        this.constraintSet.clone(this.getBinding4().contentLayout);
        this.getBinding4().ivPreview.setImageResource(this.getPreviewImageRes());
        this.setupContent();
        this.constraintSet.applyTo(this.getBinding4().contentLayout);
        WidgetAlphaSetting settings = this.widgetSettings;
        // In the pin flow widgetId is still 0, so this reads the alpha stored under id 0.
        this.opacity = settings.getAlpha(this.widgetId);
        this.updateOpacityLabel();
        // Same integer percent as the label, e.g. an opacity of 0.75 sets progress 75.
        this.getBinding4().seekBar.setProgress((int) (this.opacity * (float) 100));
        this.getBinding4().seekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        MaterialButton btnDone = this.getBinding4().btnDone;
        ContextUtils.setOnSingleClickListener(btnDone, new RefreshAction(this));
        MaterialButton btnLocation = this.getBinding4().btnLocation;
        ContextUtils.setOnSingleClickListener(btnLocation, new LocationAction(this));
        // The layout must be set before inflate. A ViewStub inflates only once and replaces itself
        // with the inflated view, which is then passed to onBindViewStub.
        this.getBinding4().viewStub.setLayoutResource(this.getViewStubLayoutId());
        View stubView = this.getBinding4().viewStub.inflate();
        this.onBindViewStub(stubView);

        // Location setup runs only while KEY_MAIN_LAUNCHER_COUNT is 0, which includes the key
        // being absent.
        if (AppSettings.prefs.preferences.getInt("KEY_MAIN_LAUNCHER_COUNT", 0) == 0) {
            // With permission already held, it goes straight to the settings check. Otherwise the
            // answer comes back through onRequestPermissionsResult under code 18.
            if (ContextUtils.hasLocationPermission(this)) {
                requestLocationUpdates();
            } else {
                try {
                    try {
                        // Only API 29 also asks for background location, through the framework
                        // call. Other levels use ActivityCompat with fine and coarse location.
                        if (Build.VERSION.SDK_INT == 29) {
                            this.requestPermissions(new String[]{
                                    "android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.ACCESS_BACKGROUND_LOCATION"
                            }, LOCATION_PERMISSION_REQUEST_CODE2);
                        } else {
                            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{
                                    "android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION"
                            }, LOCATION_PERMISSION_REQUEST_CODE2);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (OutOfMemoryError e) {
                    // An OutOfMemoryError while requesting is caught and followed by a collection
                    // hint. Setup then continues with no request made.
                    System.gc();
                }
            }
        }

    }

    /**
     * Unregisters the pin-flow receiver if one was created. Errors are ignored, for example when
     * registration had failed earlier.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LegacyAddWidgetReceiver addReceiver = this.receiver;
        if (addReceiver != null) {
            try {
                this.unregisterReceiver(addReceiver);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * The toolbar's up arrow acts like back. If that throws, the Throwable is logged and the item
     * falls through to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                this.onBackPressed();
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the code-18 request returns and hasLocationPermission now reports true, the settings
     * check runs; a denial does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE2 && ContextUtils.hasLocationPermission(this)) {
            this.requestLocationUpdates();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
