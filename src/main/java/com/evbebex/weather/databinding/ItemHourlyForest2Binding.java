/*
 * Builds a view holder for the item_hourly_forest2 layout. inflate turns the XML into views and
 * passes the root to bind. bind resolves four required children by id and stores them, with the
 * FrameLayout root, in public final fields that callers read directly. The lookups run in a fixed
 * order, and the first one that returns null ends binding with a NullPointerException naming that
 * id.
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

public final class ItemHourlyForest2Binding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView imgIcon;

    /**
     * Holds the child with id tv_a.
     */
    public final TextView tvA;

    /**
     * Holds the child with id tv_rain.
     */
    public final TextView textRain;

    /**
     * Holds the child with id tv_time.
     */
    public final TextView textTime;

    public ItemHourlyForest2Binding(FrameLayout rootView, ImageView imgIcon,
            TextView tvA, TextView textRain, TextView textTime) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvA = tvA;
        this.textRain = textRain;
        this.textTime = textTime;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemHourlyForest2Binding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attaching. With no parent, the inflater creates no
        // layout params for the root from a container.
        return inflate(inflater, null, false);
    }

    public static ItemHourlyForest2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_hourly_forest2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHourlyForest2Binding bind(View rootView) {
        int id;
        // id always holds the last id tried, so a break leaves it pointing at the first missing
        // child. For example, if tv_rain is absent, tv_time is never looked up and the message
        // names tv_rain.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_a;
            TextView tvA = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (tvA == null) {
                break missingId;
            }

            id = R.id.tv_rain;
            TextView textRain = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textRain == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView textTime = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a FrameLayout.
            return new ItemHourlyForest2Binding((FrameLayout) rootView, imgIcon, tvA, textRain,
                    textTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
