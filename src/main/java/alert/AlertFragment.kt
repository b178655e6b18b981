/*
 * Shows one weather alert for a location on a full screen: onCreate pulls the location and the
 * alert from the fragment arguments, and onViewCreated styles the toolbar and fills the summary,
 * detail and location text from them. The two lateinit fields must be set in onCreate before
 * onViewCreated reads them, and the binding is only usable while the fragment's view exists.
 */
package alert

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.FragmentAlertBinding
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.locations.LocationBean
import ui.common.BaseFragment
import java.util.Locale
import java.util.regex.Pattern
import helpers.MainThreadPoster
import utils.ViewUtils

class AlertFragment : BaseFragment(R.layout.fragment_alert) {

  private class BindingFactory : (Fragment) -> FragmentAlertBinding {
    override fun invoke(fragment: Fragment) = FragmentAlertBinding.bind(fragment.requireView())
  }

  /**
   * The binding is built from the fragment's view by BindingFactory, so it can only be read
   * between onViewCreated and the view's destruction.
   */
  private val bindingDelegate =
    ViewUtils.viewBinding(this, BindingFactory()) as LifecycleViewBindingProperty<AlertFragment, FragmentAlertBinding>
  private val binding by bindingDelegate

  lateinit var location: LocationBean
  lateinit var alert: AlertBean

  private fun adjustToolbarMargins() {
    if (MainThreadPoster.hasNavigationBar(requireContext())) binding.layoutContent
      .setPadding(0, 0, 0, MainThreadPoster.getNavigationBarHeight(requireContext()))

    val layoutParams = binding.toolbar.layoutParams as LinearLayout.LayoutParams
    // Sets a 24 dp top margin converted to pixels, with 0.5 added before truncation; at density
    // 2.0 that is 48.5, giving 48.
    layoutParams.setMargins(0, (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0, 0)
    binding.toolbar.layoutParams = layoutParams
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without arguments the host is closed and both lateinit fields stay unset. A missing
    // "location" or "data" parcelable throws on the !! instead.
    arguments?.apply {

      location = getParcelable("location")!!
      alert = getParcelable("data")!!

    } ?: closeHost()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try {
      adjustToolbarMargins()

      hostActivity?.setSupportActionBar(binding.toolbar)
      hostActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

      alert.color?.apply {
        // An unparseable color string throws here, and the catch below absorbs it, so the title
        // and texts after this point are left unset.
        var color = Color.parseColor(this)
        // pure yellow is shown with the app's own alert yellow
        if (color == Color.YELLOW) {
          color = resources.getColor(R.color.alert_yellow)
        }

        binding.toolbar.setBackgroundColor(color)
      }

      hostActivity?.supportActionBar
        ?.title = alert.descriptionString

      alert.aeraBean?.apply {

        if (!summary.isNullOrEmpty() && !summary!!.contains("Accu")) {
          binding.tvSummary
            .text = summary
        }

        if (!detail.isNullOrEmpty()) {
          binding.tvDetail.text = detail?.run {
            // Removes every match of this pattern from the detail text before it is shown.
            Pattern.compile("\"<[.[^>]]*>\"")
              .matcher(this)
              .replaceAll("")
          }
        }
      }

      binding.tvLocation
        .text = String.format(
          Locale.getDefault(), "%s, %s",
          location.locationName, location.countryName
        )

    } catch (e: Exception) {

    } catch (error: OutOfMemoryError) {
      System.gc()
    }
  }
}
