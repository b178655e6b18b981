/*
 * Collects a MaterialToolbar, a RecyclerView, a FrameLayout and three plain views from below a
 * RelativeLayout root, so the holder can reach them through final fields. bind walks the six ids
 * in order and stops at the first one with no matching view, turning its id into a readable
 * resource name for the exception. When all six are found, the root is cast and an immutable
 * binding is returned.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;

/* View binding for R.layout.fragment_hourly_forecast: holds its root and the views looked up by id. */
public final class FragmentHourlyForecastBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stickyContainer;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View btnRefresh;

  @NonNull
  public final View btnGet120hour;

  private FragmentHourlyForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout stickyContainer, @NonNull View loadingView, @NonNull View btnRefresh,
      @NonNull View btnGet120hour) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.stickyContainer = stickyContainer;
    this.loadingView = loadingView;
    this.btnRefresh = btnRefresh;
    this.btnGet120hour = btnGet120hour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHourlyForecastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The id variable is overwritten before each lookup, so at a break it holds exactly the id
    // whose view came back null.
    missingId: {
      id = R.id.toolbar;
      // The result of findChildViewById is cast to MaterialToolbar by this assignment. A
      // differently typed view under R.id.toolbar therefore throws ClassCastException, not the
      // missing-view error.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sticky_container;
      FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      View btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // This id is checked last, so it is reported only when every earlier view was found. If both
      // loading_view and btn_get120hour are absent, loading_view is the one named.
      id = R.id.btn_get120hour;
      View btnGet120hour = ViewBindings.findChildViewById(rootView, id);
      if (btnGet120hour == null) {
        break missingId;
      }

      // The cast of the root is reached only after all six non-null checks, so a missing child is
      // always reported ahead of a wrong root type.
      return new FragmentHourlyForecastBinding((RelativeLayout) rootView, toolbar, recyclerView,
          stickyContainer, loadingView, btnRefresh, btnGet120hour);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry. The message therefore names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
