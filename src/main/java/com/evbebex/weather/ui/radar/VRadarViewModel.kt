package com.evbebex.weather.ui.radar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiEndpoints
import app.service.RainMapApi
import app.weather.ConfigRepository
import com.evbebex.weather.model.FcstBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// The vector radar screen: the remote config (tile URL, API key), the chosen layer and the frame series
class VRadarViewModel(
    application: Application,
    @JvmField val repository: ConfigRepository
) : AndroidViewModel(application) {
    @JvmField
    var layerIndex = 0

    // Tile layers in the order of the settings dialog: radar, satellite
    val layers = listOf("radar", "satellite")

    val radarData = MutableLiveData<FcstBean>()

    private val disposables = CompositeDisposable()

    fun getApiKey(): String = repository.apiKey

    // Loads the frame times (past and nowcast) from the radar server
    fun loadRadarData() {
        val api = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ApiEndpoints.baseUrl(getApplication()))
            .build()
            .create(RainMapApi::class.java)
        disposables.add(api.fetchRainView()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                val frames = bean.radar?.past.orEmpty() + bean.radar?.nowcast.orEmpty()
                radarData.value = FcstBean(FcstBean.SerieInfo(bean.generatedTime, frames.map { it.time }))
            }, { }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
