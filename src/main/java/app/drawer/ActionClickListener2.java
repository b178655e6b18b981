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

public final class ActionClickListener2 implements DialogInterface.OnClickListener {

    public final int type;
    public final BaseFragment target;

    public ActionClickListener2(BaseFragment target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.type){
            case 0:{
                SettingDrawerFragment fragment = (SettingDrawerFragment)this.target;
                fragment.getViewModel().setSortOrder(which);
                dialogInterface.cancel();
                break;
            }case 1:{
                ConsentFragment fragment = (ConsentFragment)this.target;
                dialogInterface.dismiss();
                fragment.mode = 2;
                fragment.update(fragment.selection);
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
            default: {
                SettingFragment fragment = (SettingFragment)this.target;
                fragment.getViewModel().setTimeFormat(which);
                dialogInterface.dismiss();
            }
        }

    }
}
