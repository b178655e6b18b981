/*
 * Gives typed access to three descendants of an already inflated view tree whose root is a
 * LinearLayout. The static bind method is the only way to build an instance, because the
 * constructor is private. It looks up every id, throws if any is absent, and only then fills the
 * final fields, so holders can rely on each field being set.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.fragment_drawer: holds its root and the views looked up by id. */
public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lyTop;

  @NonNull
  public final View iconSettings;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDrawerBinding(@NonNull LinearLayout rootView, @NonNull View lyTop,
      @NonNull View iconSettings, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lyTop = lyTop;
    this.iconSettings = iconSettings;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The labeled block gives every failed check one shared jump to the error path below, while
    // success returns from inside it. The id must be assigned before each lookup so that, after a
    // break, it names the view that was missing.
    missingId: {
      id = R.id.ly_top;
      View lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      View iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. So a missing view is reported first,
      // before a root of the wrong type could throw ClassCastException.
      return new FragmentDrawerBinding((LinearLayout) rootView, lyTop, iconSettings, recyclerView);
    }
    // Example: if ly_top is found but icon_settings is absent, id still holds R.id.icon_settings
    // here. The exception text then ends with that id's full resource name, and recycler_view is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
