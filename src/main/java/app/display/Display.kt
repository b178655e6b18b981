/*
 * Navigation bar of an activity's screen and posting a fragment's work to the main thread.
 */
package app.display

import android.app.Activity
import androidx.fragment.app.Fragment
import helpers.MainThreadPoster

fun Activity.hasNavigationBar(): Boolean = MainThreadPoster.hasNavigationBar(this)

fun Activity.getNavigationBarHeight(): Int = MainThreadPoster.navigationBarHeight(this)

/** Runs the action on the main thread after the delay, if the fragment still has its view then. */
fun Fragment.postDelayed(action: Runnable, delayMillis: Long) =
    MainThreadPoster.postDelayed({ if (view != null) action.run() }, delayMillis)
