package com.evbebex.weather.model;

/*
 * One icon of an icon set's preview: a drawable, or an image path Glide loads when there is one.
 */
public final class IconItem {
    private final int resId;
    private final String glidePath;

    public IconItem(int resId, String glidePath) {
        this.resId = resId;
        this.glidePath = glidePath;
    }

    public int getResId() {
        return resId;
    }

    public String getGlidePath() {
        return glidePath;
    }
}
