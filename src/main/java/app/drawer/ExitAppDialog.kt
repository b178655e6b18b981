/*
 * An exit-confirmation dialog: Cancel dismisses it, Confirm finishes the host activity, and a
 * native ad container is loaded in the view. The container's height is set just before it is first
 * drawn. The ad is destroyed when the view is torn down.
 */
package app.drawer

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.DialogExitAppBinding
import ui.common.BaseDialogFragment

class ExitAppDialog : BaseDialogFragment(R.layout.dialog_exit_app) {
    private val binding by viewBinding { fragment: Fragment ->
        DialogExitAppBinding.bind(fragment.requireView())
    }

    override fun onDestroyView() {
        // Errors while destroying the ad are swallowed so that super.onDestroyView always runs; an
        // OutOfMemoryError also triggers a GC request.
        try {
            binding.lyAdContainer.destroy()
        } catch (ignored: Exception) {
        } catch (ignored: OutOfMemoryError) {
            System.gc()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adContainer = binding.lyAdContainer
        // The sizer runs once, right before the first draw, when the container's width is known.
        OneShotPreDrawListener.add(adContainer, NativeAdSizer(adContainer, this))
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            requireActivity().finish()
        }
        binding.lyAdContainer.load()
    }

    /**
     * Native ad size adaptation
     */
    private class NativeAdSizer(private val view: View, holder: ExitAppDialog) : Runnable {
        override fun run() {
            try {
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                // Height is the width divided by 1.91 plus 112dp rounded to pixels; for example,
                // width 382px at density 2 gives 200 + 224 = 424px.
                layoutParams.height = (view.width / 1.91f).toInt() +
                        (112 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                view.layoutParams = layoutParams
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
