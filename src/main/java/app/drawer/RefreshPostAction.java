/*
 * RxJava action that, when run, sets the pager view model's refreshComplete value to true so its
 * observers learn a refresh has finished.
 */
package app.drawer;

import com.evbebex.weather.ui.home.WeatherPagerViewModel;

import io.reactivex.functions.Action;

public final class RefreshPostAction implements Action {

    public final WeatherPagerViewModel viewModel;

    public RefreshPostAction(WeatherPagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        WeatherPagerViewModel viewModel = this.viewModel;
        viewModel.refreshComplete.setValue(Boolean.TRUE);
    }
}
