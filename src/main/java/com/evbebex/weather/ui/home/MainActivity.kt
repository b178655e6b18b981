/*
 * Launcher activity. A new user (launcher count 0, or recording location not yet permitted) first
 * sees ConsentFragment over MainFragment; everyone else goes straight to MainFragment, the city pager with the
 * drawer. The first run after consent shows the unit dialog (TaskRunnable kind 7), whose dismissal
 * runs the location prompts. Back pressed twice within two seconds asks, in ExitAppDialog, to leave the app.
 */
package com.evbebex.weather.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.drawer.ConsentFragment
import app.drawer.ExitAppDialog
import app.drawer.HiltBaseActivity
import app.drawer.MainFragment
import app.drawer.VersionInfoRunnable
import app.ui.tasks.TaskRunnable
import com.channel.weather.forecast.R
import com.evbebex.weather.App
import helpers.MainThreadPoster
import settings.AppSettings

class MainActivity : HiltBaseActivity() {
    @JvmField
    var analyticsUnavailable = false

    @JvmField
    var backPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            if (isNewUser()) {
                // The main screen locates beneath the consent screen, whose hand-over waits for its status events.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, MainFragment(), "MainFragment")
                    .add(R.id.container, ConsentFragment(), "ConsentFragment")
                    .commit()
            } else {
                showMain()
            }
        }
    }

    /** Replaces the consent screen with the main screen; counts the launch and, on the first, asks for units. */
    fun showMain() {
        val count = AppSettings.prefs.preferences.getInt("KEY_MAIN_LAUNCHER_COUNT", 0)
        AppSettings.prefs.preferences.edit().putInt("KEY_MAIN_LAUNCHER_COUNT", count + 1).apply()
        val transaction = supportFragmentManager.beginTransaction()
        val consent = supportFragmentManager.findFragmentByTag("ConsentFragment")
        if (consent != null) transaction.remove(consent) else transaction.replace(R.id.container, MainFragment(), "MainFragment")
        transaction.commitAllowingStateLoss()
        if (count == 0) {
            MainThreadPoster.postDelayed(TaskRunnable(this, 7), 300L)
        }
    }

    private fun isNewUser(): Boolean =
        AppSettings.prefs.preferences.getInt("KEY_MAIN_LAUNCHER_COUNT", 0) == 0 || !App.instance.isRecordLocationPermitted()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (backPressedOnce) {
            ExitAppDialog().show(supportFragmentManager, "ExitAppDialog")
            return
        }
        backPressedOnce = true
        Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show()
        MainThreadPoster.postDelayed(VersionInfoRunnable(this, 0), 2000L)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, action: String): Intent =
            Intent(context, MainActivity::class.java).setAction(action)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
