/*
 * Builds a view holder for the item_hourly_forest_pp layout, whose root is a LinearLayout. inflate
 * creates the views and bind resolves five required children. Four are plain image and text views;
 * the fifth is a VericalProgressBar with id verical_progress. The children are checked in a fixed
 * order and stored in public final fields. The first lookup that returns null aborts with a
 * NullPointerException carrying that child's resource name.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.evbebex.weather.views.VericalProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ItemHourlyForestPpBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imgIcon;

    /**
     * Holds the child with id tv_a.
     */
    public final TextView textA;

    /**
     * Holds the child with id tv_progress.
     */
    public final TextView textProgress;

    public final TextView textTime;

    /**
     * Holds the child with id verical_progress, cast to VericalProgressBar.
     */
    public final VericalProgressBar verticalProgressBar;

    public ItemHourlyForestPpBinding(LinearLayout rootView, ImageView imgIcon,
            TextView textA, TextView textProgress, TextView textTime,
            VericalProgressBar verticalProgressBar) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.textA = textA;
        this.textProgress = textProgress;
        this.textTime = textTime;
        this.verticalProgressBar = verticalProgressBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemHourlyForestPpBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    public static ItemHourlyForestPpBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; the branch below does. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_hourly_forest_pp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHourlyForestPpBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id stays set
        // to the failing child. For example, if the first four succeed and verical_progress is
        // missing, the message names verical_progress.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_a;
            TextView textA = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textA == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView textProgress = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textProgress == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView textTime = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.verical_progress;
            // The null check only catches an absent view. A view with this id that is not a
            // VericalProgressBar throws ClassCastException instead of the missing-view error.
            VericalProgressBar verticalProgressBar = (VericalProgressBar) ContextUtils.findChildViewById(rootView, id);
            if (verticalProgressBar == null) {
                break missingId;
            }

            // Requires the layout's root element to be a LinearLayout, otherwise
            // ClassCastException.
            return new ItemHourlyForestPpBinding((LinearLayout) rootView, imgIcon, textA,
                    textProgress, textTime, verticalProgressBar);
        }
        // getResourceName converts the numeric id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
