package com.evbebex.weather.model;

import java.util.List;

/*
 * The vector radar's forecast series: when it was generated and the frame times (epoch seconds) whose
 * tiles the map animates.
 */
public final class FcstBean {
    public final SerieInfo serieInfo;

    public FcstBean(SerieInfo serieInfo) {
        this.serieInfo = serieInfo;
    }

    public SerieInfo getSerieInfo() {
        return serieInfo;
    }

    public static final class SerieInfo {
        public final long ts;
        public final List<Long> fts;

        public SerieInfo(long ts, List<Long> fts) {
            this.ts = ts;
            this.fts = fts;
        }

        public long getTs() {
            return ts;
        }

        public int getFsCount() {
            return fts.size();
        }

        public long getFtsItem(int index) {
            return fts.get(index);
        }
    }
}
