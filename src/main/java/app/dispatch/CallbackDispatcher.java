/*
 * Routes callbacks from RxJava consumers, LiveData observers and Play services failure listeners
 * to the screen, holder, view model or repository they belong to. Each instance pairs a target
 * object with an integer kind fixed at construction, and that kind picks both the branch and the
 * type the target is cast to. accept handles kinds 4 to 10. onChanged handles 11 to 17 and treats
 * any other kind as the rain radar screen. onFailure always treats the target as the widget
 * configuration activity. Branches write straight into fields of their target and read or post to
 * the AppSettings and WeatherState singletons.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.snackbar.Snackbar;
import com.evbebex.flexiableadapter.ui.common.SmoothScrollLinearLayoutManager;
import com.evbebex.weather.databinding.ItemHolderSunAndMoonBinding;
import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.RainViewBean;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weather.ui.city.SearchViewModel;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.views.SunRiseSetView;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import items.DiffItem;
import callbacks.ConsumerDispatcher;
import utils.ViewUtils;
import app.drawer.ConsentFragment;
import events.BusEvent;
import io.reactivex.functions.Consumer;
import app.weather.callbacks.ErrorHandlers;
import utils.ContextUtils;
import app.weather.holders.AqiHolder;
import app.weather.holders.BaseWeatherViewHolder;
import app.weather.holders.CurrentWeatherHolder;
import app.weather.holders.DailyForecastHolder;
import app.weather.holders.SunAndMoonHolder;
import app.weather.holders.WindHolder;
import app.hourlyforecast.HourlyForecastFragment;
import app.hourlyforecast.HourlyForecastItem;
import app.hourlyforecast.HourlyItemClickHandler;
import app.hourlyforecast.HourlySectionAdapter;
import app.hourlyforecast.HourlySectionHeaderItem;
import ui.listeners.NativeViewClickListener;
import radar.RainRadarFragment;
import io.reactivex.Observable;
import kotlin.reflect.KProperty;
import app.weather.WeatherRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.search.SearchCityFragment;
import settings.AppSettings;
import app.di.WeatherState;
import com.google.android.gms.tasks.OnFailureListener;
import helpers.MainThreadPoster;
import app.ui.tasks.DelayedTaskRunnable;
import app.util.DateFormatter;
import app.util.WeatherIconMapper;
import app.widget.config.WidgetConfigActivity2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The kind must match the interface method the instance is registered through: accept silently
 * ignores kinds it does not know, but onChanged casts the target of any unknown kind to
 * RainRadarFragment, so a mismatched pairing fails with ClassCastException.
 */
public final class CallbackDispatcher implements Consumer, androidx.lifecycle.Observer, OnFailureListener {
    /**
     * Branch selector; also decides which concrete type target is cast to inside that branch.
     */
    public final int kind;
    /**
     * The object whose state the chosen branch updates: a holder, fragment, activity, view model,
     * repository or LiveData.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 4 to 10 are the RxJava Consumer callbacks; every branch returns without a result,
        // and any other kind falls through to the no-op default.
        switch (kind) {
            case 4: {
                WeatherRepository repository = (WeatherRepository) target;
                LocationBean it = (LocationBean) obj;
                b_2.n(repository, "this$0");
                // The location is stamped with the repository's current language before it is
                // stored, so the saved row records the language it was fetched in.
                it.setLanguage(repository.currentLanguage());
                repository.getDao().insertLocations(it);
                return;
            }
            case 5: {
                SearchCityFragment fragment = (SearchCityFragment) target;
                List list = (List) obj;
                KProperty<Object>[] delegates = SearchCityFragment.delegates;
                b_2.n(fragment, "this$0");
                String query = fragment.getBinding().searchView.getQuery();
                // Null and zero-length queries both count as empty.
                boolean queryEmpty = true;
                if (query != null && query.length() != 0) {
                    queryEmpty = false;
                }
                // Suggestions are hidden whenever the box is empty, whatever list arrives, so
                // results that come back after the user clears the query are not shown.
                if (queryEmpty) {
                    fragment.getBinding().searchView.hideSuggestions();
                    return;
                } else {
                    fragment.getBinding().searchView.setSuggestions(list, true);
                    fragment.getBinding().searchView.showSuggestions();
                    return;
                }
            }
            case 6: {
                SearchViewModel viewModel = (SearchViewModel) target;
                Resource it = (Resource) obj;
                b_2.n(viewModel, "this$0");
                // Every resource is forwarded unchanged, including loading and error states.
                viewModel.resultLiveData.setValue(it);
                return;
            }
            case 7: {
                MainActivity activity = (MainActivity) target;
                BusEvent event = (BusEvent) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                b_2.n(activity, "this$0");
                // Only event type 1 shows the location prompt; all other bus events are ignored
                // here.
                if (event.type == 1) {
                    // Duration -1 is Snackbar.LENGTH_SHORT.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.container), R.string.request_locating_for_location, -1);
                    snackbar.setAction(R.string.setting, new NativeViewClickListener(activity, 5));
                    snackbar.show();
                    return;
                }
                return;
            }
            case 8: {
                ConsentFragment fragment = (ConsentFragment) target;
                BusEvent event = (BusEvent) obj;
                KProperty<Object>[] delegates = ConsentFragment.delegatedProperties;
                b_2.n(fragment, "this$0");
                int status = event.type;
                // Types 0 and 1 both start the same one-shot countdown; type 2 instead schedules
                // the delayed task; any other type does nothing.
                if (status == 0 || status == 1) {
                    // The timerStarted flag and the null check on the stored subscription together
                    // make sure the timer is created only once per fragment while the flag stays
                    // set.
                    if (!fragment.timerStarted) {
                        fragment.timerStarted = true;
                        if (fragment.timerSubscription == null) {
                            // The timer emits once after 3000 ms on the main thread and is handed
                            // to a ConsumerDispatcher on the fragment; errors go to the shared
                            // logging handler.
                            fragment.timerSubscription = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(new ConsumerDispatcher(fragment), ErrorHandlers.logError);
                        }
                    }
                } else if (status == 2 && !fragment.finishScheduled) {
                    // Set before posting so repeated type 2 events schedule the 1000 ms task only
                    // once.
                    fragment.finishScheduled = true;
                    MainThreadPoster.postDelayed(new DelayedTaskRunnable(fragment, 8), 1000L);
                }
                return;
            }
            case 9: {
                WeatherPagerViewModel viewModel = (WeatherPagerViewModel) target;
                Resource it = (Resource) obj;
                b_2.n(viewModel, "this$0");
                // The pager's own LiveData always gets the resource; the shared hourly stream
                // below gets it only for the selected location.
                viewModel.resourceLiveData.setValue(it);
                AppSettings appSettings = AppSettings.INSTANCE;
                // Compares the location saved in settings with the one this view model serves, so
                // a background page cannot overwrite the hourly data of the page the user chose.
                if (b_2.h(AppSettings.getSelectLocation(), viewModel.selectedLocation)) {
                    WeatherState weatherState = WeatherState.INSTANCE;
                    // postValue is used here, which LiveData accepts from any thread, unlike the
                    // setValue calls on the view model LiveData.
                    WeatherState.hourlyForecastData.postValue(it);
                    return;
                }
                return;
            }
            case 10: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) target;
                Resource resource = (Resource) obj;
                b_2.n(liveData, "$liveData");
                // Resources without data, such as a loading or error state, leave the target
                // LiveData unchanged; only unwrapped data is published.
                if (resource.getData() != null) {
                    Object data = resource.getData();
                    if (data != null) {
                        liveData.setValue(data);
                        return;
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 11 to 17 are LiveData observers; any other kind reaches the default branch.
        switch (kind) {
            case 11: {
                AqiHolder holder = (AqiHolder) target;
                Resource resource = (Resource) obj;
                KProperty<Object>[] delegates = AqiHolder.delegatedProperties;
                b_2.n(holder, "this$0");
                // The loaded flag is cleared on every emission, even one without data.
                holder.loaded = false;
                if (resource.getData() != null) {
                    View view = holder.itemView;
                    b_2.m(view, "itemView");
                    boolean visible = view.getVisibility() == View.VISIBLE;
                    // A holder whose item view is not VISIBLE is shown first, so data arriving for
                    // a hidden card makes it appear before its content is filled.
                    if (!visible) {
                        holder.showItems();
                    }
                    holder.aqiModel = (AqiModel) resource.getData();
                    holder.updateContent();
                    return;
                }
                return;
            }
            case 12: {
                BaseWeatherViewHolder holder = (BaseWeatherViewHolder) target;
                int unit = (Integer) obj;
                int viewType = BaseWeatherViewHolder.VIEW_TYPE;
                b_2.n(holder, "this$0");
                // Redraws only on an actual unit change, so a repeated emission of the same unit
                // costs nothing.
                if (holder.tempUnit != unit) {
                    holder.tempUnit = unit;
                    holder.onRefresh();
                    return;
                }
                return;
            }
            case 13: {
                CurrentWeatherHolder holder = (CurrentWeatherHolder) target;
                DailyForecastItemBean dailyForecastItemBean = (DailyForecastItemBean) obj;
                KProperty<Object>[] delegates = CurrentWeatherHolder.delegates;
                b_2.n(holder, "this$0");
                // A null forecast is ignored and the last bound values stay on screen.
                if (dailyForecastItemBean != null) {
                    holder.dailyForecast = dailyForecastItemBean;
                    holder.bindTemperatures();
                    return;
                }
                return;
            }
            case 14: {
                DailyForecastHolder holder = (DailyForecastHolder) target;
                Integer it = (Integer) obj;
                KProperty<Object>[] delegates = DailyForecastHolder.properties;
                b_2.n(holder, "this$0");
                // The emitted value is not read; any emission rebinds every row of the daily list.
                holder.adapter.notifyDataSetChanged();
                return;
            }
            case 15: {
                SunAndMoonHolder holder = (SunAndMoonHolder) target;
                DailyForecastItemBean dailyForecastItemBean = (DailyForecastItemBean) obj;
                KProperty<Object>[] delegates = SunAndMoonHolder.delegates;
                b_2.n(holder, "this$0");
                // A null forecast leaves the whole card unchanged, including the sun arc and the
                // moon.
                if (dailyForecastItemBean != null) {
                    holder.dailyForecast = dailyForecastItemBean;
                    ItemHolderSunAndMoonBinding binding = holder.getBinding2();
                    DailyForecastItemBean.RiseSetBean moon = dailyForecastItemBean.getMoon();
                    DailyForecastItemBean.RiseSetBean sun = dailyForecastItemBean.getSun();
                    SunRiseSetView sunRiseSetView = binding.sunRiseSetView;
                    int timeFormat = holder.sunMoonIndex;
                    long epochRiseMillies = sun.getEpochRiseMillies();
                    long epochSetMillies = sun.getEpochSetMillies();
                    // The time zone comes from the view model's current location when present,
                    // falling back to the device default. For example, a sunrise at 06:05 location
                    // time shows as "6:05 AM" with index 0 and "6:05" otherwise, even if the
                    // device is in another zone.
                    TimeZoneBean timeZoneBean = holder.getViewModel().currentLocation() != null ? holder.getViewModel().currentLocation().getTimeZone() : null;
                    TimeZone timeZone = timeZoneBean != null ? timeZoneBean.getTimeZone() : null;
                    if (timeZone == null) {
                        timeZone = TimeZone.getDefault();
                    }
                    b_2.m(timeZone, "viewModel.timeZoneBean?.\u2026 ?: TimeZone.getDefault()");
                    Objects.requireNonNull(sunRiseSetView);
                    // 0 selects the 12-hour clock
                    String pattern;
                    if (timeFormat == 0) {
                        pattern = "h:mm a";
                    } else {
                        pattern = "H:mm";
                    }
                    DateFormatter formatter = DateFormatter.INSTANCE;
                    sunRiseSetView.sunriseText = formatter.formatWithPattern(epochRiseMillies, pattern, timeZone);
                    sunRiseSetView.sunsetText = formatter.formatWithPattern(epochSetMillies, pattern, timeZone);
                    // The raw epoch values are kept beside the formatted text so the view can
                    // compute the sun's position along the arc.
                    sunRiseSetView.riseMillis = epochRiseMillies;
                    sunRiseSetView.setMillis = epochSetMillies;
                    // Progress is measured against the current clock each time a forecast arrives.
                    sunRiseSetView.progress = sunRiseSetView.computeProgress(epochRiseMillies, epochSetMillies, System.currentTimeMillis());
                    sunRiseSetView.invalidate();
                    TextView textView = binding.tvMoonPhase;
                    WeatherIconMapper weatherIconMapper = WeatherIconMapper.INSTANCE;
                    Context context = ContextUtils.getContext(holder);
                    // The phase string from the forecast is compared with localized resource
                    // strings, so matching depends on both using the same wording; a null or
                    // unmatched phase falls back to the new moon description.
                    String moonPhase = moon.getMoonPhase();
                    String description;
                    if (moonPhase == null) {
                        description = context.getString(R.string.moon_phase_desc_new);
                        b_2.m(description, "context.getString(R.string.moon_phase_desc_new)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_new))) {
                        description = context.getString(R.string.moon_phase_desc_new);
                        b_2.m(description, "context.getString(R.string.moon_phase_desc_new)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_full))) {
                        description = context.getString(R.string.moon_phase_desc_full);
                        b_2.m(description, "context.getString(R.string.moon_phase_desc_full)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_last))) {
                        description = context.getString(R.string.moon_phase_desc_last);
                        b_2.m(description, "context.getString(R.string.moon_phase_desc_last)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_first))) {
                        description = context.getString(R.string.moon_phase_desc_first);
                        b_2.m(description, "context.getString(R.string.moon_phase_desc_first)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_waning_crescent))) {
                        description = context.getString(R.string.moon_phase_desc_waning_crescent);
                        b_2.m(description, "context.getString(R.stri…ase_desc_waning_crescent)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_waning_gibbous))) {
                        description = context.getString(R.string.moon_phase_desc_waning_gibbous);
                        b_2.m(description, "context.getString(R.stri…hase_desc_waning_gibbous)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_waxing_crescent))) {
                        description = context.getString(R.string.moon_phase_desc_waxing_crescent);
                        b_2.m(description, "context.getString(R.stri…ase_desc_waxing_crescent)");
                    } else if (b_2.h(moonPhase, context.getString(R.string.moon_phase_waxing_gibbous))) {
                        description = context.getString(R.string.moon_phase_desc_waxing_gibbous);
                        b_2.m(description, "context.getString(R.stri…hase_desc_waxing_gibbous)");
                    } else {
                        description = context.getString(R.string.moon_phase_desc_new);
                        b_2.m(description, "context.getString(R.string.moon_phase_desc_new)");
                    }
                    textView.setText(description);
                    ImageView imageView = binding.ivMoon;
                    Context iconContext = ContextUtils.getContext(holder);
                    String iconPhase = moon.getMoonPhase();
                    // The icon starts as the new moon and stays so for a null, new or unrecognised
                    // phase; the checks below only replace it on an exact match.
                    int iconRes = R.drawable.moon_new;
                    if (iconPhase != null && !b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_new))) {
                        if (b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_full))) {
                            iconRes = R.drawable.moon_full;
                        } else if (b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_last))) {
                            iconRes = R.drawable.moon_lastquarter;
                        } else if (b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_first))) {
                            iconRes = R.drawable.moon_firstquarter;
                        } else if (b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_waning_crescent))) {
                            iconRes = R.drawable.moon_wanningcrescent;
                        } else if (b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_waning_gibbous))) {
                            iconRes = R.drawable.moon_wanningbibbous;
                        } else if (b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_waxing_crescent))) {
                            iconRes = R.drawable.moon_waxingcrescent;
                        } else if (b_2.h(iconPhase, iconContext.getString(R.string.moon_phase_waxing_gibbous))) {
                            iconRes = R.drawable.moon_waxinggibbous;
                        }
                    }
                    imageView.setImageResource(iconRes);
                    // isAnimating acts as a one-shot flag: the first forecast after it is set
                    // plays the sun animation, and later ones do not replay it.
                    if (holder.isAnimating) {
                        holder.isAnimating = false;
                        ValueAnimator animator = binding.sunRiseSetView.animator;
                        // The animator is started only when present and neither started nor
                        // running, so a second trigger does not restart it midway.
                        if (animator != null && !animator.isStarted() && !animator.isRunning()) {
                            animator.start();
                        }
                        binding.sunRiseSetView.animateSun();
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                WindHolder holder = (WindHolder) target;
                Resource resource = (Resource) obj;
                KProperty<Object>[] delegates = WindHolder.properties;
                b_2.n(holder, "this$0");
                // A null resource is ignored.
                if (resource != null) {
                    Status status = resource.getStatus();
                    switch (status) {
                        // SUCCESS and LOADING both redraw with the wind and pressure units freshly
                        // read from settings; any other status leaves the card untouched.
                        case SUCCESS:
                        case LOADING: {
                            AppSettings appSettings = AppSettings.INSTANCE;
                            holder.speedUnit = AppSettings.getWindUnit();
                            holder.pressureUnit = AppSettings.getPressureUnit();
                            // During loading the data may be absent, in which case the previous
                            // conditions are kept and only the units are refreshed.
                            if (resource.getData() != null) {
                                holder.currentConditions = (CurrentConditionBean) resource.getData();
                            }
                            holder.updateWind();
                            return;
                        }
                        default:
                            return;
                    }
                } else {
                    return;
                }
            }
            case 17: {
                HourlyForecastFragment fragment = (HourlyForecastFragment) target;
                Resource resource = (Resource) obj;
                b_2.n(fragment, "this$0");
                Collection collection = (Collection) resource.getData();
                // With null or empty data the refresh button is shown and no list is built; the
                // loading view is still hidden at the end.
                if (collection == null || collection.isEmpty()) {
                    View btnRefresh = fragment.getBinding().btnRefresh;
                    b_2.m(btnRefresh, "binding.btnRefresh");
                    btnRefresh.setVisibility(View.VISIBLE);
                } else {
                    List list = fragment.hourlyForecasts = (List) resource.getData();
                    LocationBean locationBean = fragment.location;
                    // Without a location nothing is built, because each item needs the location;
                    // the loading view is hidden anyway.
                    if (locationBean != null) {
                        TimeZoneBean timeZoneBean = locationBean.getTimeZone();
                        TimeZone timeZone = timeZoneBean != null ? timeZoneBean.getTimeZone() : null;
                        ArrayList<HourlySectionHeaderItem> headers = new ArrayList<>();
                        Iterator iterator = list.iterator();
                        // The index is only checked for overflow and otherwise unused.
                        int index = 0;
                        String lastSection = null;
                        HourlySectionHeaderItem header = null;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // The index can only turn negative after int overflow, which this
                            // check reports before anything is processed.
                            if (index < 0) {
                                ViewUtils.throwIndexOverflow();
                                throw null;
                            }
                            HourlyForecastBean hourlyForecastBean = (HourlyForecastBean) next;
                            // section key: weekday name and short date
                            StringBuilder builder = new StringBuilder();
                            DateFormatter formatter = DateFormatter.INSTANCE;
                            long epochDateMillies = hourlyForecastBean.getEpochDateMillies();
                            String displayName;
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(epochDateMillies);
                                // The location's time zone decides which day an hour falls on,
                                // falling back to the device default.
                                calendar.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
                                // 7 and 2 are Calendar.DAY_OF_WEEK and Calendar.LONG, giving the
                                // full weekday name in the default locale.
                                displayName = calendar.getDisplayName(7, 2, Locale.getDefault());
                                b_2.m(displayName,
                                        "getInstance().let {\n    \u2026          )\n            }");
                            } catch (Exception e) {
                                // If the weekday cannot be produced, the key still holds the short
                                // date after the separator, so sections stay distinct per date.
                                displayName = "";
                            }
                            String section = builder.append(displayName).append('|')
                                    .append(DateFormatter.INSTANCE.formatShortDate(hourlyForecastBean.getEpochDateMillies(), timeZone)).toString();
                            // A new key opens a new header, and the first item of each section is
                            // marked with its line hidden and line mode 1.
                            if (!b_2.h(lastSection, section)) {
                                header = new HourlySectionHeaderItem(section);
                                headers.add(header);
                                LocationBean headerLocation = fragment.location;
                                b_2.k(headerLocation);
                                HourlyForecastItem hourlyForecastItem = new HourlyForecastItem(section, hourlyForecastBean, headerLocation);
                                hourlyForecastItem.lineHidden = true;
                                hourlyForecastItem.lineMode = 1;
                                header.addSubItem(hourlyForecastItem);
                                lastSection = section;
                            } else if (header != null) {
                                LocationBean itemLocation = fragment.location;
                                b_2.k(itemLocation);
                                HourlyForecastItem hourlyForecastItem = new HourlyForecastItem(section, hourlyForecastBean, itemLocation);
                                hourlyForecastItem.lineMode = 0;
                                header.addSubItem(hourlyForecastItem);
                            }
                            index = nextIndex;
                        }
                        HourlySectionAdapter sectionAdapter = new HourlySectionAdapter(headers);
                        HourlyItemClickHandler clickHandler = new HourlyItemClickHandler(fragment);
                        Iterable iterable = Collections.unmodifiableList(sectionAdapter.items);
                        b_2.m(iterable, "currentItems");
                        // Headers get the click handler directly, while each sub-item holds it
                        // only through a WeakReference, so items do not keep the handler or its
                        // fragment reachable.
                        for (HourlySectionHeaderItem sectionHeader : (Iterable<HourlySectionHeaderItem>) iterable) {
                            sectionHeader.itemListener = clickHandler;
                            ArrayList subItems = sectionHeader.subItems;
                            if (subItems != null) {
                                for (HourlyForecastItem subItem : (ArrayList<HourlyForecastItem>) subItems) {
                                    Objects.requireNonNull(subItem);
                                    subItem.listenerRef = new WeakReference<>(clickHandler);
                                }
                            }
                        }
                        // While bulkExpanding is set, the loop walks every adapter position and
                        // expands the items that report being expanded. The walk advances by the
                        // count expand returns, and by one for all other items.
                        sectionAdapter.bulkExpanding = true;
                        int position = 0;
                        while (position < sectionAdapter.getItemCount()) {
                            DiffItem item = sectionAdapter.getItem(position);
                            // Records once whether any visible expandable item exists.
                            if (!sectionAdapter.hasExpandable && sectionAdapter.isExpandable(item) && !item.isHidden()) {
                                sectionAdapter.hasExpandable = true;
                            }
                            if (sectionAdapter.isExpanded(item)) {
                                position += sectionAdapter.expand(position, true, false);
                            } else {
                                position++;
                            }
                        }
                        sectionAdapter.bulkExpanding = false;
                        Objects.requireNonNull(sectionAdapter.logger);
                        sectionAdapter.headersShown = true;
                        // Sticky headers are drawn into the fragment's dedicated container instead
                        // of inside the list.
                        FrameLayout frameLayout = fragment.getBinding().stickyContainer;
                        Objects.requireNonNull(sectionAdapter.logger);
                        sectionAdapter.stickyHolderLayout = frameLayout;
                        sectionAdapter.stickyHeaders = true;
                        sectionAdapter.setStickyHeaders(true);
                        // The adapter is stored on the fragment before being read back, which is
                        // why the null branch below cannot be reached after this assignment.
                        fragment.adapter = sectionAdapter;
                        RecyclerView recyclerView = fragment.getBinding().recyclerView;
                        Context context = fragment.requireContext();
                        // The layout manager is installed before the adapter is attached.
                        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(context));
                        HourlySectionAdapter fragmentAdapter = fragment.adapter;
                        if (fragmentAdapter != null) {
                            recyclerView.setAdapter(fragmentAdapter);
                            // Declares that adapter changes do not resize the RecyclerView itself.
                            recyclerView.setHasFixedSize(true);
                        } else {
                            b_2.w("adapter");
                            throw null;
                        }
                    }
                }
                View loadingView = fragment.getBinding().loadingView;
                b_2.m(loadingView, "binding.loadingView");
                // Reached on every path of this branch, so the spinner is always hidden once a
                // resource arrives.
                loadingView.setVisibility(View.GONE);
                return;
            }
            default: {
                // Any kind other than 11 to 17 lands here, with its target cast to the radar
                // fragment.
                RainRadarFragment fragment = (RainRadarFragment) target;
                Resource resource = (Resource) obj;
                b_2.n(fragment, "this$0");
                // Resources without data are ignored, leaving the current frames in place.
                if (resource.getData() != null) {
                    // Message 1 is sent to the fragment's handler before the new frame lists are
                    // installed.
                    fragment.handler.sendEmptyMessage(1);
                    Object data = resource.getData();
                    if (data != null) {
                        RainViewBean rainViewBean = (RainViewBean) data;
                        ArrayList frames = new ArrayList<>();
                        // Past frames come first, then nowcast frames, so playback runs from
                        // oldest to forecast.
                        frames.addAll(rainViewBean.getRadar().getPast());
                        frames.addAll(rainViewBean.getRadar().getNowcast());
                        fragment.pendingOverlays = frames;
                        List infrared = fragment.previousItems = rainViewBean.getSatellite().getInfrared();
                        // radarType 0 selects the combined radar frames; any other value selects
                        // the infrared satellite frames.
                        fragment.radarItems = fragment.radarType == 0 ? fragment.pendingOverlays : infrared;
                        fragment.updateProgress();
                        return;
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        try {
            WidgetConfigActivity2 activity = (WidgetConfigActivity2) target;
            KProperty<Object>[] delegates = WidgetConfigActivity2.bindingProperties;
            b_2.n(activity, "this$0");
            // each analytics access reports the uninitialized property; handling continues in the catch
            try {
                b_2.w("firebaseAnalytics");
                throw null;
            } catch (Exception ignored) {
                // Status code 6 is CommonStatusCodes.RESOLUTION_REQUIRED; only then is the
                // exception treated as resolvable and its resolution dialog started for request
                // code 1. Every other code ends with no further action.
                if (((ApiException) exc).getStatusCode() == 6) {
                    try {
                        b_2.w("firebaseAnalytics");
                        throw null;
                    } catch (Exception ignored2) {
                        ((ResolvableApiException) exc).startResolutionForResult(activity, 1);
                    }
                } else {
                    try {
                        b_2.w("firebaseAnalytics");
                        throw null;
                    } catch (Exception ignored3) {
                    }
                }
                return;
            }
        } catch (Throwable th) {
            // Passes any throwable on unchanged, checked ones included, without declaring them on
            // onFailure.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked throwable leaves a method without
     * a throws clause; the declared RuntimeException return type is never produced and only lets
     * callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
