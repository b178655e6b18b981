/*
 * Settings screen host: start() launches it from any context, and onCreate hands a new
 * SettingFragment to showFragment only on a first creation, not when the activity is recreated
 * with saved state.
 */
package com.evbebex.weather.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.setting.HiltActivityBase
import app.ui.setting.SettingFragment

/*
 * The settings screen: hosts SettingFragment (units, notification, daily weather, city, version).
 */
class SettingActivity : HiltActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showFragment(SettingFragment())
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
