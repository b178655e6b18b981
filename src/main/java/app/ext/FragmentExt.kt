/*
 * Throttled click and the notification switch as seen from a fragment.
 */
package app.ext

import android.view.View
import androidx.fragment.app.Fragment
import utils.ContextUtils

fun View.click(action: () -> Unit) = ContextUtils.onClick(this, action)

fun Fragment.isNotificationEnabled(): Boolean = ContextUtils.areNotificationsEnabled(this)
