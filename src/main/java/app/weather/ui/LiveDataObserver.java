/*
 * One LiveData observer class with three behaviours chosen by kind. Kind 0 shows or hides the
 * daily fragment's 45-day button. Kind 1 feeds a location list into the main fragment's pager. Any
 * other kind swaps the radar activity's premium button for a radar fragment. The flag has a
 * different meaning in each branch.
 */
package app.weather.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.drawer.MainFragment;
import ui.common.BaseFragment;
import com.channel.weather.forecast.R;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weatherapi.locations.LocationBean;
import com.rd.PageIndicatorView;
import settings.AppSettings;
import radar.RadarFragment2;

import java.util.List;
import java.util.Objects;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Used for kinds 0 and 1. The radar case uses the other constructor, which fixes kind at 2.
     */
    public LiveDataObserver(BaseFragment baseFragment, boolean z, int kind) {
        this.kind = kind;
        this.target = baseFragment;
        this.flag = z;
    }

    @Override public final void onChanged(final Object obj) {
        int gone = View.GONE;
        switch (this.kind) {
            case 0: {
                DailyForecastFragment fragment = (DailyForecastFragment) this.target;
                Boolean value = (Boolean) obj;
                View button = fragment.getViewBinding().btnGet45day;
                // Unboxing the value means a null Boolean throws here. The button is visible only
                // when the value is false.
                button.setVisibility(!value ? View.VISIBLE : gone);
                // Setting dailyForecasts to its own current value makes LiveData dispatch it
                // again, so observers redraw the forecasts. This is skipped when flag is true.
                if (value && !this.flag) {
                    MutableLiveData forecastData = fragment.getViewModel().dailyForecasts;
                    forecastData.setValue(forecastData.getValue());
                }
                return;
            }
            case 1: {
                MainFragment fragment = (MainFragment) this.target;
                List list = (List) obj;
                // A null list is ignored, leaving the pager as it was.
                if (list != null) {
                    MainFragment.PageAdapter pagerAdapter = fragment.pagerAdapter;
                    if (pagerAdapter != null) {
                        pagerAdapter.setItems(list);
                        // flag decides whether the page indicator tracks the pager. When set, its
                        // count follows the adapter's page count.
                        if (this.flag) {
                            PageIndicatorView indicator = fragment.getViewBinding().pageIndicator;
                            MainFragment.PageAdapter current = fragment.pagerAdapter;
                            Objects.requireNonNull(current);
                            indicator.setCount(current.getCount());
                        }
                    } else {
                        // On the first non-null list, a pager adapter is created on the child
                        // fragment manager and attached to the view pager. Later lists reuse it.
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        (fragment.pagerAdapter = new MainFragment.PageAdapter(childFragmentManager)).setItems(list);
                        fragment.getViewBinding().viewPager.setAdapter(fragment.pagerAdapter);
                        if (this.flag) {
                            fragment.getViewBinding().pageIndicator.setViewPager(fragment.getViewBinding().viewPager);
                            PageIndicatorView indicator = fragment.getViewBinding().pageIndicator;
                            MainFragment.PageAdapter current = fragment.pagerAdapter;
                            Objects.requireNonNull(current);
                            indicator.setCount(current.getCount());
                        }
                    }
                    ViewPager viewPager = fragment.getViewBinding().viewPager;
                    // After the items change, jumps without animation to the page of the currently
                    // selected location key.
                    viewPager.setCurrentItem(fragment.findPageIndex(AppSettings.getSelectedLocationKey()), false);
                }
                return;
            }
            default:
                RadarActivity rad = (RadarActivity) this.target;
                Boolean value = (Boolean) obj;
                // Boolean.TRUE.equals treats null as false. The radar fragment replaces the
                // premium button only when the value is true and flag is false.
                if (Boolean.TRUE.equals(value) && !this.flag) {
                    rad.getBinding().btnPremium.setVisibility(View.GONE);
                    FragmentManager supportFragmentManager = rad.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    LocationBean locationBean = rad.bean;
                    RadarFragment2 radarFragment = null;
                    try {
                        // The fragment is created reflectively with the location under the key
                        // "K_ARGS". If creation fails, radarFragment stays null and the
                        // requireNonNull below throws.
                        radarFragment = RadarFragment2.class.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("K_ARGS", locationBean);
                        radarFragment.setArguments(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Objects.requireNonNull(radarFragment);
                    transaction.replace(R.id.container, radarFragment);
                    transaction.commit();
                    return;
                }
                return;
        }
    }

    /**
     * Radar-only constructor that always uses the default branch of onChanged.
     */
    public LiveDataObserver(boolean z, RadarActivity radarActivity) {
        this.kind = 2;
        this.flag = z;
        this.target = radarActivity;
    }
}
