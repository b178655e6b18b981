/*
 * Wraps the daily forecast screen's RelativeLayout root with its toolbar, list, loading view and a
 * button view, all found by id. bind returns an instance only when all four exist; otherwise it
 * throws, naming the first absent id. The loading and button views are held as plain View.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;

/* View binding for R.layout.fragment_daily_forecast: holds its root and the views looked up by id. */
public final class FragmentDailyForecastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view under R.id.toolbar must be a MaterialToolbar or a subclass, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * loadingView and btnGet45day are plain View; toggling visibility or setting a click listener
   * needs no cast, but anything else does.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final View btnGet45day;

  /**
   * Private, so every field reaching here has already been checked as non-null by bind.
   */
  private FragmentDailyForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull View loadingView, @NonNull View btnGet45day) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.btnGet45day = btnGet45day;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyForecastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // btn_get45day is the last required lookup, and the object is created only after it
      // succeeds.
      id = R.id.btn_get45day;
      View btnGet45day = ViewBindings.findChildViewById(rootView, id);
      if (btnGet45day == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Roots of any other type throw ClassCastException after
      // every lookup has succeeded.
      return new FragmentDailyForecastBinding((RelativeLayout) rootView, toolbar, recyclerView,
          loadingView, btnGet45day);
    }
    // For example, a root holding only toolbar fails at recycler_view, giving a message ending in
    // ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
