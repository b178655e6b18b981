/*
 * Item adapter for hourly section headers that also keeps its own reference to the same list
 * handed to the base adapter.
 */
package app.hourlyforecast;

import java.util.List;

import adapter.ItemAdapter;

public final class HourlySectionAdapter extends ItemAdapter<HourlySectionHeaderItem> {

    public List<HourlySectionHeaderItem> items;

    public HourlySectionAdapter( List<HourlySectionHeaderItem> items) {
        super(items);
        this.items = items;
    }
}
