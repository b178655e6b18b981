/*
 * Opens the city search screen for a result. Either start overload uses startActivityForResult
 * from an activity or a fragment, so the caller's onActivityResult receives the outcome under its
 * own request code.
 */
package com.evbebex.weather.ui.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.search.HiltBaseActivity
import app.search.SearchCityFragment

/* City search screen: hosts SearchCityFragment; a picked city's key comes back in the result under "data". */
class SearchCityActivity : HiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            showFragment(SearchCityFragment())
        }
    }

    companion object {
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, SearchCityActivity::class.java), requestCode)
        }

        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), SearchCityActivity::class.java), requestCode)
        }
    }
}
