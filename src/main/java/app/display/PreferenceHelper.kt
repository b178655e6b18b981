/*
 * A named SharedPreferences file of the app with typed reads. The static helpers write one value
 * and apply it; instance is the app's default file and get opens any other by name.
 */
package app.display

import android.content.Context
import android.content.SharedPreferences

class PreferenceHelper(@JvmField val preferences: SharedPreferences) {

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun getString(key: String): String? = preferences.getString(key, null)

    companion object {

        val instance: PreferenceHelper by lazy {
            get(AppContext.get().packageName + "_preferences", Context.MODE_PRIVATE)
        }

        fun get(name: String, mode: Int): PreferenceHelper =
            PreferenceHelper(AppContext.get().getSharedPreferences(name, mode))

        @JvmStatic
        fun putInt(helper: PreferenceHelper, key: String, value: Int) =
            helper.preferences.edit().putInt(key, value).apply()

        @JvmStatic
        fun putBoolean(helper: PreferenceHelper, key: String, value: Boolean) =
            helper.preferences.edit().putBoolean(key, value).apply()

        @JvmStatic
        fun putFloat(helper: PreferenceHelper, key: String, value: Float) =
            helper.preferences.edit().putFloat(key, value).apply()

        @JvmStatic
        fun putString(helper: PreferenceHelper, key: String, value: String?) =
            helper.preferences.edit().putString(key, value).apply()

        @JvmStatic
        fun remove(helper: PreferenceHelper, key: String) =
            helper.preferences.edit().remove(key).apply()
    }
}
