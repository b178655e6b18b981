/*
 * Turns one hourly forecast bean and its location into a recycler row drawn as an entry on a
 * vertical timeline. createViewHolder inflates the binding and sets which ends of the timeline
 * connector are drawn from lineMode. bindViewHolder fills the row's texts: hour, condition, icon,
 * temperature, wind, dew point, feels-like, humidity and precipitation. It converts values using
 * the units read from AppSettings at bind time. formatPrecipitation builds the amount string, and
 * bindViewHolder uses it twice: parsed as a number to decide whether the precipitation views
 * appear, and as text shown with a unit suffix. lineMode and lineHidden are read during creation
 * and binding, so they must be set before the adapter reaches those calls.
 */
package app.hourlyforecast;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;
import com.github.vipulasri.timelineview.TimelineView;
import com.evbebex.weather.databinding.ItemHourlyForecastBinding;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;


import app.ui.holder.SelectableHolder;

import items.DiffItem;
import androidx.core.content.ContextCompat;

import ui.listeners.NativeViewClickListener;

import kotlin.text.StringsKt;

import settings.AppSettings;


import app.util.DateFormatter;

import utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class HourlyForecastItem extends AbstractHeaderItem {
   public final HourlyForecastBean forecast;
   public final LocationBean location;
   /**
    * When true, binding sets the separator line to GONE; otherwise it is VISIBLE.
    */
   public boolean lineHidden;
   /**
    * Mode 1 draws only the connector end and uses the active marker. Mode 2 draws only the start
    * and mode 3 draws neither. Any other value draws both ends. Every mode except 1 uses the
    * inactive marker.
    */
   public int lineMode;
   /**
    * Held through a WeakReference, so this item alone does not keep the listener reachable.
    */
   public WeakReference<HourlyClickListener> listenerRef;

   public HourlyForecastItem(String id, HourlyForecastBean forecast, LocationBean location) {
      super(id);
      this.forecast = forecast;
      this.location = location;
      this.selectable = false;
   }

   // Returns the precipitation amount as text in the chosen unit, preferring snow when it is reported.
   public final String formatPrecipitation(HourlyForecastBean bean) {
      UnitValueBean total = bean.getTotalLiquid();
      UnitValueBean snow = bean.getSnow();
      AppSettings settings = AppSettings.INSTANCE;
      int precipFormat = settings.getPrecipFormat();
      // Snow is used only if its parsed value times 10 is above zero. A missing, non-numeric or
      // zero snow value falls through to the total-liquid path. For example, "0.3" gives 3 > 0, so
      // snow text is returned.
      if (snow != null) {
         Float snowAmount = StringsKt.toFloatOrNull(snow.getValue());
         if ((snowAmount != null ? snowAmount.floatValue() : 0.0F) * (float)10 > 0.0F) {
            String snowText;
            // Format 0 returns the snow string untouched. Format 1 multiplies by 10 and rounds
            // half-up to one decimal, so "0.35" becomes "3.5". Every other format multiplies by
            // 10, converts with mm2in and rounds to two decimals.
            if (precipFormat != 0) {
               if (precipFormat != 1) {
                  BigDecimal inchDecimal = (new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(snow.getValue()) * (float)10))).setScale(2, 4);
                  b_2.m(inchDecimal, "decimal.setScale(2, BigDecimal.ROUND_HALF_UP)");
                  snowText = inchDecimal.toString();
                  b_2.m(snowText, "{\n                      \u2026g()\n                    }");
               } else {
                  BigDecimal mmDecimal = (new BigDecimal(Float.parseFloat(snow.getValue()) * (float)10)).setScale(1, 4);
                  b_2.m(mmDecimal, "decimal.setScale(1, BigDecimal.ROUND_HALF_UP)");
                  snowText = mmDecimal.toString();
                  b_2.m(snowText, "{\n                      \u2026g()\n                    }");
               }
            } else {
               snowText = snow.getValue();
            }

            return snowText;
         }
      }

      // This default survives only when total is null in format 0 or in the inch branch. Format 1
      // falls back to "0.0" instead. Float.parseFloat throws NumberFormatException if a present
      // value is not numeric.
      String result = "0.00";
      // Format 0 passes the liquid total through mm2cm at two decimals. Format 1 returns the raw
      // string. Any other value goes through mm2in at two decimals. Unlike snow, the liquid total
      // is not scaled by 10.
      if (precipFormat != 0) {
         if (precipFormat != 1) {
            if (total != null) {
               BigDecimal inchDecimal = (new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(total.getValue())))).setScale(2, 4);
               b_2.m(inchDecimal, "decimal.setScale(2, BigDecimal.ROUND_HALF_UP)");
               result = inchDecimal.toString();
               b_2.m(result, "decimal.toString()");
            }
         } else {
            if (total != null) {
               result = total.getValue();
            } else {
               result = null;
            }

            if (result == null) {
               result = "0.0";
            }
         }
      } else {
         if (total != null) {
            BigDecimal cmDecimal = (new BigDecimal(Units.INSTANCE.mm2cm(Float.parseFloat(total.getValue())))).setScale(2, 4);
            b_2.m(cmDecimal, "decimal.setScale(2, BigDecimal.ROUND_HALF_UP)");
            result = cmDecimal.toString();
            b_2.m(result, "decimal.toString()");
         }
      }

      return result;
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.item_hourly_forecast;
   }

   @Override
   public final void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, List payloads) {
      HourlyForecastItem.ViewHolder viewHolder = (HourlyForecastItem.ViewHolder)holder;
      b_2.n(viewHolder, "holder");
      b_2.n(payloads, "payloads");
      ItemHourlyForecastBinding binding = viewHolder.binding;
      View line = binding.line;
      b_2.m(line, "line");
      // 0 and 8 are the values of View.VISIBLE and View.GONE.
      byte lineVisibility;
      if (!this.lineHidden) {
         lineVisibility = 0;
      } else {
         lineVisibility = 8;
      }

      line.setVisibility(lineVisibility);
      Context context;
      if (this.lineMode == 1) {
         context = ViewUtils.getBindingContext(binding);
         binding.timeLine.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
      } else {
         binding.timeLine.setMarker(ContextCompat.getDrawable(ViewUtils.getBindingContext(binding), R.drawable.ic_marker_inactive));
      }

      TextView hourText = binding.hourText;
      DateFormatter formatter = DateFormatter.INSTANCE;
      long epochMillis = this.forecast.getEpochDateMillies();
      String pattern;
      // The location's zone is applied when present; otherwise null is passed to the formatter.
      // For the same instant, "h:mm a" gives something like "3:05 PM" and "H:mm" gives "15:05".
      if (formatter.is12HourFormat()) {
         pattern = "h:mm a";
      } else {
         pattern = "H:mm";
      }

      TimeZoneBean timeZone = this.location.getTimeZone();
      hourText.setText((CharSequence)formatter.formatWithPattern(epochMillis, pattern, timeZone != null ? timeZone.getTimeZone() : null));
      binding.weatherDescText.setText((CharSequence)this.forecast.getIconPhrase());
      ViewUtils.loadWeatherIcon(binding, binding.icon, this.forecast.getWeatherIcon(), this.forecast.isDaylight());
      TextView textView = binding.tempText;
      Locale locale = Locale.getDefault();
      Object[] args = new Object[1];
      AppSettings settings = AppSettings.INSTANCE;
      int tempUnit = settings.getTempUnit();
      int argCount = 1;
      float temp;
      // Unit 1 selects Fahrenheit and any other value Celsius. The rounded value is shown as, for
      // example, "22°".
      if (tempUnit == 1) {
         temp = this.forecast.getTempF();
      } else {
         temp = this.forecast.getTempC();
      }

      args[0] = ViewUtils.roundToInt(temp);
      String text = String.format(locale, "%d°", Arrays.copyOf(args, 1));
      b_2.m(text, "format(locale, format, *args)");
      textView.setText((CharSequence)text);
      // A probability of 19 hides the icon and text; 20 shows them with "20%". In the pattern,
      // "%%" yields a literal percent sign.
      if (this.forecast.getPrecipitationProbability() >= 20) {
         View imgPrecip = binding.precipIcon;
         b_2.m(imgPrecip, "imgPrecip");
         imgPrecip.setVisibility(View.VISIBLE);
         View tvPrecip = binding.precipText;
         b_2.m(tvPrecip, "tvPrecip");
         tvPrecip.setVisibility(View.VISIBLE);
         TextView precipText = binding.precipText;
         Locale precipLocale = Locale.getDefault();
         args = new Object[]{this.forecast.getPrecipitationProbability()};
         text = String.format(precipLocale, "%d%%", Arrays.copyOf(args, argCount));
         b_2.m(text, "format(locale, format, *args)");
         precipText.setText((CharSequence)text);
      } else {
         View imgPrecip = binding.precipIcon;
         b_2.m(imgPrecip, "imgPrecip");
         imgPrecip.setVisibility(View.GONE);
         View tvPrecip = binding.precipText;
         b_2.m(tvPrecip, "tvPrecip");
         tvPrecip.setVisibility(View.GONE);
      }

      TextView windText = binding.windText;
      context = ViewUtils.getBindingContext(binding);
      WindUnitsBean wind = this.forecast.getWind();
      b_2.n(wind, "windBean");
      String unit;
      // Units 0, 1 and 3 (km/h, mph, knots) are formatted to one decimal in the default locale, so
      // the separator may be a comma. Unit 2 and unknown values show whole m/s. The second switch
      // uses the same mapping so the number and suffix agree, e.g. "12.5" + unit + ", " +
      // direction name.
      switch(AppSettings.getWindUnit()) {
      case 0:
         text = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{wind.getSpeedByKmh()}, 1));
         b_2.m(text, "format(locale, format, *args)");
         break;
      case 1:
         text = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{wind.getSpeedByMph()}, 1));
         b_2.m(text, "format(locale, format, *args)");
         break;
      case 2:
      default:
         text = String.valueOf(ViewUtils.roundToInt(wind.getSpeedByMs()));
         break;
      case 3:
         text = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{wind.getSpeedByKt()}, 1));
         b_2.m(text, "format(locale, format, *args)");
      }

      switch(AppSettings.getWindUnit()) {
      case 0:
         unit = context.getString(R.string.kmh);
         break;
      case 1:
         unit = context.getString(R.string.mph);
         break;
      case 2:
      default:
         unit = context.getString(R.string.ms);
         break;
      case 3:
         unit = context.getString(R.string.kt);
      }

      b_2.m(unit, "when (AppSettings.windUn\u2026ing(R.string.m)\n        }");
      windText.setText((CharSequence)(text + unit + ", " + wind.getDirectionName()));
      TextView dewPointText = binding.dewPointText;
      // Unlike the temperature above, the Celsius branch here is taken only for unit 0; every
      // other value gives Fahrenheit.
      if (AppSettings.getTempUnit() == 0) {
         text = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{ViewUtils.roundToInt(this.forecast.getDewPointC())}, 1));
         b_2.m(text, "format(locale, format, *args)");
      } else {
         text = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{ViewUtils.roundToInt(this.forecast.getDewPointF())}, 1));
         b_2.m(text, "format(locale, format, *args)");
      }

      dewPointText.setText((CharSequence)text);
      textView = binding.realTempText;
      Locale realFeelLocale = Locale.getDefault();
      // The localized label plus ": %d°" yields text shaped like "<label>: 18°". Fahrenheit is
      // used only for unit 1.
      String realFeelFormat = ViewUtils.getBindingContext(binding).getResources().getString(R.string.RealFeel) + ": %d°";
      args = new Object[1];
      args[0] = ViewUtils.roundToInt(AppSettings.getTempUnit() == 1 ? this.forecast.getRealFeelTempF() : this.forecast.getRealFeelTempC());
      text = String.format(realFeelLocale, realFeelFormat, Arrays.copyOf(args, 1));
      b_2.m(text, "format(locale, format, *args)");
      textView.setText((CharSequence)text);
      textView = binding.humidityText;
      text = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(new Object[]{this.forecast.getRelativeHumidity()}, 1));
      b_2.m(text, "format(locale, format, *args)");
      textView.setText((CharSequence)text);
      // A result that does not parse as a number counts as 0. For example, "0.00" hides the whole
      // precipitation group. formatPrecipitation runs again below to get the display text, reading
      // the settings afresh each time.
      Float precipAmount = StringsKt.toFloatOrNull(this.formatPrecipitation(this.forecast));
      float amount;
      if (precipAmount != null) {
         amount = precipAmount.floatValue();
      } else {
         amount = 0.0F;
      }

      if (amount > 0.0F) {
         View imgJiangyu = binding.jiangyuIcon;
         b_2.m(imgJiangyu, "imgJiangyu");
         imgJiangyu.setVisibility(View.VISIBLE);
         View tvStrJiangyu = binding.strJiangyuText;
         b_2.m(tvStrJiangyu, "tvStrJiangyu");
         tvStrJiangyu.setVisibility(View.VISIBLE);
         View tvJiangyu = binding.jiangyuText;
         b_2.m(tvJiangyu, "tvJiangyu");
         tvJiangyu.setVisibility(View.VISIBLE);
         TextView jiangyuText = binding.jiangyuText;
         text = this.formatPrecipitation(this.forecast);
         // Format 0 is labelled cm, 1 mm and 2 inches; any other value falls back to the mm label.
         switch(AppSettings.getPrecipFormat()) {
         case 0:
            unit = ViewUtils.getBindingContext(binding).getString(R.string.precip_cm);
            break;
         case 1:
            unit = ViewUtils.getBindingContext(binding).getString(R.string.precip_mm);
            break;
         case 2:
            unit = ViewUtils.getBindingContext(binding).getString(R.string.precip_in);
            break;
         default:
            unit = ViewUtils.getBindingContext(binding).getString(R.string.precip_mm);
         }

         b_2.m(unit, "when (AppSettings.precip\u2026.precip_mm)\n            }");
         jiangyuText.setText((CharSequence)(text + unit));
      } else {
         View imgJiangyu = binding.jiangyuIcon;
         b_2.m(imgJiangyu, "imgJiangyu");
         imgJiangyu.setVisibility(View.GONE);
         View tvStrJiangyu = binding.strJiangyuText;
         b_2.m(tvStrJiangyu, "tvStrJiangyu");
         tvStrJiangyu.setVisibility(View.GONE);
         View tvJiangyu = binding.jiangyuText;
         b_2.m(tvJiangyu, "tvJiangyu");
         tvJiangyu.setVisibility(View.GONE);
      }

      // The click listener is replaced on every bind, so a recycled row dispatches for the item
      // currently bound to it.
      binding.rootView.setOnClickListener(new NativeViewClickListener(this, 9));
   }

   @Override
   public final RecyclerView.ViewHolder createViewHolder(View view, ItemAdapter adapter) {
      b_2.n(view, "view");
      b_2.n(adapter, "adapter");
      HourlyForecastItem.ViewHolder vh = new HourlyForecastItem.ViewHolder(view, adapter);
      TimelineView timeline = vh.binding.timeLine;
      // Adjust the timeline flags to the line mode.
      int lm = this.lineMode;
      if (lm == 1) {
         timeline.drawStartLine = false;
         timeline.drawEndLine = true;
      } else if (lm == 2) {
         timeline.drawStartLine = true;
         timeline.drawEndLine = false;
      } else if (lm == 3) {
         timeline.drawStartLine = false;
         timeline.drawEndLine = false;
      } else {
         timeline.drawStartLine = true;
         timeline.drawEndLine = true;
      }
      // Called after the flags are assigned so the view builds its lines from them.
      timeline.initTimeline();
      return vh;
   }

   @Override
   public final boolean hasContentChanged(DiffItem newItem) {
      // Content counts as changed only when titles differ; the forecast and location are not
      // compared. The cast throws ClassCastException if the new item is not an HourlyForecastItem.
      b_2.n(newItem, "newItem");
      AbstractHeaderItem other = (HourlyForecastItem)newItem;
      return b_2.h(this.title, other.title) ^ true;
   }

   @Override
   public final String toString() {
      // Wraps the parent's text, e.g. "CleanSubItem[" + super.toString() + "]".
      StringBuilder builder = new StringBuilder("CleanSubItem[");
      builder.append(super.toString());
      builder.append(']');
      return builder.toString();
   }

   /**
    * Binds the layout once per inflated view, so repeated binds reuse the same view references.
    */
   public static final class ViewHolder extends SelectableHolder {
      public final ItemHourlyForecastBinding binding;
      public final View view;

      public ViewHolder(View view, ItemAdapter<?> adapter) {
         super(view, adapter, false);
         this.view = view;
         ItemHourlyForecastBinding bound = ItemHourlyForecastBinding.bind(view);
         b_2.m(bound, "bind(view)");
         this.binding = bound;
      }

      @Override
      public final float getSwipeOffset() {
         // Converts 4 dp to pixels using the system display density, rounding half up by adding
         // 0.5 and truncating. At density 2.75 that is 0.5 + 11 = 11.5, giving 11 px.
         return (float)((int)(0.5F + (float)4 * Resources.getSystem().getDisplayMetrics().density));
      }

      @Override
      public final void updateItems(List list) {
      }
   }
}
