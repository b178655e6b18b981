package com.evbebex.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * A notification style the user can pick on the styles screen: its id (stored under
 * KEY_NOTIFICATION_THEME) and the address of its preview image.
 */
public final class NotificationTheme implements Parcelable {
    private final int id;
    private final String preview;

    public NotificationTheme(int id, String preview) {
        this.id = id;
        this.preview = preview;
    }

    public int getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(preview);
    }

    public static final Creator<NotificationTheme> CREATOR = new Creator<NotificationTheme>() {
        @Override
        public NotificationTheme createFromParcel(Parcel in) {
            return new NotificationTheme(in.readInt(), in.readString());
        }

        @Override
        public NotificationTheme[] newArray(int size) {
            return new NotificationTheme[size];
        }
    };
}
