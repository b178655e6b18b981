/*
 * Keeps app preferences as static state, where each cached setting pairs a MutableLiveData with a
 * key in a single PreferenceHelper store. Getters return the LiveData value when one is set, and
 * otherwise the stored preference with a per-key default. Setters update both, most only when the
 * value differs from the current one. Once a LiveData holds a value its getter stops reading the
 * preference, so writes to that key that bypass these setters go unseen. Some keys skip the cache
 * and read or write preferences directly.
 */
package settings;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.manager.b_2;

import app.display.PreferenceHelper;
import java.util.Objects;

public final class AppSettings {
   /**
    * Assigned null and final, so all access goes through the static members.
    */
   public static final AppSettings INSTANCE;
   @SuppressLint({"StaticFieldLeak"})
   public static final PreferenceHelper prefs;
   public static boolean pendingSync;
   //  定位
   public static final MutableLiveData<String> locationLive;

   // 温度单位
   public static final MutableLiveData<Integer> tempUnitLive;
   //  风速
   public static final MutableLiveData<Integer> windUnitLive;
   // 气压
   public static final MutableLiveData<Integer> pressureUnitLive;
   // 推送通知
   public static final MutableLiveData<Boolean> notificationSwitchLive;
   // 每日天气
   public static final MutableLiveData<Boolean> dailyWeatherSwitchLive;
   /**
    * Cache for the pager position string; setSelectLocation keeps it in step with the selected
    * location.
    */
   public static final MutableLiveData<String> pagerPositionLive;
   // 时间格式
   public static final MutableLiveData<Integer> timeFormatLive;
   // 日期
   public static final MutableLiveData<Integer> dateFormatLive;
   // 降水格式
   public static final MutableLiveData<Integer> precipFormatLive;
   //视距
   public static final MutableLiveData<Integer> visibilityUnitLive;
   public static final MutableLiveData<Boolean> backgroundLive;// 背景
   public static final MutableLiveData<Integer> iconLive;//ICON样式
   public static final MutableLiveData<Integer> daItypeLive;

   static {
      INSTANCE = null;

      // A single preference file, opened with mode 0 when the class initialises, backs every key
      // in this class.
      prefs = PreferenceHelper.Companion.get("APP_SETTING_PREF", 0);

      locationLive = new MutableLiveData<>();

      tempUnitLive = new MutableLiveData<>();

      windUnitLive = new MutableLiveData<>();

      pressureUnitLive = new MutableLiveData<>();

      notificationSwitchLive = new MutableLiveData<>();

      dailyWeatherSwitchLive = new MutableLiveData<>();

      pagerPositionLive = new MutableLiveData<>();

      timeFormatLive = new MutableLiveData<>();

      dateFormatLive = new MutableLiveData<>();

      precipFormatLive = new MutableLiveData<>();

      visibilityUnitLive = new MutableLiveData<>();

      backgroundLive = new MutableLiveData<>();

      iconLive = new MutableLiveData<>();

      daItypeLive = new MutableLiveData<>();

   }

   public static final int getTempUnit() {
      Integer cached = tempUnitLive.getValue();
      // Returns -1 when no unit has been stored; renderChart treats any value other than 0 as
      // Fahrenheit.
      return cached != null ? cached : prefs.getInt("KEY_TEMP_UNIT", -1);
   }

   /**
    * The value is compared with the effective one (cached or stored), so setting the current unit
    * again writes nothing. MutableLiveData.setValue must run on the main thread, so this setter
    * and the others like it must too.
    */
   public static final void setTempUnit(int value) {
      if (value != getTempUnit()) {
         tempUnitLive.setValue(value);
         PreferenceHelper.putInt(prefs, "KEY_TEMP_UNIT", value);
      }

   }

   public static final LiveData getTempUnitLive() {
      if (tempUnitLive.getValue() == null) {
         // Seeding the cache here means observers receive the stored unit as soon as they
         // subscribe.
         tempUnitLive.setValue(getTempUnit());
      }

      return tempUnitLive;
   }

   public static final int getWindUnit() {
      Integer cached = windUnitLive.getValue();
      return cached != null ? cached : prefs.getInt("KEY_WIND_UNIT", -1);
   }

   public static final void setWindUnit(int value) {
      if (value != getWindUnit()) {
         windUnitLive.setValue(value);
         PreferenceHelper.putInt(prefs, "KEY_WIND_UNIT", value);
      }

   }

   public static final int getPressureUnit() {
      Integer cached = pressureUnitLive.getValue();
      // Pressure defaults to 0, while the temperature, wind, time, date, precipitation and
      // visibility getters default to -1.
      return cached != null ? cached : prefs.getInt("KEY_PRESSURE_UNIT", 0);
   }

   public static final void setPressureUnit(int value) {
      if (value != getPressureUnit()) {
         pressureUnitLive.setValue(value);
         PreferenceHelper.putInt(prefs, "KEY_PRESSURE_UNIT", value);
      }

   }


   public static final int getTimeFormat() {
      Integer cached = timeFormatLive.getValue();
      return cached != null ? cached : prefs.getInt("KEY_TIME_FORMAT", -1);
   }

   public static final void setTimeFormat(int value) {
      if (value != getTimeFormat()) {
         timeFormatLive.setValue(value);
         PreferenceHelper.putInt(prefs, "KEY_TIME_FORMAT", value);
      }

   }

   public static final LiveData getTimeFormatLive() {
      if (timeFormatLive.getValue() == null) {
         timeFormatLive.setValue(getTimeFormat());
      }

      return timeFormatLive;
   }

   public static final int getDateFormat() {
      Integer cached = dateFormatLive.getValue();
      return cached != null ? cached : prefs.getInt("KEY_DATE_FORMAT", -1);
   }

   public static final void setDateFormat(int value) {
      if (value != getDateFormat()) {
         dateFormatLive.setValue(value);
         PreferenceHelper.putInt(prefs, "KEY_DATE_FORMAT", value);
      }

   }

   public static final int getPrecipFormat() {
      Integer cached = precipFormatLive.getValue();
      return cached != null ? cached : prefs.getInt("KEY_PRECIP_FORMAT", -1);
   }


   public static final int getVisibilityUnit() {
      Integer cached = visibilityUnitLive.getValue();
      return cached != null ? cached : prefs.getInt("KEY_VISIBILITY_UNIT", -1);
   }

   public static final void setVisibilityUnit(int value) {
      if (value != getVisibilityUnit()) {
         visibilityUnitLive.setValue(value);
         PreferenceHelper.putInt(prefs, "KEY_VISIBILITY_UNIT", value);
      }

   }

   public static final boolean isNotificationSwitch() {
      Boolean cached = notificationSwitchLive.getValue();
      // Notifications count as on when nothing has been stored.
      return cached != null ? cached : prefs.getBoolean("FUNCTION_NOTIFICATION_SWITCH", true);
   }

   /**
    * Unlike the unit setters, this writes and notifies observers even when the value is unchanged.
    */
   public static final void setNotificationSwitch(boolean value) {
      notificationSwitchLive.setValue(value);
      PreferenceHelper.putBoolean(prefs, "FUNCTION_NOTIFICATION_SWITCH", value);
   }


   public static final boolean isBackground() {
      Boolean cached = backgroundLive.getValue();
      return cached != null ? cached : prefs.getBoolean("KEY_BACKGROUND", false);
   }


   public static final LiveData<String> getLocationLive() {
      if (locationLive.getValue() == null) {
         locationLive.setValue(getSelectLocation());
      }

      return locationLive;
   }

   public static final String getSelectLocation() {
      String cached = locationLive.getValue();
      return cached != null ? cached : prefs.getString("KEY_SELECT_LOCATION");
   }

   public static final void setSelectLocation(String value) {
      // Objects.equals treats two nulls as equal, so clearing an already empty location changes
      // nothing here. The preference is written before the LiveData, so observers see the new
      // value only after it has been stored.
      if (!Objects.equals(value, getSelectLocation())) {
         if (value == null) {
            // A null location removes the key rather than storing a value.
            PreferenceHelper.remove(prefs, "KEY_SELECT_LOCATION");
         } else {
            PreferenceHelper.putString(prefs, "KEY_SELECT_LOCATION", value);
         }
         locationLive.setValue(value);
      }

      // Runs even when the location is unchanged, so every call also passes the value to
      // setPagerPosition.
      setPagerPosition(value);
   }



   public static final boolean isHideRefresh() {
      return prefs.getBoolean("hide_refresh", false);
   }

   public static final String getPagerPosition() {
      String cached = pagerPositionLive.getValue();
      return cached != null ? cached : prefs.getString("KEY_PAGER_POSTION_KEY");
   }

   public static final void setPagerPosition(String value) {
      if (!b_2.h(getPagerPosition(), value)) {
         // The LiveData is updated before the preference here, the reverse of the order in
         // setSelectLocation.
         pagerPositionLive.setValue(value);
         if (value == null) {
            PreferenceHelper.remove(prefs, "KEY_PAGER_POSTION_KEY");
         } else {
            PreferenceHelper.putString(prefs, "KEY_PAGER_POSTION_KEY", value);
         }
      }

   }

   public static final void setPrecipFormat(int value) {
      if (value != getPrecipFormat()) {
         precipFormatLive.setValue(value);
         PreferenceHelper.putInt(prefs, "KEY_PRECIP_FORMAT", value);
      }

   }



   public static final String getLastLocal() {
      // Read straight from preferences, with no LiveData cache.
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
      // Each handler gets its own key; handler 7, for example, uses "K_WLC7".
      return prefs.getString("K_WLC" + handler);
   }

   public static final void setWlcValue(int handler, String value) {
      PreferenceHelper.putString(prefs, "K_WLC" + handler, value);
   }

   public static final void setIcon(int value) {
      // Written and broadcast unconditionally, like setNotificationSwitch.
      iconLive.setValue(value);
      PreferenceHelper.putInt(prefs, "K_ICON", value);
   }

   public static final int getIcon() {
      Integer cached = iconLive.getValue();
      return cached != null ? cached : prefs.getInt("K_ICON", 0);
   }

   public static final boolean isDShow() {
      return prefs.getBoolean("K_D_SHOW", false);
   }


   public static final LiveData getIconLiveData() {
      if (iconLive.getValue() == null) {
         iconLive.setValue(getIcon());
      }

      return iconLive;
   }

   public static final int getDaItype() {
      Integer cached = daItypeLive.getValue();
      return cached != null ? cached : prefs.getInt("KEY_DA_ITYPE", 0);
   }

   public static final void setMapSwitch(int value) {
      // Stored only in preferences; no LiveData is notified.
      PreferenceHelper.putInt(prefs, "KEY_MAP_SWITCH", value);
   }

   public static final boolean isDailyWeatherSwitch() {
      Boolean cached = dailyWeatherSwitchLive.getValue();
      return cached != null ? cached : prefs.getBoolean("FUNCTION_DAILY_WEATHER_SWITCH", false);
   }

   public static final int getNotificationTheme() {
      return prefs.getInt("KEY_NOTIFICATION_THEME", 0);
   }

   public static final String getCountryCode() {
      return prefs.getString("KEY_COUNTRY_CODE");
   }

   /**
    * Alias of getSelectLocation, as are the two getters that follow.
    */
   public static final String getLocationKey() {
      return getSelectLocation();
   }

   public static final String getCurrentLocationKey() {
      return getSelectLocation();
   }

   public static final String getSelectedLocationKey() {
      return getSelectLocation();
   }

   /**
    * Each of these location setters routes through setSelectLocation, so each one also updates the
    * pager position.
    */
   public static final void setLocationKey(String value) {
      setSelectLocation(value);
   }

   public static final void setCurrentCityKey(String value) {
      setSelectLocation(value);
   }

   /**
    * Routes only to setPagerPosition, so the selected location stays as it was.
    */
   public static final void setSelectIndex(String value) {
      setPagerPosition(value);
   }

   public static final void setValue(String value) {
      setSelectLocation(value);
   }

   public static final boolean getNotificationSwitch() {
      return isNotificationSwitch();
   }

   public static final boolean isNotificationEnabled() {
      return isNotificationSwitch();
   }

   /**
    * Per-widget location keys share the "K_WLC" prefix with getWlcValue.
    */
   public static final String getWidgetLocationKey(int widgetId) {
      return getWlcValue(widgetId);
   }

   public static final void setWidgetLocationKey(int widgetId, String value) {
      setWlcValue(widgetId, value);
   }

}
