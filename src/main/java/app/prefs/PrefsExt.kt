/*
 * Writing a flag to shared preferences.
 */
package app.prefs

import android.content.SharedPreferences

fun SharedPreferences.saveBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
