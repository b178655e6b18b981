/*
 * Wraps a RelativeLayout-rooted tree and exposes a toolbar, two ImageViews, a plain view, a
 * RecyclerView and a FloatingActionButton by id. The root itself is also exposed a second time as
 * rootLayout. bind performs six lookups in a fixed order, throwing on the first that finds
 * nothing. Only when all succeed does it cast the root and call the private constructor, so every
 * field is set once and never null.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/* View binding for R.layout.fragment_location_manager: holds its root and the views looked up by id. */
public final class FragmentLocationManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is not looked up by id. bind passes the same cast root here as for rootView, so the
   * two fields always refer to one object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final View lyMyLocation;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton btnEdit;

  private FragmentLocationManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView imgEdit, @NonNull View lyMyLocation, @NonNull ImageView imgMyLocation,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton btnEdit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.imgEdit = imgEdit;
    this.lyMyLocation = lyMyLocation;
    this.imgMyLocation = imgMyLocation;
    this.recyclerView = recyclerView;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Control leaves this block either by returning a finished binding or by breaking out with id
    // set to the failing lookup.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in the order the ids are checked here, so when several views are absent the
      // earliest one in this sequence is the one reported.
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.ly_my_location;
      View lyMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyMyLocation == null) {
        break missingId;
      }

      id = R.id.img_my_location;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      // Assigning to FloatingActionButton casts the result. A view of another class under btn_edit
      // throws ClassCastException instead of the missing-id message.
      FloatingActionButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The first two arguments are the same cast root. If it is not a RelativeLayout, the cast
      // throws ClassCastException, but only after all six lookups have succeeded.
      return new FragmentLocationManagerBinding((RelativeLayout) rootView,
          (RelativeLayout) rootView, toolbar, imgEdit, lyMyLocation, imgMyLocation, recyclerView,
          btnEdit);
    }
    // Example: if toolbar and img_edit are present but ly_my_location is missing, id holds
    // R.id.ly_my_location here. The message then names that resource, and the later three ids are
    // never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
