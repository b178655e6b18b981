package radar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.channel.weather.forecast.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.evbebex.weather.App
import com.evbebex.weather.databinding.FragmentRainRadarBinding
import com.evbebex.weather.model.RadarItem
import com.evbebex.weather.ui.radar.ViewerViewModel
import com.evbebex.weatherapi.locations.LocationBean
import common.MainThreadPoster
import ext.onClick
import settings.AppSettings
import app.util.DateFormatter
import w5.a_2
import w5.c_2
import y5.g_2
import y5.h_2
import y5.k_2

/**
 * RainRadar
 */

class RainRadarFragment : WeatherFragment(), c_2, a_2.b_2, a_2.c_2, a_2.a_3 {

    private val mapZoom = 6
    private lateinit var initLatLng: LatLng
    private val viewModel: ViewerViewModel by viewModels()
    private val binding by viewBinding { fragment: Fragment -> FragmentRainRadarBinding.bind(fragment.o0()) }

    private var map: a_2? = null
    var radarItems: List<RadarItem>? = null
    var currentIndex = 0
    var isPlaying = false
    var radarType = 0
    var isMapReady = false
    var wasPlayingBeforeStop: Boolean? = null
    var currentOverlay: g_2? = null
    var overlays = LinkedHashMap<Long, g_2>()

    private var tileSize = 256

    private val frameDelayMs = 200L
    private val handler = Handler(Looper.myLooper()!!, RadarMessageHandler(this))
    var pendingOverlays: ArrayList<*>? = null
    var previousItems: List<RadarItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val locationBean: LocationBean = g_3?.getParcelable("K_ARGS")!!
        initLatLng = LatLng(
            locationBean.geoPosition?.latitude ?: 0.0,
            locationBean.geoPosition?.longitude ?: 0.0
        )
        val padding = if (MainThreadPoster.hasNavigationBar(l0())) {
            MainThreadPoster.getNavigationBarHeight(l0())
        } else 0
        binding.lyBottom.layoutParams = (binding.lyBottom.layoutParams as RelativeLayout.LayoutParams).apply {
            bottomMargin += padding
        }
        (t().E(R.id.map) as SupportMapFragment).x0(this)
        subscribeUi()

        binding.btnSetting.onClick {
            val fragmentManager = A()
            val type = radarType
            val listener = RadarFrameChangeHandler(this)
            try {
                val dialog = WeatherMapSettingDialog()
                dialog.onSelectListener = listener
                val bundle = Bundle()
                bundle.putInt("data", type)
                dialog.r0(bundle)
                dialog.show(fragmentManager, "")
            }
            catch (_: Exception) {}
            catch (_: OutOfMemoryError) { System.gc() }
        }
        binding.btnPlayPause.onClick {
            if (!hasCurrentItem()) {
                Toast.makeText(m0(), R.string.loading_radar_data, Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (isPlaying) pause() else play()
        }
    }
    private fun subscribeUi() {
        viewModel.radarData.e(G(), { data ->
            data?.let {
                radarItems = it
                onFetchSuccess()
            }
        })
        viewModel.fetch()
    }

    private fun onFetchSuccess() {
        if (!isMapReady) return
        if (radarItems.isNullOrEmpty()) {
            return
        }
        play()
        showLoading()
    }

    override fun b(googleMap: a_2) {
        map = googleMap
        googleMap.c(this)
        googleMap.d(this)
        googleMap.e(this)
        googleMap.b(MainThreadPoster.buildCameraUpdate(initLatLng, mapZoom))
        isMapReady = true
        updateProgress()
    }
    fun getFrameCount(): Int = radarItems?.size ?: 0
    fun getCurrentItem(): RadarItem? = if (radarItems != null && currentIndex < getFrameCount()) radarItems!![currentIndex] else null
    fun hasCurrentItem(): Boolean = getCurrentItem() != null

    // update progress
    fun updateProgress() {
        if (!isMapReady && hasCurrentItem()) return
        binding.radarProgress.setMaxProgress(getFrameCount())
        binding.radarProgress.setCurrentProgress(currentIndex)
        val progresstime = if((AppSettings.getTimeFormat()==1)) "a HH:mm" else "a h:mm"
        binding.tvTime.text = DateFormatter.formatWithPattern(System.currentTimeMillis(), progresstime, null)
    }

    // tile overlay of a frame, created on first use
    fun getOverlay(item: RadarItem): g_2 {
        if (!overlays.containsKey(item.timeMills)) {
            val tileProvider = object : RadarTileProvider(m0(), tileSize, tileSize) {
                override fun buildTileUrl(x: Int, y: Int, zoom: Int): String? {
                    val viewModel = this@RainRadarFragment.viewModel
                    val tSize = tileSize
                    val col = if (radarType == 0) 1 else 0
                    val RAIN_RADAR_SERVER_URL = viewModel.tileBaseUrl
                    // 安全检查
                    if (RAIN_RADAR_SERVER_URL.isNullOrEmpty()) return null
                    return RAIN_RADAR_SERVER_URL + "${item.path}/$tSize/$zoom/$x/$y/${col}/1_1.png"
                }
            }
            val options = h_2()
            options.a = k_2(tileProvider)
            options.e = 1f
            overlays[item.timeMills] = map!!.a(options)
        }
        return overlays[item.timeMills]!!
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        binding.btnPlayPause.setImageResource(R.drawable.ic_play_arrow)
        handler.removeMessages(0)
    }

    override fun f0() {
        K = true
        pause()
        handler.removeMessages(1)
    }

    fun showLoading() {
        handler.removeMessages(1)
        val loadingView = binding.spinKitView
        loadingView.visibility = View.VISIBLE
        handler.sendEmptyMessageDelayed(1, 3500L)
    }

    fun play() {
        if (isPlaying) return
        if (!isMapReady) return
        if (!hasCurrentItem()) return
        isPlaying = true
        binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
        if (overlays.isEmpty()) showLoading()
        showNextFrame()
    }

    fun showNextFrame() {
        binding.radarProgress.setCurrentProgress(currentIndex)
        val item = getCurrentItem()
        getCurrentItem()?.let { item ->
            val progresstime = if((AppSettings.getTimeFormat()==1)) "a HH:mm" else "a h:mm"
            binding.tvTime.text = DateFormatter.formatWithPattern(item.timeMills, progresstime, null)
        }
        val isCached = if (item == null) false else {
            currentOverlay?.b(1f)
            val isCached = overlays.containsKey(item.timeMills)
            currentOverlay = getOverlay(item)
            val nextIndex = currentIndex + 1
            val nextItem = if (radarItems == null) null else if (nextIndex >= getFrameCount()) radarItems!![0] else radarItems!![nextIndex]
            // show the current frame
            if (overlays.containsKey(item.timeMills)) {
                overlays[item.timeMills]?.b(0f)
            }
            isCached
        }
        if (currentIndex == getFrameCount() - 1) {
            currentIndex = 0
        }else currentIndex++
        if(isPlaying){
            val delayMillis = if (currentIndex == 0) 1500L else if (isCached) frameDelayMs else 350L  // 动画延迟
            handler.sendEmptyMessageDelayed(0, delayMillis)
        }
    }



    override fun h() {
        wasPlayingBeforeStop = isPlaying
        overlays.entries.forEach {
            if (it.value == currentOverlay) return@forEach
            it.value.a()
        }
        overlays.clear()
        pause()
    }

    override fun l() {
        if (wasPlayingBeforeStop == true) {
            if (overlays.isEmpty() && currentOverlay != null) {
                currentOverlay?.a()
                currentOverlay = null
            }
            play()
            showLoading()
        }
    }

    override fun o() {
        if (wasPlayingBeforeStop == true) {
            if (overlays.isEmpty() && currentOverlay != null) {
                currentOverlay?.a()
                currentOverlay = null
            }
            play()
            showLoading()
        }
    }

    override fun T() {
        K = true
        com.bumptech.glide.b_2.c(App.getInstance()).b()
    }

}
