/*
 * Selection callback from the hourly options sheet. It stores the chosen index as the holder's
 * chartType, sets the mode label text and redraws the chart.
 */
package app.weather.holders;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.ItemHolderHourlyBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModeLabelUpdater extends Lambda implements Function1 {
  public final HourlyViewHolder owner;
  public final ItemHolderHourlyBinding binding;

  public ModeLabelUpdater(HourlyViewHolder hourlyViewHolder, ItemHolderHourlyBinding itemHolderHourlyBinding) {
    super(1);
    this.owner = hourlyViewHolder;
    this.binding = itemHolderHourlyBinding;
  }

  @Override
  public final Object invoke(Object object) {
    int selectedIndex = ((Number) object).intValue();
    this.owner.chartType = selectedIndex;
    // Mapping: 0 temperature, 1 RealFeel, 2 Wind, 3 WindGusts, 4 Precipitation, 5 Rain, 7 Ice; 6
    // and any other index fall through every test to Snow. For example, 7 fails the first six
    // tests and picks Ice.
    this.binding.modeLabel.setText(selectedIndex != 0 ?
            selectedIndex != 1 ?
                    selectedIndex != 2 ?
                            selectedIndex != 3 ?
                                    selectedIndex != 4 ?
                                            selectedIndex != 5 ?
                                                    selectedIndex != 7 ?
                                                            this.owner.getStringRes(R.string.Snow) : this.owner.getStringRes(R.string.Ice) : this.owner.getStringRes(R.string.Rain) : this.owner.getStringRes(R.string.Precipitation) : this.owner.getStringRes(R.string.WindGusts) : this.owner.getStringRes(R.string.Wind) : this.owner.getStringRes(R.string.RealFeel) : this.owner.getStringRes(R.string.radar_item_temp));
    // Runs after chartType is updated, so the chart redraws in the new mode.
    this.owner.refreshChart();
    return Unit.INSTANCE;
  }
}
