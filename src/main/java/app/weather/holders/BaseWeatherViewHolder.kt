/*
 * Base for weather card holders that share a view model and the temperature unit setting. The
 * first start call registers observers through observeViewModel. The base observer stores each new
 * unit and calls the onRefresh hook, which subclasses override to redraw. After destroy drops the
 * view model, requireViewModel throws.
 */
package app.weather.holders

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.utils.context
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import settings.AppSettings
import ui.common.LifecycleViewHolder

abstract class BaseWeatherViewHolder(
    view: View,
    model: WeatherPagerViewModel
) : LifecycleViewHolder(view) {

    var viewModel: WeatherPagerViewModel? = null
    @JvmField
    var tempUnit = AppSettings.getTempUnit()
    /**
     * Stops later start calls from registering observers again. It is set even when no lifecycle
     * owner was available, so in that case nothing is ever observed.
     */
    private var mObserving = false

    init {
        viewModel = model
    }

    override fun destroy() {
        super.destroy()
        viewModel = null
    }

    override fun start() {
        super.start()
        if (!mObserving) {
            mObserving = true
            observeViewModel()
        }
    }

    protected open fun observeViewModel() {
        requireViewModel().lifecycleOwner?.let {
            AppSettings.getTempUnitLive().observe(it, Observer<Any?> { unit ->
                tempUnit = unit as Int
                onRefresh()
            })
        }
    }

    open fun onRefresh() {

    }

    /**
     * Hides the item and each direct child. Deeper descendants keep their own visibility.
     */
    open fun hideItems() {
        itemView.visibility = View.GONE
        val view = itemView
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                view.getChildAt(i).visibility = View.GONE
            }
        }
    }

    open fun showItems() {
        itemView.visibility = View.VISIBLE
        val view = itemView
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                view.getChildAt(i).visibility = View.VISIBLE
            }
        }
    }

    fun getStringRes(id: Int): String {
        return context.getString(id)
    }

    fun requireViewModel(): WeatherPagerViewModel = requireNotNull(viewModel)

    /**
     * Code 0 means Celsius. HourlyViewHolder labels any other code as F.
     */
    fun isCelsius(): Boolean = tempUnit == 0

    companion object {
        const val VIEW_TYPE = 0x0
    }

}
