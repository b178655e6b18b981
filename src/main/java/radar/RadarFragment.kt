/*
 * Shows a location's map in a WebView that is built lazily, with a layer menu the user slides in
 * and out. onCreate reads the LocationBean that loadRadarUrl needs, and onActivityCreated calls
 * refreshRadar. refreshRadar builds the WebView once through setupWebView and after that reloads
 * only while needsReload is set. The WebViewClient callbacks share pageFailed: an error during
 * loading makes onPageFinished show the failure view, and a click on that view resets webViewReady
 * or needsReload and retries. menuAnimating stops animateLeftMenu from starting a second slide,
 * and onDestroy destroys the WebView after clearing a static reference through reflection.
 */
package radar

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import app.api.ApiEndpoints
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.channel.weather.forecast.R
import com.evbebex.weather.App
import com.evbebex.weather.databinding.FragmentRadarDarkskyBinding
import com.evbebex.weather.ui.radar.RadarViewModel
import com.evbebex.weatherapi.locations.LocationBean
import ext.onClick
import ui.listeners.MultiAnimatorUpdateListener
import settings.AppSettings
import app.prefs.saveBoolean
import widgets.childAt

class RadarFragment : BaseDarkskyFragment()  {

    /**
     * Web view to show.
     */
    var webView: WebView? = null

    /**
     * Set once setupWebView has attached the view and started the first load; refreshRadar checks
     * it to choose between building and reloading.
     */
    var webViewReady = false

    /**
     * Cleared in onPageStarted and set by onReceivedError, then read in onPageFinished to choose
     * between the failure display and the map.
     */
    var pageFailed = false

    val viewModel by activityViewModels<RadarViewModel>()

    val binding by viewBinding { fragment: Fragment ->
        FragmentRadarDarkskyBinding.bind(fragment.requireView())
    }

    var menuAnimating = false

    /**
     * refreshRadar clears this before it reloads, and the retry click sets it again.
     */
    var needsReload = true

    /**
     * Filled in onCreate from the "K_ARGS" argument; loadRadarUrl reads it, so it must not run
     * before onCreate.
     */
    lateinit var bean: LocationBean

    /**
     * Each layer name goes into the map URL twice, as the path segment and as defaultField;
     * currentLayer starts at the first one.
     */
    @JvmField val layers = arrayOf("temperature", "apparent_temperature",
            "radar", "precipitation_rate", "wind_speed","wind_gust",
            "dew_point", "uv_index", "sea_level_pressure", "ozone", "emoji")

    @JvmField var currentLayer = layers[0]

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        if (webView == null) {
            // The view is built with the application instance as its context, not the hosting
            // activity, and stays invisible until onPageFinished shows it.
            webView = WebView(App.instance).apply {
                visibility = View.INVISIBLE
                //硬件加速不可见
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.domStorageEnabled = true

                // Application Caches
                val appCachePath = context.applicationContext.getDir("cache",
                        Context.MODE_PRIVATE).path
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.allowFileAccess = true

                // Database Path--
                settings.databaseEnabled = true
                val databasePath = context.applicationContext
                        .getDir("database", Context.MODE_PRIVATE).path
                settings.databasePath = databasePath

                // location
                settings.setGeolocationEnabled(false)
                settings.setGeolocationDatabasePath(databasePath)

                // zoom
                settings.builtInZoomControls = false
                settings.setSupportZoom(false)

                webChromeClient = WebChromeClient()

                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true

                webViewClient = object : WebViewClient() {

                    override fun onReceivedError(view: WebView,
                                                 request: WebResourceRequest, error: WebResourceError) {
                        pageFailed = true
                        super.onReceivedError(view, request, error)
                    }

                    // Every navigation loads inside this same view and is reported as handled.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                        url?.let {
                            view.loadUrl(it)
                        }
                        return true
                    }

                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        // While retainInstance is set, the loading view and pageFailed are left
                        // unchanged.
                        if (retainInstance) return
                        pageFailed = false
                        // binding goes through requireView, which throws once the fragment has no
                        // view; the catch keeps a late callback from crashing.
                        try {
                            binding.loadingView.visibility = View.VISIBLE
                        } catch (ignored: Exception) {

                        }
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        try {
                            if (pageFailed) {
                                binding.loadingView.visibility = View.GONE
                                view.visibility = View.INVISIBLE
                                binding.viewFail.visibility = View.VISIBLE
                            } else {
                                view.visibility = View.VISIBLE
                                binding.leftMenu.visibility = View.VISIBLE
                                binding.loadingView.visibility = View.GONE
                                binding.viewFail.visibility = View.GONE
                                // After a successful load, this script hides the first '#controls'
                                // element and the first '.ol-zoom' element of the page.
                                val js = "javascript:function css(){  document.querySelectorAll('#controls')[0].style.display = 'none'; document.querySelectorAll('.ol-zoom')[0].style.display = 'none';} css();"
                                view.loadUrl(js)
                            }
                        } catch (ignored: Exception) {
                        } catch (e: OutOfMemoryError) {
                            System.gc()
                        }

                    }
                }
            }
            // The container is emptied first so this WebView is its only child before the first
            // load.
            binding.webContainer.removeAllViews()
            binding.webContainer.addView(webView)
            loadRadarUrl()
            webViewReady = true
        }

    }

    /**
     * Exceptions and OutOfMemoryError during building or loading are swallowed, so a failure
     * leaves the flags as they were; the retry click calls this again.
     */
    fun refreshRadar() {
        try {
            if (!webViewReady) {
                setupWebView()
            } else if (needsReload) {
                needsReload = false
                loadRadarUrl()
            }
        } catch (ignored: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }

    }

    /**
     * Loads the embedded map for the current layer centred on the location's coordinates.
     */
    fun loadRadarUrl() {
        // Without coordinates nothing is loaded. Example: layer radar at 52.5, 13.4 with
        // temperature unit 0 appends
        // maps/@radar,52.5,13.4,7?embed=true&timeControl=false&fieldControl=false&defaultField=radar&defaultUnits=_c
        // to the base URL. Any other unit setting ends in _f instead.
        val geoPosition = bean.geoPosition ?: return
        val url = StringBuilder(ApiEndpoints.baseUrl(requireContext())).append("maps/@").append(currentLayer)
                .append(',').append(geoPosition.latitude).append(',')
                .append(geoPosition.longitude)
                .append(",7?embed=true&timeControl=false&fieldControl=false&defaultField=")
                .append(currentLayer)
                .append("&defaultUnits=_")
                .append(if (AppSettings.getTempUnit() == 0) "c" else "f")
                .toString()
        webView?.loadUrl(url)
    }

    /**
     * Clears the window manager held by the static config callback of older WebView internals.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    fun releaseWebViewLeak() {
        try {
            // Walks from WebView's mWebViewCore to mBrowserFrame and then to the static
            // sConfigCallback. If any of these fields is absent, the lookup throws and the catch
            // ends the method with nothing changed.
            val sConfigCallback = WebView::class.java.getDeclaredField("mWebViewCore")
                    .type.getDeclaredField("mBrowserFrame").type
                    .getDeclaredField("sConfigCallback")
            sConfigCallback.isAccessible = true
            // The static field is read with a null receiver; if no callback is set, there is
            // nothing to clear.
            val configCallback = sConfigCallback[null] ?: return
            val mWindowManager = sConfigCallback.type.getDeclaredField("mWindowManager")
            mWindowManager.isAccessible = true
            mWindowManager[configCallback] = null
        } catch (ignored: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    fun animateLeftMenu(open: Boolean) {
        // A call made while a slide is running is dropped, not queued.
        if (menuAnimating) { return }
        menuAnimating = true
        // The width is negated so the closed value lies left of zero. With a 200 px menu width,
        // opening animates from -200 to 0 and closing from 0 to -200.
        val width = -resources.getDimensionPixelSize(R.dimen.radar_left_menu_width)
        ValueAnimator.ofFloat(
                if (open) width.toFloat() else 0f,
                if (open) 0f else width.toFloat()).apply {
            addUpdateListener(MultiAnimatorUpdateListener(this@RadarFragment, 1))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    menuAnimating = false
                    try {
                        // After opening, the touch overlay is shown and closes the menu when
                        // tapped, and the leftMenu button is hidden; after closing, the reverse
                        // holds.
                        binding.touchOverlay.visibility = if (open) View.VISIBLE
                        else View.GONE
                        binding.leftMenu.visibility = if (open) View.GONE
                        else View.VISIBLE
                    } catch (ignored: Exception) {
                    } catch (e: OutOfMemoryError) {
                        System.gc()
                    }

                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        refreshRadar()
        // The "RADAR_SHOW:0" flag defaults to true, so the menu opens automatically only on the
        // first showing; the flag is then stored as false.
        if (viewModel.dataCache.preferences.getBoolean("RADAR_SHOW:0", true)) {
            animateLeftMenu(true)
            viewModel.dataCache.preferences.saveBoolean("RADAR_SHOW:0", false)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Throws if the arguments or the "K_ARGS" parcelable are missing, so the fragment must be
        // created with them.
        bean = arguments?.getParcelable<LocationBean>("K_ARGS")!!
    }

    override fun onDestroy() {
        try {
            releaseWebViewLeak()
            // The view is hidden and emptied before destroy is called; any exception along the way
            // is swallowed so super.onDestroy still runs.
            webView?.let {
                it.visibility = View.GONE
                it.removeAllViews()
                it.destroy()
                binding.webContainer.removeAllViews()
            }
        } catch (ignored: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leftMenu.layoutParams = (binding.leftMenu.layoutParams as RelativeLayout.LayoutParams).also {
            // Pushes the menu button down by 60 dp, rounded to pixels. At density 2.0 this gives
            // 60 × 2 + 0.5 = 120.5, truncated to 120 px.
            it.setMargins(0, (60 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0, 0)
        }
        binding.leftMenu.onClick {
            // A negative panel translation means the panel is off screen, so a click opens it; at
            // 0, a click closes it.
            animateLeftMenu(binding.menuPanel.translationX < 0)
        }
        binding.touchOverlay.onClick {
            animateLeftMenu(false)
        }
        // Retrying rebuilds everything if no WebView exists yet, and otherwise only reloads the
        // URL.
        binding.viewFail.onClick {
            binding.viewFail.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
            if (webView == null) {
                webViewReady = false
            } else {
                needsReload = true
            }
            refreshRadar()
        }
        binding.radioGroup.setOnCheckedChangeListener(DarkskyRadioListener(binding, this))
        try {
            // Restores the saved choice by child index from the "darkstky" preference, which
            // defaults to 0; if the lookup throws, the selection is left as is.
            binding.radioGroup.check(binding.radioGroup.childAt(AppSettings.prefs.getInt("darkstky", 0)).id)
        } catch (ignored: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Reopens the menu each time the fragment becomes visible again; menuAnimating still drops the
     * call if a slide is running.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            animateLeftMenu(true)
        }
    }
}
