/*
 * Child of a view group by position.
 */
package widgets

import android.view.View
import android.view.ViewGroup

fun ViewGroup.childAt(index: Int): View = getChildAt(index)
