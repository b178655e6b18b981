/*
 * Binds one calendar day cell: its icon, day label, and maximum and minimum temperature texts.
 * inflate creates R.layout.calendar_day_view and hands the root to bind. bind resolves the four
 * children in the order icon, day, max, min and stops at the first missing one, throwing a
 * NullPointerException with that ID's resource name. The binding is built only when all four are
 * found, and each field is fixed from then on.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarDayViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView day;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView maxTemp;

    @NonNull
    public final TextView minTemp;

    /**
     * The icon parameter comes before day, unlike the field order, so positional calls must pass
     * imgIcon second.
     */
    public CalendarDayViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull TextView day, @NonNull TextView maxTemp, @NonNull TextView minTemp) {
        this.rootView = rootView;
        this.day = day;
        this.imgIcon = imgIcon;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the cell root itself; attaching afterwards
        // with a null parent would throw.
        View root = inflater.inflate(R.layout.calendar_day_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.img_icon);
            if (imgIcon == null) {
                break missingId;
            }

            // Example: if tv_day is absent, id was last set to R.id.tv_day here, so the message
            // names tv_day even though img_icon was found.
            TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_day);
            if (tvDay == null) {
                break missingId;
            }

            TextView tvMaxTemp = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_max_temp);
            if (tvMaxTemp == null) {
                break missingId;
            }

            TextView tvMinTemp = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_min_temp);
            if (tvMinTemp == null) {
                break missingId;
            }

            return new CalendarDayViewBinding((LinearLayout) rootView, imgIcon, tvDay, tvMaxTemp,
                    tvMinTemp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
