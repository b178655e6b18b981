package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/*
 * Parcels an API bean as its JSON text: writeTo puts the bean into a parcel and the creator reads it back.
 */
public final class JsonParcelCreator<T> implements Parcelable.Creator<T> {
    private static final Gson GSON = new Gson();
    private final Class<T> type;

    public JsonParcelCreator(Class<T> type) {
        this.type = type;
    }

    public static void writeTo(Parcel dest, Object bean) {
        dest.writeString(GSON.toJson(bean));
    }

    @Override
    public T createFromParcel(Parcel source) {
        return GSON.fromJson(source.readString(), type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) java.lang.reflect.Array.newInstance(type, size);
    }
}
