/*
 * Air-quality scale legend: one row per AQI level (range, name, health note, advice, colour),
 * shown through app.aqi.MultiTypeAdapter.
 */
package com.evbebex.weather.ui.aqi

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.aqi.AQILevel
import app.aqi.MultiTypeAdapter
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ActivityAqiLevelBinding
import ui.common.BaseActivity

class AQILevelActivity : BaseActivity(R.layout.activity_aqi_level) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the first child of android.R.id.content, so super.onCreate must already have
        // inflated the layout; the !! throws if the content view is missing.
        val binding = ActivityAqiLevelBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        setSupportActionBar(binding.toolbar)
        // Shows the up arrow in the toolbar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Six parallel arrays are read by the same index, so each string-array resource must hold
        // at least six items or the mapping throws.
        val titles = intArrayOf(R.string.Good, R.string.Moderate, R.string.unhealthy_sensitive,
            R.string.unhealthy, R.string.very_unhealthy, R.string.hazardous)
        val ranges = arrayOf("0-50", "51-100", "101-150", "151-200", "201-300", "301-500")
        val colors = intArrayOf(Color.rgb(0, 228, 0), Color.rgb(255, 255, 0), Color.rgb(255, 126, 0),
            Color.rgb(255, 0, 0), Color.rgb(143, 63, 151), Color.rgb(126, 0, 35))
        val descs = resources.getStringArray(R.array.aqi_level_descs)
        val tips = resources.getStringArray(R.array.aqi_level_tips)
        val adapter = MultiTypeAdapter(0)
        // Builds one row per index from 0 to 5; for example, index 2 gives unhealthy_sensitive,
        // "101-150" and orange rgb(255,126,0).
        adapter.setItems(titles.indices.map { AQILevel(getString(titles[it]), descs[it], tips[it], ranges[it], colors[it]) })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    companion object
}
