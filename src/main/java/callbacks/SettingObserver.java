package callbacks;

import androidx.lifecycle.Observer;

import app.weather.holders.WeatherDetailHolder;
import app.weather.holders.WindHolder;

/**
 * Observer of a unit setting on the home cards, picked by kind: 12 the visibility unit of the details card,
 * 14 the pressure unit of the wind card. A changed unit redraws the card.
 */
public final class SettingObserver implements Observer<Integer> {
    public final Object holder;
    public final int kind;

    public SettingObserver(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Integer unit) {
        if (unit == null) {
            return;
        }
        if (kind == 12) {
            WeatherDetailHolder detailHolder = (WeatherDetailHolder) holder;
            if (detailHolder.visibilityUnit != unit) {
                detailHolder.visibilityUnit = unit;
                detailHolder.updateDetails();
            }
        } else {
            WindHolder windHolder = (WindHolder) holder;
            if (windHolder.pressureUnit != unit) {
                windHolder.pressureUnit = unit;
                windHolder.updateWind();
            }
        }
    }
}
