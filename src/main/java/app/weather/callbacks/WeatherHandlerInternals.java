/* Member of app.weather.callbacks.WeatherHandler written against library internals (Crashlytics JSON readers
 * for file and binary-image records) that can't compile against the public API.
 * Moved here unchanged from WeatherHandler.java so the rest of it builds; this file stays on the left-out list. */
package app.weather.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.evbebex.weather.App;
import com.evbebex.weather.model.RainViewBean;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import ads.cache.AdRegistry;
import app.ads2.AppOpenAdManager;
import app.ads2.InterstitialAdManager;
import app.di.WeatherState;
import app.display.CacheStore;
import app.widget.config.WidgetConfigActivity;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

final class WeatherHandlerInternals {
    @Override
    public final Object d(JsonReader adapter) throws IOException {
        // Id 6 reads a record with filename and contents fields, and every other id reads a record
        // with name, size, uuid and baseAddress fields.
        switch (id) {
            case 6:
                {
                    j8.d_2 encoder = a8.a_2.a;
                    z7.f_2.a_2 fileBuilder = new z7.f_2.a_2();
                    adapter.beginObject();
                    while (adapter.hasNext()) {
                        String name = adapter.nextName();
                        // Keys other than filename and contents are skipped, so unknown fields
                        // don't stop parsing.
                        if (!name.equals("filename")) {
                            if (!name.equals("contents")) {
                                adapter.skipValue();
                                continue;
                            }
                            // Flag 2 is Base64.NO_WRAP, so contents are decoded as base64 text
                            // without line breaks.
                            fileBuilder.b(Base64.decode(adapter.nextString(), 2));
                            continue;
                        }
                        // filename is taken as plain text; only contents is base64-decoded.
                        fileBuilder.c(adapter.nextString());
                    }
                    adapter.endObject();
                    // The builder is finished only after the whole object is consumed, so fields
                    // may appear in any order.
                    return fileBuilder.a();
                }
            default:
                {
                    j8.d_2 encoder = a8.a_2.a;
                    z7.n_2.a_2 imageBuilder = new z7.n_2.a_2();
                    adapter.beginObject();
                    while (adapter.hasNext()) {
                        String name = adapter.nextName();
                        switch (name) {
                            case "name":
                                {
                                    String imageName = adapter.nextString();
                                    Objects.requireNonNull(imageName, "Null name");
                                    imageBuilder.c = imageName;
                                    continue;
                                }
                            case "size":
                                // nextLong throws if the JSON value cannot be represented as a
                                // long, for example a fractional number.
                                imageBuilder.b = adapter.nextLong();
                                continue;
                            case "uuid":
                                {
                                    // The uuid arrives base64-encoded without wrapping, is decoded
                                    // to bytes and then becomes a String in the charset z7.a0_2.a.
                                    byte[] uuidBytes = Base64.decode(adapter.nextString(), 2);
                                    imageBuilder.d = new String(uuidBytes, z7.a0_2.a);
                                    continue;
                                }
                            case "baseAddress":
                                imageBuilder.a = adapter.nextLong();
                                continue;
                            default:
                                adapter.skipValue();
                                continue;
                        }
                    }
                    adapter.endObject();
                    return imageBuilder.a();
                }
        }
    }
}
