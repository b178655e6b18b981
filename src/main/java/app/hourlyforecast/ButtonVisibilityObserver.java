/*
 * Observes a Boolean LiveData for the hourly forecast fragment. It hides btnGet120hour when the
 * value is true, shows it when false, and may trigger a forecast reload.
 */
package app.hourlyforecast;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ButtonVisibilityObserver implements Observer {

    public final HourlyForecastFragment fragment;
    public final boolean expectedValue;

    public ButtonVisibilityObserver(HourlyForecastFragment fragment, boolean expectedValue) {
        this.fragment = fragment;
        this.expectedValue = expectedValue;
    }

    @Override
    public final void onChanged(Object value) {
        boolean expectedValue = this.expectedValue;
        Boolean it = (Boolean) value;
        com.bumptech.glide.manager.b_2.n(this.fragment, "this$0");
        View button = this.fragment.getBinding().btnGet120hour;
        com.bumptech.glide.manager.b_2.m(button, "binding.btnGet120hour");
        // The value must be non-null, because !it unboxes and throws NullPointerException on null.
        button.setVisibility(!it ? View.VISIBLE : View.GONE);
        // loadForecast runs only when the first helper check, value against TRUE, passes and the
        // second, value against expectedValue, fails.
        if (com.bumptech.glide.manager.b_2.h(it, Boolean.TRUE) &&
                !com.bumptech.glide.manager.b_2.h(it, expectedValue)) {
            this.fragment.loadForecast();
        }
    }
}
