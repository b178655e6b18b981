/*
 * Click action that opens a single-choice unit dialog matching the hourly holder's current chart
 * type. The dialog preselects the unit stored in AppSettings and passes the user's choice to a
 * listener from UnitClickListeners or UnitDialogClickListener.
 */
package app.weather.holders;

import androidx.appcompat.app.AlertDialog;

import com.channel.weather.forecast.R;

import kotlin.Unit;
import utils.ContextUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import settings.AppSettings;

public final class UnitPickerDialog extends Lambda implements Function0 {
  public final HourlyViewHolder owner;

  public UnitPickerDialog(HourlyViewHolder hourlyViewHolder) {
    super(0);
    this.owner = hourlyViewHolder;
  }

  @Override
  public final Object invoke() {
    HourlyViewHolder holder = this.owner;
    int chartType = holder.chartType;
    // Chart types 0 and 1 pick temperature units, 2 and 3 pick wind speed, and 5, 6 and 7 pick
    // precipitation; type 4 or any other value opens no dialog. For example, type 6 passes the
    // first two tests and reaches the precipitation list.
    if (chartType != 0 && chartType != 1) {
      if (chartType != 2 && chartType != 3) {
        if (chartType == 5 || chartType == 6 || chartType == 7) {
          // Precipitation options are built in code in the order cm, mm, in, so the stored
          // precipitation format serves as the checked index into this array.
          CharSequence[] precipOptions = new CharSequence[]{
                  holder.getStringRes(R.string.precip_cm),
                  holder.getStringRes(R.string.precip_mm),
                  holder.getStringRes(R.string.precip_in)
          };

          AlertDialog.Builder alertDialog = new AlertDialog.Builder(ContextUtils.getActivity(holder), R.style.MyAlertDialogStyle);
          alertDialog.setTitle(R.string.precipitation_unit);
          AppSettings appSettings = AppSettings.INSTANCE;
          alertDialog.setSingleChoiceItems(precipOptions, AppSettings.getPrecipFormat(), UnitClickListeners.precipitation);

          alertDialog.show();
        }
      } else {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ContextUtils.getActivity(holder), R.style.MyAlertDialogStyle);
        alertDialog.setTitle(R.string.wind_speed_unit);
        AppSettings appSettings = AppSettings.INSTANCE;
        // Wind and temperature options come from array resources, with the stored unit used as the
        // checked index.
        alertDialog.setSingleChoiceItems(R.array.array_wind_unit, AppSettings.getWindUnit(), UnitClickListeners.windSpeed);

        alertDialog.show();
      }
    } else {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(ContextUtils.getActivity(holder), R.style.MyAlertDialogStyle);
      alertDialog.setTitle(R.string.temperature_unit);
      AppSettings appSettings = AppSettings.INSTANCE;
      alertDialog.setSingleChoiceItems(R.array.array_temp_unit, AppSettings.getTempUnit(), UnitDialogClickListener.instance);

      alertDialog.show();
    }
    return Unit.INSTANCE;
  }
}
