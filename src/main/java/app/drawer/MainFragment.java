/*
 * Main screen (tag "MainFragment" in MainActivity): a pager of the saved cities, one
 * WeatherPagerFragment each (a null key is the auto-located city), its page indicator, and the drawer
 * holding SettingDrawerFragment. The pager follows the selected city (AppSettings.pagerPositionLive,
 * CallbackDispatcher kind 12) and HomeViewModel.currentPage; a swiped-to page becomes the selected city.
 */
package app.drawer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.FragmentMainBinding;
import com.evbebex.weather.ui.home.HomeViewModel;
import com.evbebex.weatherapi.locations.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.bus.RxBus;
import app.di.WeatherState;
import app.dispatch3.CallbackDispatcher;
import app.location.WeatherPagerFragment;
import app.weather.callbacks.CallbackRouter;
import app.weather.ui.LiveDataObserver;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import events.BusEvent;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import settings.AppSettings;
import utils.ViewUtils;

public final class MainFragment extends HiltMainFragment implements Refreshable {
    public static final KProperty<Object>[] delegatedProperties;
    public final LifecycleViewBindingProperty binding$delegate;
    public PageAdapter pagerAdapter;
    /** The pending page switch posted on refreshView; only the latest one runs. */
    public Runnable pendingRunnable;
    public Disposable eventSubscription;

    public MainFragment() {
        super();
        binding$delegate = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this,
                (Function1<MainFragment, FragmentMainBinding>) fragment -> FragmentMainBinding.bind(fragment.requireView()));
    }

    public final FragmentMainBinding getViewBinding() {
        return (FragmentMainBinding) binding$delegate.getValue(this, delegatedProperties[0]);
    }

    /** The activity's HomeViewModel, shared with the pages and the add-city screen. */
    public final HomeViewModel getHomeViewModel() {
        return new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.drawer_container, new SettingDrawerFragment())
                    .commit();
        }
        boolean isShow = getHomeViewModel().preferences.getBoolean("PagerIndicator", true);
        getViewBinding().pagerIndicatorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        WeatherState.citiesLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, isShow, 1));
        AppSettings.pagerPositionLive.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 12));
        getHomeViewModel().currentPage.observe(getViewLifecycleOwner(),
                page -> getViewBinding().viewPager.setCurrentItem(page, false));
        getViewBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppSettings.setSelectLocation(Objects.requireNonNull(pagerAdapter).keyAt(position));
            }
        });
        eventSubscription = RxBus.observe(BusEvent.class).subscribe(new CallbackRouter(this, 12));
    }

    @Override
    public void onDestroyView() {
        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
        if (pendingRunnable != null) {
            getViewBinding().refreshView.removeCallbacks(pendingRunnable);
        }
        pagerAdapter = null;
        super.onDestroyView();
    }

    /** The drawer closes before any of its actions runs. */
    @Override
    public void refresh() {
        getViewBinding().drawer.closeDrawers();
    }

    /** Page of the city with this key; 0 (the located city) when none has it. */
    public final int findPageIndex(String key) {
        if (pagerAdapter == null) {
            return 0;
        }
        List<CityBean> items = pagerAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.get(i).getKey(), key)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The located city's page first, then one WeatherPagerFragment per saved city; pages are rebuilt whenever
     * the list is set. Pages learn they are shown through setUserVisibleHint.
     */
    public static final class PageAdapter extends FragmentStatePagerAdapter {
        public List<CityBean> items = new ArrayList<>();

        public PageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        /** The key a page shows; null for the located city. */
        public final String keyAt(int position) {
            return position == 0 ? null : items.get(position - 1).getKey();
        }

        public final void setItems(List<CityBean> list) {
            items = new ArrayList<>(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size() + 1;
        }

        @Override
        public Fragment getItem(int position) {
            WeatherPagerFragment fragment = new WeatherPagerFragment();
            Bundle args = new Bundle();
            args.putString("K_ARGS", keyAt(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    static {
        KProperty<Object>[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(MainFragment.class, "viewBinding",
                "getViewBinding()Lcom/evbebex/weather/databinding/FragmentMainBinding;", 0));
        delegatedProperties = properties;
    }
}
