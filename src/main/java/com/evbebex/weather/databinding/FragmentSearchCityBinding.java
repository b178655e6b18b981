/*
 * Binds a FrameLayout-rooted tree, exposing a plain view, a FloatingSearchView from the
 * floatingsearchview library and a RecyclerView by id. bind looks up the three ids in order,
 * throws with the resource name of the first one missing, and otherwise casts the root and builds
 * an immutable binding.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.channel.weather.forecast.R;

/* View binding for R.layout.fragment_search_city: holds its root and the views looked up by id. */
public final class FragmentSearchCityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View lySearchCity;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchCityBinding(@NonNull FrameLayout rootView, @NonNull View lySearchCity,
      @NonNull FloatingSearchView searchView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lySearchCity = lySearchCity;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Each failed check breaks to the shared error path. Success returns from within the block, so
    // the code after it only ever reports a missing view.
    missingId: {
      id = R.id.ly_search_city;
      View lySearchCity = ViewBindings.findChildViewById(rootView, id);
      if (lySearchCity == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Assigning to FloatingSearchView casts the result. A view of another class under
      // search_view throws ClassCastException rather than the missing-id error.
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // first.
      return new FragmentSearchCityBinding((FrameLayout) rootView, lySearchCity, searchView,
          recyclerView);
    }
    // Example: with ly_search_city found but search_view absent, the message names
    // R.id.search_view and recycler_view is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
