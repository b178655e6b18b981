/*
 * Inset the status bar takes at the top of an activity's screen.
 */
package app.util

import android.app.Activity
import app.system.getSystemBarHeight

fun systemBarInset(activity: Activity): Int = getSystemBarHeight(activity)
