/*
 * Binds the notification_weather_normal layout, whose root is a FrameLayout. bind verifies that
 * eight child views exist, in a fixed order, but keeps none of them. The resulting binding
 * therefore exposes only the root, and callers that need a child must find it from that root
 * themselves. A layout missing any of the eight makes bind throw, and both inflate overloads go
 * through bind.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class NotificationWeatherNormalBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * Only the root is stored; the constructor itself performs no checks on the view tree.
     */
    public NotificationWeatherNormalBinding(FrameLayout root) {
        this.root = root;
    }

    public static NotificationWeatherNormalBinding bind(View view) {
        // The child views are only checked for presence; the binding keeps just the root.
        int id = R.id.img_logo;
        // The eight lookups run in this order, and id is updated before each one, so the exception
        // names the first lookup that returns null. For example, with img_logo and
        // img_weather_icon present but img_weather_logo absent, the message names img_weather_logo
        // and the five text views after it are not examined.
        if ((ImageView) ContextUtils.findChildViewById(view, id) != null) {
            id = R.id.img_weather_icon;
            if ((ImageView) ContextUtils.findChildViewById(view, id) != null) {
                id = R.id.img_weather_logo;
                if ((TextView) ContextUtils.findChildViewById(view, id) != null) {
                    id = R.id.tv_temp;
                    if ((TextView) ContextUtils.findChildViewById(view, id) != null) {
                        id = R.id.tv_temp_max;
                        if ((TextView) ContextUtils.findChildViewById(view, id) != null) {
                            id = R.id.tv_temp_min;
                            if ((TextView) ContextUtils.findChildViewById(view, id) != null) {
                                id = R.id.tv_weather_desc;
                                if ((TextView) ContextUtils.findChildViewById(view, id) != null) {
                                    id = R.id.tv_weather_location;
                                    if ((TextView) ContextUtils.findChildViewById(view, id) != null) {
                                        // The FrameLayout cast is reached only after all eight
                                        // lookups succeed; any other root type throws
                                        // ClassCastException.
                                        return new NotificationWeatherNormalBinding((FrameLayout) view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NotificationWeatherNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationWeatherNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach by itself. A given parent only sets the layout parameters, and
        // a true attachToParent with a null parent fails at addView.
        View view = inflater.inflate(R.layout.notification_weather_normal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        // Because the binding holds no child references, this root is the only entry point into
        // the inflated notification view tree.
        return root;
    }
}
