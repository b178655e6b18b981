/*
 * Shows a horizontally scrolling hourly forecast card whose list adapter, chart and unit label are
 * chosen by chartType. The holder observes the view model and app settings, and keeps the latest
 * forecasts, time zone and units in its fields. Every such change ends in refreshChart, which
 * builds a new adapter and feeds one of three chart views. Each adapter's click handler shows an
 * interstitial ad and opens the hourly detail screen once the ad is dismissed, but only after a
 * time zone has come from the location data. Observation begins with the base class's start, and
 * until hourly data arrives refreshChart only updates the unit label.
 */
package app.weather.holders

import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ads2.InterstitialAdManager
import app.utils.activity
import app.utils.context
import app.utils.roundTo
import app.utils.setOnClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemHolderHourlyBinding
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weather.ui.hourly.HourlyDetailActivity
import com.evbebex.weatherapi.UnitValueBean
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import com.evbebex.weatherapi.locations.TimeZoneBean
import java.math.BigDecimal
import java.util.TimeZone
import settings.AppSettings

class HourlyViewHolder(
    view: View,
    viewModel: WeatherPagerViewModel
) : BaseWeatherViewHolder(view, viewModel) {
    /**
     * The init block reads the binding first, so binding happens during construction.
     */
    private val binding by viewBinding(ItemHolderHourlyBinding::bind)

    /**
     * Holds the latest list from hourlyLive. While it is null, refreshChart stops after the unit
     * label. The same list goes to the detail screen on click.
     */
    var hourlyForecasts: List<HourlyForecastBean>? = null
    /**
     * A new adapter replaces this one on every refreshChart pass that has data and a chartType
     * from 0 to 7.
     */
    var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Only the first location emission sets this. Clicks need it to be non-null, while the
     * adapters and charts fall back to the device's default zone.
     */
    @JvmField
    var timeZone: TimeZoneBean? = null
    /**
     * Chart codes: 0 is temperature, 1 is temperature with setRealFeal(true), 2 is wind, 3 is wind
     * gust, 4 is the precipitation list without a chart, 5 is rain, 6 is snow and 7 is ice. Any
     * other value only sets the percent label and leaves the previous adapter and charts in place.
     */
    @JvmField
    var chartType: Int = 0;
    var timeFormat = AppSettings.getTimeFormat()
    /**
     * windUnit and precipUnit start from the settings at construction, and the settings observers
     * then keep them current.
     */
    var precipUnit = AppSettings.getPrecipFormat()
    var windUnit = AppSettings.getWindUnit()
    var itemSpan = 1

    init {
        binding.layoutContent.setFocusableInTouchMode(true)
        binding.layoutContent.requestFocus()
        // The adapter is still null here, so the list stays empty until refreshChart attaches one.
        binding.recyclerHours.setAdapter(adapter)
        binding.recyclerHours.addOnScrollListener(HourlyScrollListener(binding))
        binding.btnMore.setOnClick(MoreClickListener(this))
        binding.btnHourlyOpt.setOnClick { HourlyDialogOpener(this, binding).invoke() }
        binding.tvHourlyUnit.setOnClick { UnitPickerDialog(this).invoke() }
    }

    /**
     * Calls super first so the temperature unit observer is registered as well. Every observer
     * below is tied to the view model's lifecycle owner, and none is registered when that owner is
     * null.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        requireViewModel().lifecycleOwner?.let { lifecycleOwner ->
            requireViewModel().hourlyLive.observe(lifecycleOwner, Observer {
                hourlyForecasts = it.data
                refreshChart()
            })
            // Visibility follows the view model's hasAlert flag, read when the event arrives,
            // rather than the emitted value. A cleared view model counts as no alert.
            requireViewModel().alertLive.observe(lifecycleOwner, Observer {
                binding.layoutContent.visibility = if (viewModel?.hasAlert == true) View.VISIBLE else View.GONE
            })
            requireViewModel().locationData.observe(lifecycleOwner, Observer<LocationBean> {
                // Once timeZone is set, later location emissions are ignored.
                if (timeZone == null) {
                    timeZone = it.timeZone
                    refreshChart()
                }
            })
            // An icon setting change only triggers a redraw, because this holder keeps no icon
            // state.
            AppSettings.getIconLiveData().observe(lifecycleOwner, Observer<Any?> {
                refreshChart()
            })
            requireViewModel().refreshLive.observe(lifecycleOwner, Observer {
                refreshChart()
            })
            // Each new unit is stored before the redraw, because refreshChart reads these fields
            // for the label and the precipitation values.
            AppSettings.windUnitLive.observe(lifecycleOwner, Observer { windUnit = it; refreshChart() })
            AppSettings.precipFormatLive.observe(lifecycleOwner, Observer { precipUnit = it; refreshChart() })
        }
    }

    /**
     * Always rewrites the unit label first. Once forecasts exist, it builds a new adapter for the
     * current chartType, attaches it, shows at most one of the three chart views and feeds that
     * chart. The click handlers capture the forecasts list, so a click opens the detail screen
     * with the data from when the adapter was built.
     */
    fun refreshChart() {
        binding.tvHourlyUnit.setText(
            when (chartType) {
                0, 1 -> {
                    // The temperature label depends only on tempUnit from the base class.
                    if (isCelsius()) {
                        "C"
                    } else {
                        "F"
                    }
                }

                2, 3 -> {
                    // Code 0 is km/h, 1 is mph, 2 is m/s, and any other value is knots. The wind
                    // branch below uses the same codes but reads AppSettings.getWindUnit()
                    // directly instead of this field.
                    when (windUnit) {
                        0 -> {
                            getStringRes(R.string.kmh)
                        }

                        1 -> {
                            getStringRes(R.string.mph)
                        }

                        2 -> {
                            getStringRes(R.string.ms)
                        }

                        else -> {
                            getStringRes(R.string.kt)
                        }
                    }
                }

                5, 6, 7 -> {
                    // Code 0 is cm, 1 is mm, and any other value is inches. The rain branch
                    // converts its values with the same codes.
                    when (precipUnit) {
                        0 -> {
                            getStringRes(R.string.precip_cm)
                        }

                        1 -> {
                            getStringRes(R.string.precip_mm)
                        }

                        else -> {
                            getStringRes(R.string.precip_in)
                        }
                    }
                }

                else -> {
                    // Type 4 and any unknown type both get the percent label.
                    getStringRes(R.string.precip_percent)
                }
            }
        )
        // Without forecasts, the label is the only change, and the adapter and charts stay as they
        // were.
        val forecasts = hourlyForecasts ?: return
        // Until a location supplies a zone, the rows and charts use the device default zone.
        val timeZone = this@HourlyViewHolder.timeZone?.timeZone ?: TimeZone.getDefault()
        when (chartType) {
            0, 1 -> {
                adapter = HourlyForecastAdapter(0).apply {
                    setClickListener { index, _ ->
                        if (this@HourlyViewHolder.timeZone != null) {
                            InterstitialAdManager.showAd(
                                this@HourlyViewHolder.activity(),
                                object : InterstitialAdManager.OnAdDismissCallback {
                                    override fun onAdDismiss() {
                                        HourlyDetailActivity.start(
                                            itemView.context, this@HourlyViewHolder.timeZone!!,
                                            index,
                                            forecasts
                                        )
                                    }
                                }
                            )
                        }
                    }
                    setTimeZone(timeZone)
                    setItems(forecasts)
                }
                binding.recyclerHours.setAdapter(adapter)
                binding.viewHoursWind.visibility = View.GONE
                binding.viewHoursChart.visibility = View.VISIBLE
                binding.viewHoursRain.visibility = View.GONE
                // Type 1 passes true and type 0 passes false.
                binding.viewHoursChart.setRealFeal(chartType == 1)
                // The chart's width grows with the number of hours, as calculateChartWidth shows.
                binding.viewHoursChart.updateLayoutParams { width = calculateChartWidth(forecasts.size) }
                // The chart gets the raw tempUnit code and the full forecast list.
                binding.viewHoursChart.setUnit(tempUnit)
                binding.viewHoursChart.setData(forecasts)
            }

            2, 3 -> {
                // The wind types use the same adapter class as temperature, but with argument 1
                // instead of 0.
                adapter = HourlyForecastAdapter(1).apply {
                    setClickListener { index, _ ->
                        if (this@HourlyViewHolder.timeZone != null) {
                            InterstitialAdManager.showAd(
                                this@HourlyViewHolder.activity(),
                                object : InterstitialAdManager.OnAdDismissCallback {
                                    override fun onAdDismiss() {
                                        HourlyDetailActivity.start(
                                            itemView.context, this@HourlyViewHolder.timeZone!!,
                                            index,
                                            forecasts
                                        )
                                    }
                                }
                            )
                        }
                    }
                    setTimeZone(timeZone)
                    setItems(forecasts)
                }
                binding.recyclerHours.setAdapter(adapter)
                binding.viewHoursWind.visibility = View.VISIBLE
                binding.viewHoursChart.visibility = View.GONE
                binding.viewHoursRain.visibility = View.GONE
                binding.viewHoursWind.setProgressValue(100)
                binding.viewHoursWind.updateLayoutParams { width = calculateChartWidth(forecasts.size) }
                binding.viewHoursWind.setData(ArrayList<Float>().apply {
                    forecasts.forEach {
                        // Type 2 plots each hour's wind and type 3 its windGust. Both expose the
                        // same speed fields.
                        with(if (chartType == 2) it.wind else it.windGust) {
                            add(
                                when (AppSettings.getWindUnit()) {
                                    0 -> speedByKmh.roundTo(1)
                                    1 -> speedByMph.roundTo(1)
                                    2 -> speedByMs.roundTo(0)
                                    else -> speedByKt.roundTo(1)
                                }
                            )
                        }
                    }
                })
            }

            4 -> {
                // Type 4 uses HourlyPrecipAdapter, whose click listener, time zone and items are
                // set as properties rather than through setters.
                adapter = HourlyPrecipAdapter().apply {
                    clickListener = { index, _ ->
                        if (this@HourlyViewHolder.timeZone != null) {
                            InterstitialAdManager.showAd(
                                this@HourlyViewHolder.activity(),
                                object : InterstitialAdManager.OnAdDismissCallback {
                                    override fun onAdDismiss() {
                                        HourlyDetailActivity.start(
                                            itemView.context, this@HourlyViewHolder.timeZone!!,
                                            index,
                                            forecasts
                                        )
                                    }
                                }
                            )
                        }
                    }
                    this.timeZone = timeZone
                    notifyDataSetChanged()
                    this.items = forecasts
                    notifyDataSetChanged()
                }
                binding.recyclerHours.setAdapter(adapter)
                binding.viewHoursWind.visibility = View.GONE
                binding.viewHoursChart.visibility = View.GONE
                // All three chart views are hidden, so only the list shows for this type.
                binding.viewHoursRain.visibility = View.GONE
            }

            5, 6, 7 -> {
                // Rain, snow and ice share one line chart and the temperature adapter. Only the
                // line color and the value source differ.
                adapter = HourlyForecastAdapter(0).apply {
                    setClickListener { index, _ ->
                        if (this@HourlyViewHolder.timeZone != null) {
                            InterstitialAdManager.showAd(
                                this@HourlyViewHolder.activity(),
                                object : InterstitialAdManager.OnAdDismissCallback {
                                    override fun onAdDismiss() {
                                        HourlyDetailActivity.start(
                                            itemView.context, this@HourlyViewHolder.timeZone!!,
                                            index,
                                            forecasts
                                        )
                                    }
                                }
                            )
                        }
                    }
                    setTimeZone(timeZone)
                    setItems(forecasts)
                }
                binding.recyclerHours.setAdapter(adapter)
                binding.viewHoursWind.visibility = View.GONE
                binding.viewHoursChart.visibility = View.GONE
                binding.viewHoursRain.visibility = View.VISIBLE
                binding.viewHoursRain.setProgressValue(100)
                binding.viewHoursRain.updateLayoutParams { width = calculateChartWidth(forecasts.size) }
                // The chart gets one value per forecast hour, in list order.
                binding.viewHoursRain.setData(ArrayList<Float>().apply {
                    forecasts.forEach {
                        add(
                            when (chartType) {
                                5 -> {
                                    // The line color is set inside the loop, once per hour, with
                                    // the same color each time.
                                    binding.viewHoursRain.setLineColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color_rain
                                        )
                                    )
                                    it.rain.run {
                                        // A missing rain value plots as 0.
                                        if (this == null) {
                                            0f
                                        } else {
                                            // Code 0 passes the value through Units.mm2cm and
                                            // rounds half-up to one decimal. Code 1 plots the
                                            // value as given. Any other code goes through
                                            // Units.mm2in and rounds to two decimals.
                                            when (precipUnit) {
                                                0 -> {
                                                    BigDecimal(Units.mm2cm(value.toFloat()).toDouble())
                                                        .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
                                                }
                                                1 -> {
                                                    // Here text that is not a number plots as 0.
                                                    value.toFloatOrNull() ?: 0f
                                                }
                                                else -> {
                                                    BigDecimal(Units.mm2in(value.toFloat()).toDouble())
                                                        .setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                                                }
                                            }
                                        }
                                    }
                                }
                                6 -> {
                                    binding.viewHoursRain.setLineColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color_snow
                                        )
                                    )
                                    // Snow and ice go through unitValueToFloat, whose unit codes
                                    // scale differently from the rain branch.
                                    unitValueToFloat(precipUnit, it.snow)
                                }
                                else -> {
                                    binding.viewHoursRain.setLineColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color_ice
                                        )
                                    )
                                    unitValueToFloat(precipUnit, it.ice)
                                }
                            }
                        )
                    }
                })
            }

            else -> {
                //not support
            }
        }
    }

    /**
     * Converts a snow or ice amount for charting. Null gives 0. Unit 0 returns the raw value. Unit
     * 1 multiplies by 10 and rounds half-up to one decimal, so "1.234" becomes about 12.34 and
     * then 12.3. Any other unit multiplies by 10, goes through Units.mm2in and rounds to two
     * decimals.
     */
    fun unitValueToFloat(type: Int, unitValue: UnitValueBean?): Float {
        if (unitValue == null) {
            return 0f
        }
        return when (type) {
            0 -> {
                // This branch turns unparseable text into 0.
                unitValue.value.toFloatOrNull() ?: 0f
            }
            1 -> {
                // The BigDecimal is built from the float widened to double, so rounding applies to
                // its binary value. For example, "0.25" times 10 is exactly 2.5 and stays 2.5.
                BigDecimal((unitValue.value.toFloat() * 10).toDouble())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            }
            else -> {
                // The value is multiplied by 10 before Units.mm2in, just as in unit 1.
                BigDecimal(Units.mm2in(unitValue.value.toFloat() * 10).toDouble())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
            }
        }
    }

    /**
     * Each column is rounded to whole pixels before multiplying, so the total is always a multiple
     * of one column's width. The system display metrics are used, not the view's context. At
     * density 2.0, 58 times 2 plus 0.5 is 116.5, which truncates to 116 px, so 24 hours give 2784
     * px.
     */
    fun calculateChartWidth(size: Int): Int {
        // each hour column is 58dp wide, converted to pixels
        return if (size == 0) {
            // No hours gives zero width.
            0
        } else {
            (58 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * size
        }
    }

    /**
     * Temperature unit changes from the base class observer redraw the chart through this hook.
     */
    override fun onRefresh() {
        refreshChart()
    }

}
