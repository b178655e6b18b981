/*
 * Observes two streams for the current-weather holder, selected by the int given at construction.
 * Type 0 takes a current-condition resource and acts only when it has data: it refreshes the
 * precipitation format from settings, stores the condition and rebinds the card. Other types take
 * a minute forecast and keep it only when its first interval started at most five minutes ago.
 * They then update the minute-forecast views. While the alert layout is visible the phrase is
 * hidden; otherwise the layout and phrase show only when the stored forecast reports
 * precipitation.
 */
package app.weather.holders;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.databinding.ItemHolderCurrentBinding;
import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;
import com.evbebex.weatherapi.forecast.MinuteInterval;
import com.evbebex.weatherapi.forecast.SummaryX;

import java.util.List;
import java.util.concurrent.TimeUnit;

import settings.AppSettings;

public final class WeatherObserver implements Observer {
    public final int observerType;
    public final CurrentWeatherHolder holder;

    @Override
    public final void onChanged(Object obj) {
        String briefPhrase;
        switch (this.observerType) {
            case 0:
                CurrentWeatherHolder currentWeatherHolder = this.holder;
                Resource resource = (Resource) obj;
                if (resource.getData() != null) {
                    // The format is refreshed before binding so the bound precipitation uses the
                    // current setting. A resource with null data leaves the previous condition
                    // shown.
                    currentWeatherHolder.alertIndex = AppSettings.getPrecipFormat();
                    currentWeatherHolder.currentCondition = (CurrentConditionBean) resource.getData();
                    currentWeatherHolder.bindCurrentWeather();
                    return;
                }
                return;
            default:
                CurrentWeatherHolder minuteHolder = this.holder;
                Resource minuteResource = (Resource) obj;
                MinuteForecastBean minuteForecastBean = (MinuteForecastBean) minuteResource.getData();
                Long startTime = null;
                if (minuteForecastBean != null) {
                    List<MinuteInterval> intervals = minuteForecastBean.getIntervals();
                    // A missing or empty interval list leaves startTime null, so the new forecast
                    // is not stored.
                    MinuteInterval firstOrNull = intervals != null ? kotlin.collections.CollectionsKt.firstOrNull(intervals) : null;
                    if (firstOrNull != null) {
                        startTime = firstOrNull.getStartEpochDateTime();
                    }
                }
                // Only keep the minute forecast when its first interval is at most five minutes old.
                if (startTime != null && System.currentTimeMillis() - startTime.longValue() <= TimeUnit.MINUTES.toMillis(5L)) {
                    // Example: a first interval 299000 ms old is within the 300000 ms limit and is
                    // kept, while one 301000 ms old is dropped. A start time in the future gives a
                    // negative difference and also passes.
                    minuteHolder.minuteForecast = (MinuteForecastBean) minuteResource.getData();
                }
                // The view updates below run even when the new forecast was rejected, using
                // whatever forecast the holder already had.
                ItemHolderCurrentBinding binding = minuteHolder.getBinding2();
                boolean alertVisible = false;
                // 0 is View.VISIBLE. A showing alert takes priority over the minute forecast.
                if (binding.lyAlert.getVisibility() == 0) {
                    alertVisible = true;
                }
                if (alertVisible) {
                    MinuteForecastBean currentForecast = minuteHolder.minuteForecast;
                    SummaryX summary;
                    if (currentForecast == null || (summary = currentForecast.getSummary()) == null) {
                        briefPhrase = null;
                    } else {
                        briefPhrase = summary.getBriefPhrase();
                    }
                    boolean phraseEmpty = false;
                    if (briefPhrase == null || briefPhrase.length() == 0) {
                        phraseEmpty = true;
                    }
                    // The phrase is set only when it is non-empty, but its view is hidden either
                    // way while the alert shows.
                    if (!phraseEmpty) {
                        TextView phraseView = binding.tvMinuteForecast;
                        MinuteForecastBean forecast = minuteHolder.minuteForecast;
                        String phrase = null;
                        if (forecast != null) {
                            SummaryX forecastSummary = forecast.getSummary();
                            if (forecastSummary != null) {
                                phrase = forecastSummary.getBriefPhrase();
                            }
                        }
                        phraseView.setText(phrase);
                    }
                    TextView hiddenPhraseView = binding.tvMinuteForecast;
                    hiddenPhraseView.setVisibility(8);
                    return;
                }
                boolean hasPrecipitation = false;
                MinuteForecastBean storedForecast = minuteHolder.minuteForecast;
                // A null stored forecast counts as no precipitation.
                if (storedForecast != null && storedForecast.getHasPrecipitation()) {
                    hasPrecipitation = true;
                }
                if (hasPrecipitation) {
                    View minuteLayout = binding.lyMinuteForecast;
                    minuteLayout.setVisibility(0);
                    TextView rainPhraseView = binding.tvMinuteForecast;
                    MinuteForecastBean rainForecast = minuteHolder.minuteForecast;
                    // The summary is read here without a null check, so a forecast that reports
                    // precipitation needs a summary.
                    b_2.k(rainForecast);
                    rainPhraseView.setText(rainForecast.getSummary().getBriefPhrase());
                    TextView shownPhraseView = binding.tvMinuteForecast;
                    shownPhraseView.setVisibility(0);
                    return;
                }
                View hiddenMinuteLayout = binding.lyMinuteForecast;
                // 8 is View.GONE, so the minute section takes no space when there is no
                // precipitation.
                hiddenMinuteLayout.setVisibility(8);
                TextView noRainPhraseView = binding.tvMinuteForecast;
                noRainPhraseView.setVisibility(8);
                return;
        }
    }

    public WeatherObserver(CurrentWeatherHolder currentWeatherHolder, int i) {
        this.observerType = i;
        this.holder = currentWeatherHolder;
    }
}
