/*
 * Dialog fragment that lists cities and lets the user choose one as the active location. onCreate
 * reads the city list and the current location from the arguments under the keys "data" and
 * "data1". onViewCreated then builds a CityListAdapter from them, wires the close button and
 * installs the adapter in the RecyclerView. Choosing a city stores its key through AppSettings,
 * calls ErrorLogger.report and redraws the list. The SettingViewModel is activity-scoped, because
 * its store, extras and factory all come from requireActivity(), so the fragment shares it with
 * its host.
 */
package app.ui.setting;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.locations.CityListAdapter;

import utils.ViewUtils;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import clicks.ClickHandler;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogCityListBinding;
import com.evbebex.weather.ui.setting.SettingViewModel;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.widget2.ErrorLogger;

import settings.AppSettings;

public final class CityListDialogFragment extends HiltFragmentBase {
    /**
     * View binding tied to the fragment's view lifecycle. It is read through getValue with
     * $$delegatedProperties[0].
     */
    public final LifecycleViewBindingProperty binding$delegate;
    /**
     * Holds the one property reference for binding, filled in the static initializer. Index 0 is
     * its only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Creates the SettingViewModel lazily on first getValue, so the host activity must be attached
     * by then.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Location from the "data1" argument. onViewCreated cannot build the list while this is null.
     */
    public LocationBean location;
    /**
     * Cities from the "data" argument. getParcelableArrayList leaves this null when the key is
     * absent.
     */
    public ArrayList cities;
    /**
     * Assigned in onViewCreated. The selection callback reads it back to redraw the rows.
     */
    public CityListAdapter adapter;

    public CityListDialogFragment() {
        super();
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreLambda(this), new ViewModelExtrasLambda(this), new ViewModelFactoryLambda(this));
        binding$delegate = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new BindingInflateLambda());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments at all, location stays null, and onViewCreated then takes
        // its failing branch.
        Bundle args = getArguments();
        if (args != null) {
            cities = args.getParcelableArrayList("data");
            Parcelable p = args.getParcelable("data1");
            com.bumptech.glide.manager.b_2.k(p);
            location = (LocationBean) (p);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        com.bumptech.glide.manager.b_2.n(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_city_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        com.bumptech.glide.manager.b_2.n(view, "view");
        // A missing location ends view setup by throwing, before any adapter is built.
        LocationBean currentLoc = location;
        if (currentLoc == null) {
            com.bumptech.glide.manager.b_2.w("locationModel");
            throw null;
        }

        ArrayList data = cities;

        // Stores the chosen city key and redraws the list.
        final class CitySelectAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // Receives the chosen city's location key from the adapter.
                String locationKey = (String) o;
                // Reading the value forces the lazy view model to be created and null-checks it.
                // The key itself is written through AppSettings, not through the view model.
                Objects.requireNonNull((SettingViewModel) viewModel$delegate.getValue());
                AppSettings.setLocationKey(locationKey);
                ErrorLogger.report(ErrorLogger.INSTANCE, false, false, 3);
                RecyclerView.Adapter currentAdapter = adapter;
                if (currentAdapter == null) {
                    com.bumptech.glide.manager.b_2.w("adapter");
                    throw null;
                }
                // Rebinds every visible row so the list reflects the newly stored key.
                currentAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }

            CitySelectAction() {
                super(1);
            }
        }

        // The callback is installed before the adapter reaches the RecyclerView, so the first
        // click is already handled.
        CityListAdapter newAdapter = new CityListAdapter(currentLoc, data);
        newAdapter.onLocationSelected = new CitySelectAction();
        // The field is set here because both the selection callback and the adapter hookup below
        // read it.
        adapter = newAdapter;
        ((DialogCityListBinding) (binding$delegate.getValue(this,
                $$delegatedProperties[0]))).btnClose.setOnClickListener(new ClickHandler(this, 7));
        // Each binding read goes through the same lifecycle-bound delegate with the same property
        // reference.
        RecyclerView recyclerView = ((DialogCityListBinding) binding$delegate.getValue(this, $$delegatedProperties[0])).recyclerView;
        CityListAdapter adapter;
        // The field was assigned just above, so in practice only this branch runs.
        if (this.adapter != null) {
            adapter = this.adapter;
            recyclerView.setAdapter(adapter);
        } else {
            com.bumptech.glide.manager.b_2.w("adapter");
            throw null;
        }
    }

    static {
        // A one-slot array, because binding is the only delegated property. The delegate receives
        // this KProperty on every getValue call.
        KProperty<Object>[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CityListDialogFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogCityListBinding;", 0);
        properties[0] = Reflection.property1(bindingProperty);
        $$delegatedProperties = properties;
    }
}
