/*
 * Binds the item_widget_city layout, a RelativeLayout with admin and location TextViews, to final
 * fields. The inflate overloads inflate the layout and hand the view to bind. bind requires both
 * text views and reports the first absent ID in its exception.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWidgetCityBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView tvAdmin;
    public final TextView tvLocation;

    public ItemWidgetCityBinding(RelativeLayout root, TextView tvAdmin, TextView tvLocation) {
        this.root = root;
        this.tvAdmin = tvAdmin;
        this.tvLocation = tvLocation;
    }

    public static ItemWidgetCityBinding bind(View view) {
        // Unlike the child lookups, this cast runs first, so a root that is not a RelativeLayout
        // fails with ClassCastException before any child is checked.
        RelativeLayout root = (RelativeLayout) view;
        // id follows the lookup in progress. With tv_admin present and tv_location missing, the
        // throw names tv_location.
        int id = R.id.tv_admin;
        TextView tvAdmin = (TextView) ContextUtils.findChildViewById(view, id);
        if (tvAdmin != null) {
            id = R.id.tv_location;
            TextView tvLocation = (TextView) ContextUtils.findChildViewById(view, id);
            if (tvLocation != null) {
                return new ItemWidgetCityBinding(root, tvAdmin, tvLocation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemWidgetCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWidgetCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; with attachToParent true the addView call requires a
        // non-null parent, and the parent otherwise only contributes layout parameters.
        View view = inflater.inflate(R.layout.item_widget_city, parent, false);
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
