/*
 * Application-wide dependency graph that builds Firebase remote config, the config repository, the
 * Retrofit weather and AQI services, the Room database and DAO, two repositories, a preference
 * helper and five WorkManager worker factories. All thirteen bindings come from one switching
 * provider keyed by an integer id and wrapped in a caching provider, so each object is built on
 * first request and reused afterwards. Providers reach their dependencies through this instance at
 * get() time rather than through constructor arguments, so construction stays lazy. App injection
 * and the builders for activity-retained and service components also start here.
 */
package app.di;

import app.api.ApiEndpoints;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.WeatherApiService;

import app.api.ApiKeyInterceptor;
import aqi.AqiApi;
import app.di2.CacheConfigLambda;
import app.display.PreferenceHelper;
import app.utils.ViewUtils;
import app.weather.ConfigRepository;
import app.weather.RemoteUpdateRepository;
import app.weather.WeatherRepository;
import app.weather.mapper.WeatherDao;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonComponentImpl extends AbstractViewModelComponent
{
    /**
     * Module instance; the providers only null-check it before building their objects and call
     * nothing on it.
     */
    public final ViewUtils appModule;
    /**
     * Preference helper binding, provider id 12, double-checked.
     */
    public Provider<PreferenceHelper> dataCache;
    /**
     * Worker factory providers (ids 2, 7, 8, 9, 11) are wrapped in SingleCheck, unlike the
     * double-checked repositories and services.
     */
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> dailyWeatherWorkFactory;
    public final ApplicationContextModule contextModule;
    public Provider<RemoteUpdateRepository> remoteUpdateRepository;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> remoteUpdateWorkFactory;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> widgetUpdateWorkFactory;
    public Provider<ConfigRepository> configRepository;
    public Provider<FirebaseRemoteConfig> remoteConfig;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> locationPushWorkFactory;
    public Provider<WorkerAssistedFactory<? extends ListenableWorker>> periodicTasksWorkFactory;
    /**
     * Points at this instance so switching providers and child builders all share one reference to
     * the graph.
     */
    public final SingletonComponentImpl singletonImpl;
    public Provider<WeatherApiService> weatherApi;
    public Provider<WeatherDao> weatherDao;
    public Provider<WeatherDb> weatherDb;
    public Provider<WeatherRepository> weatherRepository;
    
    /**
     * initialize runs last, after both modules are stored, so every provider field is assigned
     * before anything can call get().
     */
    public SingletonComponentImpl(final ViewUtils appModule, final ApplicationContextModule contextModule) {
        this.singletonImpl = this;
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.initialize();
    }
    
    /**
     * Assignment order here does not matter, because each switching provider reads other fields
     * only when its get() runs. DoubleCheck caches one instance behind a lock; SingleCheck also
     * caches but without locking, so concurrent first calls may each build a worker factory. Each
     * id passed here must have a branch in SingletonSwitchingProvider.get.
     */
    private void initialize() {
        this.remoteConfig = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 1));
        this.configRepository = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 0));
        this.weatherApi = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 4));
        this.weatherDb = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 6));
        this.weatherDao = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 5));
        // Example: the first weatherRepository.get() runs id 3, which calls id 4 (pulling in id 0
        // and then id 1, initializing Firebase) and id 5 (pulling in id 6, opening Room), so the
        // first repository use pays for the whole chain.
        this.weatherRepository = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 3));
        this.dailyWeatherWorkFactory = SingleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 2));
        this.locationPushWorkFactory = SingleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 7));
        this.periodicTasksWorkFactory = SingleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 8));
        this.remoteUpdateRepository = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 10));
        this.remoteUpdateWorkFactory = SingleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 9));
        this.widgetUpdateWorkFactory = SingleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 11));
        this.dataCache = DoubleCheck.provider(new SingletonSwitchingProvider<>(this.singletonImpl, 12));
    }
    
    @Override
    public void injectApp(final App app) {
        // This first configRepository.get() builds remote config through id 1, so Firebase is
        // initialized during app injection.
        app.firebaseConfigRepository = this.configRepository.get();
        // Worker factories keyed by worker class name
        final MapBuilder<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories = MapBuilder.newMapBuilder(5);
        workerFactories.put("com.evbebex.weather.work.DailyWeatherWork", this.dailyWeatherWorkFactory);
        workerFactories.put("com.evbebex.weather.work.LocationPushWork", this.locationPushWorkFactory);
        workerFactories.put("com.evbebex.weather.work.PeriodicTasksWork", this.periodicTasksWorkFactory);
        workerFactories.put("com.evbebex.weather.work.RemoteUpdateWork", this.remoteUpdateWorkFactory);
        workerFactories.put("com.evbebex.weather.work.WidgetUpdateWork", this.widgetUpdateWorkFactory);
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories.build());
    }
    
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
    
    /**
     * Every call yields a new builder, and each build of it a new ActivityRetainedComponentImpl
     * tied to this singleton graph.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl);
    }
    
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // A new service builder per call; all of them share this singleton graph, hence one
        // repository.
        return new ServiceComponentBuilderImpl(this.singletonImpl);
    }
    
    /**
     * One class serves all thirteen bindings by switching on providerId; it does no caching
     * itself, which is left to the DoubleCheck or SingleCheck wrapper around it.
     */
    public static final class SingletonSwitchingProvider<T> implements Provider<T>
    {
        public final SingletonComponentImpl singletonImpl;
        public final int providerId;
        
        public SingletonSwitchingProvider(final SingletonComponentImpl singletonImpl, final int providerId) {
            this.singletonImpl = singletonImpl;
            this.providerId = providerId;
        }
        
        @Override
        public T get() {
            final int providerId = this.providerId;
            if (providerId == 0) {
                // Id 0: the config repository wraps the remote config instance from id 1.
                return (T)new ConfigRepository(this.singletonImpl.remoteConfig.get());
            }
            // Id 1 builds remote config: it initializes the default Firebase app from the
            // application context, applies the settings CacheConfigLambda prepares, and loads
            // defaults from an XML resource.
            if (providerId == 1) {
                final SingletonComponentImpl component = this.singletonImpl;
                final ViewUtils appModule = component.appModule;
                final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                Objects.requireNonNull(appModule);
                // initializeApp must come before getInstance, which throws IllegalStateException
                // when no default Firebase app exists.
                FirebaseApp.initializeApp(context);
                final FirebaseApp firebaseApp = FirebaseApp.getInstance();
                final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp);
                com.bumptech.glide.manager.b_2.m(remoteConfig, "FirebaseRemoteConfig.getInstance()");
                final CacheConfigLambda init = CacheConfigLambda.INSTANCE;
                com.bumptech.glide.manager.b_2.n(init, "init");
                final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                // CacheConfigLambda.INSTANCE is applied to the builder before build() freezes the
                // settings.
                init.invoke(settingsBuilder);
                final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                final Context configContext = context;
                // Read the key/value entries of remote_config_defaults.xml
                final HashMap<String, String> defaults = new HashMap<>();
                // Every failure below is only logged; entries collected before it are still
                // applied at the end, so a broken file yields partial or empty defaults instead of
                // an exception.
                try {
                    final Resources resources = configContext.getResources();
                    // Without resources the defaults map stays empty and an empty map is applied.
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        final XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                        int eventType = xml.getEventType();
                        // tagName holds the most recently opened element's name and is cleared at
                        // any end tag, so text is taken only while directly inside an element.
                        String tagName = null;
                        String key = null;
                        String value = null;
                        for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tagName = xml.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
                                // Closing an entry commits the pair and resets key and value, so a
                                // missing tag cannot reuse the previous entry's text. Trace:
                                // entry, key "units", value "metric" sets key, then value, then
                                // stores units=metric at the closing entry tag. A repeated key
                                // overwrites the earlier value.
                                if (xml.getName().equals("entry")) {
                                    if (key != null && value != null) {
                                        defaults.put(key, value);
                                    } else {
                                        Log.w("FirebaseRemoteConfig",
                                                "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }
                                    key = null;
                                    value = null;
                                }
                                tagName = null;
                            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                switch (tagName) {
                                    case "key":
                                        key = xml.getText();
                                        break;
                                    case "value":
                                        value = xml.getText();
                                        break;
                                    default:
                                        Log.w("FirebaseRemoteConfig",
                                                "Encountered an unexpected tag while parsing the defaults XML.");
                                        break;
                                }
                            }
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                }
                // Copies into an Object-valued map, which setDefaultsAsync takes; both calls
                // return tasks that are not awaited here, so the instance may be returned before
                // they complete.
                remoteConfig.setDefaultsAsync(new HashMap<String, Object>(defaults));
                remoteConfig.setConfigSettingsAsync(settings);
                return (T)remoteConfig;
            }
            if (providerId == 2) {
                // Id 2: the factory object is cached by SingleCheck, but each create() builds a
                // new DailyWeatherWork and fetches the shared repository at that moment.
                return (T)new WorkerAssistedFactory<ListenableWorker>() {
                    @Override
                    public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
                        return new DailyWeatherWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get());
                    }
                };
            }
            if (providerId == 3) {
                // Id 3: the weather service comes from id 4, with the key interceptor; the AQI
                // service is built here with Retrofit's default client, so its requests do not
                // pass through ApiKeyInterceptor. Both use the same base URL.
                final WeatherApiService service = this.singletonImpl.weatherApi.get();
                Objects.requireNonNull(this.singletonImpl.appModule);
                // Retrofit's baseUrl throws IllegalArgumentException if the URL's path does not
                // end in a slash, which would surface on first repository use.
                final Object aqiService = new Retrofit.Builder().baseUrl(ApiEndpoints.baseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.contextModule)))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build().create(AqiApi.class);
                com.bumptech.glide.manager.b_2.m(aqiService, "Builder()\n            .b\u2026e(AqiService::class.java)");
                final WeatherDao dao = this.singletonImpl.weatherDao.get();
                return (T)new WeatherRepository(service, (AqiApi) aqiService, dao);
            }
            if (providerId == 4) {
                final SingletonComponentImpl component = this.singletonImpl;
                final ViewUtils appModule = component.appModule;
                // Id 4: the interceptor takes the config repository, so building the API first
                // builds ConfigRepository and, through it, remote config.
                final ConfigRepository configRepository = component.configRepository.get();
                final ApiKeyInterceptor interceptor = new ApiKeyInterceptor(configRepository);
                Objects.requireNonNull(appModule);
                final Retrofit.Builder builder = new Retrofit.Builder();
                final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(interceptor);
                // Only this service's client carries the interceptor; the client is created once
                // because the whole result is double-checked.
                final Object api = builder.client(clientBuilder.build()).baseUrl(ApiEndpoints.baseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(WeatherApiService.class);
                com.bumptech.glide.manager.b_2.m(api, "Builder()\n            .c\u2026erApiService::class.java)");
                return (T)api;
            }
            if (providerId == 5) {
                // Id 5: the DAO comes from the single database of id 6, so the DAO and both
                // repositories share one Room instance.
                final SingletonComponentImpl component = this.singletonImpl;
                final ViewUtils appModule = component.appModule;
                final WeatherDb db = component.weatherDb.get();
                Objects.requireNonNull(appModule);
                com.bumptech.glide.manager.b_2.n(db, "db");
                final WeatherDao dao = db.weatherDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return (T)dao;
            }
            if (providerId == 6) {
                final SingletonComponentImpl component = this.singletonImpl;
                final ViewUtils appModule = component.appModule;
                final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                Objects.requireNonNull(appModule);
                // Database file name; changing it makes Room open a new empty file and leaves
                // existing data in the old one.
                final RoomDatabase.Builder<WeatherDb> dbBuilder = Room.databaseBuilder(context, WeatherDb.class, "YesWeather.db");
                // When the stored schema version has no migration path, Room drops and recreates
                // the tables, so cached weather data is lost instead of the app crashing.
                dbBuilder.fallbackToDestructiveMigration();
                return (T)dbBuilder.build();
            }
            if (providerId == 7) {
                // Id 7: same pattern as id 2, a cached factory creating a new LocationPushWork per
                // create().
                return (T)new WorkerAssistedFactory<ListenableWorker>() {
                    @Override
                    public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
                        return new LocationPushWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get());
                    }
                };
            }
            if (providerId == 8) {
                // Id 8: same pattern, creating a new PeriodicTasksWork per create() with the
                // shared weather repository.
                return (T)new WorkerAssistedFactory<ListenableWorker>() {
                    @Override
                    public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
                        return new PeriodicTasksWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get());
                    }
                };
            }
            if (providerId == 9) {
                // Ids 9 and 11 also need id 10, fetched inside create(), so the remote update
                // repository is built only when such a worker is first created.
                return (T)new WorkerAssistedFactory<ListenableWorker>() {
                    @Override
                    public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
                        return new RemoteUpdateWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get(), SingletonSwitchingProvider.this.singletonImpl.remoteUpdateRepository.get());
                    }
                };
            }
            if (providerId == 10) {
                // Id 10: RemoteUpdateRepository shares the API, DAO and database singletons with
                // WeatherRepository rather than building its own.
                return (T)new RemoteUpdateRepository(this.singletonImpl.weatherApi.get(), this.singletonImpl.weatherDao.get(), this.singletonImpl.weatherDb.get());
            }
            if (providerId == 11) {
                return (T)new WorkerAssistedFactory<ListenableWorker>() {
                    @Override
                    public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
                        return new WidgetUpdateWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get(), SingletonSwitchingProvider.this.singletonImpl.remoteUpdateRepository.get());
                    }
                };
            }
            if (providerId == 12) {
                // Id 12 delegates to PreferenceHelper's own getInstance; the DoubleCheck wrapper
                // keeps whatever the first call returns.
                Objects.requireNonNull(this.singletonImpl.appModule);
                return (T)PreferenceHelper.Companion.getInstance();
            }
            // An id with no branch fails here; initialize may only pass ids 0 to 12.
            throw new AssertionError(this.providerId);
        }
    }
}
