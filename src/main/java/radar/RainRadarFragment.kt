/*
 * Plays an animated rain radar loop over a Google map centred on the location passed in. Radar
 * frames from the view model and map readiness arrive separately, and both paths call
 * onFetchSuccess, which starts play only once both are present. Each frame gets a tile overlay
 * that is cached by frame time and added fully transparent. showNextFrame swaps which overlay is
 * opaque, then queues handler message 0 for the next step. A camera move clears the cache and
 * pauses, and when the camera settles, play resumes if it had been running.
 */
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
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.evbebex.weather.App
import com.evbebex.weather.databinding.FragmentRainRadarBinding
import com.evbebex.weather.model.RadarItem
import com.evbebex.weather.ui.radar.ViewerViewModel
import com.evbebex.weatherapi.locations.LocationBean
import helpers.MainThreadPoster
import ext.onClick
import settings.AppSettings
import app.util.DateFormatter
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

/**
 * RainRadar
 */

class RainRadarFragment : RainRadarFragmentBase(), OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveCanceledListener {

    private val mapZoom = 6
    private lateinit var initLatLng: LatLng
    private val viewModel: ViewerViewModel by viewModels()
    val binding by viewBinding { fragment: Fragment -> FragmentRainRadarBinding.bind(fragment.requireView()) }

    @JvmField var map: GoogleMap? = null
    @JvmField var radarItems: List<RadarItem>? = null
    @JvmField var currentIndex = 0
    @JvmField var isPlaying = false
    @JvmField var radarType = 0
    var isMapReady = false
    /**
     * Null until the first camera move, then whether playback was running when that move started.
     */
    var wasPlayingBeforeStop: Boolean? = null
    @JvmField var currentOverlay: TileOverlay? = null
    /**
     * Overlays keyed by frame time; each is added once, then shown or hidden by changing its
     * transparency.
     */
    @JvmField var overlays = LinkedHashMap<Long, TileOverlay>()

    private var tileSize = 256

    private val frameDelayMs = 200L
    @JvmField val handler = Handler(Looper.myLooper()!!, RadarMessageHandler(this))
    @JvmField var pendingOverlays: List<RadarItem>? = null
    @JvmField var previousItems: List<RadarItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the K_ARGS parcelable is missing; a location with no geo position falls back
        // to 0,0.
        val locationBean: LocationBean = arguments?.getParcelable("K_ARGS")!!
        initLatLng = LatLng(
            locationBean.geoPosition?.latitude ?: 0.0,
            locationBean.geoPosition?.longitude ?: 0.0
        )
        val padding = if (MainThreadPoster.hasNavigationBar(requireActivity())) {
            MainThreadPoster.getNavigationBarHeight(requireActivity())
        } else 0
        binding.lyBottom.layoutParams = (binding.lyBottom.layoutParams as RelativeLayout.LayoutParams).apply {
            bottomMargin += padding
        }
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        subscribeUi()

        binding.btnSetting.onClick {
            val fragmentManager = parentFragmentManager
            val type = radarType
            val listener = RadarFrameChangeHandler(this)
            try {
                val dialog = WeatherMapSettingDialog()
                dialog.onSelectListener = listener
                val bundle = Bundle()
                bundle.putInt("data", type)
                dialog.arguments = bundle
                dialog.show(fragmentManager, "")
            }
            catch (_: Exception) {}
            catch (_: OutOfMemoryError) { System.gc() }
        }
        binding.btnPlayPause.onClick {
            // Until any frame exists, for example while data still loads, a toast is shown instead
            // of toggling play.
            if (!hasCurrentItem()) {
                Toast.makeText(requireContext(), R.string.loading_radar_data, Toast.LENGTH_SHORT).show()
                return@onClick
            }
            if (isPlaying) pause() else play()
        }
    }
    private fun subscribeUi() {
        viewModel.radarData.observe(viewLifecycleOwner, { data ->
            data?.let {
                // A null emission is ignored, and currentIndex is kept, so getCurrentItem returns
                // null if the index lies past the end of a shorter new list.
                pendingOverlays = it
                previousItems = viewModel.resultLive.value?.data?.satellite?.infrared
                radarItems = it
                onFetchSuccess()
            }
        })
        viewModel.fetch()
    }

    private fun onFetchSuccess() {
        // Called from both the observer and onMapReady, so whichever finishes last starts
        // playback; an empty frame list only refreshes the progress bar.
        if (!isMapReady) return
        updateProgress()
        if (radarItems.isNullOrEmpty()) {
            return
        }
        play()
        showLoading()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveCanceledListener(this)
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.moveCamera(MainThreadPoster.buildCameraUpdate(initLatLng, mapZoom))
        isMapReady = true
        updateProgress()
        onFetchSuccess()
    }
    fun getFrameCount(): Int = radarItems?.size ?: 0
    fun getCurrentItem(): RadarItem? = if (radarItems != null && currentIndex < getFrameCount()) radarItems!![currentIndex] else null
    fun hasCurrentItem(): Boolean = getCurrentItem() != null

    // update progress
    fun updateProgress() {
        // Returns early only when the map is not ready but a frame already exists.
        if (!isMapReady && hasCurrentItem()) return
        binding.radarProgress.setMaxProgress(getFrameCount())
        binding.radarProgress.setCurrentProgress(currentIndex)
        val progresstime = if((AppSettings.getTimeFormat()==1)) "HH:mm" else "a h:mm"
        // Shows the current clock time, not a frame's time, until showNextFrame replaces it.
        binding.tvTime.text = DateFormatter.INSTANCE.formatWithPattern(System.currentTimeMillis(), progresstime, null)
    }

    // tile overlay of a frame, created on first use
    fun getOverlay(item: RadarItem): TileOverlay {
        // Overlays are created lazily and need the map, so this must only run after onMapReady.
        if (!overlays.containsKey(item.timeMills)) {
            val tileProvider = object : RadarTileProvider(requireContext(), tileSize, tileSize) {
                override fun buildTileUrl(x: Int, y: Int, zoom: Int): String? {
                    val viewModel = this@RainRadarFragment.viewModel
                    val tSize = tileSize
                    // Radar type 0 requests the value 1 in this URL segment; any other type
                    // requests 0.
                    val col = if (radarType == 0) 1 else 0
                    val RAIN_RADAR_SERVER_URL = viewModel.tileBaseUrl
                    // 安全检查
                    if (RAIN_RADAR_SERVER_URL.isNullOrEmpty()) return null
                    // For example, path p, size 256, zoom 6 and tile 10,20 at type 0 give the base
                    // URL followed by p/256/6/10/20/1/1_1.png.
                    return RAIN_RADAR_SERVER_URL + "${item.path}/$tSize/$zoom/$x/$y/${col}/1_1.png"
                }
            }
            val options = TileOverlayOptions()
            options.tileProvider(tileProvider)
            // Added fully transparent, so the frame stays hidden until showNextFrame makes it
            // opaque.
            options.transparency(1f)
            overlays[item.timeMills] = map!!.addTileOverlay(options)!!
        }
        return overlays[item.timeMills]!!
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        binding.btnPlayPause.setImageResource(R.drawable.ic_play_arrow)
        // Only the frame tick is cancelled; a pending loading timeout on message 1 still runs.
        handler.removeMessages(0)
    }

    override fun onStop() {
        super.onStop()
        pause()
        handler.removeMessages(1)
    }

    fun showLoading() {
        // Cancelling first keeps a single timeout pending, restarting the 3.5 second window on
        // each call.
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
        // Loading shows only when nothing is cached, as on first play or after a camera move.
        if (overlays.isEmpty()) showLoading()
        showNextFrame()
    }

    fun showNextFrame() {
        binding.radarProgress.setCurrentProgress(currentIndex)
        val item = getCurrentItem()
        getCurrentItem()?.let { item ->
            val progresstime = if((AppSettings.getTimeFormat()==1)) "HH:mm" else "a h:mm"
            binding.tvTime.text = DateFormatter.INSTANCE.formatWithPattern(item.timeMills, progresstime, null)
        }
        val isCached = if (item == null) false else {
            // The previous overlay is hidden if it is still cached; otherwise it is removed, as
            // happens after a camera move has cleared the cache.
            currentOverlay?.let { if (overlays.containsValue(it)) it.setTransparency(1f) else it.remove() }
            // Checked before getOverlay, which would add the frame and make it look cached.
            val isCached = overlays.containsKey(item.timeMills)
            currentOverlay = getOverlay(item)
            val nextIndex = currentIndex + 1
            val nextItem = if (radarItems == null) null else if (nextIndex >= getFrameCount()) radarItems!![0] else radarItems!![nextIndex]
            // show the current frame
            if (overlays.containsKey(item.timeMills)) {
                overlays[item.timeMills]?.setTransparency(0f)
            }
            isCached
        }
        // Wraps to the start after the last frame, for example index 2 of 3 frames goes back to 0.
        if (currentIndex == getFrameCount() - 1) {
            currentIndex = 0
        }else currentIndex++
        if(isPlaying){
            // A wrap to 0 holds the last frame for 1.5 seconds, a cached frame advances after 200
            // ms, and a newly created one waits 350 ms for its tiles.
            val delayMillis = if (currentIndex == 0) 1500L else if (isCached) frameDelayMs else 350L  // 动画延迟
            handler.sendEmptyMessageDelayed(0, delayMillis)
        }
    }



    override fun onCameraMoveStarted(reason: Int) {
        wasPlayingBeforeStop = isPlaying
        // All overlays except the visible one leave the map and the cache empties, so later frames
        // rebuild their tiles.
        overlays.entries.forEach {
            if (it.value == currentOverlay) return@forEach
            it.value.remove()
        }
        overlays.clear()
        pause()
    }

    override fun onCameraIdle() {
        if (wasPlayingBeforeStop == true) {
            // With the cache empty, the lingering overlay is no longer tracked, so it is removed
            // before play rebuilds the frames.
            if (overlays.isEmpty() && currentOverlay != null) {
                currentOverlay?.remove()
                currentOverlay = null
            }
            play()
            showLoading()
        }
    }

    override fun onCameraMoveCanceled() {
        if (wasPlayingBeforeStop == true) {
            if (overlays.isEmpty() && currentOverlay != null) {
                currentOverlay?.remove()
                currentOverlay = null
            }
            play()
            showLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        com.bumptech.glide.Glide.get(App.instance).clearMemory()
    }

}
