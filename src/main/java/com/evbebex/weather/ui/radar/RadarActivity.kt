/*
 * Radar screen of one location ("data"), on radar/RadarActivityBase. Each radar type handed to
 * CallbackDispatcher kind 20 registers a RadarTypeObserver, which puts the web-view radar
 * (type != 0), the map-tile radar (premium) or the rain radar into the container; the menu
 * button switches the type, the premium button opens PremiumActivity.
 */
package com.evbebex.weather.ui.radar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import ads.AdConfig
import app.dispatch3.CallbackDispatcher
import app.weather.ui.LiveDataObserver
import com.evbebex.weather.databinding.ActivityWeatherRadarBinding
import com.evbebex.weather.ui.premium.PremiumActivity
import com.evbebex.weatherapi.locations.LocationBean
import radar.RadarActivityBase

class RadarActivity : RadarActivityBase() {

    lateinit var bean: LocationBean

    private var radarType = 0

    private val radarViewModel: RadarViewModel by viewModels()

    val binding: ActivityWeatherRadarBinding by lazy {
        ActivityWeatherRadarBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    fun viewModel(): RadarViewModel = radarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bean = intent.getParcelableExtra("data")!!
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = bean.locationName
        val premium = AdConfig.isPremium()
        binding.btnPremium.visibility = if (premium) View.GONE else View.VISIBLE
        binding.btnPremium.setOnClickListener { PremiumActivity.start(this) }
        AdConfig.getAdLiveData().observe(this, LiveDataObserver(premium, this))
        binding.imgMenu.setOnClickListener {
            radarType = if (radarType == 0) 1 else 0
            CallbackDispatcher(this, 20).onChanged(radarType)
        }
        CallbackDispatcher(this, 20).onChanged(radarType)
    }

    companion object
}
