/*
 * Gives a RelativeLayout-rooted tree typed handles to a FrameLayout, a RadioGroup and five plain
 * views, all located by id. The static bind method is the single entry point. It walks seven ids
 * in a fixed order, throws with the resource name of the first one not found, and otherwise casts
 * the root and hands everything to the private constructor. Because that constructor runs only
 * after every check, each field is set once and non-null.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.fragment_radar_darksky: holds its root and the views looked up by id. */
public final class FragmentRadarDarkskyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View viewFail;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final View menuPanel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View leftMenu;

  /**
   * Private, so bind's null checks are the only path that fills these non-null fields. The
   * arguments arrive in the same order bind looks them up.
   */
  private FragmentRadarDarkskyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull View loadingView, @NonNull View viewFail,
      @NonNull View touchOverlay, @NonNull View menuPanel, @NonNull RadioGroup radioGroup,
      @NonNull View leftMenu) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.loadingView = loadingView;
    this.viewFail = viewFail;
    this.touchOverlay = touchOverlay;
    this.menuPanel = menuPanel;
    this.radioGroup = radioGroup;
    this.leftMenu = leftMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarDarkskyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The block ends either in a return of the finished binding or in a break. After a break, id
    // holds the lookup that came back null.
    missingId: {
      id = R.id.web_container;
      // Assigning to FrameLayout casts the result. A view of another class under web_container
      // throws ClassCastException, not the missing-view error.
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_fail;
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      id = R.id.touch_overlay;
      View touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.menu_panel;
      View menuPanel = ViewBindings.findChildViewById(rootView, id);
      if (menuPanel == null) {
        break missingId;
      }

      // RadioGroup is the only typed widget among the children after web_container. A plain View
      // under radio_group throws ClassCastException at this assignment.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.left_menu;
      View leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      // The root is cast only once all seven lookups pass. A missing child is always reported
      // before a root of the wrong type would fail.
      return new FragmentRadarDarkskyBinding((RelativeLayout) rootView, webContainer, loadingView,
          viewFail, touchOverlay, menuPanel, radioGroup, leftMenu);
    }
    // Example: if web_container through touch_overlay are found but menu_panel is absent, id holds
    // R.id.menu_panel. The message ends with its resource name, and radio_group and left_menu are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
