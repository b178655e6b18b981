/*
 * Describes one selectable icon set and can be passed between screens as a Parcelable. getIcons
 * builds the set's preview list from WeatherIconMapper: it walks the mapper's codes, skips code
 * "-1", and picks the mapper method by the set id. The parcel carries only the id, the name and
 * the premium flag. The icons are computed again on each getIcons call.
 */
package com.evbebex.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.util.WeatherIconMapper;

/*
 * A weather icon set the user can pick on the styles screen: its id (stored by AppSettings.setIcon),
 * its name, whether it is a premium set, and the icons it draws for each weather code.
 */
public final class IconTheme implements Parcelable {
    private final int id;
    private final String name;
    private final boolean vip;

    public IconTheme(int id, String name, boolean vip) {
        this.id = id;
        this.name = name;
        this.vip = vip;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isVip() {
        return vip;
    }

    /** The day icon of every weather code in this set, in the mapper's code order. */
    public List<IconItem> getIcons() {
        WeatherIconMapper mapper = WeatherIconMapper.INSTANCE;
        List<IconItem> icons = new ArrayList<>();
        for (String code : WeatherIconMapper.codeIndex.keySet()) {
            if (code.equals("-1")) {
                continue;
            }
            // Ids 0, 2, 3, 5 and 6 pick their own mapper method; any other id, 1 and 4 included,
            // falls to getLargeIcon. Only id 6 fills the Glide path, from the second part of the
            // animated pair.
            switch (id) {
                case 0:
                    icons.add(new IconItem(mapper.getSimpleIcon(code, true), null));
                    break;
                case 2:
                    icons.add(new IconItem(mapper.getFlatIcon(code, true), null));
                    break;
                case 3:
                    icons.add(new IconItem(mapper.getApolloIcon(code, true), null));
                    break;
                case 5:
                    icons.add(new IconItem(mapper.getIcon(code, true), null));
                    break;
                case 6:
                    kotlin.Pair<Integer, String> anim = mapper.getAnimatedIcon(code, true);
                    icons.add(new IconItem(anim.getFirst(), anim.getSecond()));
                    break;
                default:
                    icons.add(new IconItem(mapper.getLargeIcon(code, true), null));
                    break;
            }
        }
        return icons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order createFromParcel reads them; the flag goes as an
        // int, 1 for true, since it is read back as non-zero.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(vip ? 1 : 0);
    }

    public static final Creator<IconTheme> CREATOR = new Creator<IconTheme>() {
        @Override
        public IconTheme createFromParcel(Parcel in) {
            return new IconTheme(in.readInt(), in.readString(), in.readInt() != 0);
        }

        @Override
        public IconTheme[] newArray(int size) {
            return new IconTheme[size];
        }
    };
}
