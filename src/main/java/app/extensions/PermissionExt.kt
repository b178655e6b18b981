/*
 * Safe (throttled) clicks and location permission checks.
 */
package app.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.ActivityCompat
import utils.ContextUtils

fun View.setOnSafeClick(action: () -> Unit) = ContextUtils.onClick(this, action)

fun View.setOnSafeClickListener(action: () -> Unit) = ContextUtils.onClick(this, action)

fun Context?.hasLocationPermission(): Boolean = ContextUtils.hasLocationPermission(this)

/** Whether the system advises explaining the location permission before asking again. */
fun Activity.shouldShowRationale(): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
