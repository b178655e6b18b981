/*
 * Binds the section_hourly_forecast layout, a MaterialCardView header with date and title
 * TextViews, to final fields. Both inflate overloads delegate to bind. bind requires both
 * children, checking the date first and the title second, and throws an exception naming the first
 * ID it fails to find.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class SectionHourlyForecastBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView tvDate;
    public final TextView tvTitle;

    public SectionHourlyForecastBinding(MaterialCardView root, TextView tvDate, TextView tvTitle) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    public static SectionHourlyForecastBinding bind(View view) {
        // id mirrors the lookup underway. If tv_date is missing, tv_title is never checked and the
        // message names tv_date.
        int id = R.id.tv_date;
        TextView tvDate = (TextView) ContextUtils.findChildViewById(view, id);
        if (tvDate != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ContextUtils.findChildViewById(view, id);
            if (tvTitle != null) {
                // The root is cast to MaterialCardView only after both text views were found, and
                // the cast throws ClassCastException for any other root.
                return new SectionHourlyForecastBinding((MaterialCardView) view, tvDate, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SectionHourlyForecastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionHourlyForecastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching to the parent; a provided parent only supplies
        // layout parameters, and a true attachToParent needs a non-null parent for the addView
        // call.
        View view = inflater.inflate(R.layout.section_hourly_forecast, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
