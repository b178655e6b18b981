/*
 * Binds a tree whose root is a DrawerLayout, exposing that root twice (as rootView and drawer)
 * plus five descendants found by id. bind first casts the root, then checks five ids in order and
 * throws with the first missing id's resource name. Only after all checks pass does it build the
 * instance, whose fields are final and non-null.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.channel.weather.forecast.R;
import com.rd.PageIndicatorView;

/* View binding for R.layout.fragment_main: holds its root and the views looked up by id. */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Always the same object as rootView. bind takes it from the root by cast rather than by id
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final FrameLayout pagerIndicatorView;

  @NonNull
  public final View refreshView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout drawerContainer, @NonNull PageIndicatorView pageIndicator,
      @NonNull FrameLayout pagerIndicatorView, @NonNull View refreshView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerContainer = drawerContainer;
    this.pageIndicator = pageIndicator;
    this.pagerIndicatorView = pagerIndicatorView;
    this.refreshView = refreshView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The drawer is the root itself, so it is cast here before any lookup. A root that is not a
      // DrawerLayout therefore throws ClassCastException before any missing child can be reported,
      // unlike the other checks in this method.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_container;
      FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // pager_indicator_view and page_indicator are separate ids and both are required. A layout
      // that has only one of them fails bind.
      id = R.id.pager_indicator_view;
      FrameLayout pagerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The assignment casts the found view to ViewPager. Any other view class under view_pager
      // throws ClassCastException rather than breaking out.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This repeats the cast from the start of the block. It cannot fail here, because the
      // earlier cast of the same object already succeeded.
      return new FragmentMainBinding((DrawerLayout) rootView, drawer, drawerContainer,
          pageIndicator, pagerIndicatorView, refreshView, viewPager);
    }
    // Example: with drawer_container and page_indicator found but pager_indicator_view absent, the
    // exception names R.id.pager_indicator_view, and refresh_view and view_pager go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
