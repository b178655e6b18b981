/*
 * Shows a location's daily forecast card: a RecyclerView of day rows fed by DailyForecastAdapter2,
 * an optional headline text and a more button. The constructor sets up the adapter from
 * AppSettings, adds a divider and installs DailyItemClickAction for row taps. observeViewModel
 * subscribes the holder to view-model and settings LiveData, but only when a lifecycle owner
 * exists. updateForecasts, also reached through onRefresh, reads the forecasts and headline
 * fields, which this class only reads and never assigns, and pushes a time zone and a shortened
 * day list into the adapter. The view binding is created lazily through DailyBindingFactory.
 */
package app.weather.holders;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.ItemHolderDailyBinding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;
import java.util.TimeZone;

import binders.OwnerBoundObserver;
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import app.weather.callbacks.CallbackRouter;
import callbacks.OwnerObserver;
import decoration.DividerDecoration;
import app.dispatch.CallbackDispatcher;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import ui.listeners.MultiClickListener;
import settings.AppSettings;
import app.weather.ui.DailyForecastAdapter2;
import utils.ViewUtils;

public final class DailyForecastHolder extends BaseWeatherViewHolder {
    public static final KProperty<Object>[] properties;
    public DailyForecastsBean forecasts;
    public DailyForecastsBean.Headline headline;
    public int position;
    /**
     * Produces the ItemHolderDailyBinding on demand by passing this holder to DailyBindingFactory,
     * which binds itemView; getBinding is the only reader.
     */
    public final LazyViewBindingProperty bindingDelegate$delegate = new LazyViewBindingProperty<>(new DailyBindingFactory());
    public DailyForecastAdapter2 adapter;
    public int columnCount;

    static {
        // The single property reference is the key handed to the delegate's getValue, and it
        // describes the getBinding accessor.
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl property1 = new PropertyReference1Impl(DailyForecastHolder.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/ItemHolderDailyBinding;", 0);
        kPropertyArr[0] = property1;
        properties = kPropertyArr;
    }

    public DailyForecastHolder(View view, WeatherPagerViewModel weatherPagerViewModel) {
        super(view, weatherPagerViewModel);
        DailyForecastAdapter2 dailyForecastAdapter = new DailyForecastAdapter2();
        AppSettings instance = AppSettings.INSTANCE;
        // dailyType has to be set here, before any update, because updateForecasts uses it to
        // choose how many days to show.
        dailyForecastAdapter.dailyType = AppSettings.getDaItype();
        this.adapter = dailyForecastAdapter;
        this.columnCount = AppSettings.getTimeFormat();
        ItemHolderDailyBinding binding = getBinding();
        View.OnClickListener onClickListener = new MultiClickListener(this, 4);
        binding.moreButton.setOnClickListener(onClickListener);
        RecyclerView recyclerView = binding.recyclerView;
        // The divider has size 1 and takes the 30-percent transparent colour from the binding's
        // context; it is added once per holder because the constructor runs once.
        final DividerDecoration.Builder builder = new DividerDecoration.Builder(ViewUtils.getBindingContext(binding));
        builder.setColor(ViewUtils.getBindingContext(binding).getResources().getColor(R.color.transparent_30p));
        builder.setSize(1);
        recyclerView.addItemDecoration(new DividerDecoration(builder));
        recyclerView = binding.recyclerView;
        DailyForecastAdapter2 dailyForecastAdapter2 = this.adapter;
        // Row taps go to DailyItemClickAction, which keeps this holder and the binding and reads
        // the latest forecasts at tap time, not at construction.
        dailyForecastAdapter2.onItemClick = new DailyItemClickAction(this, binding);

        recyclerView.setAdapter(dailyForecastAdapter2);
    }

    public final void updateForecasts() {
        // Nothing is rendered until forecasts is assigned; a headline on its own does not show
        // anything.
        if (this.forecasts == null) {
            return;
        }
        DailyForecastsBean data = this.forecasts;
        WeatherPagerViewModel viewModel = getViewModel();
        // The zone comes from the current location when both the location and its TimeZoneBean
        // exist, otherwise from the device default; with no selected location the adapter gets
        // TimeZone.getDefault().
        TimeZoneBean timeZoneBean = viewModel.currentLocation() != null ? viewModel.currentLocation().getTimeZone() : null;
        TimeZone timeZone = null;
        if (timeZoneBean != null) {
            timeZone = timeZoneBean.getTimeZone();
        }
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        DailyForecastAdapter2 dailyForecastAdapter2 = this.adapter;
        dailyForecastAdapter2.timeZone = timeZone;
        int i = 1;
        // After the fallback timeZone is non-null, so the adapter is always redrawn with the new
        // zone, even when the day list below is empty.
        if (timeZone != null) {
            dailyForecastAdapter2.notifyDataSetChanged();
        }

        // An empty forecast list leaves the adapter's earlier items in place.
        boolean isEmpty = data.getDailyForecasts().isEmpty();
        if (!isEmpty) {
            DailyForecastAdapter2 dailyForecastAdapter = this.adapter;
            List<DailyForecastItemBean> dailyForecasts = data.getDailyForecasts();
            int count;
            // Type 0 shows up to 10 days and any other type up to 6: 15 days give 10 or 6 rows, 4
            // days give 4 either way. subList starts at index 0 and is a view backed by the bean's
            // list, so an adapter position equals the index in the full list.
            if (this.adapter.dailyType == 0) {
                count = Math.min(10, data.getDailyForecasts().size());
            } else {
                count = Math.min(6, data.getDailyForecasts().size());
            }
            dailyForecastAdapter.items = dailyForecasts.subList(0, count);
            dailyForecastAdapter.notifyDataSetChanged();
        }
        DailyForecastsBean.Headline headline = this.headline;
        // i acts as a hide flag: it starts at 1 and is cleared only when the headline text is
        // non-null and non-empty, so a null or "" text keeps 1 and hides the view.
        if (headline != null) {
            CharSequence header = headline.getText();
            if (header != null && header.length() != 0) {
                i = 0;
            }
            if (i == 0) {
                getBinding().futureForecastText.setText(this.headline.getText());
                getBinding().futureForecastText.setVisibility(View.VISIBLE);
                return;
            }
        }
        TextView textView = getBinding().futureForecastText;
        // 8 is View.GONE, so a missing headline takes no space in the layout.
        textView.setVisibility(8);
    }

    public final ItemHolderDailyBinding getBinding() {
        // The first call binds itemView through the factory and later calls return that same
        // binding, keyed by properties[0].
        return (ItemHolderDailyBinding) this.bindingDelegate$delegate.getValue(this, properties[0]);
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        LifecycleOwner observing = getViewModel().getLifecycleOwner();
        // Without a lifecycle owner nothing is registered, so a call made before one exists leaves
        // the holder unsubscribed.
        if (observing != null) {
            getViewModel().dailyLive.observe(observing, new app.dispatch3.CallbackDispatcher(this, 16));
            AppSettings instance = AppSettings.INSTANCE;
            AppSettings.getIconLiveData().observe(observing, new CallbackRouter(this, 14));
            MutableLiveData mutableLiveData = AppSettings.daItypeLive;
            // The stored setting is written into the LiveData when it has no value yet, because
            // LiveData only dispatches to a new observer once a value has been set; dateFormatLive
            // is seeded the same way below.
            if (mutableLiveData.getValue() == null) {
                mutableLiveData.setValue(AppSettings.getDaItype());
            }
            mutableLiveData.observe(observing, new OwnerObserver(this, observing, 6));
            getViewModel();
            MutableLiveData mutableLiveData2 = AppSettings.dateFormatLive;
            if (mutableLiveData2.getValue() == null) {
                mutableLiveData2.setValue(AppSettings.getDateFormat());
            }
            mutableLiveData2.observe(observing, new CallbackDispatcher(this, 14));
            getViewModel().locationData.observe(observing, new OwnerBoundObserver(this, observing));

        }
    }

    @Override
    public final void onRefresh() {
        // Only re-renders from the current fields; it does not load new data.
        updateForecasts();
    }
}
