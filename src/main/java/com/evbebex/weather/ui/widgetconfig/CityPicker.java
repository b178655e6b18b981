/*
 * The list of saved cities the widget screens pick from; the first row follows the selected city.
 */
package com.evbebex.weather.ui.widgetconfig;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evbebex.weatherapi.locations.CityBean;

import java.util.ArrayList;
import java.util.List;

import app.dispatch3.CallbackDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Has only the static show(), which needs an activity that is also a LifecycleOwner and a
 * ViewModelStoreOwner, for the observer, the ViewModel and the disposal hook.
 */
final class CityPicker {
    interface OnPicked {
        void onPicked(String key);
    }

    private CityPicker() {
    }

    static <A extends Activity & LifecycleOwner & ViewModelStoreOwner> void show(A activity, OnPicked onPicked) {
        ListView listView = new ListView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The list joins the content's first child if that is a FrameLayout, else the content view
        // itself; added last and matching its parent, it draws over the views already there.
        ViewGroup root = content.getChildCount() > 0 && content.getChildAt(0) instanceof FrameLayout
                ? (ViewGroup) content.getChildAt(0) : content;
        root.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // keys runs parallel to the adapter rows, so keys.get(position) is the key of the tapped
        // row.
        List<String> keys = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onPicked.onPicked(keys.get(position)));
        // Scoped to the activity's ViewModelStore, so it is the same instance
        // WidgetAddLocationActivity takes its repository from, and it survives recreation.
        WidgetCityViewModel viewModel = new ViewModelProvider(activity).get(WidgetCityViewModel.class);
        viewModel.citiesLive.observe(activity, cities -> {
            // Each emission rebuilds both lists: row 0 is the follow-location entry keyed "-1",
            // then one row per city; a null list leaves only row 0.
            keys.clear();
            adapter.clear();
            keys.add("-1");
            adapter.add(activity.getString(com.channel.weather.forecast.R.string.widget_follow_location));
            if (cities != null) {
                for (Object city : (List<?>) cities) {
                    keys.add(((CityBean) city).getKey());
                    adapter.add(((CityBean) city).getLocalizedName());
                }
            }
            adapter.notifyDataSetChanged();
        });
        // The stored cities reach citiesLive through the dispatcher's kind 24 while the screen lives
        Disposable loading = viewModel.repository.dao.queryCities().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(viewModel, 24));
        // The query subscription is disposed on destroy; the citiesLive observer, tied to the
        // activity, is removed by LiveData itself.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                loading.dispose();
            }
        });
    }
}
