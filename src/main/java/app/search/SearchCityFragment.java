/*
 * Runs the city search screen: a search box, a list of top cities and the flow that adds a chosen
 * city. The constructor sets up the view binding and a SearchViewModel scoped to this fragment,
 * both created lazily. onViewCreated builds the adapter and wires the search box listeners.
 * onActivityCreated subscribes to the view model's query subjects and loads the top cities from a
 * per-language cache or from the API. Picking a city from the list or from a suggestion ends in
 * addCity. That happens at once when K_ARGS was true; otherwise the pick goes to
 * InterstitialAdManager.showAd with a callback that adds it.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.bumptech.glide.manager.b_2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evbebex.weather.App;
import com.evbebex.weather.databinding.FragmentSearchCityBinding;
import com.evbebex.weather.model.CitySuggestion;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.rx.Live;
import com.evbebex.weather.ui.city.SearchViewModel;
import com.evbebex.weatherapi.WeatherApiService;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.CountryBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ads2.InterstitialAdManager;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import app.dispatch.CallbackDispatcher;
import utils.ViewUtils;
import decoration.DividerDecoration;
import decoration.FixedMarginProvider;
import listeners.BackClickListener;
import app.weather.mapper.ForecastMapper;
import app.weather.mapper.WeatherMapper;
import helpers.MainThreadPoster;
import observers.TopCitiesObserver;
import app.display.PreferenceHelper;
import app.weather.RemoteUpdateRepository;
import repository.CacheConsumer;
import app.weather.WeatherRepository;
import settings.AppSettings;
import utils.ContextUtils;
import app.ui.tasks.TaskRunnable;
import app.rx.SchedulerTransformer;

public final class SearchCityFragment extends HiltFragment {
    
    /**
     * Property reference for the view binding delegate; the static initializer fills it and
     * getBinding passes it to bindingProperty.getValue.
     */
    public static final KProperty<Object>[] delegates;
    
    public final LifecycleViewBindingProperty bindingProperty;
    
    /**
     * Created anew in each onViewCreated, where it also receives the top cities click handler.
     */
    public TopCityAdapter adapter;
    
    /**
     * Read from the K_ARGS argument in onCreate. True adds a picked city at once; false routes the
     * pick through InterstitialAdManager first.
     */
    public boolean fromResult;
    
    /**
     * Built by createViewModelLazy, so the view model is created on the first getViewModel call
     * rather than at construction.
     */
    public final ViewModelLazy viewModelHolder;
    
    public SearchCityFragment() {
        Function1 emptyCallback = UtilsKt.getEMPTY_VB_CALLBACK();
        Function1 emptyCallback1 = UtilsKt.getEMPTY_VB_CALLBACK();
        // BindingFactory binds to requireView, so the first getBinding must come after the
        // fragment's view exists.
        this.bindingProperty = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new BindingFactory());
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner is shared by the store, extras and factory providers, so all three
        // resolve to this fragment and the view model is scoped to it.
        Lazy ownerLazy = MainThreadPoster.lazy(new OwnerProvider(fragmentProvider));
        this.viewModelHolder = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }
    
    public final FragmentSearchCityBinding getBinding() {
        return (FragmentSearchCityBinding) this.bindingProperty.getValue(this, delegates[0]);
    }
    
    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModelHolder.getValue();
    }
    
    /**
     * Saves the city, makes it the current city, reports it to the host activity and closes the
     * screen. The database insert is scheduled on the IO scheduler and returns at once, so it may
     * still be running when the host closes.
     */
    public static final void addCity(SearchCityFragment fragment, CityBean bean) {
        SearchViewModel model = fragment.getViewModel();
        Objects.requireNonNull(model);
        b_2.n(bean, "cityModel");
        WeatherRepository repository = model.weatherRepository;
        Objects.requireNonNull(repository);
        Schedulers.io().scheduleDirect(() -> repository.getDao().insertCities(bean));

        SearchViewModel model1 = fragment.getViewModel();
        String key = bean.getKey();
        Objects.requireNonNull(model1);
        b_2.n(key, "key");
        AppSettings settings = AppSettings.INSTANCE;
        AppSettings.setCurrentCityKey(key);
        PreferenceHelper.putBoolean(AppSettings.prefs, "KEY_ADDED_CITY", true);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("data", bean.getKey());
            // -1 is Activity.RESULT_OK, and the city key travels in the "data" extra. With no
            // activity attached, no result is set, but the city is still saved and selected.
            activity.setResult(-1, intent);
        }

        fragment.closeHost();

        try {
            b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception ignore) {
            return;
        }
    }
    
    @Override
    public final void onActivityCreated(Bundle bundle) {
        
        super.onActivityCreated(bundle);
        SearchViewModel model = this.getViewModel();
        Observable autoSubject = model.searchAutoSubject;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Debounce passes a query only after 400 ms with no newer one, so quickly typing "Par",
        // "Pari" and "Paris" yields one request, for "Paris". distinctUntilChanged then drops a
        // query equal to the previous one. ResultMapper case 0 does the lookup, and its list is
        // mapped to suggestions.
        Observable autoResults = autoSubject.debounce(400L, unit).distinctUntilChanged()
                .flatMap(new ResultMapper(model, 0)).map(WeatherMapper.citySuggestions);
        
        ObservableTransformer mainTransformer = androidx.activity.result.a_2.a;
        Observable autoOnMain = autoResults.compose(mainTransformer);
        b_2.m(autoOnMain, "searchAutoSubject.deboun\u2026Compat.subscribeOnMain())");
        autoOnMain.compose(new Live<>(this)).subscribe(new SearchResultsListener(this));
        SearchViewModel model1 = this.getViewModel();
        // Submitted searches get the same 400 ms debounce but use only the lookup by key; their
        // suggestion list goes to CallbackDispatcher with index 5.
        Observable searchOnMain = model1.searchSubject.debounce(400L, unit).distinctUntilChanged()
                .flatMap(new CitySearchMapper(model1)).map(ForecastMapper.citySuggestionList).compose(mainTransformer);
        b_2.m(searchOnMain, "searchSubject.debounce(4\u2026Compat.subscribeOnMain())");
        searchOnMain.compose(new Live<>(this)).subscribe(new CallbackDispatcher(this, 5));
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed rather than when the fragment is.
        this.getViewModel().resultLiveData.observe(this.getViewLifecycleOwner(), new TopCitiesObserver(this, 10));

        SearchViewModel model2 = this.getViewModel();
        RemoteUpdateRepository apiRepository = model2.apiRepository;
        Objects.requireNonNull(apiRepository);
        String language = Locale.getDefault().getLanguage();
        // The cache key joins the list size with the device language, for example "topCity_50de"
        // for German, so each language keeps its own list.
        String cacheKey = "topCity_50" + language;
        // Top cities cached for the current language, if any
        Collection cached;
        try {
            b_2.n(cacheKey, "key");
            SharedPreferences sharedPreferences = App.Companion.getInstance().getSharedPreferences("SaveUtils", Context.MODE_PRIVATE);
            b_2.m(sharedPreferences, "context.getSharedPrefere\u2026AG, Context.MODE_PRIVATE)");
            String json = sharedPreferences.getString(cacheKey, null);
            if (json != null) {
                try {
                    // A stored value that is not valid JSON for a LocationBean array counts as no
                    // cache, and the list is fetched again.
                    Object[] array = new Gson().fromJson(json, LocationBean[].class);
                    b_2.m(array, "arr");
                    cached = CollectionsKt.arrayListOf(Arrays.copyOf(array, array.length));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    cached = null;
                }
            } else {
                cached = null;
            }
        } catch (Exception e) {
            // Any other failure while reading the preferences also counts as no cache.
            cached = null;
        }
        Observable topCities;
        // An empty cached array likewise falls through to the network request.
        if (cached != null && !cached.isEmpty()) {
            topCities = Observable.just(Resource.Companion.success(cached));
            b_2.m(topCities, "{\n            Observable\u2026success(cache))\n        }");
        } else {
            WeatherApiService apiService = apiRepository.apiService;
            b_2.m(language, "lang");
            // The localized request is tried twice and then replaced by the English list. Only a
            // non-empty list reaches CacheConsumer, under the same key. A stream that yields
            // nothing emits an error Resource instead of staying silent.
            topCities = apiService.requestTopCityList(50, language, true).retry(1L)
                    .onErrorResumeNext(apiRepository.apiService.requestTopCityList(50, "en", true))
                    .filter(ContextUtils.nonEmpty).doOnNext(new CacheConsumer(cacheKey)).map(WeatherMapper.listResource)
                    .defaultIfEmpty(Resource.Companion.error(null, null));
            b_2.m(topCities, "{\n            apiService\u2026or(null, null))\n        }");
        }
        Observable transformed = topCities.compose(androidx.activity.result.a_2.a);
        Scheduler io = Schedulers.io();
        b_2.m(io, "io()");
        Disposable disposable = transformed.compose(new SchedulerTransformer(io))
                .subscribe(new CallbackDispatcher(model2, 6));
        b_2.m(disposable, "apiRepository.requestTop\u2026tiesLiveData.value = it }");
        // Kept in the view model's disposables, so the request lives with the view model rather
        // than with this view.
        model2.disposables.add(disposable);
    }
    
    @Override
    public final void onCreate(Bundle bundle) {
        
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        
        Bundle arguments = this.getArguments();
        // Missing arguments default to false, which is the path through InterstitialAdManager.
        this.fromResult = arguments != null ? arguments.getBoolean("K_ARGS") : false;
    }
    
    @Override
    public final void onDestroyView() {
        // Empties the query text and drops focus from the search box as its view is torn down.
        this.getBinding().searchView.searchInput.setText("");
        this.getBinding().searchView.setSearchFocused(false);
        super.onDestroyView();
    }
    
    @Override
    public final void onStop() {
        this.getBinding().searchView.clearSearchFocus();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        b_2.n(view, "view");
        this.adapter = new TopCityAdapter();

        boolean hasNavigationBar = MainThreadPoster.hasNavigationBar(this.requireActivity());
        View searchLayout = this.getBinding().lySearchCity;
        // 24 dp, turned into pixels below as density × 24 + 0.5 truncated; at density 2.75 that
        // gives 66.5, so 66 px.
        float margin = 24;
        // Bottom padding equals the navigation bar height when one is present, and 0 otherwise.
        searchLayout.setPadding(0, (int) (Resources.getSystem().getDisplayMetrics().density * margin + 0.5F), 0,
                hasNavigationBar ? MainThreadPoster.getNavigationBarHeight(this.requireActivity()) : 0);
        TopCityAdapter topCityAdapter = this.adapter;
        if (topCityAdapter == null) {
            b_2.w("adapter");
            throw null;
        }
        // Click handler for the top cities list; TopCityAdapter.onItemClick calls it with the
        // tapped LocationBean.
        final class LocationPicked extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                LocationBean location = (LocationBean) obj;
                b_2.n(location, "locationBean");
                AppSettings settings = AppSettings.INSTANCE;
                // Only while no country code is set is the picked city's country id stored in
                // ViewUtils.countryId; it is null when the location has no country.
                if (AppSettings.getCountryCode() == null) {
                    CountryBean country = location.getCountry();
                    ViewUtils.countryId = country != null ? country.getId() : null;
                }

                SearchCityFragment fragment = SearchCityFragment.this;
                if (fragment.fromResult) {
                    SearchCityFragment.addCity(fragment, new CityBean(location));
                } else {
                    // The ad manager receives AddCityAction with the raw LocationBean, while the
                    // suggestion path passes a whole CitySuggestion instead.
                    InterstitialAdManager.showAd(fragment.requireActivity(), new AddCityAction(SearchCityFragment.this, location));
                }

                return Unit.INSTANCE;
            }

            public LocationPicked() {
                super(1);
            }
        }

        topCityAdapter.onItemClick = new LocationPicked();
        RecyclerView recyclerView = this.getBinding().recyclerView;
        DividerDecoration.Builder builder = new DividerDecoration.Builder(this.requireContext());
        // Dividers are size 1, translucent white with alpha 0x55, and use the same 24 dp inset as
        // the header padding.
        builder.setColor(Color.parseColor("#55ffffff"));
        int inset = (int) (margin * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        builder.marginProvider = new FixedMarginProvider(inset, 0);
        builder.setSize(1);
        recyclerView.addItemDecoration(new DividerDecoration(builder));
        RecyclerView recyclerView1 = this.getBinding().recyclerView;
        TopCityAdapter topCityAdapter1 = this.adapter;
        if (topCityAdapter1 == null) {
            b_2.w("adapter");
            throw null;
        }
        recyclerView1.setAdapter(topCityAdapter1);
        this.getBinding().searchView.setOnBackButtonClickListener(new BackClickListener(this, 1));
        // Every text change goes to SearchResultsListener, the same class that receives the
        // autocomplete results in onActivityCreated.
        this.getBinding().searchView.setOnQueryChangeListener(new SearchResultsListener(this));
        this.getBinding().searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public final void onSearchAction(String currentQuery) {
                b_2.n(currentQuery, "currentQuery");
                SearchCityFragment fragment = SearchCityFragment.this;
                KProperty<Object>[] properties = SearchCityFragment.delegates;
                SearchViewModel model = fragment.getViewModel();
                Objects.requireNonNull(model);
                // Trims the query to check whether it is blank
                int end = currentQuery.length() - 1;
                int start = 0;
                int startFound = 0;
                while (start <= end) {
                    int isBlank;
                    if (Intrinsics.compare(currentQuery.charAt(startFound == 0 ? start : end), 32) <= 0) {
                        isBlank = 1;
                    } else {
                        isBlank = 0;
                    }
                    if (startFound == 0) {
                        if (isBlank == 0) {
                            startFound = 1;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (isBlank == 0) {
                        break;
                    }
                    end--;
                }
                if (!b_2.h(currentQuery.subSequence(start, end + 1).toString(), "")) {
                    model.searchSubject.onNext(currentQuery);
                }
            }

            @Override
            public final void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                b_2.n(searchSuggestion, "searchSuggestion");
                // Only CitySuggestion items are expected here; any other SearchSuggestion type
                // throws ClassCastException.
                CitySuggestion suggestion = (CitySuggestion) searchSuggestion;
                AppSettings settings = AppSettings.INSTANCE;
                if (AppSettings.getCountryCode() == null) {
                    CountryBean country = suggestion.getCityModel().getCountry();
                    ViewUtils.countryId = country != null ? country.getId() : null;
                }
                SearchCityFragment fragment = SearchCityFragment.this;
                if (fragment.fromResult) {
                    SearchCityFragment.addCity(fragment, suggestion.getCityModel());
                } else {
                    // Mirrors the list click path, but the callback carries the whole suggestion
                    // and adds its city model.
                    InterstitialAdManager.showAd(fragment.requireActivity(), new SuggestionConfirmAction(SearchCityFragment.this, suggestion));
                }
            }
        });
        View searchLayout1 = this.getBinding().lySearchCity;
        b_2.m(searchLayout1, "viewBinding.lySearchCity");
        // The search area is shown and focused only after every listener above is attached.
        searchLayout1.setVisibility(View.VISIBLE);
        this.getBinding().searchView.setSearchFocused(true);
    }
    
    static {
        KProperty[] properties = new KProperty[1];
        // Describes the viewBinding property and its getter signature for the delegate; it is the
        // single entry, at index 0, that getBinding reads.
        PropertyReference1Impl property = new PropertyReference1Impl(SearchCityFragment.class, "viewBinding", "getViewBinding()Lcom/evbebex/weather/databinding/FragmentSearchCityBinding;", 0);
        properties[0] = Reflection.property1(property);
        delegates = properties;
    }
}
