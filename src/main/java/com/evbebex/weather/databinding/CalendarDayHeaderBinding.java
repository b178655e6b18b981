/*
 * Gives typed access to the single header text view of the calendar_day_header layout. inflate
 * builds R.layout.calendar_day_header and passes the root to bind. bind searches the root's
 * descendants for tv_calendar_header and wraps both views in a new binding, or throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarDayHeaderBinding implements ViewBinding {
    /**
     * Cast from the bound view in bind, so the layout's root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView calendarHeader;

    public CalendarDayHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView calendarHeader) {
        this.rootView = rootView;
        this.calendarHeader = calendarHeader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the inflater returns the header's own root; the
        // optional attach on the next lines needs a non-null parent.
        View root = inflater.inflate(R.layout.calendar_day_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            TextView calendarHeader = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_calendar_header);
            if (calendarHeader == null) {
                break missingId;
            }

            return new CalendarDayHeaderBinding((LinearLayout) rootView, calendarHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
