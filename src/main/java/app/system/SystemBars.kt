/*
 * Height of the status bar of an activity's screen.
 */
package app.system

import android.app.Activity

fun getSystemBarHeight(activity: Activity): Int {
    val res = activity.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}
