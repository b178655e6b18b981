/*
 * Plays an animated radar loop over a Google map, giving each forecast time step (fts) of the
 * loaded series its own tile overlay. Playback shows one overlay at a time by making it opaque and
 * the previous one fully transparent. A main-thread Handler drives the loop: message 0 advances a
 * frame and message 1 hides the loading spinner. Radar data reaches `forecast` through the view
 * model's LiveData, the map arrives asynchronously in onMapReady, and playback only starts once
 * both are present. A camera move clears the cached overlays and pauses playback, and playback
 * resumes when the camera settles if it was running before.
 */
package radar

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import ext.onClick
import com.bumptech.glide.Glide
import com.channel.weather.forecast.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.evbebex.weather.App
import com.evbebex.weather.databinding.FragmentVRadarBinding
import com.evbebex.weather.model.FcstBean
import com.evbebex.weather.ui.radar.VRadarViewModel
import com.evbebex.weatherapi.locations.LocationBean
import app.util.DateFormatter
import helpers.MainThreadPoster
import settings.AppSettings

class RadarFragment2 : VRadarFragmentBase(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveCanceledListener {

    private val viewModel: VRadarViewModel by viewModels()
    private val binding: FragmentVRadarBinding by viewBinding<RadarFragment2, FragmentVRadarBinding> {
        FragmentVRadarBinding.bind(it.requireView())
    }



    /**
     * Used as both tile width and height for every RadarTileProvider.
     */
    private var tileSize = 256
    private lateinit var initLatLng: LatLng
    private val zoomLevel: Int = 6
    private val frameDurationMs = 150L
    /**
     * Null until the first camera move, then set at each move start; only true makes the idle and
     * cancel callbacks resume.
     */
    private var wasPlayingBeforeStop: Boolean? = null

    /**
     * Falls back to 0 when no series is loaded, which makes currentFts null and hasFrames false.
     */
    val frameCount: Int
        get() = forecast?.serieInfo?.fsCount ?: 0

    /**
     * One map-attached overlay per fts, reused on later loop passes; emptied on a layer change and
     * at each camera move start.
     */
    private val overlayCache = mutableMapOf<Long, TileOverlay>()
    private var currentOverlay: TileOverlay? = null
    private var overlayMap: GoogleMap? = null
    private var frameIndex = 0
    private var playing = false
    /**
     * Guards startPlayback, because getOverlay dereferences overlayMap with !!.
     */
    private var mapReady = false

    val hasFrames: Boolean
        get() = currentFts != null

    @JvmField var forecast: FcstBean? = null


    override fun onMapReady(map: GoogleMap) {
        overlayMap = map
        map.setOnCameraIdleListener(this)
        map.setOnCameraMoveStartedListener(this)
        map.setOnCameraMoveCanceledListener(this)
        map.moveCamera(MainThreadPoster.buildCameraUpdate(initLatLng, zoomLevel))

        mapReady = true
        updateTimeDisplay()
    }

    /**
     * A frame step runs only while playing, so a step message delivered after a pause does
     * nothing; returning true marks each message handled.
     */
    @JvmField val helper = Handler(
        Looper.myLooper()!!
    ) {
        if (it.what == 0 && playing) showNextFrame()
        if (it.what == 1) binding.spinKitView.visibility = View.INVISIBLE
        true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "K_ARGS" location is required and its absence throws; a missing geoPosition falls
        // back to 0.0, 0.0.
        initLatLng = arguments?.getParcelable<LocationBean>("K_ARGS")!!.run {
            LatLng(geoPosition?.latitude ?: 0.0, geoPosition?.longitude ?: 0.0)
        }
        // Add bottom margin
        val bottomPadding =
            if (MainThreadPoster.hasNavigationBar(requireActivity())) MainThreadPoster.navigationBarHeight(
                requireActivity()
            ) else 0
        // Adds the navigation bar height on top of the margin already set in the layout.
        binding.lyBottom.updateLayoutParams<RelativeLayout.LayoutParams> {
            bottomMargin += bottomPadding
        }

        // Setup map
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Each emission replaces forecast but keeps frameIndex and the overlay cache unchanged.
        viewModel.radarData.observe(viewLifecycleOwner) { data ->
            forecast = data
            updateTimeDisplay()
        }
        viewModel.loadRadarData()

        binding.btnSetting.onClick {
            val dialog = WeatherMapSettingDialog()
            // The dialog gets the current layer under "data"; a pick goes through selectLayer,
            // which ignores the layer already in use.
            dialog.arguments = Bundle().apply { putInt("data", viewModel.layerIndex) }
            dialog.onSelectListener = { selectLayer(it) }
            dialog.show(parentFragmentManager, "")
        }

        binding.btnPlayPause.onClick {
            // Until the first frame is available, a toast replaces playback.
            if (!hasFrames) {
                Toast.makeText(
                    requireContext(),
                    R.string.loading_radar_data,
                    Toast.LENGTH_SHORT
                ).show()
                return@onClick
            }

            if (playing) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
        // Also cancels any pending spinner hide.
        helper.removeMessages(1)
    }

    override fun onDestroy() {
        super.onDestroy()

        Glide.get(App.instance).clearMemory()
    }

    fun startPlayback() {
        if (playing) return
        if (!mapReady) return
        if (!hasFrames) return

        playing = true
        binding.btnPlayPause.setImageResource(R.drawable.ic_pause)

        // The spinner appears only when no frame has tiles yet, so the first downloads are
        // covered.
        if (overlayCache.isEmpty()) showSpinner()

        // Draws the current frame at once and schedules the next.
        showNextFrame()
    }

    fun pausePlayback() {
        if (!playing) return
        playing = false
        binding.btnPlayPause.setImageResource(R.drawable.ic_play_arrow)
        helper.removeMessages(0)
    }

    // Another layer: drops the overlays of the old one and goes on with the new tiles
    fun selectLayer(index: Int) {
        // Reselecting the same layer leaves the overlays intact.
        if (viewModel.layerIndex == index) return
        viewModel.layerIndex = index
        val wasPlaying = playing
        pausePlayback()
        // clear() removes every overlay, including currentOverlay, so the reference is dropped
        // before showNextFrame touches it again.
        overlayMap?.clear()
        currentOverlay = null
        overlayCache.clear()
        // The new layer starts from the first time step.
        frameIndex = 0
        updateTimeDisplay()
        if (wasPlaying) startPlayback()
    }

    private fun getOverlay(f: Long): TileOverlay {
        // Creates an overlay once per fts until the cache is cleared; requires overlayMap, so it
        // runs only after onMapReady.
        return overlayCache.getOrPut(f) {
            val opts = TileOverlayOptions().apply {
                tileProvider(object :
                    RadarTileProvider(
                        requireContext(), tileSize, tileSize
                    ) {
                    override fun buildTileUrl(
                        tx: Int, ty: Int, zoom: Int
                    ): String {
                        // ts identifies the series, and f identifies the frame this overlay shows.
                        val ts = forecast?.serieInfo?.ts!!
                        // The URL prefix is stored Base64-encoded
                        val urlPrefix = String(
                            Base64.decode(
                                viewModel.repository.config.getString("v_radar_t"),
                                Base64.DEFAULT
                            )
                        )
                        // The layer is read at each tile request; tile x=3, y=5, zoom 6 gives
                        // "...&xyz=3:5:6&ts=...&fts=...&apiKey=...".
                        return "${urlPrefix}${
                            viewModel.layers[viewModel.layerIndex]
                        }&xyz=$tx:$ty:$zoom&ts=$ts&fts=$f&apiKey=${
                            viewModel.getApiKey()
                        }"
                    }
                })
                // New overlays start invisible, and showNextFrame reveals only the current one.
                transparency(1f)
            }

            overlayMap!!.addTileOverlay(opts)!!
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTimeDisplay() {
        // Returns early only when frames exist but the map isn't ready; with no frames the
        // progress bar is still reset.
        if (!mapReady && hasFrames) return

        binding.progressView.run {
            maxProgress = frameCount
            currentProgress = frameIndex
        }

        // Setting 1 selects a 24-hour pattern; any other value selects 12 hours with the am/pm
        // marker first.
        val fullFormat = if (AppSettings.getTimeFormat() == 1) "HH:mm" else "a h:mm"
        binding.tvTime.text =
            DateFormatter.INSTANCE.formatWithPattern(System.currentTimeMillis(), fullFormat, null)

        binding.tvDate.text = getString(R.string.st_today)
    }

    // TODO - Performance(Overlay) - Handle overlayCache LRU and cleanup to avoid memory issue?
    @SuppressLint("SetTextI18n")
    fun showNextFrame() {
        var delay: Long
        var cached = false

        // Shows the index of the frame being drawn, before it advances.
        binding.progressView.setCurrentProgress(frameIndex)
        currentFts?.let {
            val fullFormat = if (AppSettings.getTimeFormat() == 1) "HH:mm" else "a h:mm"
            binding.tvTime.text =
                DateFormatter.INSTANCE.formatWithPattern(it * 1000, fullFormat, null)

            // Get dates
            val currentDate = DateFormatter.INSTANCE.formatShortDate(System.currentTimeMillis(), null)
            val frameDate = DateFormatter.INSTANCE.formatShortDate(it * 1000, null)

            // Compares formatted short dates, so a frame on today's calendar day is labelled
            // "today".
            if (frameDate == currentDate) {
                binding.tvDate.text = getString(R.string.st_today)
            } else {
                binding.tvDate.text = frameDate
            }
        }

        currentFts?.let { fts ->
            currentOverlay?.let { if (overlayCache.containsValue(it)) it.setTransparency(1f) else it.remove() }
            // Checked before getOverlay, since getOrPut inserts the key and would always make this
            // true.
            cached = overlayCache.containsKey(fts)
            currentOverlay = getOverlay(fts)

            forecast?.let {
                val next =
                    if (frameIndex + 1 >= frameCount) it.serieInfo?.getFtsItem(0) else it.serieInfo?.getFtsItem(
                        frameIndex + 1
                    )
            }

            overlayCache[fts]?.setTransparency(0f)
        }

        // Advance frame
        frameIndex++
        if (frameIndex == frameCount) frameIndex = 0

        if (playing) {
            // After a wrap the loop holds the last frame for 1500 ms; a newly built frame on layer
            // 0 waits 350 ms for its tiles; otherwise each frame waits 150 ms.
            delay = if (frameIndex == 0) 1500L
            else if (!cached && viewModel.layerIndex == 0) 350L
            else frameDurationMs
            helper.sendEmptyMessageDelayed(0, delay)
        }
    }

    val currentFts: Long?
        get() = if ((forecast != null) && (frameIndex < frameCount)) forecast?.serieInfo?.getFtsItem(
            frameIndex
        ) else null

    fun showSpinner() {
        // Restarts the timer, so the spinner hides 5 s after the latest call.
        helper.removeMessages(1)
        binding.spinKitView.visibility = View.VISIBLE
        helper.sendEmptyMessageDelayed(1, 5000L)
    }

    override fun onCameraIdle() {
        // Resumes only if playback was running when the move began; if no overlay was added since
        // then, the one kept through the move is removed first.
        if (wasPlayingBeforeStop == true) {
            if (overlayCache.isEmpty()) {
                currentOverlay?.remove()
                currentOverlay = null
            }
            startPlayback()
            showSpinner()
        }
    }

    override fun onCameraMoveCanceled() {
        // Same resume steps as onCameraIdle, for a move that was cancelled.
        if (wasPlayingBeforeStop == true) {
            if (overlayCache.isEmpty()) {
                currentOverlay?.remove()
                currentOverlay = null
            }
            startPlayback()
            showSpinner()
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Recorded before pausePlayback resets playing.
        wasPlayingBeforeStop = playing
        // The visible frame stays on screen during the move; every other cached overlay is
        // removed, so frames are built again afterwards.
        for (list in overlayCache.entries) {
            if (list.value != currentOverlay) list.value.remove()
        }
        overlayCache.clear()
        pausePlayback()
    }
}
