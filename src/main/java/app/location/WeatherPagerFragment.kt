/*
 * Shows the weather for one location: either a fixed location whose key arrives in the fragment
 * arguments, or the device's current position when that key is null or empty. onViewCreated lays
 * out the views and click handlers, and onActivityCreated attaches the observer objects to the
 * view model's LiveData and starts the first load. loadWeather either goes through the permission
 * and locate path or fetches by key, and then restarts a repeating refresh timer. lastLoadTime,
 * currentWeather and isUserVisible are shared by onResume, setUserVisibleHint and
 * refreshIfNetworkAvailable, which use them to decide between a full reload and only rescheduling
 * the timer. updateBackground switches between an image with a blurred copy and a flat color,
 * according to the day flag it is given.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.channel.weather.forecast.R
import com.google.android.material.snackbar.Snackbar
import com.evbebex.weather.App
import com.evbebex.weather.databinding.FragmentWeatherBinding
import com.evbebex.weather.model.Resource
import com.evbebex.weather.rx.Live
import com.evbebex.weather.ui.city.SearchCityActivity
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weather.ui.premium.PremiumActivity
import com.evbebex.weather.ui.style.StyleActivity
import com.evbebex.weatherapi.current.CurrentConditionBean
import app.weather.base.ResourceFilterPredicate
import app.weather.callbacks.ErrorHandlers
import app.weather.callbacks.WeatherCallback
import events.BusEvent
import app.ads2.InterstitialAdManager
import app.drawer.RefreshPostAction
import app.drawer.LocationConfirmDialog
import app.drawer.LocationResultConsumer
import app.drawer.LocationToForecastMapper
import app.drawer.MainFragment
import app.drawer.UnitListAdapter
import app.drawer.WeatherPagerResourceObserver
import ads.cache.AdCache
import ads.AdConfig
import app.bus.RxBus
import app.display.getNavigationBarHeight
import app.display.hasNavigationBar
import app.display.postDelayed
import app.extensions.hasLocationPermission
import app.extensions.setOnSafeClick
import app.extensions.shouldShowRationale
import app.dispatch.CallbackDispatcher
import app.util.WeatherIconMapper.INSTANCE as WeatherIconMapper
import app.widget2.ErrorLogger
import app.prefs.saveBoolean
import app.rx.RxTransformers
import app.ui.tasks.TaskRunnable
import utils.ViewUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import settings.AppSettings
import ui.listeners.MultiClickListener
import ui.listeners.NativeViewClickListener
import ui.listeners.OpenSettingsListener
import java.util.concurrent.TimeUnit

class WeatherPagerFragment : BaseWeatherFragment() {

    /**
     * A single lazy owner is passed to the store, extras and factory providers, so all three
     * resolve the same owner, and only on first access of viewModel.
     */
    val viewModel: WeatherPagerViewModel by run {
        val owner = lazy(ViewModelStoreOwnerProvider(FragmentProvider(this)))
        createViewModelLazy(
            WeatherPagerViewModel::class,
            ViewModelStoreProvider(owner),
            DefaultExtrasProvider(owner),
            ViewModelFactoryProvider(this, owner)
        )
    }

    /**
     * Bound to the fragment's view, so it may only be touched while that view exists, which is
     * from onViewCreated on.
     */
    val binding: FragmentWeatherBinding by viewBinding(FragmentWeatherBinding::bind)

    /**
     * Handle of the repeating refresh timer; it is replaced by startAutoRefresh and disposed by
     * cancelAutoRefresh.
     */
    var refreshSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Stamped with wall-clock milliseconds by loadWeatherData when its flag is false. The initial
     * 0 makes every staleness check pass: now - 0 is far above 600000.
     */
    var lastLoadTime: Long = 0
    @JvmField
    var locationKey: String? = null
    @JvmField
    var isUserVisible: Boolean = false
    @JvmField
    var currentWeather: CurrentConditionBean? = null
    /**
     * Kept so that lifecycle and visibility callbacks can pause and resume holders; null until
     * onViewCreated runs.
     */
    var pagerAdapter: UnitListAdapter? = null
    /**
     * Ensures that the fallback locate after a denied permission request runs at most once per
     * fragment instance.
     */
    var hasRequestedLocation: Boolean = false
    @JvmField
    var isDaytime : Boolean? = null
    @JvmField
    var isFirstLoad: Boolean = true
    @JvmField
    var isRefreshing: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the location key under "K_ARGS"; a missing argument leaves it null, which means
        // automatic mode.
        locationKey = arguments?.getString("K_ARGS")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment and the key are handed to the view model here, before onActivityCreated
        // attaches any observers.
        viewModel.fragment = this
        viewModel.locationKey = locationKey
        
        // Add padding bottom to SwipeRefreshLayout to handle navigation bar
        // Only apply padding if navigation bar is visible
        if (requireActivity().hasNavigationBar()) {
            // Bottom padding equal to the navigation bar height keeps the end of the refresh area
            // clear of that bar.
            binding.swipeRefresh.setPadding(0, 0, 0, requireActivity().getNavigationBarHeight())
        }
        
        // Fixed 24dp top margin for the status bar

        val statusBarHeight = (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        
        // statusBarHeight converts 24dp to pixels with rounding: at density 2.75, 24 * 2.75 + 0.5
        // = 66.5, truncated to 66 px. The cast requires the app bar's parent to be a
        // RelativeLayout, and reassigning layoutParams applies the margin.
        binding.appBarLayout.let {
            val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, statusBarHeight, 0, 0)
            it.layoutParams = layoutParams
        }
        
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // The same observer class fills several roles in this fragment, chosen by the integer
        // argument; here 2 handles swipe-to-refresh.
        binding.swipeRefresh.setOnRefreshListener(ForecastObserver(this, 2))
        binding.btnMenu.setOnSafeClick {
            // Looks up the drawer host by the tag "MainFragment". If no such fragment is found, or
            // it is not a MainFragment, the click does nothing; otherwise it toggles the start
            // drawer.
            val drawer = activity?.supportFragmentManager?.findFragmentByTag("MainFragment")
            (drawer as? MainFragment)?.apply {
                if (viewBinding.drawer.isDrawerOpen(Gravity.START)) {
                    viewBinding.drawer.closeDrawers()
                } else {
                    viewBinding.drawer.openDrawer(Gravity.START)
                }
            }
        }
        binding.btnAddCity.setOnSafeClick {
            try {
                // Opens city search with request code 10. A thrown exception is dropped, and an
                // OutOfMemoryError only triggers a gc.
                SearchCityActivity.start(this@WeatherPagerFragment, 10)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
        
        // Click location name to show LocationConfirmDialog (automatic location only)
        binding.lyLocationTime.setOnSafeClick {
            // Only automatic-location mode reacts. The first click also hides the confirm button
            // and saves a per-location preference, keyed by the location key; the save is skipped
            // when that key is null or empty.
            if (locationKey == null) {
                // Hide the confirm button and store the confirm flag for this location
                if (binding.btnLocationConfirm.visibility == View.VISIBLE) {
                    binding.btnLocationConfirm.visibility = View.GONE
                    val key = viewModel.currentLocation()?.key
                    if (!key.isNullOrEmpty()) {
                        AppSettings.prefs.preferences.saveBoolean("KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_$key", false)
                    }
                }

                // Open confirmation dialog
                LocationConfirmDialog.showDialog(
                    childFragmentManager,
                    viewModel.currentLocation(),
                    CitySearchAction(this@WeatherPagerFragment)
                )
            }
        }
        
        binding.btnTheme.setOnSafeClick {
            // Ad-free or purchased users get an interstitial, and StyleScreenLauncher then opens
            // the style screen. Everyone else gets the style screen and the premium screen started
            // back to back.
            if (AdConfig.isAdFree() || PremiumActivity.isPurchased()) {
                InterstitialAdManager.showAd(requireActivity(), StyleScreenLauncher(this@WeatherPagerFragment))
            } else {
                StyleActivity.start(requireContext())
                PremiumActivity.launch(requireActivity())
            }
        }
        // Ads in the list are enabled only when the ad cache is on and the user is not ad-free.
        // resumeEnabled starts from the current visibility, so a hidden page does not start its
        // holders.
        val pager = UnitListAdapter(viewModel, AdCache.isEnabled && !AdConfig.isAdFree())
        pager.resumeEnabled = isUserVisible
        binding.recyclerView.adapter = pager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Overlay opacity follows the scroll offset over 200dp. At density 3, scrollD is
                // 600.5 and truncates to 600, so an offset of 300 px gives alpha 0.5; offsets past
                // 600 px give values above 1.
                val scrollY = recyclerView.computeVerticalScrollOffset()
                val density = Resources.getSystem().displayMetrics.density
                val scrollD = 200 * density + 0.5f
                val percent = scrollY.toFloat() / (scrollD).toInt()
                binding.blurOverlay.alpha = percent
                binding.imgBlur.alpha = percent
            }
        })
        pagerAdapter = pager
        
        // Darken the background image
        binding.imgBackground.setColorFilter(Color.parseColor("#ffcdcdcd"), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed; the
     * integer arguments choose which role each shared observer class plays.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.locationLive.observe(viewLifecycleOwner, LocationCallbacks(this, 0))
        viewModel.forecastLive.observe(viewLifecycleOwner, ForecastObserver(this, 0))
        viewModel.errorLive.observe(viewLifecycleOwner, LocationObserver(this, 1))
        viewModel.locationErrorLive().observe(viewLifecycleOwner, TimeFormatObserver(this))
        viewModel.refreshLive.observe(viewLifecycleOwner, LocationCallbacks(this, 1))

        // Seed the background value from stored settings before observing it
        val backgroundLive = AppSettings.backgroundLive
        // Seeding only when the value is empty keeps any value already posted and gives the new
        // observer an immediate first value.
        if (backgroundLive.value == null) {
            backgroundLive.value = AppSettings.isBackground()
        }
        backgroundLive.observe(viewLifecycleOwner, ForecastObserver(this, 1))
        viewModel.dayTimeLive.observe(viewLifecycleOwner, LocationObserver(this, 2))

        // Automatic location mode (locationKey empty) for non-premium users
        if (locationKey.isNullOrEmpty() && !AdConfig.isPremium()) {
            // This bus subscription exists only in automatic mode for non-premium users. It is
            // filtered by DAILY_TYPE_CHECK and bound to this fragment through Live(this).
            RxBus.observe(BusEvent::class.java)
                .filter(ResourceFilterPredicate.DAILY_TYPE_CHECK)
                .compose(Live(this))
                .compose(androidx.activity.result.a_2.a)
                .subscribe(LocationCallbacks(this, 2))
        }

        // The first load starts here only for a fixed key or an already granted permission;
        // automatic mode without permission waits for a later trigger.
        if (!locationKey.isNullOrEmpty() || context.hasLocationPermission()) {
            loadWeather(locationKey, true)
        }
    }


    /**
     * Shows the spinner at once. An empty key goes to the permission and locate path, with
     * showLoading passed as its user-visible flag. A real key posts BusEvent(1) when the page is
     * visible, then fetches. In both cases the timer restarts with the full interval.
     */
    fun loadWeather(key: String?, showLoading: Boolean) {
        setRefreshing(true, false)
        if (key.isNullOrEmpty()) {
            checkLocationPermission(showLoading)
        } else {
            if (isUserVisible) {
                RxBus.post(BusEvent(1))
            }

            viewModel.fetchWeather(key)
                .compose(Live(this))
                .subscribe(ConnectivityCallback(this, key, showLoading), TimeFormatObserver(this))
        }
        // start the periodic refresh timer
        startAutoRefresh(refreshIntervalMillis)
    }

    // First refresh after the given delay, then every refreshIntervalMillis (10 minutes)
    fun startAutoRefresh(millis: Long) {
        // Cancelling first keeps a single timer alive. Each tick goes to LocationObserver mode 0.
        // Example: a resume 4 minutes after a load passes 6 minutes, so the first tick comes at 6
        // minutes and then every 10.
        cancelAutoRefresh()
        refreshSubscription =
            io.reactivex.Observable.interval(millis, refreshIntervalMillis, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LocationObserver(this, 0),
                    ErrorHandlers.logError
                )
    }

    fun cancelAutoRefresh() {
        // The field is not nulled, so it holds the disposed handle until startAutoRefresh replaces
        // it.
        refreshSubscription?.let { ErrorLogger.dispose(it) }
    }

    fun updateBackground(unit: CurrentConditionBean?, daytime: Boolean) {
        // Both the condition and isDaytime must be known. A true daytime argument gives the flat
        // effect color; false gives the image with its blurred overlay. Exceptions are dropped,
        // and an OutOfMemoryError triggers a gc.
        if (unit != null && this.isDaytime != null) {
            try {
                if (daytime) {
                    hideWeatherBackground(unit)
                } else {
                    showWeatherBackground(unit)
                }
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    fun showWeatherBackground(unit: CurrentConditionBean?) {
        if (unit == null) {
            return
        }
        // The tag holds the resource id drawn last, so a repeated call with the same background
        // skips the image and Glide reloads.
        val previousBg =
            binding.imgBackground.getTag(R.id.img_holder_tag)
        binding.imgBlur.visibility = View.VISIBLE
        
        // Darken the blurred overlay
        binding.imgBlur.setColorFilter(Color.parseColor("#ff777777"), PorterDuff.Mode.MULTIPLY)
        
        // Background for the weather icon and the condition's own day/night flag
        val newBg =
            WeatherIconMapper.getBackgroundIcon(unit.iconId, unit.isDayTime)

        // Only load if background actually changed
        if (previousBg !is Int || newBg != previousBg) {
            // The transparent color clears the effect color that hideWeatherBackground may have
            // left. The sharp image uses the condition's own day flag, but the blurred copy below
            // uses the fragment's isDaytime, so the two differ when those flags disagree.
            binding.imgBackground.setBackgroundColor(Color.TRANSPARENT)
            binding.imgBackground.setTag(
                R.id.img_holder_tag,
                newBg
            )

            // Loaded synchronously on the main thread; the blurred copy arrives later through
            // Glide with a cross-fade.
            binding.imgBackground.setImageResource(newBg)

            // Blurred copy of the background for the overlay
            Glide.with(this)
                .load(WeatherIconMapper.getBackgroundIcon(unit.iconId, isDaytime!!))
                .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                .apply(
                    com.bumptech.glide.request.RequestOptions
                        .bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(25, 2))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                )
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(binding.imgBlur)
        }
    }

    fun hideWeatherBackground(unit: CurrentConditionBean) {
        // Clearing the image and the tag means the next showWeatherBackground call finds no Int
        // tag and always reloads.
        binding.imgBlur.visibility = View.GONE
        binding.imgBackground.setImageDrawable(null)
        binding.imgBackground.setTag(R.id.img_holder_tag, null)

        // The background becomes a flat resource chosen by icon and day flag, not an image.
        binding.imgBackground.setBackgroundResource(
            WeatherIconMapper.getEffectColor(unit.iconId, isDaytime!!)
        )
    }

    fun showNetworkError() {
        try {
            val snack = Snackbar
                .make(
                    binding.rootLayout,
                    R.string.wearing_network_connect_error,
                    Snackbar.LENGTH_LONG
                )
            // The OK action goes to MultiClickListener mode 3. Any failure building or showing the
            // snackbar is dropped.
            snack.setAction(android.R.string.ok, MultiClickListener(this, 3))
            snack.show()
        } catch (e: Exception) {
        } catch (err: OutOfMemoryError) {
            System.gc()
        }
    }

    fun setRefreshing(show: Boolean, adjust: Boolean) {
        // Showing is immediate. Hiding posts TaskRunnable mode 9 with no delay when adjust is true
        // and 820 ms otherwise.
        if (show) {
            isRefreshing = false
            binding.swipeRefresh.setRefreshing(true)
        } else {
            postDelayed(TaskRunnable(this, 9),  if (adjust) 0L else 820L)
        }
    }

    /**
     * Starts four independent loads (current, 24 hourly, 10 daily and minute) and adds each
     * disposable to the view model's set. When offline, the network error is shown, and loading
     * continues only if the last flag is true. lastLoadTime is stamped only when that flag is
     * false.
     */
    fun loadWeatherData(key: String, userVisible: Boolean, it: Boolean) {
        val context = requireContext()
        // Offline when there is no active network, when it reports unavailable, or when the check
        // itself throws.
        val isOnline = try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (manager.activeNetworkInfo != null) {
                manager.activeNetworkInfo?.isAvailable ?: false
            } else {
                false
            }
        } catch (e: Exception) {
            false
        } catch (e: OutOfMemoryError) {
            System.gc()
            false
        }
        
        // Check network connectivity before attempting to load data
        if (!isOnline) {
            showNetworkError()
            if (!it) {
                // Without the flag nothing is loaded while offline
                return
            }
        }

        if (!it) {
            lastLoadTime = System.currentTimeMillis()
        }

        //load current weather
        val current: io.reactivex.Observable<Resource<CurrentConditionBean>> = viewModel.weatherRepository
            .currentCondition(key, true, userVisible, it)
            .timeout(6L, TimeUnit.SECONDS)
            .onErrorResumeNext(io.reactivex.Observable.empty())
        // The 6-second timeout and onErrorResumeNext turn a failure into a plain completion, so
        // RefreshPostAction in doOnComplete runs on success and failure alike.
        val currentDisposable = current
            .compose(RxTransformers.resourceTransformer())
            .compose(androidx.activity.result.a_2.a)
            .doOnComplete(RefreshPostAction(viewModel))
            .subscribe(WeatherPagerResourceObserver(viewModel, 0))
        viewModel.disposables.add(currentDisposable)

        //load hourly forecast
        val hourlyDisposable = viewModel.weatherRepository
            .hourlyForecast(key, 24, true, userVisible, it)
            .compose(androidx.activity.result.a_2.a)
            .compose(RxTransformers.resourceTransformer())
            .subscribe(CallbackDispatcher(viewModel, 9))
        viewModel.disposables.add(hourlyDisposable)

        //load daily forecast
        val dailyDisposable = viewModel.weatherRepository
            .dailyForecast(key, 10, true, userVisible, it)
            .compose(androidx.activity.result.a_2.a)
            .compose(RxTransformers.resourceTransformer())
            .subscribe(WeatherPagerResourceObserver(viewModel, 1))
        viewModel.disposables.add(dailyDisposable)

        //load the minute forecast of the current conditions card
        val minuteDisposable = viewModel.weatherRepository
            .fetchMinuteForecast(key, key)
            .map { Resource.success(it) }
            .compose(androidx.activity.result.a_2.a())
            .subscribe({ viewModel.minuteLive.value = it }, ErrorHandlers.logError)
        viewModel.disposables.add(minuteDisposable)
    }

    @SuppressLint("CheckResult")
    fun locateCurrentLocation(userVisible: Boolean) {
        if (userVisible) {
            viewModel.fetchWeather(AppSettings.getLastLocal())
                .compose(Live(this))
                .subscribe(LocationCallbacks(this, 3), ErrorHandlers.logError)
        }

        val context = requireContext()
        RxBus.bus.onNext(BusEvent(0))
        val locate = app.location2.Locator.locate(context)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap(LocationToForecastMapper(viewModel))
            .singleOrError()
            .toObservable()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext(LocationResultConsumer(viewModel, 0))
            .doOnError(WeatherCallback(context, viewModel, 4))
        locate.compose(Live(this))
            .subscribe(LocationObserver(this, 3), TimeFormatObserver(this))
    }

    fun checkLocationPermission(userVisible: Boolean) {
        // Exactly API 29 also asks for background location; other levels ask only for fine and
        // coarse. Every branch uses request code 18, which onRequestPermissionsResult matches.
        // Premium users start locating at once, without waiting for the result.
        if (context.hasLocationPermission()) {
            locateCurrentLocation(userVisible)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ), 18
                    )
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 18
                    )
                }
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 18
                )
            }

            if (AdConfig.isPremium()) {
                locateCurrentLocation(userVisible)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // On a grant, locating starts. On a denial, a long "Allow" snackbar appears if a rationale
        // should be shown; otherwise, the first time the shared ViewUtils.DENIED flag is unset, a
        // short snackbar linking to settings appears and the flag is set. A denied first attempt
        // still locates once through hasRequestedLocation.
        if (requestCode == 18) {
            if (context.hasLocationPermission()) {
                locateCurrentLocation(false)
            } else {
                val activity = activity
                activity?.let {
                    if (it.shouldShowRationale()) {
                        val snackbar = Snackbar.make(
                            binding.rootLayout,
                            R.string.request_locating_for_location,
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction(R.string.Allow, NativeViewClickListener(this, 8))
                        snackbar.show()
                    } else if (!ViewUtils.DENIED) {
                        ViewUtils.DENIED = true
                        val snackbar = Snackbar.make(
                            binding.rootLayout, R.string.request_locating_for_location,
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.setAction(
                            R.string.setting,
                            OpenSettingsListener(this, 6)
                        )
                        snackbar.show()
                    }
                }

                if (!hasRequestedLocation) {
                    locateCurrentLocation(false)
                    hasRequestedLocation = true
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the spinner after the normal delay and stops the timer. Holders are paused only if
        // this page is the visible one.
        setRefreshing(false, false)
        cancelAutoRefresh()
        if (isUserVisible) {
            pagerAdapter?.pauseHolders()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels again in case the fragment is destroyed without a prior onPause cancelling the
        // timer.
        cancelAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        val isWeatherExist = currentWeather != null

        // Runs only for a fixed key or premium users. Example: weather is present and was loaded 4
        // minutes ago, so since is 240000 and the timer is set for 360000 ms; otherwise a full
        // refresh runs.
        if (!locationKey.isNullOrEmpty() || AdConfig.isPremium()) {
            // Within the refresh interval only the timer is rescheduled for the remaining time
            if (System.currentTimeMillis() - lastLoadTime < refreshIntervalMillis && isWeatherExist) {
                val since = System.currentTimeMillis() - lastLoadTime
                startAutoRefresh(refreshIntervalMillis - since)
            } else {
                refreshIfNetworkAvailable(false)
            }
        }

        if (isUserVisible) {
            pagerAdapter?.resumeHolders()
        }
    }

    fun refreshIfNetworkAvailable(userVisible: Boolean) {
        val context = requireContext()
        // When offline, it shows the snackbar, stops the spinner and returns without restarting
        // the timer.
        val isOnline = try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (manager.activeNetworkInfo != null) {
                manager.activeNetworkInfo?.isAvailable ?: false
            } else {
                false
            }
        } catch (e: Exception) {
            false
        } catch (e: OutOfMemoryError) {
            System.gc()
            false
        }
        if (!isOnline) {
            showNetworkError()
            setRefreshing(false, false)
            return
        }

        // Skip when a refresh is already running, unless forced
        if (userVisible || !binding.swipeRefresh.isRefreshing) {
            // Clearing these makes updateBackground wait for fresh data and makes onResume treat
            // the page as empty. A true userVisible forces the reload even while the spinner is
            // showing.
            currentWeather = null
            isDaytime = null
            loadWeather(locationKey, false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // A detached fragment ignores the hint. When the page becomes visible, weather reloads
        // only if more than the interval has passed; the initial lastLoadTime of 0 always passes.
        // The adapter must exist, so nothing happens before onViewCreated. When hidden, the timer
        // stops and the holders are paused and disabled.
        super.setUserVisibleHint(isVisibleToUser)
        if (isDetached) return
        this.isUserVisible = isVisibleToUser

        if (isVisibleToUser) {
            pagerAdapter?.let { adapter ->
                // Only refresh weather if the refresh interval has passed
                if (System.currentTimeMillis() - lastLoadTime > refreshIntervalMillis) {
                    refreshIfNetworkAvailable(false)
                }
                adapter.resumeEnabled = true
                adapter.resumeHolders()
            }
        } else {
            cancelAutoRefresh()
            pagerAdapter?.let {
                it.pauseHolders()
                it.resumeEnabled = false
            }
        }
    }

    companion object {
        /**
         * 10 minutes is 600000 ms. It serves both as the timer period and as the staleness limit
         * in onResume and setUserVisibleHint.
         */
        val refreshIntervalMillis: Long = TimeUnit.MINUTES.toMillis(10L)
    }

}
