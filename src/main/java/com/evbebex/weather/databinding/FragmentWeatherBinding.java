/*
 * Binds the main weather screen's layout. bind looks up thirteen required children of the root in
 * a fixed order, then casts the root to RelativeLayout and passes it to the constructor twice, as
 * rootView and as rootLayout. The fields cover background and blur images, a toolbar area with its
 * buttons, a location label, a TextClock, a SwipeRefreshLayout and a RecyclerView. A missing id
 * stops bind with a NullPointerException naming that resource. Only a complete set produces a
 * binding, which exposes its views through public final fields and its root through getRoot.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.fragment_weather: holds its root and the views looked up by id. */
public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Never looked up by id: bind passes the same cast root here as for rootView, so both fields
   * refer to one object and a change made through either applies to both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final View blurOverlay;

  /**
   * Several of these fields use the base View type, which accepts any widget class the layout uses
   * for these ids; only the explicitly typed fields get a cast check in bind.
   */
  @NonNull
  public final View appBarLayout;

  @NonNull
  public final View btnMenu;

  @NonNull
  public final View lyLocationTime;

  @NonNull
  public final TextView locationText;

  /**
   * The assignment in bind casts to TextClock, so a different class under clock fails with
   * ClassCastException.
   */
  @NonNull
  public final TextClock clock;

  @NonNull
  public final View btnLocationConfirm;

  @NonNull
  public final View btnAddCity;

  @NonNull
  public final View btnTheme;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView imgBackground,
      @NonNull ImageView imgBlur, @NonNull View blurOverlay, @NonNull View appBarLayout,
      @NonNull View btnMenu, @NonNull View lyLocationTime, @NonNull TextView locationText,
      @NonNull TextClock clock, @NonNull View btnLocationConfirm,
      @NonNull View btnAddCity, @NonNull View btnTheme, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgBackground = imgBackground;
    this.imgBlur = imgBlur;
    this.blurOverlay = blurOverlay;
    this.appBarLayout = appBarLayout;
    this.btnMenu = btnMenu;
    this.lyLocationTime = lyLocationTime;
    this.locationText = locationText;
    this.clock = clock;
    this.btnLocationConfirm = btnLocationConfirm;
    this.btnAddCity = btnAddCity;
    this.btnTheme = btnTheme;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Each of the thirteen lookups below overwrites id first, so the failure path can name the
      // exact view that was absent.
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.blur_overlay;
      View blurOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurOverlay == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      View btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.ly_location_time;
      View lyLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (lyLocationTime == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.btn_location_confirm;
      View btnLocationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationConfirm == null) {
        break missingId;
      }

      id = R.id.btn_add_city;
      View btnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.btn_theme;
      View btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is both the first and the second argument. A layout whose root is not a
      // RelativeLayout fails here with ClassCastException, after all child checks have passed.
      return new FragmentWeatherBinding((RelativeLayout) rootView, (RelativeLayout) rootView,
          imgBackground, imgBlur, blurOverlay, appBarLayout, btnMenu, lyLocationTime,
          locationText, clock, btnLocationConfirm, btnAddCity, btnTheme, swipeRefresh, recyclerView);
    }
    // Converts the last assigned id into its textual resource name for the exception; for example,
    // it gives the name of R.id.swipe_refresh if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
