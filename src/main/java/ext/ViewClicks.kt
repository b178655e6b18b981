/*
 * Throttled click on a view (clicks repeated within the delay are dropped).
 */
package ext

import android.view.View
import utils.ContextUtils

fun View.onClick(action: () -> Unit) = ContextUtils.onClick(this, action)
