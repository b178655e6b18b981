/*
 * Runs the side drawer: a RecyclerView of cities whose adapter also carries the settings footer,
 * one click handler that branches on view id, and LiveData observers that redraw footer rows
 * whenever a setting changes. The footer binding is inflated in onViewCreated before the adapter
 * that uses it is built, and it is released in onDestroyView. Location and notification
 * permissions are asked for here. The replies come back through onRequestPermissionsResult, or
 * through onResume when the user was sent to the system notification settings. Two flags carry the
 * notification flow between those calls.
 */
package app.drawer

import app.ads2.InterstitialAdManager
import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import app.ui.tasks.TaskRunnable
import androidx.fragment.app.viewModels
import billing.BillingStatus
import app.bus.RxBus
import by.kirich1409.viewbindingdelegate.viewBinding
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.DrawerSettingFooterBinding
import com.evbebex.weather.databinding.FragmentDrawerBinding
import com.evbebex.weather.service.NotificationService
import com.evbebex.weather.ui.premium.PremiumActivity
import com.evbebex.weather.ui.setting.SettingActivity
import com.evbebex.weather.ui.setting.SettingViewModel
import com.evbebex.weather.views.FineLinearLayoutManager
import app.values.ValueHolderA
import app.values.ValueHolderB
import app.values.ValueHolderC
import app.widget2.ErrorLogger
import app.ui.setting.IsEnabledFunction
import app.display.PreferenceHelper
import app.di.WeatherState
import settings.AppSettings
import helpers.MainThreadPoster
import utils.ContextUtils

class SettingDrawerFragment : HiltDrawerFragment(), View.OnClickListener {

    // Không nên giữ binding sau khi View bị destroy
    @JvmField var footerBinding: DrawerSettingFooterBinding? = null

    val viewModel: SettingViewModel by viewModels()

    /**
     * The two request codes must stay different, because onRequestPermissionsResult tells the
     * location reply from the notification reply by code alone.
     */
    private val locationRequestCode = 18
    private val notificationRequestCode = 96
    /**
     * Set to true just before the system notification settings page is opened, and used up once by
     * the next onResume.
     */
    private var awaitingNotificationSettings = false
    /**
     * Becomes true after the first POST_NOTIFICATIONS request from this instance. Until then a tap
     * asks for the permission even when no rationale is due. It is not written to the saved state
     * bundle.
     */
    private var notificationPermissionRequested = false

    private val binding by viewBinding(FragmentDrawerBinding::bind)

    /**
     * Resolved once, on first use. If the parent fragment is not Refreshable this is null, and
     * every refresh() call through it does nothing.
     */
    private val drawerCallback by lazy { parentFragment as? Refreshable }

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CityMenuAdapter

    override fun onResume() {
        super.onResume()
        // Quay lại từ màn hình cài đặt thông báo của hệ thống
        if (awaitingNotificationSettings) {
            awaitingNotificationSettings = false
            if (ContextUtils.areNotificationsEnabled(this)) {
                AppSettings.setNotificationSwitch(true)
                NotificationService.start(requireContext())
                RxBus.subject.onNext(ValueHolderC())
                ErrorLogger.update()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dọn binding để tránh leak khi Fragment ví view destroy
        footerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Đặt margin top cho lyTop
        val lp = binding.lyTop.layoutParams as LinearLayout.LayoutParams
        // Turns 24dp into pixels using the system display density, and the +0.5f rounds to the
        // nearest pixel. For example, at density 1.33, 24 × 1.33 = 31.92, plus 0.5 is 32.42, which
        // truncates to 32px.
        lp.setMargins(0, (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0, 0)
        binding.lyTop.layoutParams = lp

        // Thiết lập RecyclerView
        val linearLayoutManager = FineLinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager

        // Inflate footer (ViewBinding)
        footerBinding = DrawerSettingFooterBinding.inflate(
            layoutInflater, binding.recyclerView, false
        )

        // Chừa chỗ cho thanh điều hướng
        if (MainThreadPoster.hasNavigationBar(requireActivity())) {
            // setPadding replaces all four paddings, so only the bottom keeps a value: the
            // navigation bar height. This lets the last footer rows scroll clear of the bar.
            val nvBarH = MainThreadPoster.getNavigationBarHeight(requireActivity())
            binding.recyclerView.setPadding(0, 0, 0, nvBarH)
        }

        // The footer binding is handed to the adapter, so footer rows scroll together with the
        // city list.
        adapter = CityMenuAdapter(footerBinding!!).apply {
            // Refreshes the parent drawer first, then shows an interstitial that carries an
            // OpenLocationManagerAction for this fragment.
            onRetry = {
                drawerCallback?.refresh()
                InterstitialAdManager.show(
                    this@SettingDrawerFragment.requireActivity(),
                    OpenLocationManagerAction(this@SettingDrawerFragment)
                )
            }
            // A city with a null or empty locationKey is treated as the current-location entry.
            // That entry needs location permission before it can be selected. If the permission
            // cannot be requested, ValueHolderB is posted on RxBus instead.
            onCityClick = { city ->
                drawerCallback?.refresh()
                // Mục vị trí hiện tại nhưng chưa có quyền vị trí
                if ((city.locationKey.isNullOrEmpty()) && !ContextUtils.hasLocationPermission(this@SettingDrawerFragment.context)) {
                    if (ContextUtils.canRequestLocation(this@SettingDrawerFragment.activity)) {
                        // Only on API 29 exactly is background location requested together with
                        // fine and coarse. Other versions ask for fine and coarse only. Either
                        // reply arrives in onRequestPermissionsResult under locationRequestCode.
                        if (Build.VERSION.SDK_INT == 29) {
                            this@SettingDrawerFragment.requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ),
                                locationRequestCode
                            )
                        } else {
                            this@SettingDrawerFragment.requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ),
                                locationRequestCode
                            )
                        }

                    } else {
                        RxBus.subject.onNext(ValueHolderB())
                    }
                } else {
                    // The key is stored first. The picked-city runnable is then posted 300 ms
                    // later only when getSelectLocation() still differs from the clicked key.
                    AppSettings.setSelectIndex(city.locationKey)
                    if (AppSettings.getSelectLocation() != city.locationKey) {
                        MainThreadPoster.postDelayed(ShowPickedCityRunnable(this@SettingDrawerFragment, city), 300L)
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter

        binding.iconSettings.setOnClickListener(this)

        // Every footer row routes to onClick, which tells them apart by view id.
        footerBinding!!.lyNotiicationSwitch.setOnClickListener(this)
        footerBinding!!.lyDailyWeather.setOnClickListener(this)
        footerBinding!!.lyBackground.setOnClickListener(this)
        footerBinding!!.lyNightInfo.setOnClickListener(this)
        footerBinding!!.lyTempUnit.setOnClickListener(this)
        footerBinding!!.lyWinUnit.setOnClickListener(this)
        footerBinding!!.lyPressureUnit.setOnClickListener(this)
        footerBinding!!.lyPrecipUnit.setOnClickListener(this)
        footerBinding!!.lyVisibilityUnit.setOnClickListener(this)
        footerBinding!!.lyRate.setOnClickListener(this)
        footerBinding!!.lyFeedback.setOnClickListener(this)

        footerBinding!!.lyPrivacyPolicy.setOnClickListener(this)
        footerBinding!!.lySetting.setOnClickListener(this)
        footerBinding!!.lyRemoveAd.setOnClickListener(this)

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. The integer given to FooterValueUpdater and FooterSwitchUpdater tells each
        // instance which footer row it updates, so the indices must stay distinct within each
        // class.
        viewModel.getNotificationLive().observe(viewLifecycleOwner, DrawerSwitchObserver(this))
        viewModel.getDailyWeatherLive().observe(viewLifecycleOwner, FooterSwitchUpdater(this, 0))
        val backgroundLive = AppSettings.backgroundLive
        // The value is seeded from the stored setting only when it is null. Its observer then gets
        // a value at once, and a value already set, for example after the view is recreated, is
        // not overwritten.
        if (backgroundLive.value == null) {
            backgroundLive.value = AppSettings.isBackground()
        }
        backgroundLive.observe(viewLifecycleOwner, FooterValueUpdater(this, 0))
        viewModel.getTempUnitLive().observe(viewLifecycleOwner, FooterValueUpdater(this, 1))
        viewModel.getPressureUnitLive().observe(viewLifecycleOwner, FooterSwitchUpdater(this, 1))
        viewModel.getVisibilityUnitLive().observe(viewLifecycleOwner, FooterValueUpdater(this, 2))
        WeatherState.selectedLocationLiveData.observe(viewLifecycleOwner, FooterSwitchUpdater(this, 2))
        WeatherState.citiesLiveData.observe(viewLifecycleOwner, DrawerItemObserver(this))
        val daItypeLive = AppSettings.daItypeLive
        // Seeded in the same way but not observed here. The ly_night_info click writes to it.
        if (daItypeLive.value == null) {
            daItypeLive.value = AppSettings.getDaItype()
        }
        BillingStatus.liveData().observe(viewLifecycleOwner, DrawerStateObserver(this))
    }

    override fun onClick(view: View?) {
        if (view == null) return
        // The view is disabled for 200 ms to absorb double taps. The runnable holds the view and
        // turns it back on afterwards.
        view.isEnabled = false
        MainThreadPoster.postDelayed({ view.isEnabled = true }, 200L)
        when (view.id) {
            // This behaves the same as ly_setting: refresh the drawer, then open SettingActivity
            // after the interstitial.
            R.id.icon_settings -> {
                drawerCallback?.refresh()
                InterstitialAdManager.show(requireActivity()) {
                    SettingActivity.start(view.context)
                }
            }

            R.id.ly_background -> {
                // Sets the opposite of the stored flag. The LiveData is updated first so the
                // footer row redraws, then the value is saved under KEY_BACKGROUND.
                var switchoff = !AppSettings.isBackground()
                if (switchoff != AppSettings.isBackground()) {
                    AppSettings.backgroundLive.value = switchoff
                    PreferenceHelper.putBoolean(AppSettings.prefs, "KEY_BACKGROUND", switchoff)
                }
            }

            R.id.ly_feedback -> {
                val i = Intent(Intent.ACTION_SEND)
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@weather-app.example"))
                val context = requireContext()
                // If the package lookup throws, "1.0" is used in the subject line instead.
                val versionName: String? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: Exception) {
                    "1.0"
                }
                i.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Weather feedback-v" + versionName
                )
                i.putExtra(Intent.EXTRA_TEXT, "")
                // The message/rfc822 MIME type makes the chooser offer apps that handle email.
                i.type = "message/rfc822"
                view.context.startActivity(Intent.createChooser(i, "Choose an Email client :"))
            }

            R.id.ly_temp_unit -> {
                // The dialog marks the stored temperature unit index as selected. TempUnitListener
                // handles the user's choice.
                val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
                builder.setTitle(R.string.temperature_unit)
                builder.setSingleChoiceItems(
                    R.array.array_temp_unit,
                    AppSettings.getTempUnit(),
                    TempUnitListener(this, 0)
                )
                builder.show()
            }

            R.id.ly_night_info -> {
                // Flips between 1 and 0: a stored 1 becomes 0, and any other value becomes 1. The
                // LiveData is updated before the preference is saved.
                val select = if (AppSettings.getDaItype() == 1) 0 else 1
                AppSettings.daItypeLive.value = select
                PreferenceHelper.putInt(AppSettings.prefs, "KEY_DA_ITYPE", select)
            }

            R.id.ly_precip_unit -> {
                // The order of this array defines the unit index: 0 is cm, 1 is mm, 2 is in. The
                // preselected viewModel.getPrecipUnit() and UnitChoiceListener index 0 both rely
                // on that order.
                val arrays = arrayOf<CharSequence>(
                    getString(R.string.precip_cm),
                    getString(R.string.precip_mm),
                    getString(R.string.precip_in)
                )
                val b = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
                b.setTitle(R.string.precipitation_unit)
                b.setSingleChoiceItems(
                    arrays,
                    viewModel.getPrecipUnit(),
                    UnitChoiceListener(this, 0)
                )
                b.show()
            }

            R.id.ly_win_unit -> {
                val b = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
                b.setTitle(R.string.wind_speed_unit)
                b.setSingleChoiceItems(
                    R.array.array_wind_unit,
                    AppSettings.getWindUnit(),
                    WindUnitListener(this, 0)
                )
                b.show()
            }

            R.id.ly_visibility_unit -> {
                // Index order here is 0 km, 1 mile, 2 m. This matches getVisibilityUnit() for the
                // preselected item, and UnitChoiceListener index 1 uses it too.
                val listItems = arrayOf<CharSequence>(
                    getString(R.string.km),
                    getString(R.string.mile),
                    getString(R.string.m)
                )
                val b = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
                b.setTitle(R.string.set_unit_visibility)
                b.setSingleChoiceItems(
                    listItems,
                    AppSettings.getVisibilityUnit(),
                    UnitChoiceListener(this, 1)
                )
                b.show()
            }

            R.id.ly_pressure_unit -> {
                val b = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
                b.setTitle(R.string.pressure_unit)
                b.setSingleChoiceItems(
                    R.array.array_pressure_unit,
                    AppSettings.getPressureUnit(),
                    PressureUnitListener(this, 2)
                )
                b.show()
            }

            R.id.ly_daily_weather -> {
                // The view model flips the value, and the daily weather LiveData observed above
                // redraws the switch.
                viewModel.toggleDailyWeather()
            }

            R.id.ly_rate -> {
                drawerCallback?.refresh()
                // Runs TaskRunnable with argument 6 after 201 ms, following the drawer refresh.
                MainThreadPoster.postDelayed(TaskRunnable(this, 6), 201L)
            }

            R.id.ly_setting -> {
                drawerCallback?.refresh()
                InterstitialAdManager.show(requireActivity()) {
                    SettingActivity.start(view.context)
                }
            }
            R.id.ly_remove_ad -> {
                PremiumActivity.start(requireContext())
            }
            R.id.ly_privacy_policy -> {
                drawerCallback?.refresh()
                val context = view.context
                val CUSTOM_TAB_PACKAGE_NAME =
                    "com.android.chrome"
                var customTabsAvailable = false
                // Asks the package manager whether the package in the constant exposes a Custom
                // Tabs service. If any service resolves, the policy opens in a Custom Tab with the
                // app's primary and accent toolbar colors. Otherwise it falls back to a plain
                // ACTION_VIEW intent.
                val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
                serviceIntent.setPackage(CUSTOM_TAB_PACKAGE_NAME)
                val resolveInfos =
                    context.packageManager.queryIntentServices(serviceIntent, 0)
                if (resolveInfos.isNotEmpty()) {
                    customTabsAvailable = true
                }
                if (customTabsAvailable) {
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(view.resources.getColor(R.color.colorPrimary))
                    builder.setSecondaryToolbarColor(view.resources.getColor(R.color.colorAccent))
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(
                        view.context, Uri.parse("https://privacy.weather-app.example/policy")
                    )
                } else {
                    val context1 = view.context
                    try {
                        context1.startActivity(Intent(Intent.ACTION_VIEW).apply {
                            // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the view's
                            // context is not an Activity. Any failure to start, such as no app
                            // handling the intent, is caught and ignored.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = Uri.parse("https://privacy.weather-app.example/policy")
                        })
                    } catch (_: Exception) {
                    }
                }
            }

            R.id.ly_notiication_switch -> {
                // A checked switch toggles the stored notification setting through the view model.
                // An unchecked switch turns the setting on directly if the system already allows
                // notifications. Otherwise it asks for permission on API 33+, or opens the system
                // settings on API 26 to 32. Below API 26 the tap does nothing.
                if (footerBinding!!.switchNotification.isChecked) {
                    viewModel.setNotification(!AppSettings.isNotificationEnabled())
                } else {
                    if (ContextUtils.areNotificationsEnabled(this)) {
                        viewModel.setNotification(true)
                    } else {
                        if (Build.VERSION.SDK_INT >= 33) {
                            val shouldShow =
                                activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.POST_NOTIFICATIONS) }
                                    ?: false
                            // The first tap always asks. After a denial, Android reports that a
                            // rationale should be shown, so a later tap asks again. Once the
                            // system stops offering the dialog, the rationale check returns false,
                            // and with the flag set the user is sent to the settings page instead.
                            if (shouldShow || !notificationPermissionRequested) {
                                notificationPermissionRequested = true
                                requestPermissions(
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                    notificationRequestCode
                                )
                            } else {
                                // Mở cài đặt thông báo của hệ thống, kiểm tra lại ở e0()
                                awaitingNotificationSettings = true
                                // The awaiting flag is set before startActivity. If the launch
                                // throws, the flag stays set and onResume still rechecks.
                                val context = requireContext()
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    try {
                                        val intent = Intent(
                                            Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                        ).apply {
                                            putExtra(
                                                Settings.EXTRA_APP_PACKAGE, context.packageName
                                            )
                                            putExtra(
                                                Settings.EXTRA_CHANNEL_ID,
                                                context.applicationInfo.uid
                                            )
                                        }
                                        context.startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The awaiting flag is set here before startActivity as well, so the
                            // next onResume rechecks whether notifications were enabled.
                            awaitingNotificationSettings = true
                            val context = requireContext()
                            try {
                                val intent =
                                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                        putExtra(
                                            Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid
                                        )
                                    }
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * grantResults is not read. Each branch rechecks the real state through ContextUtils. A
     * granted location permission posts ValueHolderA(5). Enabled notifications switch the setting
     * on, start NotificationService, post ValueHolderC and call ErrorLogger.update(). A denial in
     * either branch changes nothing.
     */
    override fun onRequestPermissionsResult(permsRequestCode: Int, perms: Array<String>, grantResults: IntArray) {
        if (permsRequestCode == locationRequestCode) {
            if (ContextUtils.hasLocationPermission(context)) {
                RxBus.subject.onNext(ValueHolderA(5))
            }
        } else if (permsRequestCode == notificationRequestCode) {
            if (ContextUtils.areNotificationsEnabled(this)) {
                viewModel.setNotification(true)
                NotificationService.start(requireContext())
                RxBus.subject.onNext(ValueHolderC())
                ErrorLogger.update()
            }
        }
    }

}
