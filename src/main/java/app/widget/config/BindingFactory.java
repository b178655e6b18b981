/*
 * Function that builds the config screen's view binding by binding the root view of the activity
 * it is given; WidgetConfigActivity passes it to its binding delegate.
 */
package app.widget.config;

import androidx.activity.ComponentActivity;

import com.evbebex.weather.databinding.ActivityAppwidgetConfigBinding;

import functions.Function1;
import jvm.Lambda;
import viewutils.ViewUtils;

public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // The argument must be a ComponentActivity, or this cast throws ClassCastException.
        ComponentActivity activity = (ComponentActivity) o;
        return ActivityAppwidgetConfigBinding.bind(ViewUtils.findRootView(activity));
    }

    public BindingFactory() {
        super(1);
    }
}
