/*
 * Maps an upstream value to a request Observable, and index picks the case. Case 0 turns a typed
 * search query into city autocomplete results for SearchViewModel. Cases 1 to 3 turn a device
 * Location into a lookup by coordinates, for LocaltionViewModel, LocationPushWork or
 * PeriodicTasksWork. The target must match the index, because each case casts it.
 */
package app.search;

import android.location.Location;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.ui.city.SearchViewModel;
import com.evbebex.weather.ui.locationmanager.LocaltionViewModel;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weatherapi.WeatherApiService;
import com.evbebex.weatherapi.locations.CityBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.weather.RemoteUpdateRepository;
import app.weather.WeatherRepository;
import utils.ContextUtils;

public final class ResultMapper implements Function {
   public final int index;
   public final Object target;

   public ResultMapper(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object apply(Object o) {
      switch (this.index) {
         case 0: {
            SearchViewModel viewModel = (SearchViewModel) this.target;
            String query = (String) o;
            b_2.n(viewModel, "this$0");
            b_2.n(query, "it");
            WeatherRepository repository = viewModel.weatherRepository;
            Objects.requireNonNull(repository);
            // Trims the query to check whether it is blank
            int end = query.length() - 1;
            int start = 0;
            int startFound = 0;
            while (start <= end) {
               int isBlank;
               if (Intrinsics.compare(query.charAt(startFound == 0 ? start : end), 32) <= 0) {
                  isBlank = 1;
               } else {
                  isBlank = 0;
               }
               if (startFound == 0) {
                  if (isBlank == 0) {
                     startFound = 1;
                     continue;
                  }
                  start++;
                  continue;
               }
               if (isBlank == 0) {
                  break;
               }
               end--;
            }
            Observable result;
            // A blank query completes with no items and never reaches the API; any other query is
            // sent untrimmed.
            if (b_2.h(query.subSequence(start, end + 1).toString(), "")) {
               result = Observable.empty();
               b_2.m(result, "empty()");
            } else {
               String language = Locale.getDefault().getLanguage();
               Locale locale = Locale.ENGLISH;
               // When the device language is already English, one autocomplete call is enough, and
               // an empty list falls through to the lookup by key.
               if (b_2.h(locale.getLanguage(), language)) {
                  WeatherApiService apiService = repository.apiService;
                  b_2.m(language, "lang");
                  result = apiService.requestAutocompleteCitys(query, language).filter(ContextUtils.nonEmpty)
                        .switchIfEmpty(repository.requestCityByKey(query));
                  b_2.m(result, "{\n            apiService\u2026CityByKey(key))\n        }");
               } else {
                  WeatherApiService apiService = repository.apiService;
                  b_2.m(language, "lang");
                  // For other languages, a failed localized call is retried once and then becomes
                  // an empty result. The chain then tries English autocomplete and finally the
                  // lookup by key, so a query with no local-language match is retried in English.
                  Observable<List<CityBean>> localized = apiService.requestAutocompleteCitys(query, language).retry(1L)
                        .onErrorResumeNext(Observable.empty()).filter(ContextUtils.nonEmpty);
                  WeatherApiService apiService1 = repository.apiService;
                  String englishLanguage = locale.getLanguage();
                  b_2.m(englishLanguage, "ENGLISH.language");
                  result = localized.switchIfEmpty(apiService1.requestAutocompleteCitys(query, englishLanguage))
                        .switchIfEmpty(repository.requestCityByKey(query));
                  b_2.m(result, "{\n            apiService\u2026CityByKey(key))\n        }");
               }
            }
            // Errors from any stage end as an empty result, which keeps one failed request from
            // terminating the outer flatMap and the search stream with it.
            result = result.onErrorResumeNext(Observable.empty());
            return result.compose(androidx.activity.result.a_2.a);
         }
         case 1: {
            LocaltionViewModel viewModel = (LocaltionViewModel) this.target;
            Location location = (Location) o;
            b_2.n(viewModel, "this$0");
            b_2.n(location, "location");
            // Coordinates are narrowed from double to float; the last argument is the negation of
            // ContextUtils.isEnabled for the view model's context.
            return RemoteUpdateRepository.requestCityByLocation(viewModel.apiRepository, (float) location.getLatitude(),
                  (float) location.getLongitude(), !ContextUtils.isEnabled(viewModel.context));
         }
         case 2: {
            LocationPushWork work = (LocationPushWork) this.target;
            Location location = (Location) o;
            b_2.n(work, "this$0");
            b_2.n(location, "it");
            // Same coordinate lookup as case 1, but through the worker's own repository and its
            // application context.
            return work.apiRepository.fetchLocationByGeoPosition((float) location.getLatitude(),
                  (float) location.getLongitude(), !ContextUtils.isEnabled(work.getApplicationContext()));
         }
         default: {
            PeriodicTasksWork work = (PeriodicTasksWork) this.target;
            Location location = (Location) o;
            b_2.n(work, "this$0");
            b_2.n(location, "it");
            return work.apiRepository.fetchLocationByGeoPosition((float) location.getLatitude(),
                  (float) location.getLongitude(), !ContextUtils.isEnabled(work.getApplicationContext()));
         }
      }
   }
}
