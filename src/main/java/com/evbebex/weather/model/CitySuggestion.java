package com.evbebex.weather.model;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.evbebex.weatherapi.locations.CityBean;

/*
 * A city found by the search, shown as a suggestion of the search view: its name, then its area and
 * country.
 */
public final class CitySuggestion implements SearchSuggestion {
    private final CityBean cityModel;

    public CitySuggestion(CityBean cityModel) {
        this.cityModel = cityModel;
    }

    public CityBean getCityModel() {
        return cityModel;
    }

    @Override
    public String getBody() {
        StringBuilder body = new StringBuilder(String.valueOf(cityModel.localizedName));
        if (cityModel.administrativeArea != null && cityModel.administrativeArea._localizedName != null) {
            body.append(", ").append(cityModel.administrativeArea._localizedName);
        }
        if (cityModel.country != null && cityModel.country._localizedName != null) {
            body.append(", ").append(cityModel.country._localizedName);
        }
        return body.toString();
    }
}
