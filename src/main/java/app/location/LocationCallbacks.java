/*
 * Shared callback for WeatherPagerFragment, acting as both an RxJava consumer and a LiveData
 * observer, with kind picking the behaviour. As a consumer, kind 2 reloads weather for the
 * fragment's current key and any other kind loads for the key of an incoming LocationBean. As an
 * observer, kind 0 applies new current conditions to the fragment's state and views, while any
 * other kind stops the refresh indicator.
 */
package app.location;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.LocationBean;

import events.BusEvent;
import app.bus.RxBus;
import settings.AppSettings;

import java.util.Objects;

public final class LocationCallbacks implements Observer, io.reactivex.functions.Consumer {
   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         case 2: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            // The emitted value is ignored; only the signal to reload matters.
            weatherPagerFragment.loadWeather(weatherPagerFragment.locationKey, false);
            return;
         }
         default: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            // Any kind other than 2 expects a LocationBean, and its key drives the load.
            LocationBean location = (LocationBean) obj;
            weatherPagerFragment.loadWeatherData(location.getKey(), true, true);
            return;
         }
      }
   }

   @Override
   public final void onChanged(Object obj) {
      switch (this.kind) {
         case 0: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            Resource weatherResource = (Resource) obj;
            if (weatherResource.getData() != null) {
               // currentWeather and isDaytime are stored before the redraw so that later
               // background redraws triggered by other observers reuse these values.
               weatherPagerFragment.currentWeather = (CurrentConditionBean) weatherResource.getData();
               weatherPagerFragment.isDaytime = ((CurrentConditionBean) weatherResource.getData()).isDayTime();
               // Throws a NullPointerException when the view model is missing, before any
               // background setting is read.
               Objects.requireNonNull(weatherPagerFragment.getViewModel());
               weatherPagerFragment.isFirstLoad = AppSettings.isBackground();
               weatherPagerFragment.updateBackground((CurrentConditionBean) weatherResource.getData(), weatherPagerFragment.isFirstLoad);
               View recyclerView = weatherPagerFragment.getBinding().recyclerView;
               // The list becomes visible only once conditions with data have arrived.
               recyclerView.setVisibility(View.VISIBLE);
               // The bus event is posted only when this page is the one the user sees, so
               // off-screen pages do not broadcast it.
               if (weatherPagerFragment.isUserVisible) {
                  BusEvent event = new BusEvent(2);
                  RxBus.subject.onNext(event);
               }
            }
            return;
         }
         default: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            // Stops the indicator while passing along the fragment's current isRefreshing value.
            weatherPagerFragment.setRefreshing(false, weatherPagerFragment.isRefreshing);
            return;
         }
      }
   }

   public LocationCallbacks(WeatherPagerFragment weatherPagerFragment, int i) {
      this.kind = i;
      this.owner = weatherPagerFragment;
   }
   public final WeatherPagerFragment owner;
   public final int kind;
}
