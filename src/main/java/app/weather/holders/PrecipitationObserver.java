/*
 * Observes two streams feeding the current-weather holder, selected by the construction int. Type
 * 0 receives a precipitation format, stores it in the holder's alertIndex and derives a text for
 * the current condition's precipitation. Format 0 converts the metric value to centimetres rounded
 * to two decimals, format 1 uses the metric string, and any other format uses the imperial string.
 * A missing unit pair gives "0". Other types take a resource's data as the alert list and ask the
 * holder to redraw its alert view.
 */
package app.weather.holders;

import androidx.lifecycle.Observer;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.current.PrecipSummaryBean;

import java.math.BigDecimal;
import java.util.List;

public final class PrecipitationObserver implements Observer {
    public final int observerType;
    public final CurrentWeatherHolder holder;

    @Override
    public final void onChanged(Object obj) {
        String precipText;
        switch (this.observerType) {
            case 0:
                CurrentWeatherHolder currentWeatherHolder = this.holder;
                Integer format = (Integer) obj;
                // The format is saved on the holder before any condition check, so it is kept even
                // when no condition has been bound yet.
                currentWeatherHolder.alertIndex = format;
                CurrentConditionBean currentConditionBean = currentWeatherHolder.currentCondition;
                // A missing condition, summary or precipitation summary ends the call after only
                // the format is stored.
                if (currentConditionBean != null) {
                    PrecipSummaryBean precipitationSummary = currentConditionBean.getPrecipitationSummary();
                    if (precipitationSummary != null) {
                        UnitBeans precipitation = precipitationSummary.getPrecipitation();
                        if (precipitation != null) {
                            UnitValueBean imperial = precipitation.getImperial();
                            UnitValueBean metric = precipitation.getMetric();
                            int i = currentWeatherHolder.alertIndex;
                            String formatted;
                            if (i != 0) {
                                // Example: format 1 with a metric value of "12.5" yields "12.5",
                                // while format 2 or higher takes the imperial string unchanged.
                                formatted = i != 1 ? imperial.getValue() : metric.getValue();
                            } else {
                                // Format 0 shows the metric value converted to centimetres.
                                Float metricValue = kotlin.text.StringsKt.toFloatOrNull(metric.getValue());
                                // Rounding mode 4 is HALF_UP, so a centimetre value of 0.125
                                // becomes "0.13". A metric string that does not parse is treated
                                // as 0 mm.
                                formatted = new BigDecimal(Units.INSTANCE.mm2cm(metricValue != null ? metricValue.floatValue() : 0.0f)).setScale(2, 4).toString();
                            }
                            precipText = formatted;
                        } else {
                            precipText = "0";
                        }
                        // The trimmed text is computed but not used further.
                        if (precipText.length() > 1) {
                            if (!precipText.endsWith(".0")) {
                                if (precipText.endsWith("0")) {
                                    String trimmed = precipText.substring(0, precipText.length() - 1);
                                    return;
                                }
                                return;
                            }
                            String trimmed = precipText.substring(0, precipText.length() - 2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                CurrentWeatherHolder alertHolder = this.holder;
                Resource resource = (Resource) obj;
                // The data is stored as it comes, including null, before updateAlertView redraws
                // from it.
                alertHolder.alerts = (List) resource.getData();
                alertHolder.updateAlertView();
                return;
        }
    }

    public PrecipitationObserver(CurrentWeatherHolder currentWeatherHolder, int i) {
        this.observerType = i;
        this.holder = currentWeatherHolder;
    }
}
