/*
 * One click handler serves three lists, and index picks the case. Index 0 forwards a LocationBean
 * to TopCityAdapter's onItemClick. Index 1 passes a NotificationTheme to ThemeApplyDialog's
 * onApply and then closes the dialog. Any other index forwards a CityBean to CityPicker's
 * onItemClick. Each case casts owner and item to the types it expects.
 */
package app.search;

import android.view.View;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import cities.CityPicker;

import kotlin.jvm.functions.Function1;

import app.theme.ThemeApplyDialog;

public final class ClickListener implements View.OnClickListener {
   public final int index;
   public final Object owner;
   public final Object item;

   public ClickListener(Object owner, Object item, int index) {
      this.index = index;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // The index must match the owner and item passed to the constructor; a mismatch makes the
      // casts below throw ClassCastException.
      switch (this.index) {
         case 0: {
            TopCityAdapter adapter = (TopCityAdapter) this.owner;
            LocationBean location = (LocationBean) this.item;
            b_2.n(adapter, "this$0");
            Function1 onItemClick = adapter.onItemClick;
            // With no callback set, the click does nothing instead of failing.
            if (onItemClick != null) {
               b_2.m(location, "item");
               onItemClick.invoke(location);
            }
            return;
         }
         case 1: {
            ThemeApplyDialog dialog = (ThemeApplyDialog) this.owner;
            NotificationTheme theme = (NotificationTheme) this.item;
            ThemeApplyDialog.Companion companion = ThemeApplyDialog.Companion;
            b_2.n(dialog, "this$0");
            Function1 onApply = dialog.onApply;
            if (onApply != null) {
               onApply.invoke(theme);
            }
            // The dialog is dismissed even when no onApply callback is set.
            dialog.dismiss();
            return;
         }
         default: {
            CityPicker picker = (CityPicker) this.owner;
            CityBean city = (CityBean) this.item;
            b_2.n(picker, "this$0");
            b_2.n(city, "$item");
            Function1 onItemClick = picker.onItemClick;
            if (onItemClick != null) {
               onItemClick.invoke(city);
            }
            return;
         }
      }
   }
}
