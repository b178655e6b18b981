/*
 * Navigation bar of an activity's screen and posting to the main thread.
 */
package app.display

import android.app.Activity
import helpers.MainThreadPoster

fun Activity.hasNavigationBar(): Boolean = MainThreadPoster.hasNavigationBar(this)

fun Activity.getNavigationBarHeight(): Int = MainThreadPoster.navigationBarHeight(this)

fun postDelayed(action: Runnable, delayMillis: Long) = MainThreadPoster.postDelayed(action, delayMillis)
