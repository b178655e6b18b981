/*
 * Click action that shows the hourly chart options sheet. It builds a HourlyOptionsSheet with the
 * holder's current chartType in its arguments and a ModeLabelUpdater as its selection callback. It
 * then shows the sheet on the support fragment manager of the holder's activity.
 */
package app.weather.holders;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evbebex.weather.databinding.ItemHolderHourlyBinding;

import java.util.Objects;

import kotlin.Unit;
import app.drawer.HourlyOptionsSheet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import utils.ViewUtils;

public final class HourlyDialogOpener extends Lambda implements Function0 {
  public final HourlyViewHolder owner;
  public final ItemHolderHourlyBinding binding;

  public HourlyDialogOpener(HourlyViewHolder hourlyViewHolder, ItemHolderHourlyBinding itemHolderHourlyBinding) {
    super(0);
    this.owner = hourlyViewHolder;
    this.binding = itemHolderHourlyBinding;
  }

  @Override
  public final Object invoke() {
    HourlyOptionsSheet.Companion companion = HourlyOptionsSheet.Companion;
    FragmentManager fragmentManager = ViewUtils.findFragmentActivity(this.owner).getSupportFragmentManager();
    com.bumptech.glide.manager.b_2.m(fragmentManager, "requestActivity.supportFragmentManager");
    HourlyViewHolder holder = this.owner;
    // Read at click time, so the sheet starts from whatever mode the last selection stored.
    int chartMode = holder.chartType;
    ModeLabelUpdater selectionCallback = new ModeLabelUpdater(holder, this.binding);
    Objects.requireNonNull(companion);
    // Failures while building or showing the sheet are swallowed, and an OutOfMemoryError only
    // requests a GC, so the click then shows nothing.
    try {
      HourlyOptionsSheet sheet = new HourlyOptionsSheet();
      sheet.onItemSelected = selectionCallback;
      Bundle bundle = new Bundle();
      // The current chart type travels under the "data" key, and the sheet is shown with an empty
      // tag.
      bundle.putInt("data", chartMode);
      sheet.setArguments(bundle);
      sheet.show(fragmentManager, "");
    } catch (Exception e) {
    } catch (OutOfMemoryError e) {
      System.gc();
    }
    return Unit.INSTANCE;
  }
}
