/*
 * Exposes the views of the item_holder_aqi card: an info button, a LinearLayout container, a
 * RecyclerView and two AppCompatTextViews. inflate builds the tree and calls bind, which checks
 * six ids in order. bind returns the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHolderAqiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView aqiText;

  @NonNull
  public final AppCompatTextView desText;

  @NonNull
  public final ImageView infoButton;

  /**
   * infoButton comes second here but is declared last; aqiText and desText share a type, so
   * swapping those two arguments compiles and routes text to the wrong view.
   */
  public ItemHolderAqiBinding(@NonNull FrameLayout rootView, @NonNull ImageView infoButton,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView aqiText, @NonNull AppCompatTextView desText) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.aqiText = aqiText;
    this.desText = desText;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the card's own root is returned for bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_holder_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderAqiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_info;
      ImageView infoButton = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // The view with id ly_root is stored as container, so code reaching for it by field name
      // must use container.
      id = R.id.ly_root;
      LinearLayout container = (LinearLayout) ContextUtils.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ContextUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      AppCompatTextView aqiText = (AppCompatTextView) ContextUtils.findChildViewById(rootView, id);
      if (aqiText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView desText = (AppCompatTextView) ContextUtils.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      // tv_title must exist for bind to succeed even though the binding keeps no reference to it.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; the other views are passed in constructor order, not
      // field order.
      return new ItemHolderAqiBinding((FrameLayout) rootView, infoButton, container, recyclerView,
          aqiText, desText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
