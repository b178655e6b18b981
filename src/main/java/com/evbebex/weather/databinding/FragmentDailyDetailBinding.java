/*
 * Wraps the daily detail screen's FrameLayout root with twelve required children in one-letter
 * fields. Each field is filled from a named id in bind. Lookups run in a fixed order, so a failure
 * names the first absent id.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.fragment_daily_detail: holds its root and the views looked up by id. */
public final class FragmentDailyDetailBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from R.id.scroll_view; NestedScrollView is the only scrolling container bound here.
   */
  @NonNull
  public final NestedScrollView f;

  @NonNull
  public final TextView h;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView k;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView n;

  @NonNull
  public final RecyclerView e;

  /**
   * Argument order is the only link between ids and fields: f scroll_view, h tv_date, b img_day, j
   * tv_temp_max, i tv_real_feel_max, k tv_day_long, d recycler_day, c img_night, m tv_temp_min, l
   * tv_real_feel_min, n tv_night_long, e recycler_night. b and c, and d and e, share types, so
   * swaps compile silently.
   */
  private FragmentDailyDetailBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView f,
      @NonNull TextView h, @NonNull ImageView b, @NonNull TextView j, @NonNull TextView i,
      @NonNull TextView k, @NonNull RecyclerView d, @NonNull ImageView c, @NonNull TextView m,
      @NonNull TextView l, @NonNull TextView n, @NonNull RecyclerView e) {
    this.rootView = rootView;
    this.f = f;
    this.h = h;
    this.b = b;
    this.j = j;
    this.i = i;
    this.k = k;
    this.d = d;
    this.c = c;
    this.m = m;
    this.l = l;
    this.n = n;
    this.e = e;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Checked first; a layout missing every id reports scroll_view.
      id = R.id.scroll_view;
      NestedScrollView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.img_day;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.tv_real_feel_max;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.tv_day_long;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // recycler_day goes to d, and recycler_night is looked up later into e. Neither gets an
      // adapter or layout manager here.
      id = R.id.recycler_day;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.img_night;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.tv_real_feel_min;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.tv_night_long;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.recycler_night;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Arguments follow lookup order, not field declaration order, which matches the
      // constructor's parameter list above.
      return new FragmentDailyDetailBinding((FrameLayout) rootView, f, h, b, j, i, k, d, c, m, l, n,
          e);
    }
    // For example, a root lacking img_night but holding the six earlier ids fails with a message
    // ending in ":id/img_night".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
