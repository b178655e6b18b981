/*
 * Binds the item_top_city layout, a LinearLayout row with city and country TextViews, to final
 * fields. The inflate overloads inflate the layout and pass the result to bind. bind requires both
 * text views and throws an exception naming the first absent ID.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTopCityBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCity;
    public final TextView tvCountry;

    public ItemTopCityBinding(LinearLayout root, TextView tvCity, TextView tvCountry) {
        this.root = root;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
    }

    public static ItemTopCityBinding bind(View view) {
        // The lookups run city then country, with id tracking the current one. A row lacking
        // tv_city reports tv_city even if tv_country is also missing.
        int id = R.id.tv_city;
        TextView tvCity = (TextView) ContextUtils.findChildViewById(view, id);
        if (tvCity != null) {
            id = R.id.tv_country;
            TextView tvCountry = (TextView) ContextUtils.findChildViewById(view, id);
            if (tvCountry != null) {
                // The root is cast to LinearLayout only after both children were found; any other
                // root type throws ClassCastException.
                return new ItemTopCityBinding((LinearLayout) view, tvCity, tvCountry);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemTopCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTopCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A supplied parent shapes the layout parameters but is attached to only via addView, so a
        // true attachToParent with a null parent fails there.
        View view = inflater.inflate(R.layout.item_top_city, parent, false);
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
