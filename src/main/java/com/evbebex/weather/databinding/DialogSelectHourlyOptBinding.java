/*
 * Binds a tree with a close control and a RecyclerView; bind looks up btn_close, then
 * recycler_view, and returns an instance only when both exist.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.dialog_select_hourly_opt: holds its root and the views looked up by id. */
public final class DialogSelectHourlyOptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so whatever view type the layout uses under btn_close is accepted.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectHourlyOptBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectHourlyOptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the root must also be a LinearLayout, or
      // this cast throws.
      return new DialogSelectHourlyOptBinding((LinearLayout) rootView, btnClose, recyclerView);
    }
    // If btn_close is missing, recycler_view is never searched and the message names btn_close
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
