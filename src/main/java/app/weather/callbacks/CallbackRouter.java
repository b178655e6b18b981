/*
 * Routes many unrelated asynchronous callbacks through one class. Each instance pairs a target
 * object with an integer kind, and the interface method that fires, together with that kind,
 * decides which type the target is cast to and what is done with the payload. RxJava emissions go
 * through accept and LiveData changes through onChanged. The Play services task listeners then,
 * onComplete and onFailure ignore kind and always expect one fixed target type each. A target of
 * the wrong type for the branch fails with a ClassCastException only when the callback is
 * delivered, since the constructor checks nothing.
 */
package app.weather.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.evbebex.weather.App;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.VRadarBean;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.CityBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.ui.LocationAdapter;
import app.ui.LocationManagerFragment;
import app.drawer.ClearSelectedLocationTask;
import app.drawer.MainFragment;
import events.BusEvent;
import helpers.MainThreadPoster;
import app.weather.holders.DailyForecastHolder;
import app.weather.holders.HourlyViewHolder;
import app.weather.holders.WeatherDetailHolder;
import app.weather.holders.WindHolder;
import ui.hourly.BriefFragment;
import app.weather.LocationFragment;
import radar.RadarFragment2;
import settings.AppSettings;
import app.di.WeatherState;
import app.lorroro.LorroRoFragment;
import app.lorroro.WidgetItemAdapter;
import app.theme.ThemeAdapter;
import app.weather.ui.LiveDataObserver;
import app.weather.RemoteUpdateRepository;
import app.widget.config.WidgetConfigActivity2;

public final class CallbackRouter implements
        com.google.android.gms.tasks.Continuation,
        NativeAd.OnNativeAdLoadedListener, com.google.android.gms.tasks.OnCompleteListener, io.reactivex.functions.Consumer,
        androidx.lifecycle.Observer, com.google.android.gms.tasks.OnFailureListener {

    /**
     * Its required type depends on both kind and the callback that fires: for example a
     * CountDownLatch for then, a LocationFragment for onComplete and a WidgetConfigActivity2 for
     * onFailure.
     */
    public final Object target;
    // selects which callback this instance stands for
    public final int kind;

    /**
     * Both fields are final, so one instance stands for exactly one callback for its whole
     * lifetime.
     */
    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onNativeAdLoaded(NativeAd ad) {

    }

    /**
     * Handles RxJava emissions for kinds 10, 12 and 18. Any other kind falls to the default
     * branch, which expects a RemoteUpdateWork target and a WeatherDataSet payload.
     */
    @Override public void accept(Object param) {
        switch (kind){
            case 10:{
                final DailyBriefWeatherService service = (DailyBriefWeatherService) target;
                WeatherDataSet dataset=(WeatherDataSet)param;
                BriefActivity.Companion briefCompanion=BriefActivity.Companion;
                App app=App.Companion.getInstance();
                // The brief screen is started with the application instance rather than the
                // service, and then the service stops itself. Any exception from stopSelf is
                // printed and swallowed, so the branch still completes.
                briefCompanion.start(app,dataset);
                try {
                    service.stopSelf();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case 12:{
                final MainFragment fragment = (MainFragment) target;
                BusEvent event=(BusEvent)param;
                int value=event.type;
                // Event type 4 reapplies the pager indicator preference, which is shown when
                // "PagerIndicator" has never been stored. It then adds an observer on the shared
                // city list, scoped to the fragment's view lifecycle.
                if(value==4){
                    boolean isShow=fragment.getHomeViewModel().preferences.getBoolean("PagerIndicator",true);
                    View view=fragment.getViewBinding().pagerIndicatorView;
                    view.setVisibility(isShow?View.VISIBLE: View.GONE);
                    WeatherState.citiesLiveData.observe(fragment.getViewLifecycleOwner(),new LiveDataObserver(fragment,isShow,1));
                }else if(value==5){
                    MainFragment.PageAdapter cityPagerAdapter=fragment.pagerAdapter;
                    MainFragment.PageAdapter cityPagerAdapter2=fragment.pagerAdapter;
                    // Event type 5 resets the pager adapter with its own current items. It then
                    // schedules the selected-location clear on the main thread 200 ms later. Any
                    // other event type is ignored.
                    cityPagerAdapter.setItems(cityPagerAdapter2.items);
                    long delayInMs = 200;
                    MainThreadPoster.postDelayed(ClearSelectedLocationTask.INSTANCE,delayInMs);
                }
                break;
            }
            case 18:{
                final HourlyForecastViewModel viewModel = (HourlyForecastViewModel) target;
                Resource resource=(Resource)param;
                // setValue must be called on the main thread, so this consumer has to be
                // subscribed with delivery on that thread.
                viewModel.forecastLiveData.setValue(resource);
                break;
            }
            default:{
                final RemoteUpdateWork work = (RemoteUpdateWork) target;
                WeatherDataSet dataSet=(WeatherDataSet)param;
                // The loaded data set is handed back to the worker that started the load.
                work.onWeatherLoaded(dataSet);
                break;
            }
        }

    }

    /**
     * Handles LiveData changes for kinds 11, 13 to 17 and 19 to 22. Any other kind is treated as
     * the city list of a WidgetAddLocationActivity.
     */
    @Override public void onChanged(Object param) {
        switch (kind){
            case 11: {
                final BriefFragment fragment = (BriefFragment) target;
                Boolean bool=(Boolean)param;
                // Only a false value closes the host; true leaves it open.
                if(!bool) {
                    fragment.closeHost();
                }
                break;
            }
            case 13: {
                final DialogSettingUnitBinding binding = (DialogSettingUnitBinding) target;
                Integer num=(Integer)param;
                // Maps the stored date format index to a label: 0 shows day-month-year, 1
                // month-day-year and 2 year-month-day. A null or any other value leaves the text
                // unchanged.
                if(num !=null && num.intValue()==0) {
                    binding.tvDateFormat.setText(R.string.dd_mm_yyyy);
                }else if(num !=null && num.intValue()==1) {
                    binding.tvDateFormat.setText(R.string.mm_dd_yyyy);
                }else if(num !=null && num.intValue()==2) {
                    binding.tvDateFormat.setText(R.string.yyyy_mm_dd);
                }
                break;
            }
            case 14: {
                final DailyForecastHolder holder = (DailyForecastHolder) target;
                Integer num=(Integer)param;
                // Objects.equals compares the boxed values. A change from 2 to 3 rebinds the whole
                // adapter, while a repeat of the same position does nothing.
                if (!Objects.equals(holder.position,num)) {
                    holder.position=num;
                    holder.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 15:{
                final WeatherDetailHolder holder = (WeatherDetailHolder) target;
                Resource resource=(Resource)param;
                // A resource with no data leaves the previous conditions in place. Otherwise the
                // visibility unit is reread from settings before redrawing, so the details and
                // their unit come from the same update.
                if(resource.getData()!=null){
                    holder.visibilityUnit = AppSettings.getVisibilityUnit();
                    holder.currentConditions= (CurrentConditionBean) resource.getData();
                    holder.updateDetails();
                }
                break;
            }
            case 16:{
                final HourlyViewHolder holder = (HourlyViewHolder) target;
                Integer num=(Integer)param;
                // The emitted number is not used. Any emission just redraws the holder's adapter,
                // if one is attached.
                RecyclerView.Adapter adapter=holder.getAdapter();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 17:{
                final WindHolder holder = (WindHolder) target;
                Integer num=(Integer)param;
                int speedUnit=holder.speedUnit;
                // Comparing against an int unboxes num, so the comparison is numeric. The wind
                // view is redrawn only when the unit actually changes, for example from 0 to 1.
                if(speedUnit !=num) {
                    holder.speedUnit=num;
                    holder.updateWind();
                }
                break;
            }
            case 19: {
                final LocationManagerFragment fragment = (LocationManagerFragment) target;
                List<CityBean> list=(List<CityBean>)param;
                LocationAdapter locationAdapter=fragment.adapter;
                // Equal contents skip the redraw. Otherwise the adapter receives a copy made by
                // toList, so later changes to the emitted list do not reach it. A null list sets
                // null cities.
                if (!Objects.equals(locationAdapter.getCities(),list)) {
                    locationAdapter.setCities(list!=null ? kotlin.collections.CollectionsKt.toList(list):null);
                    locationAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 20:{
                final RadarFragment2 fragment = (RadarFragment2) target;
                Resource resource=(Resource)param;
                if(resource.getData()!=null){
                    // Message 1 goes to the fragment's handler before the new series replaces the
                    // stored forecast and the time display is refreshed.
                    fragment.helper.sendEmptyMessage(1);
                    fragment.forecast=((VRadarBean)resource.getData()).getSeriesInfo().getData();
                    fragment.updateTimeDisplay();
                }
                break;
            }
            case 21:{
                final app.theme.LorroRoFragment fragment = (app.theme.LorroRoFragment) target;
                List list=(List)param;
                ThemeAdapter themeAdapter=fragment.adapter;
                // The list is both kept on the adapter and passed to submitList, so the stored
                // themes and the displayed list are the same list.
                themeAdapter.setThemes(list);
                themeAdapter.submitList(list);
                break;
            }
            case 22:{
                final LorroRoFragment fragment = (LorroRoFragment) target;
                List list=(List)param;
                WidgetItemAdapter widgetItemAdapter=fragment.adapter;
                // Same pairing as for themes: the items field and the submitted list stay
                // identical.
                widgetItemAdapter.setItems(list);
                widgetItemAdapter.submitList(list);
                break;
            }
            default:{
                final WidgetAddLocationActivity activity = (WidgetAddLocationActivity) target;
                List<CityBean> list=(List<CityBean>)param;
                RemoteUpdateRepository locationRepository=activity.locationRepository;
                Object found=null;
                // Finds the first city whose key is "-1". The loop stops at the first match, so at
                // most one such entry is removed.
                Iterator<CityBean> it=list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next=it.next();
                        if (Objects.equals(((CityBean)next).getKey(),"-1")) {
                            found=next;
                            break;
                        }
                    }else{
                        break;
                    }

                }

                CityBean cityBean=(CityBean)found;
                // The repository gets a mutable copy without the "-1" entry, and the emitted list
                // itself is left untouched. For example, [A, -1, B] becomes [A, B], and a list
                // with no "-1" key is passed through as a copy.
                List<CityBean> mutableList=kotlin.collections.CollectionsKt.toMutableList(list);
                if(cityBean!=null)
                    ((ArrayList)mutableList).remove(cityBean);
                locationRepository.setLocations(mutableList);
                break;
            }
        }
    }

    /**
     * Ignores the task's outcome and only counts down the latch. A thread waiting on the latch
     * therefore resumes whether the task succeeded or failed. The continuation's result is null.
     */
    @Override public Object then(com.google.android.gms.tasks.Task param) {
        CountDownLatch countDownLatch=(CountDownLatch)target;
        countDownLatch.countDown();
        return null;
    }

    /**
     * The failure is cast to ApiException without a check. For status 6, resolution starts from
     * the widget config activity with request code 1, so its outcome arrives in that activity's
     * result callback under that code. Other status codes produce no action.
     */
    @Override public void onFailure(Exception param) {
        try {
            WidgetConfigActivity2 widgetConfigActivity2=(WidgetConfigActivity2)target;
            try {
                throw null;
            }catch (Exception e){
                // status 6: the failure can be resolved by the user from this activity
                if (((ApiException) param).getStatusCode() == 6) {
                    try {
                        throw null;
                    }catch (Exception e2) {
                        ((ResolvableApiException) param).startResolutionForResult(widgetConfigActivity2, 1);
                    }
                }else{
                    try {
                        throw null;
                    } catch (Exception e3) {
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow with its original type, so
            // callers see the real exception.
            throw rethrow(thrown);
        }
    }

    @Override public void onComplete(com.google.android.gms.tasks.Task param) {
        LocationFragment locationFragment=(LocationFragment)target;
        // onComplete fires for success and failure alike. The fragment is notified without being
        // given the task.
        locationFragment.onTaskComplete();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, while
        // Java's type checks treat it as unchecked.
        throw (T) thrown;
    }
}
