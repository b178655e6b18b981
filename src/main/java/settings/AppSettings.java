package settings;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r_2;

import com.bumptech.glide.manager.b_2;

import app.display.PreferenceHelper;
import compat.ObjectUtils;

public final class AppSettings {
   public static final AppSettings INSTANCE;
   @SuppressLint({"StaticFieldLeak"})
   public static final PreferenceHelper prefs;
   public static boolean pendingSync;
   //  定位
   public static final r_2<String> locationLive;

   // 温度单位
   public static final r_2<Integer> tempUnitLive;
   //  风速
   public static final r_2<Integer> windUnitLive;
   // 气压
   public static final r_2<Integer> pressureUnitLive;
   // 推送通知
   public static final r_2<Boolean> notificationSwitchLive;
   // 每日天气
   public static final r_2<Boolean> dailyWeatherSwitchLive;
   public static final r_2<String> pagerPositionLive;
   // 时间格式
   public static final r_2<Integer> timeFormatLive;
   // 日期
   public static final r_2<Integer> dateFormatLive;
   // 降水格式
   public static final r_2<Integer> precipFormatLive;
   //视距
   public static final r_2<Integer> visibilityUnitLive;
   public static final r_2<Boolean> backgroundLive;// 背景
   public static final r_2<Integer> iconLive;//ICON样式
   public static final r_2<Integer> daItypeLive;

   static {
      INSTANCE = null;

      prefs = PreferenceHelper.Companion.get("APP_SETTING_PREF", 0);

      locationLive = new r_2<>();

      tempUnitLive = new r_2<>();

      windUnitLive = new r_2<>();

      pressureUnitLive = new r_2<>();

      notificationSwitchLive = new r_2<>();

      dailyWeatherSwitchLive = new r_2<>();

      pagerPositionLive = new r_2<>();

      timeFormatLive = new r_2<>();

      dateFormatLive = new r_2<>();

      precipFormatLive = new r_2<>();

      visibilityUnitLive = new r_2<>();

      backgroundLive = new r_2<>();

      iconLive = new r_2<>();

      daItypeLive = new r_2<>();

   }

   public static final int getTempUnit() {
      Integer cached = tempUnitLive.d();
      return cached != null ? cached : prefs.getInt("KEY_TEMP_UNIT", -1);
   }

   public static final void setTempUnit(int value) {
      if (value != getTempUnit()) {
         tempUnitLive.j(value);
         PreferenceHelper.putInt(prefs, "KEY_TEMP_UNIT", value);
      }

   }

   public static final LiveData getTempUnitLive() {
      if (tempUnitLive.d() == null) {
         tempUnitLive.j(getTempUnit());
      }

      return tempUnitLive;
   }

   public static final int getWindUnit() {
      Integer cached = windUnitLive.d();
      return cached != null ? cached : prefs.getInt("KEY_WIND_UNIT", -1);
   }

   public static final void setWindUnit(int value) {
      if (value != getWindUnit()) {
         windUnitLive.j(value);
         PreferenceHelper.putInt(prefs, "KEY_WIND_UNIT", value);
      }

   }

   public static final int getPressureUnit() {
      Integer cached = pressureUnitLive.d();
      return cached != null ? cached : prefs.getInt("KEY_PRESSURE_UNIT", 0);
   }


   public static final int getTimeFormat() {
      Integer cached = timeFormatLive.d();
      return cached != null ? cached : prefs.getInt("KEY_TIME_FORMAT", -1);
   }

   public static final void setTimeFormat(int value) {
      if (value != getTimeFormat()) {
         timeFormatLive.j(value);
         PreferenceHelper.putInt(prefs, "KEY_TIME_FORMAT", value);
      }

   }

   public static final LiveData getTimeFormatLive() {
      if (timeFormatLive.d() == null) {
         timeFormatLive.j(getTimeFormat());
      }

      return timeFormatLive;
   }

   public static final int getDateFormat() {
      Integer cached = dateFormatLive.d();
      return cached != null ? cached : prefs.getInt("KEY_DATE_FORMAT", -1);
   }

   public static final void setDateFormat(int value) {
      if (value != getDateFormat()) {
         dateFormatLive.j(value);
         PreferenceHelper.putInt(prefs, "KEY_DATE_FORMAT", value);
      }

   }

   public static final int getPrecipFormat() {
      Integer cached = precipFormatLive.d();
      return cached != null ? cached : prefs.getInt("KEY_PRECIP_FORMAT", -1);
   }


   public static final int getVisibilityUnit() {
      Integer cached = visibilityUnitLive.d();
      return cached != null ? cached : prefs.getInt("KEY_VISIBILITY_UNIT", -1);
   }

   public static final void setVisibilityUnit(int value) {
      if (value != getVisibilityUnit()) {
         visibilityUnitLive.j(value);
         PreferenceHelper.putInt(prefs, "KEY_VISIBILITY_UNIT", value);
      }

   }

   public static final boolean isNotificationSwitch() {
      Boolean cached = notificationSwitchLive.d();
      return cached != null ? cached : prefs.getBoolean("FUNCTION_NOTIFICATION_SWITCH", true);
   }

   public static final void setNotificationSwitch(boolean value) {
      notificationSwitchLive.j(value);
      PreferenceHelper.putBoolean(prefs, "FUNCTION_NOTIFICATION_SWITCH", value);
   }


   public static final boolean isBackground() {
      Boolean cached = backgroundLive.d();
      return cached != null ? cached : prefs.getBoolean("KEY_BACKGROUND", false);
   }


   public static final LiveData getLocationLive() {
      if (locationLive.d() == null) {
         locationLive.j(getSelectLocation());
      }

      return locationLive;
   }

   public static final String getSelectLocation() {
      String cached = locationLive.d();
      return cached != null ? cached : prefs.getString("KEY_SELECT_LOCATION");
   }

   public static final void setSelectLocation(String value) {
      if (!ObjectUtils.equal(value, getSelectLocation())) {
         if (value == null) {
            PreferenceHelper.remove(prefs, "KEY_SELECT_LOCATION");
         } else {
            PreferenceHelper.putString(prefs, "KEY_SELECT_LOCATION", value);
         }
         locationLive.j(value);
      }

      setPagerPosition(value);
   }



   public static final boolean isHideRefresh() {
      return prefs.getBoolean("hide_refresh", false);
   }

   public static final String getPagerPosition() {
      String cached = pagerPositionLive.d();
      return cached != null ? cached : prefs.getString("KEY_PAGER_POSTION_KEY");
   }

   public static final void setPagerPosition(String value) {
      if (!b_2.h(getPagerPosition(), value)) {
         pagerPositionLive.j(value);
         if (value == null) {
            PreferenceHelper.remove(prefs, "KEY_PAGER_POSTION_KEY");
         } else {
            PreferenceHelper.putString(prefs, "KEY_PAGER_POSTION_KEY", value);
         }
      }

   }

   public static final void setPrecipFormat(int value) {
      if (value != getPrecipFormat()) {
         precipFormatLive.j(value);
         PreferenceHelper.putInt(prefs, "KEY_PRECIP_FORMAT", value);
      }

   }



   public static final String getLastLocal() {
      return prefs.getString("KEY_LAST_LOCAL_KET");
   }

   public static final void setLastLocal(String value) {
      if (value != null) {
         PreferenceHelper.putString(prefs, "KEY_LAST_LOCAL_KET", value);
      } else {
         PreferenceHelper.remove(prefs, "KEY_LAST_LOCAL_KET");
      }

   }



   public static final String getWlcValue(int handler) {
      return prefs.getString("K_WLC" + handler);
   }

   public static final void setWlcValue(int handler, String value) {
      PreferenceHelper.putString(prefs, "K_WLC" + handler, value);
   }

   public static final void setIcon(int value) {
      iconLive.j(value);
      PreferenceHelper.putInt(prefs, "K_ICON", value);
   }

   public static final int getIcon() {
      Integer cached = iconLive.d();
      return cached != null ? cached : prefs.getInt("K_ICON", 0);
   }

   public static final boolean isDShow() {
      return prefs.getBoolean("K_D_SHOW", false);
   }


   public static final LiveData getIconLiveData() {
      if (iconLive.d() == null) {
         iconLive.j(getIcon());
      }

      return iconLive;
   }

   public static final int getDaItype() {
      Integer cached = daItypeLive.d();
      return cached != null ? cached : prefs.getInt("KEY_DA_ITYPE", 0);
   }

   public static final void setMapSwitch(int value) {
      PreferenceHelper.putInt(prefs, "KEY_MAP_SWITCH", value);
   }

   public static final boolean isDailyWeatherSwitch() {
      Boolean cached = dailyWeatherSwitchLive.d();
      return cached != null ? cached : prefs.getBoolean("FUNCTION_DAILY_WEATHER_SWITCH", false);
   }

   public static final int getNotificationTheme() {
      return prefs.getInt("KEY_NOTIFICATION_THEME", 0);
   }

}
