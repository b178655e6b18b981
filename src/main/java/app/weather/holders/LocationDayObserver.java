/*
 * One observer class serves two LiveData streams for the current-weather holder, chosen by the int
 * passed at construction. Type 0 stores an incoming location on the holder, and that location is
 * the one AlertClick later sends. Any other type records a day/night flag as an override. When a
 * current condition is already bound and its own day flag disagrees with the override, it redraws
 * the weather icon.
 */
package app.weather.holders;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.LocationBean;

import app.util.WeatherIconMapper;

public final class LocationDayObserver implements Observer {
    /**
     * 0 selects the location branch, and every other value falls to the day/night branch.
     */
    public final int observerType;
    public final CurrentWeatherHolder holder;

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0:
                LocationBean locationBean = (LocationBean) obj;
                CurrentWeatherHolder currentWeatherHolder = this.holder;
                currentWeatherHolder.location = locationBean;
                return;
            default:
                CurrentWeatherHolder dayHolder = this.holder;
                Boolean isDayTime = (Boolean) obj;
                // A null flag is ignored, so the previous override stays in place.
                if (isDayTime != null) {
                    dayHolder.dayTimeOverride = isDayTime;
                    CurrentConditionBean currentConditionBean = dayHolder.currentCondition;
                    // Redraws only when a condition exists and the comparison with the override
                    // fails. With no condition yet, the override is only stored.
                    if (currentConditionBean != null && !b_2.h(currentConditionBean.isDayTime(), dayHolder.dayTimeOverride)) {
                        ImageView imageView = dayHolder.getBinding2().ivWeatherIcon;
                        WeatherIconMapper weatherIconMapper = WeatherIconMapper.instance;
                        CurrentConditionBean condition = dayHolder.currentCondition;
                        b_2.k(condition);
                        String iconId = condition.getIconId();
                        Boolean dayTime = dayHolder.dayTimeOverride;
                        b_2.k(dayTime);
                        // The mapper gets the override rather than the condition's own day flag,
                        // so the icon follows the override.
                        imageView.setImageResource(weatherIconMapper.getWiIcon(iconId, dayTime));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public LocationDayObserver(CurrentWeatherHolder currentWeatherHolder, int i) {
        this.observerType = i;
        this.holder = currentWeatherHolder;
    }
}
