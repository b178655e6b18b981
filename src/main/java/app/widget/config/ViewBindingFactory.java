/*
 * Factory passed to the view-binding delegate. Given the activity, it binds
 * ActivityAppwidgetImgBinding to the view that findRootView returns; the arity of 1 matches
 * Function1.
 */
package app.widget.config;

import androidx.activity.ComponentActivity;

import com.evbebex.weather.databinding.ActivityAppwidgetImgBinding;

public final class ViewBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public ViewBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentActivity activity = (ComponentActivity) o;
        return ActivityAppwidgetImgBinding.bind(utils.ViewUtils.findRootView(activity));
    }
}
