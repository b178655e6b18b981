package repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbebex.weather.App;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

/* Keeps a loaded list (the top cities) as JSON under its key in the "SaveUtils" preferences. */
public final class CacheConsumer implements Consumer<Object> {
    public final String key;

    public CacheConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        SharedPreferences prefs = App.Companion.getInstance().getSharedPreferences("SaveUtils", Context.MODE_PRIVATE);
        prefs.edit().putString(key, new Gson().toJson(value)).apply();
    }
}
