/*
 * Gathers into one abstract base the many injector, drawer, search and refresh interfaces that the
 * fragment-level component must satisfy, together with Hilt's FragmentComponent, the fragment
 * view-model entry point and the generated-component marker.
 */
package app.di;

import app.drawer.Dismissible;
import app.drawer.DrawerActions;
import app.drawer.DrawerListener;
import app.drawer.MainReadyListener;
import app.drawer.Refreshable2;
import app.hourlyforecast.HourlyFragmentInjector;
import app.locationmanager.LocationFragmentInjector;
import app.search.Clearable;
import app.slot.SlotFragmentInjector;
import app.ui.setting.SettingFragmentInjector;
import app.weather.ui.Reloadable;
import radar.DarkskyFragmentInjector;
import radar.RainRadarFragmentInjector;
import radar.VRadarFragmentInjector;

/**
 * Declares no members of its own, so a concrete subclass must implement every abstract method
 * inherited from this list; adding an interface here obliges that subclass to supply its methods.
 */
public abstract class AbstractActivityComponent implements Clearable, Reloadable, DrawerActions, DrawerListener, MainReadyListener, Dismissible, Refreshable2, app.location.FragmentInjector, HourlyFragmentInjector, app.ui.FragmentInjector, DarkskyFragmentInjector, RainRadarFragmentInjector, VRadarFragmentInjector, app.ui.setting.FragmentInjector, SettingFragmentInjector, LocationFragmentInjector, SlotFragmentInjector, app.lorroro.FragmentInjector, app.style.base.FragmentInjectable, app.icons.IconPagerInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
