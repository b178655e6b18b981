/*
 * Gives typed access to the settings footer views, either by inflating
 * R.layout.drawer_setting_footer through inflate or by wrapping an existing root through bind.
 * bind searches the root for twenty required children in a fixed order and passes them with the
 * root to the private constructor. The three SwitchCompat toggles and the row containers are then
 * reached as public final fields. These are never null on a returned object, because any absent id
 * ends in an exception. The lookup order also decides which id is reported when several are
 * absent.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.drawer_setting_footer: holds its root and the views looked up by id. */
public final class DrawerSettingFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field pairs with the id of the same words in bind, so this one is filled from
   * R.id.ly_notiication_switch; renaming a field does not change which id is looked up.
   */
  @NonNull
  public final LinearLayout lyNotiicationSwitch;

  /**
   * Typed as SwitchCompat, so callers reach its checked state without casting; the view under
   * switch_notification in the layout must be a SwitchCompat or a subclass.
   */
  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final LinearLayout lyDailyWeather;

  @NonNull
  public final SwitchCompat primarySwitch;

  @NonNull
  public final LinearLayout lyBackground;

  @NonNull
  public final SwitchCompat secondarySwitch;

  @NonNull
  public final LinearLayout lyNightInfo;

  /**
   * The three text fields tvTempUnit, tvPressureUnit and tvVisibilityUnit are the only TextViews
   * here; the other unit rows are exposed only as their LinearLayout containers.
   */
  @NonNull
  public final LinearLayout lyTempUnit;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final LinearLayout lyWinUnit;

  @NonNull
  public final LinearLayout lyPressureUnit;

  @NonNull
  public final TextView tvPressureUnit;

  @NonNull
  public final LinearLayout lyPrecipUnit;

  @NonNull
  public final LinearLayout lyVisibilityUnit;

  @NonNull
  public final TextView tvVisibilityUnit;

  @NonNull
  public final LinearLayout lyRate;

  @NonNull
  public final LinearLayout lyFeedback;

  @NonNull
  public final LinearLayout lyPrivacyPolicy;

  @NonNull
  public final LinearLayout lySetting;

  @NonNull
  public final LinearLayout lyRemoveAd;

  /**
   * Twenty-one parameters, fifteen of them LinearLayout, so swapping two same-typed arguments in
   * bind still compiles but stores the wrong views; keep the call's order identical to this list.
   */
  private DrawerSettingFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyNotiicationSwitch, @NonNull SwitchCompat switchNotification,
      @NonNull LinearLayout lyDailyWeather, @NonNull SwitchCompat primarySwitch,
      @NonNull LinearLayout lyBackground, @NonNull SwitchCompat secondarySwitch,
      @NonNull LinearLayout lyNightInfo, @NonNull LinearLayout lyTempUnit,
      @NonNull TextView tvTempUnit, @NonNull LinearLayout lyWinUnit,
      @NonNull LinearLayout lyPressureUnit, @NonNull TextView tvPressureUnit,
      @NonNull LinearLayout lyPrecipUnit, @NonNull LinearLayout lyVisibilityUnit,
      @NonNull TextView tvVisibilityUnit, @NonNull LinearLayout lyRate,
      @NonNull LinearLayout lyFeedback, @NonNull LinearLayout lyPrivacyPolicy,
      @NonNull LinearLayout lySetting, @NonNull LinearLayout lyRemoveAd) {
    this.rootView = rootView;
    this.lyNotiicationSwitch = lyNotiicationSwitch;
    this.switchNotification = switchNotification;
    this.lyDailyWeather = lyDailyWeather;
    this.primarySwitch = primarySwitch;
    this.lyBackground = lyBackground;
    this.secondarySwitch = secondarySwitch;
    this.lyNightInfo = lyNightInfo;
    this.lyTempUnit = lyTempUnit;
    this.tvTempUnit = tvTempUnit;
    this.lyWinUnit = lyWinUnit;
    this.lyPressureUnit = lyPressureUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.lyPrecipUnit = lyPrecipUnit;
    this.lyVisibilityUnit = lyVisibilityUnit;
    this.tvVisibilityUnit = tvVisibilityUnit;
    this.lyRate = lyRate;
    this.lyFeedback = lyFeedback;
    this.lyPrivacyPolicy = lyPrivacyPolicy;
    this.lySetting = lySetting;
    this.lyRemoveAd = lyRemoveAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the view by hand. The parent, when given, still
   * supplies layout params to the inflated root, while attaching stays the caller's choice.
   */
  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_setting_footer, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. With false, a null parent is accepted and the root gets no parent-derived layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required id throws while the new view is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DrawerSettingFooterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ly_notiication_switch;
      LinearLayout lyNotiicationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lyNotiicationSwitch == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      // findChildViewById returns its generic type through an unchecked cast, so a view with this
      // id that is not a SwitchCompat throws ClassCastException on this assignment rather than
      // yielding null.
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.ly_daily_weather;
      LinearLayout lyDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (lyDailyWeather == null) {
        break missingId;
      }

      // primary_switch and secondary_switch are separate ids, each checked on its own; the object
      // is built only if both exist alongside switch_notification.
      id = R.id.primary_switch;
      SwitchCompat primarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (primarySwitch == null) {
        break missingId;
      }

      id = R.id.ly_background;
      LinearLayout lyBackground = ViewBindings.findChildViewById(rootView, id);
      if (lyBackground == null) {
        break missingId;
      }

      id = R.id.secondary_switch;
      SwitchCompat secondarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitch == null) {
        break missingId;
      }

      id = R.id.ly_night_info;
      LinearLayout lyNightInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyNightInfo == null) {
        break missingId;
      }

      id = R.id.ly_temp_unit;
      LinearLayout lyTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.ly_win_unit;
      LinearLayout lyWinUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyWinUnit == null) {
        break missingId;
      }

      id = R.id.ly_pressure_unit;
      LinearLayout lyPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      TextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.ly_precip_unit;
      LinearLayout lyPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPrecipUnit == null) {
        break missingId;
      }

      id = R.id.ly_visibility_unit;
      LinearLayout lyVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_visibility_unit;
      TextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUnit == null) {
        break missingId;
      }

      // The last five lookups are row containers only; no text or switch inside them is bound, so
      // callers get just the clickable LinearLayouts.
      id = R.id.ly_rate;
      LinearLayout lyRate = ViewBindings.findChildViewById(rootView, id);
      if (lyRate == null) {
        break missingId;
      }

      id = R.id.ly_feedback;
      LinearLayout lyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lyFeedback == null) {
        break missingId;
      }

      id = R.id.ly_privacy_policy;
      LinearLayout lyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lyPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ly_setting;
      LinearLayout lySetting = ViewBindings.findChildViewById(rootView, id);
      if (lySetting == null) {
        break missingId;
      }

      id = R.id.ly_remove_ad;
      LinearLayout lyRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (lyRemoveAd == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DrawerSettingFooterBinding((LinearLayout) rootView, lyNotiicationSwitch,
          switchNotification, lyDailyWeather, primarySwitch, lyBackground, secondarySwitch,
          lyNightInfo, lyTempUnit, tvTempUnit, lyWinUnit, lyPressureUnit, tvPressureUnit,
          lyPrecipUnit, lyVisibilityUnit, tvVisibilityUnit, lyRate, lyFeedback, lyPrivacyPolicy,
          lySetting, lyRemoveAd);
    }
    // getResourceName turns the numeric id into its full resource name. For example, an absent
    // tv_temp_unit gives a message ending in ":id/tv_temp_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
