/*
 * Provides typed access to the section in item_holder_daily: a more button of type
 * UnderlineTextView, a RecyclerView and a future-forecast label. The inflate overloads create the
 * tree and delegate to bind, which looks up four ids in order. bind throws a NullPointerException
 * naming the first one absent, and otherwise builds the binding with a LinearLayout root.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.evbebex.weather.views.UnderlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHolderDailyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UnderlineTextView moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView futureForecastText;

  /**
   * Arguments follow the same order as the fields.
   */
  public ItemHolderDailyBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineTextView moreButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView futureForecastText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.futureForecastText = futureForecastText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the section's own root is returned; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_holder_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderDailyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // btn_more is checked first, so a tree missing every id reports btn_more.
    missingId: {
      id = R.id.btn_more;
      UnderlineTextView moreButton =
          (UnderlineTextView) ContextUtils.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ContextUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_future_forecast;
      TextView futureForecastText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (futureForecastText == null) {
        break missingId;
      }

      // tv_title is required to be present although no field holds it; a layout without it makes
      // bind throw.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or the cast throws.
      return new ItemHolderDailyBinding((LinearLayout) rootView, moreButton, recyclerView,
          futureForecastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
