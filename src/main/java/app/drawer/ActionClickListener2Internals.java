/*
 * The branches of ActionClickListener2 that no caller reaches and that name what the app lacks (a sort
 * setting; LocationManagerFragment's private members, LocationRepository, RepositoryTask, AppExecutors).
 * Moved here unchanged so the rest can build; this file stays on the left-out list.
 */
package app.drawer;

import android.content.DialogInterface;

import app.ui.LocationAdapter;
import app.ui.LocationManagerFragment;
import app.ui.setting.SettingFragment;
import app.weather.LocationRepository;
import app.weather.RepositoryTask;

import com.evbebex.weather.ui.locationmanager.LocaltionViewModel;
import com.evbebex.weatherapi.locations.CityBean;

import java.util.List;
import java.util.Objects;

import executors.AppExecutors;
import ui.common.BaseFragment;

final class ActionClickListener2Internals {
    public final BaseFragment target;

    ActionClickListener2Internals(BaseFragment target) {
        this.target = target;
    }

    final void onClick(DialogInterface dialogInterface, int which, int type) {
        switch(type){
            case 0:{
                SettingDrawerFragment fragment = (SettingDrawerFragment)this.target;
                fragment.getViewModel().setSortOrder(which);
                dialogInterface.cancel();
                break;
            }
            case 2:{
                LocationManagerFragment fragment = (LocationManagerFragment)this.target;
                LocaltionViewModel model = fragment.getViewModel();
                LocationAdapter adapter = fragment.adapter;
                List<CityBean> items = adapter.items;
                LocationRepository repository = model.repository;
                Objects.requireNonNull(repository);
                AppExecutors.background.execute(new RepositoryTask(repository, items, 0));
                fragment.x0();
                dialogInterface.cancel();
                break;
            }
        }
    }
}
