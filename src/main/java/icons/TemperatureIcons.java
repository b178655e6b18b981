/*
 * Small status-bar icons of the weather notifications.
 */
package icons;

import com.channel.weather.forecast.R;

public final class TemperatureIcons {
    public int getSmallIcon(int temperature) {
        return R.drawable.ic_new_temp;
    }

    public static int getIcon(int temperature) {
        return R.drawable.ic_new_temp;
    }
}
