/*
 * View holder helpers: its context and activity, throttled clicks, rounding for charts.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.ContextUtils
import java.math.BigDecimal
import java.math.RoundingMode

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

fun RecyclerView.ViewHolder.activity(): Activity = ContextUtils.getActivity(this)

fun RecyclerView.ViewHolder.activityOf(): Activity = ContextUtils.getActivity(this)

/** The value rounded half-up to the given number of decimals. */
fun Number.roundTo(decimals: Int): Float =
    BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

fun View.setOnClick(listener: View.OnClickListener) = ContextUtils.onClick(this) { listener.onClick(this) }
