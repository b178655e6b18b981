/*
 * View visibility and throttled clicks.
 */
package app.view

import android.view.View
import utils.ContextUtils

/**
 * Hides with GONE, never INVISIBLE, so a hidden view also frees its layout space.
 */
fun View.goneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.throttleClick(action: () -> Unit) = ContextUtils.onClick(this, action)
