/*
 * Wraps an already inflated splash layout. The static bind method finds four required child views
 * under a given root, casts the root to FrameLayout and stores everything in final fields, which
 * getRoot and callers then read directly. A missing view ends bind with a NullPointerException
 * naming the resource, so a returned binding never holds a null field. No inflate method is
 * offered, so the caller must inflate the layout and pass in its root view.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;

/* View binding for R.layout.fragment_splash: holds its root and the views looked up by id. */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to FrameLayout, so bind throws
   * ClassCastException if the layout's root is another class.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout lyFirstAllow;

  @NonNull
  public final TextView tvGdprContent;

  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnContinue,
      @NonNull ImageView loadingImage, @NonNull LinearLayout lyFirstAllow,
      @NonNull TextView tvGdprContent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.loadingImage = loadingImage;
    this.lyFirstAllow = lyFirstAllow;
    this.tvGdprContent = tvGdprContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, after a break, it still holds the id that
      // failed, which the error path below turns into a name.
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.ly_first_allow;
      LinearLayout lyFirstAllow = ViewBindings.findChildViewById(rootView, id);
      if (lyFirstAllow == null) {
        break missingId;
      }

      id = R.id.tv_gdpr_content;
      TextView tvGdprContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGdprContent == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed, so the root cast is applied after every child
      // check has passed.
      return new FragmentSplashBinding((FrameLayout) rootView, btnContinue, loadingImage,
          lyFirstAllow, tvGdprContent);
    }
    // getResourceName gives the package:type/entry form, so a missing btn_continue is reported as
    // a name ending in id/btn_continue rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
