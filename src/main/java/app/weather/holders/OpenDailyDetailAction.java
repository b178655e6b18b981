/*
 * Callback that opens DailyDetailActivity for one day. It carries the binding whose context starts
 * the screen, the location's time zone, the tapped index and the full daily list, all captured
 * when DailyItemClickAction creates it. Its Boolean argument is read and discarded, so the screen
 * opens the same way whatever value the caller passes.
 */
package app.weather.holders;

import com.evbebex.weather.databinding.ItemHolderDailyBinding;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import utils.ViewUtils;

public final class OpenDailyDetailAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ItemHolderDailyBinding $this_run;
    public final TimeZoneBean $timezone;
    public final int $index;
    public final List<DailyForecastItemBean> $list;

    public OpenDailyDetailAction(ItemHolderDailyBinding itemHolderDailyBinding, TimeZoneBean timeZoneBean, int i, List<DailyForecastItemBean> list) {
        super(1);
        this.$this_run = itemHolderDailyBinding;
        this.$timezone = timeZoneBean;
        this.$index = i;
        this.$list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        bool.booleanValue();
        DailyDetailActivity.Companion companion = DailyDetailActivity.Companion;
        companion.start(ViewUtils.getBindingContext(this.$this_run), this.$timezone, this.$index, this.$list);
        return Unit.INSTANCE;
    }
}
