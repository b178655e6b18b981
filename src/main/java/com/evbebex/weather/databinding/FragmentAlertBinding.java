/*
 * Wraps the alert screen's root with its toolbar, content container and three text views, all
 * found by id in bind. Every field is non-null on a returned object, because bind throws before
 * construction if any id is absent. The lookup order puts toolbar first, so a layout lacking
 * everything reports toolbar.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;

/* View binding for R.layout.fragment_alert: holds its root and the views looked up by id. */
public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as MaterialToolbar, so the view under R.id.toolbar must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Held only as View; whatever container the layout uses under layout_content, callers must cast
   * it to reach a subtype.
   */
  @NonNull
  public final View layoutContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvDetail;

  /**
   * tvLocation, tvSummary and tvDetail share a type, so their argument order in bind is the only
   * thing keeping each field tied to its own id.
   */
  private FragmentAlertBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull View layoutContent, @NonNull TextView tvLocation, @NonNull TextView tvSummary,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutContent = layoutContent;
    this.tvLocation = tvLocation;
    this.tvSummary = tvSummary;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, even though none of its children's lookups
      // depend on that type.
      return new FragmentAlertBinding((LinearLayout) rootView, toolbar, layoutContent, tvLocation,
          tvSummary, tvDetail);
    }
    // For example, a layout lacking tv_detail fails here after the first four lookups succeeded,
    // with a message ending in ":id/tv_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
