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
import app.api.AqiService;
import app.di2.CacheConfigLambda;
import app.display.PreferenceHelper;
import app.utils.ViewUtils;
import app.weather.ConfigRepository;
import app.weather.RemoteUpdateRepository;
import app.weather.WeatherRepository;
import app.weather.mapper.WeatherDao;

import de.w_2;

import app.weather.callbacks.v_2;
import app.weather.callbacks.y_2;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonComponentImpl extends AbstractViewModelComponent
{
    public final ViewUtils appModule;
    public ed.a_2<PreferenceHelper> dataCache;
    public ed.a_2<Object> dailyWeatherWorkFactory;
    public final dc.a_2 contextModule;
    public ed.a_2<RemoteUpdateRepository> remoteUpdateRepository;
    public ed.a_2<Object> remoteUpdateWorkFactory;
    public ed.a_2<Object> widgetUpdateWorkFactory;
    public ed.a_2<ConfigRepository> configRepository;
    public ed.a_2<u8.c_2> remoteConfig;
    public ed.a_2<Object> locationPushWorkFactory;
    public ed.a_2<Object> periodicTasksWorkFactory;
    public final SingletonComponentImpl singletonImpl;
    public ed.a_2<WeatherApiService> weatherApi;
    public ed.a_2<WeatherDao> weatherDao;
    public ed.a_2<WeatherDb> weatherDb;
    public ed.a_2<WeatherRepository> weatherRepository;
    
    public SingletonComponentImpl(final ViewUtils appModule, final dc.a_2 contextModule) {
        this.singletonImpl = this;
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.initialize();
    }
    
    private void initialize() {
        this.remoteConfig = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 1));
        this.configRepository = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 0));
        this.weatherApi = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 4));
        this.weatherDb = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 6));
        this.weatherDao = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 5));
        this.weatherRepository = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 3));
        this.dailyWeatherWorkFactory = fc.b_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 2));
        this.locationPushWorkFactory = fc.b_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 7));
        this.periodicTasksWorkFactory = fc.b_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 8));
        this.remoteUpdateRepository = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 10));
        this.remoteUpdateWorkFactory = fc.b_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 9));
        this.widgetUpdateWorkFactory = fc.b_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 11));
        this.dataCache = fc.a_2.a(new SingletonSwitchingProvider<>(this.singletonImpl, 12));
    }
    
    @Override
    public void injectApp(final App app) {
        app.configRepository = this.configRepository.get();
        // Worker factories keyed by worker class name
        final androidx.lifecycle.q workerFactories = new androidx.lifecycle.q(5);
        workerFactories.a.put("com.evbebex.weather.work.DailyWeatherWork", this.dailyWeatherWorkFactory);
        workerFactories.a.put("com.evbebex.weather.work.LocationPushWork", this.locationPushWorkFactory);
        workerFactories.a.put("com.evbebex.weather.work.PeriodicTasksWork", this.periodicTasksWorkFactory);
        workerFactories.a.put("com.evbebex.weather.work.RemoteUpdateWork", this.remoteUpdateWorkFactory);
        workerFactories.a.put("com.evbebex.weather.work.WidgetUpdateWork", this.widgetUpdateWorkFactory);
        final Map map = workerFactories.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(workerFactories.a);
        app.workerFactory = new c1.a_2(map);
    }
    
    @Override
    public Set<Boolean> c() {
        return Collections.emptySet();
    }
    
    @Override
    public bc.b_2 d() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl);
    }
    
    @Override
    public bc.d_2 a() {
        return new ServiceComponentBuilderImpl(this.singletonImpl);
    }
    
    public static final class SingletonSwitchingProvider<T> implements ed.a_2<T>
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
                return (T)new ConfigRepository(this.singletonImpl.remoteConfig.get());
            }
            if (providerId == 1) {
                final SingletonComponentImpl component = this.singletonImpl;
                final ViewUtils appModule = component.appModule;
                final Context context = component.contextModule.a;
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                Objects.requireNonNull(appModule);
                m7.d_2.e(context);
                final m7.d_2 firebaseApp = m7.d_2.b();
                firebaseApp.a();
                final u8.c_2 remoteConfig = ((u8.f_2) firebaseApp.d.b(u8.f_2.class)).c();
                com.bumptech.glide.manager.b_2.m(remoteConfig, "FirebaseRemoteConfig.getInstance()");
                final CacheConfigLambda init = CacheConfigLambda.INSTANCE;
                com.bumptech.glide.manager.b_2.n(init, "init");
                final u8.d_2.a_2 settingsBuilder = new u8.d_2.a_2();
                init.invoke(settingsBuilder);
                final u8.d_2 settings = new u8.d_2(settingsBuilder);
                final Context configContext = remoteConfig.a;
                // Read the key/value entries of remote_config_defaults.xml
                final HashMap<String, String> defaults = new HashMap<>();
                try {
                    final Resources resources = configContext.getResources();
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        final XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                        int eventType = xml.getEventType();
                        String tagName = null;
                        String key = null;
                        String value = null;
                        for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tagName = xml.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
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
                try {
                    final Date unusedFetchTime = v8.f_2.f;
                    new JSONObject();
                    final Date fetchTime = v8.f_2.f;
                    final JSONArray emptyArray = new JSONArray();
                    final JSONObject emptyObject = new JSONObject();
                    final JSONObject configs = new JSONObject(defaults);
                    final v8.f_2 defaultsContainer = new v8.f_2(configs, fetchTime, emptyArray, emptyObject);
                    remoteConfig.f.c(defaultsContainer).q(j1.e.i);
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    e6.l_2.e(null);
                }
                e6.l_2.c(remoteConfig.c, new u8.b_2(remoteConfig, settings));
                return (T)remoteConfig;
            }
            if (providerId == 2) {
                return (T)new c1.b_2() {
                    @Override
                    public final ListenableWorker a(final Context context, final WorkerParameters workerParameters) {
                        return new DailyWeatherWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get());
                    }
                };
            }
            if (providerId == 3) {
                final WeatherApiService service = this.singletonImpl.weatherApi.get();
                Objects.requireNonNull(this.singletonImpl.appModule);
                final Object aqiService = new Retrofit.Builder().baseUrl(ApiEndpoints.baseUrl(this.singletonImpl.contextModule.a))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build().create(AqiService.class);
                com.bumptech.glide.manager.b_2.m(aqiService, "Builder()\n            .b\u2026e(AqiService::class.java)");
                final WeatherDao dao = this.singletonImpl.weatherDao.get();
                return (T)new WeatherRepository(service, (AqiService) aqiService, dao);
            }
            if (providerId == 4) {
                final SingletonComponentImpl component = this.singletonImpl;
                final ViewUtils appModule = component.appModule;
                final ConfigRepository configRepository = component.configRepository.get();
                final ApiKeyInterceptor interceptor = new ApiKeyInterceptor(configRepository);
                Objects.requireNonNull(appModule);
                final Retrofit.Builder builder = new Retrofit.Builder();
                final w_2.b_2 clientBuilder = new w_2.b_2();
                clientBuilder.d.add(interceptor);
                final Object api = builder.client(new w_2(clientBuilder)).baseUrl(ApiEndpoints.baseUrl(component.contextModule.a))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(WeatherApiService.class);
                com.bumptech.glide.manager.b_2.m(api, "Builder()\n            .c\u2026erApiService::class.java)");
                return (T)api;
            }
            if (providerId == 5) {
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
                final Context context = component.contextModule.a;
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                Objects.requireNonNull(appModule);
                final y_2.a_2 dbBuilder = v_2.a(context, WeatherDb.class, "YesWeather.db");
                dbBuilder.i = false;
                dbBuilder.j = true;
                return (T)dbBuilder.b();
            }
            if (providerId == 7) {
                return (T)new c1.b_2() {
                    @Override
                    public final ListenableWorker a(final Context context, final WorkerParameters workerParameters) {
                        return new LocationPushWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get());
                    }
                };
            }
            if (providerId == 8) {
                return (T)new c1.b_2() {
                    @Override
                    public final ListenableWorker a(final Context context, final WorkerParameters workerParameters) {
                        return new PeriodicTasksWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get());
                    }
                };
            }
            if (providerId == 9) {
                return (T)new c1.b_2() {
                    @Override
                    public final ListenableWorker a(final Context context, final WorkerParameters workerParameters) {
                        return new RemoteUpdateWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get(), SingletonSwitchingProvider.this.singletonImpl.remoteUpdateRepository.get());
                    }
                };
            }
            if (providerId == 10) {
                return (T)new RemoteUpdateRepository(this.singletonImpl.weatherApi.get(), this.singletonImpl.weatherDao.get(), this.singletonImpl.weatherDb.get());
            }
            if (providerId == 11) {
                return (T)new c1.b_2() {
                    @Override
                    public final ListenableWorker a(final Context context, final WorkerParameters workerParameters) {
                        return new WidgetUpdateWork(context, workerParameters, SingletonSwitchingProvider.this.singletonImpl.weatherRepository.get(), SingletonSwitchingProvider.this.singletonImpl.remoteUpdateRepository.get());
                    }
                };
            }
            if (providerId == 12) {
                Objects.requireNonNull(this.singletonImpl.appModule);
                return (T)PreferenceHelper.Companion.getInstance();
            }
            throw new AssertionError(this.providerId);
        }
    }
}
