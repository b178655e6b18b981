/*
 * Runs the add-location page: an action button opens city search, and an optional back button sets
 * the shared page index to 0. A native ad view below is loaded and faded in once it is ready.
 * onViewCreated wires the views and sets adInitialized, which gates the ad reloads in
 * setUserVisibleHint. onActivityCreated, which runs after view creation, makes the first load. The
 * ad is destroyed in both onDestroyView and onDestroy. In each, exceptions are ignored and an
 * OutOfMemoryError only triggers a garbage collection request.
 */
package app.drawer

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ads.AdConfig
import app.extensions.setOnSafeClickListener
import helpers.MainThreadPoster
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbebex.ad.view.NativeView
import com.evbebex.weather.databinding.FragmentAddFragmentBinding
import com.evbebex.weather.ui.city.SearchCityActivity
import com.evbebex.weather.ui.home.HomeViewModel

class AddLocationFragment : HiltAddFragment() {
    private val binding : FragmentAddFragmentBinding by viewBinding({ fragment: Fragment -> FragmentAddFragmentBinding.bind(fragment.requireView()) })
    /**
     * Starts as true, but onCreate replaces it with false when the "K_ARGS" argument is absent.
     */
    private var showBackButton: Boolean = true
    /**
     * Scoped to the activity, so currentPage is shared with everything else in that activity that
     * reads this view model.
     */
    private val viewModel: HomeViewModel by activityViewModels(
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory  }
    )
    /**
     * Set at the end of onViewCreated. setUserVisibleHint checks it, so a visibility change before
     * view setup does not load an ad.
     */
    private var adInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton = arguments?.getBoolean("K_ARGS") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (MainThreadPoster.hasNavigationBar(requireActivity())) {
            // Lifts the ad container by the navigation bar height so it sits above the bar when
            // one is shown.
            val layoutParams = binding.lyAdContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = MainThreadPoster.navigationBarHeight(requireActivity())
            binding.lyAdContainer.layoutParams = layoutParams
        }
        // Converts 16 dp to pixels with rounding. At density 2.75, 16 × 2.75 + 0.5 = 44.5, which
        // truncates to 44 px. It reads the system density rather than the fragment's context.
        val padding = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.headerView.setPadding(0, padding, 0, 0)
        binding.btnAction.setOnClickListener {
            SearchCityActivity.start(requireActivity(), 10)
        }
        binding.btnBack.setOnSafeClickListener {
            viewModel.currentPage.value = 0
        }
        binding.btnBack.visibility = if (showBackButton) View.VISIBLE else View.GONE
        binding.nativeView.setCallback(object : NativeView.Callback {
            override fun onAdLoaded() {
                // Fade the ad container in once the ad is ready
                try {
                    val container = binding.lyAdContainer
                    container.visibility = View.VISIBLE
                    // Starts fully transparent and disabled, so the container takes no clicks
                    // during the 350 ms fade. The end action re-enables it through
                    // MainThreadPoster.onMainThread.
                    binding.lyAdContainer.alpha = 0f
                    binding.lyAdContainer.isEnabled = false
                    ViewCompat.animate(binding.lyAdContainer).apply {
                        alpha(1f)
                        setDuration(350L)
                        withEndAction(MainThreadPoster.onMainThread(Runnable {
                            binding.lyAdContainer.isEnabled = true
                        }))
                    }.start()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }

            override fun onAdFailed() {
            }

            override fun onAdClosed() {
            }

        })
        // Each time the predicate is invoked it reports the fragment's current userVisibleHint.
        binding.nativeView.setPredicate {
            userVisibleHint
        }
        AdConfig.adState().observe(viewLifecycleOwner) {
        }
        adInitialized = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading the delegate forces the activity-scoped HomeViewModel to be created at this
        // point.
        viewModel
        if (!AdConfig.isAdFree()) {
            // Skipped for ad-free users. Otherwise the manager is disabled first, and
            // loadAd(false) runs only when a network is available.
            binding.nativeView.adManager.let {
                it.enabled = false
                if (it.isNetworkAvailable()) {
                    it.loadAd(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Exceptions from destroying the ad are ignored, so super.onDestroyView() still runs.
        try {
            binding.nativeView.destroyAd()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        try {
            binding.nativeView.destroyAd()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        super.onDestroy()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads a fresh ad each time the page becomes visible. This happens only for users who are
        // not ad-free, and only after onViewCreated has finished.
        if (isVisibleToUser) {
            if (!AdConfig.isAdFree() && adInitialized) {
                binding.nativeView.loadAd()
            }
        }
    }

}
