package com.evbebex.weather.ui.radar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiEndpoints
import app.service.RainMapApi
import app.weather.ConfigRepository
import com.evbebex.weather.model.RadarItem
import com.evbebex.weather.model.RainViewBean
import com.evbebex.weather.model.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// The rain radar viewer's holder of the remote config, the radar frames and the base of their tile URLs
class ViewerViewModel(
    application: Application,
    @JvmField val repository: ConfigRepository
) : AndroidViewModel(application) {

    val radarData = MutableLiveData<List<RadarItem>?>()

    // The tile host and the last frame-list result, as the frame-list callback leaves them
    var host: String? = null
    val resultLive = MutableLiveData<Resource<RainViewBean>>()

    val tileBaseUrl: String
        get() = ApiEndpoints.baseUrl(getApplication()).trimEnd('/')

    private val disposables = CompositeDisposable()

    // Loads the frame list (past and nowcast radar frames) from the radar server
    fun fetch() {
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
                resultLive.value = Resource.success(bean)
                radarData.value = bean.radar?.past.orEmpty() + bean.radar?.nowcast.orEmpty()
            }, { radarData.value = null }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
