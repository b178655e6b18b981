/*
 * Settings screen fragment that wires each settings row to a click handler and mirrors stored
 * values back into its views through LiveData observers registered in onViewCreated. Unit and
 * format rows open single-choice dialogs whose checked item is the currently stored index, and the
 * pick goes to a listener object built from this fragment and an integer. The location label
 * depends on three fields, cityKey, cityList and location, each filled by its own observer, and
 * each of those observers calls updateLocationName so the label follows whichever value arrived
 * last. Turning notifications on goes either through a runtime permission request or through the
 * system notification settings, and each path is finished later in onRequestPermissionsResult or
 * onResume.
 */
package app.ui.setting

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.bus.RxBus
import app.widget2.ErrorLogger
import app.di.WeatherState
import app.display.PreferenceHelper
import app.drawer.ActionClickListener2
import app.ext.isNotificationEnabled
import ext.onClick
import helpers.MainThreadPoster
import app.values.ValueHolderC
import by.kirich1409.viewbindingdelegate.viewBinding
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.FragmentSettingBinding
import com.evbebex.weather.service.NotificationService
import com.evbebex.weather.ui.setting.SettingViewModel
import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean
import settings.AppSettings

class SettingFragment : HiltSettingFragmentBase() {

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for
     * SettingViewModel gets the same instance.
     */
    val viewModel by activityViewModels<SettingViewModel>()
    /**
     * Read only from view callbacks and from observers tied to viewLifecycleOwner, so it is never
     * touched while the view does not exist.
     */
    val binding by viewBinding(FragmentSettingBinding::bind)

    @JvmField var cityKey: String? = null
    @JvmField var cityList: List<CityBean>? = null
    @JvmField var location: LocationBean? = null

    // Without a selected city key the current location's name is shown
    fun updateLocationName() {
        // A null or empty key stands for the current location: for example cityKey "" shows
        // location.locationName, or the my_location string while location is still null.
        if (cityKey.isNullOrEmpty()) {
            binding.tvLocation.text = location?.locationName ?: getString(R.string.my_location)
            return
        }
        // Takes the first city whose key matches; if none matches, for example because the city
        // list has not arrived yet, the label keeps its previous text.
        val b = cityList?.find { it.key == cityKey }
        if (b != null) {
            binding.tvLocation.text = b.localizedName
        }
    }

    // Set when the system notification settings were opened, checked again in onResume
    private var pendingNotificationSettings = false
    /**
     * The same code must be passed to requestPermissions and checked in
     * onRequestPermissionsResult, otherwise the result is ignored.
     */
    private val notificationRequestCode = 96
    // Whether the notification permission dialog has been requested from this screen
    private var notificationPermissionRequested = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a result that actually leaves notifications enabled turns the setting on; a denial
        // changes nothing and the switch stays off.
        if (requestCode == notificationRequestCode) {
            if (isNotificationEnabled()) {
                viewModel.setNotification(true)
                NotificationService.start(requireContext())
                RxBus.subject.onNext(ValueHolderC())
                ErrorLogger.refresh(ErrorLogger.instance, false, false, 3)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the check, so a later resume without a trip to system
        // settings does not run this again.
        if (pendingNotificationSettings) {
            pendingNotificationSettings = false
            // 从系统设置回来后重新检测
            if (isNotificationEnabled()) {
                // Unlike the permission-result path, this writes the stored switch through
                // AppSettings directly instead of through the view model.
                AppSettings.setNotificationSwitch(true)
                NotificationService.start(requireContext())
                RxBus.subject.onNext(ValueHolderC())
                ErrorLogger.refresh(ErrorLogger.instance, false, false, 3)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe cast: if the host is not an AppCompatActivity, the toolbar is not installed as the
        // action bar and the up button is not shown.
        val activity = (activity as? AppCompatActivity)
        activity?.setSupportActionBar(binding.toolbar)
        activity?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // Bottom padding equal to the navigation bar height keeps the last rows from sitting under
        // the bar.
        if (MainThreadPoster.hasNavigationBar(requireActivity())) {
            binding.layoutContent.setPadding(0, 0, 0, MainThreadPoster.getNavigationBarHeight(requireActivity()))
        }
        val toolbar2 = binding.toolbar
        // The cast requires the toolbar's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        val lp = toolbar2.layoutParams as LinearLayout.LayoutParams
        // 24 dp converted to pixels with rounding, using system metrics: at density 2.75, 24 ×
        // 2.75 + 0.5 = 66.5, truncated to 66 px.
        val margin = (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        lp.setMargins(0, margin, 0, 0)
        toolbar2.layoutParams = lp

        // Each unit dialog checks the currently stored index, so the item order in the resource
        // array must match the indices the setting stores.
        binding.lyTempUnit.onClick {
            val context = requireContext()
            val tempUnitArr = AlertDialog.Builder(
                context, R.style.MyAlertDialogStyle
            )
            tempUnitArr.setTitle(R.string.temperature_unit)
            tempUnitArr.setSingleChoiceItems(
                /* items = */ R.array.array_temp_unit,
                /* checkedItem = */ AppSettings.getTempUnit(),
                /* listener = */ DialogChoiceClickListener(this, 1)
            )
            tempUnitArr.show()
        }


        binding.lyWindUnit.onClick {
            val context = requireContext()
            val tempUnitArr = AlertDialog.Builder(
                context, R.style.MyAlertDialogStyle
            )
            tempUnitArr.setTitle(R.string.wind_speed_unit)
            tempUnitArr.setSingleChoiceItems(
                /* items = */ R.array.array_wind_unit,
                /* checkedItem = */ AppSettings.getWindUnit(),
                /* listener = */ DialogChoiceClickListener(this, 0)
            )
            tempUnitArr.show()
        }

        binding.lyPressureUnit.onClick {
            val context = requireContext()
            val tempUnitArr = AlertDialog.Builder(
                context, R.style.MyAlertDialogStyle
            )
            tempUnitArr.setTitle(R.string.pressure_unit)
            tempUnitArr.setSingleChoiceItems(
                /* items = */ R.array.array_pressure_unit,
                /* checkedItem = */ AppSettings.getPressureUnit(),
                /* listener = */ UnitDialogClickListener(this, 0)
            )
            tempUnitArr.show()
        }

        binding.lyPrecipUnit.onClick {
            val context = requireContext()
            val tempUnitArr = AlertDialog.Builder(
                context, R.style.MyAlertDialogStyle
            )
            // Items are built in code in the order cm, mm, in, so a stored precipitation unit of 1
            // shows mm as checked.
            val charSequenceArr = arrayOf<CharSequence>(
                getString(R.string.precip_cm),
                getString(R.string.precip_mm),
                getString(R.string.precip_in)
            )
            tempUnitArr.setTitle(R.string.precipitation_unit)
            tempUnitArr.setSingleChoiceItems(
                /* items = */ charSequenceArr,
                /* checkedItem = */ viewModel.getPrecipUnit(),
                /* listener = */ UnitDialogClickListener(this, 1)
            )
            tempUnitArr.show()
        }


        binding.lyVisibilityUnit.onClick {
            val context = requireContext()
            val tempUnitArr = AlertDialog.Builder(
                context, R.style.MyAlertDialogStyle
            )
            val charSequenceArr = arrayOf<CharSequence>(
                getString(R.string.km),
                getString(R.string.mile),
                getString(R.string.m)
            )
            tempUnitArr.setTitle(R.string.set_unit_visibility)
            tempUnitArr.setSingleChoiceItems(
                /* items = */ charSequenceArr,
                /* checkedItem = */ AppSettings.getVisibilityUnit(),
                /* listener = */ DialogSelectClickListener(this, 0)
            )
            tempUnitArr.show()
        }

        binding.lyTimeUnit.onClick {
            val context = requireContext()
            val alertBuilder =
                AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
            // Index 0 is 12-hour and index 1 is 24-hour, matching the value
            // AppSettings.getTimeFormat returns.
            val items12 =
                arrayOf<CharSequence>(getString(R.string.hour_system_12), getString(
                    R.string.hour_system_24))
            alertBuilder.setTitle(R.string.set_hour_system)
            alertBuilder.setSingleChoiceItems(
                /* items = */ items12,
                /* checkedItem = */ AppSettings.getTimeFormat(),
                /* listener = */ ActionClickListener2(this, 3)
            )
            alertBuilder.show()
        }
        binding.lyDateUnit.onClick {
            val context = requireContext()
            val dialogThemeBuilder =
                AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
            val items1234 =
                arrayOf<CharSequence>(getString(R.string.dd_mm_yyyy), getString(R.string.mm_dd_yyyy), getString(R.string.yyyy_mm_dd)
            )
            dialogThemeBuilder.setTitle(R.string.set_date_system)
            dialogThemeBuilder.setSingleChoiceItems(
                /* items = */ items1234,
                /* checkedItem = */ AppSettings.getDateFormat(),
                /* listener = */ DialogSelectClickListener(this, 1)
            )
            dialogThemeBuilder.show()
        }

        binding.lySwitchNotification.onClick {
            // When the switch is already on, the stored value is inverted, which normally turns
            // notifications off.
            if (binding.switchNotification.isChecked) {
                viewModel.setNotification(!AppSettings.getNotificationSwitch())
            } else {
                // If the system already allows notifications, the setting is turned on at once
                // without any prompt.
                if (isNotificationEnabled()) {
                    viewModel.setNotification(true)
                    ErrorLogger.refresh(ErrorLogger.instance, false, false, 3)
                } else {
                    // Android 13 and later need the POST_NOTIFICATIONS runtime permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val act = activity
                        val showRationale = act != null && ActivityCompat.shouldShowRequestPermissionRationale(
                            act,
                            android.Manifest.permission.POST_NOTIFICATIONS
                        )
                        // Requests the permission on the first tap in this fragment instance, or
                        // whenever a rationale should be shown; otherwise the system would not
                        // show the dialog again, so the user is sent to notification settings. The
                        // flag is a plain field and resets if the fragment is recreated.
                        if (showRationale || !notificationPermissionRequested) {
                            notificationPermissionRequested = true
                            requestPermissions(
                                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                                notificationRequestCode
                            )
                        } else {
                            // Set before leaving, so onResume checks the permission again when the
                            // user comes back.
                            pendingNotificationSettings = true
                            val context = requireContext()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // If no activity handles the intent, the exception is only printed
                                // and pendingNotificationSettings stays set.
                                try {
                                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                                    intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        pendingNotificationSettings = true
                        val context = requireContext()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                                intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }


        binding.lySwitchWeatherDaily.onClick {
            // The switch is not set here; the daily-weather observer updates it when the value
            // changes.
            viewModel.toggleDailyWeather()
        }

        binding.lyLocation.onClick {
            // The tap is ignored until both the city list and the location observers have
            // delivered values.
            if (cityList == null || location == null) return@onClick
            val bundle = Bundle()
            // Copied into an ArrayList because putParcelableArrayList accepts only ArrayList.
            bundle.putParcelableArrayList("data", ArrayList(cityList!!))
            bundle.putParcelable("data1", location)
            MainThreadPoster.showDialog(CityListDialogFragment::class.java, parentFragmentManager, bundle, 12)
        }

        binding.lyRefreshHide.onClick {
            // The new value is the inverse of the stored one; it is written to "hide_refresh",
            // then the reload runs, and the switch is set by hand because no observer tracks this
            // preference.
            val isChecked = !AppSettings.isHideRefresh()
            PreferenceHelper.putBoolean(AppSettings.prefs, "hide_refresh", isChecked)
            ErrorLogger.instance.reload(viewModel.getApplication<Application>())
            binding.switchRefreshHide.isChecked = isChecked
        }
        // Sets the initial switch state; afterwards only the row's click handler changes it.
        binding.switchRefreshHide.isChecked = AppSettings.isHideRefresh()

        // The same observer classes are reused with different integers for different settings.
        viewModel.getTempUnitLive().observe(viewLifecycleOwner, SettingsValueObserver(this, 0))

        viewModel.getWindUnitLive().observe(viewLifecycleOwner, SpeedUnitObserver(this, 0))

        viewModel.getPressureUnitLive().observe(viewLifecycleOwner, SettingsValueObserver(this, 1))

        AppSettings.getLocationLive().observe(viewLifecycleOwner, Observer<Any?> {
            // The value is cast to String?, so any non-string value throws ClassCastException.
            cityKey = it as String?
            updateLocationName()
        })

        WeatherState.citiesLiveData.observe(viewLifecycleOwner, Observer { list ->
            cityList = ArrayList(list)
            updateLocationName()
        })

        WeatherState.pendingLocationLiveData.observe(viewLifecycleOwner, Observer {
            location = it
            updateLocationName()
        })

        AppSettings.getTimeFormatLive().observe(viewLifecycleOwner, SettingsValueObserver(this, 2))

        viewModel.getPrecipUnitLive().observe(viewLifecycleOwner, PrecipitationObserver(this, 2))

        viewModel.getVisibilityUnitLive().observe(viewLifecycleOwner, SpeedUnitObserver(this, 2))

        viewModel.getDateFormatLive().observe(viewLifecycleOwner, DateFormatObserver(this, 2))

        viewModel.getNotificationLive().observe(viewLifecycleOwner) {
            // Keeps the switch in step with the stored setting, including changes made from the
            // permission and settings-return paths.
            binding.switchNotification.isChecked = it
        }

        viewModel.getDailyWeatherLive().observe(viewLifecycleOwner) {
            binding.switchWeatherDaily.isChecked = it
        }

        val context = requireContext()
        // Falls back to "1.0" if the package lookup throws.
        val versionName = try {
            val manager = context.packageManager
            manager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            "1.0"
        }
        // A version of "2.3" is shown as "v2.3".
        binding.tvVersion.text = String.format("v%s", versionName)
    }

}
