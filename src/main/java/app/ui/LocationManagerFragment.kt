/*
 * Hosts the saved-city list and lets the user select a city, delete one, or reorder them in an
 * edit mode. Row taps, the my-location row, pending locations and activity results all lead to
 * selectLocation. It either asks for confirmation in a DefaultLocationDialog or, when the request
 * is cached and AppSettings.isDShow() is true, selects through the view model at once. The adapter
 * created in onViewCreated holds the editMode flag that toggleEditMode and handlesBackPress share.
 * Both compare the adapter's order with WeatherState.citiesLiveData to decide whether the order
 * still needs saving.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.di.WeatherState
import app.drawer.ConsentFragment
import com.channel.weather.forecast.R
import com.evbebex.weather.App
import com.evbebex.weather.databinding.FragmentLocationManagerBinding
import com.evbebex.weather.ui.locationmanager.LocaltionViewModel
import com.evbebex.weatherapi.locations.CityBean
import decoration.DividerDecoration
import utils.ViewUtils
import helpers.MainThreadPoster
import app.widget2.ErrorLogger
import settings.AppSettings
import ui.common.DefaultLocationDialog
import utils.ContextUtils

class LocationManagerFragment : HiltBaseFragment() {
    private val viewModel: LocaltionViewModel by viewModels()

    val binding by ViewUtils.viewBinding(this) { fragment ->
        FragmentLocationManagerBinding.bind(fragment.requireView())
    }

    lateinit var adapter: LocationAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // onActivityCreated runs after onViewCreated, so the adapter exists before these observers
        // fire. Tying them to viewLifecycleOwner stops them when the view is destroyed.
        super.onActivityCreated(savedInstanceState)
        AppSettings.getLocationLive().observe(viewLifecycleOwner, app.dispatch3.CallbackDispatcher(this, 19))
        WeatherState.citiesLiveData.observe(viewLifecycleOwner, app.weather.callbacks.CallbackRouter(this, 19))
        // A null pending value is ignored. A non-null one is passed with needCache true, so it may
        // be selected without a dialog.
        WeatherState.pendingLocationLiveData.observe(viewLifecycleOwner) { pendingLocationBean ->
            if (pendingLocationBean != null) {
                selectLocation(
                    ContextUtils.formatPendingText(requireContext(), pendingLocationBean),
                    pendingLocationBean.key,
                    true
                )
            }
        }
        viewModel.locate(requireContext())
    }

    private fun selectLocation(message: String?, key: String?, needCache: Boolean) {
        // Nothing happens when the key equals the current selection. A null key also matches this
        // test when nothing is selected.
        if (key == AppSettings.getSelectLocation()) {
            return
        }
        // Requests without caching always get a confirmation dialog, with the checkbox hidden.
        if (!needCache) {
            val dialog =
                MainThreadPoster.showDialog(DefaultLocationDialog::class.java, childFragmentManager, null, 28)
            dialog.setMessage(message)
            dialog.setShowCheckBox(false)
            dialog.setConfirmCallback { viewModel.selectCity(key) }
            return
        }
        // Cached requests skip the dialog when this setting is on. Otherwise they get a dialog
        // with a cancel callback that does nothing.
        if (AppSettings.isDShow()) {
            viewModel.selectCity(key)
            return
        }
        val dialog =
            MainThreadPoster.showDialog(DefaultLocationDialog::class.java, childFragmentManager, null, 28)
        dialog.setMessage(message)
        dialog.setCancelCallback(NoOpCallback)
        dialog.setConfirmCallback { viewModel.selectCity(key) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 2 that carries a "data" string is handled. Its text
        // is shown through selectLocation 250 ms later, with a null key.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            val message = data.getStringExtra("data") ?: return
            MainThreadPoster.postDelayed({ selectLocation(message, null, true) }, 250L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.hostActivity?.setSupportActionBar(binding.toolbar)
        this.hostActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (MainThreadPoster.hasNavigationBar(requireActivity())) {
            binding.rootLayout.setPadding(
                0, 0, 0,
                MainThreadPoster.navigationBarHeight(requireActivity())
            )
        }
        val params =
            binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        // Sets a 24 dp top margin in pixels, rounded to the nearest pixel. At density 2.75, 24 ×
        // 2.75 + 0.5 = 66.5, which truncates to 66.
        params.setMargins(0, (Resources.getSystem().getDisplayMetrics().density * 24 + 0.5f).toInt(), 0, 0)
        binding.toolbar.setLayoutParams(params)
        binding.btnEdit.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        ContextUtils.onClick(binding.lyMyLocation) {
            val title = getString(R.string.my_location)
            selectLocation(title, null, false)
        }
        binding.imgEdit.setOnClickListener {
            // The flag is flipped first because toggleEditMode reads the new value.
            adapter.editMode = !adapter.editMode
            toggleEditMode()
        }
        val dividerBuilder = DividerDecoration.Builder(App.instance)
        dividerBuilder.setColor(resources.getColor(R.color.transparent_15p))
        dividerBuilder.setSize(1)
        binding.recyclerView.addItemDecoration(DividerDecoration(dividerBuilder))
        adapter = LocationAdapter()
        adapter.setOnItemClickListener { city ->
            selectLocation(city.getLocalizedName(), city.getKey(), false)
        }
        adapter.setOnItemDeleteListener { city ->
            val localKey = city.getKey()
            // Cities without a key cannot be deleted. Deleting the selected city clears the
            // selection before the view model removes it.
            if (localKey != null) {
                // Deleting the currently selected city clears the selection first
                if (localKey == AppSettings.getSelectLocation()) {
                    AppSettings.setSelectLocation(null)
                    ErrorLogger.report()
                }
                viewModel.deleteCity(city)
            }
        }
        binding.recyclerView.adapter = adapter
        // Passes the adapter, whose isLongPressDragEnabled and onItemMoved decide when rows can be
        // dragged and how they are reordered.
        ItemTouchHelper(DragSwipeCallback(adapter)).attachToRecyclerView(binding.recyclerView)
        binding.lyMyLocation
            .setVisibility(if (ContextUtils.isLocationAvailable(context)) View.VISIBLE else View.GONE)
    }

    /**
     * Used as the cancel action, so cancelling leaves the selection unchanged.
     */
    private object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    private fun toggleEditMode() {
        // The rows redraw in the new mode: drag handles while editing, delete buttons after.
        adapter.notifyDataSetChanged()
        if (adapter.editMode) {
            binding.btnEdit.show()
            binding.imgEdit.setImageResource(R.drawable.ic_done_white)
            return
        }
        binding.btnEdit.hide()
        binding.imgEdit.setImageResource(R.drawable.ic_edit_white)
        // On leaving edit mode, the order is saved only when the adapter's list differs from the
        // stored one. A null adapter list skips saving.
        val data: List<CityBean>? = WeatherState.citiesLiveData.value
        if (ContextUtils.isSameList(data, adapter.cities)) {
            return
        }
        viewModel.resortCities(adapter.cities ?: return)
    }

    override fun handlesBackPress(): Boolean {
        // In edit mode with an unsaved order, the back press is consumed and a dialog opens. Save
        // leaves edit mode and stores the order through toggleEditMode. Cancel finishes the
        // activity and drops the new order.
        if (adapter.editMode) {
            val data: List<CityBean>? = WeatherState.citiesLiveData.value
            if (!ContextUtils.isSameList(data, adapter.cities)) {
                AlertDialog.Builder(requireContext()).apply {
                    setMessage(R.string.change_configuration_change)
                    setCancelable(false)
                    setPositiveButton(R.string.Save) { dialog, which ->
                        adapter.editMode = !adapter.editMode
                        toggleEditMode()
                    }
                    setNegativeButton(android.R.string.cancel) { dialog, which ->
                        requireActivity().finish()
                    }
                }.create().also {
                    it.show()
                    // getButton is called after show(), because before that the dialog has not
                    // created its buttons.
                    it.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
                }
                return true
            }
        }
        return (this as Any) is ConsentFragment
    }
}
