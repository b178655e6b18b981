package com.evbebex.weather.ui.locationmanager;

import android.os.Bundle;

import app.ui.HiltBaseActivity;
import app.ui.LocationManagerFragment;

/* Location manager screen: hosts LocationManagerFragment (saved cities, my location, add, reorder, delete). */
public final class LocationManagerActivity extends HiltBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new LocationManagerFragment());
        }
    }
}
