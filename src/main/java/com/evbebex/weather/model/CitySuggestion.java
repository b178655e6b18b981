package com.evbebex.weather.model;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.evbebex.weatherapi.locations.CityBean;

/* A city the search offers while the user types: shows the city's name and its region. */
public final class CitySuggestion implements SearchSuggestion {
    public final CityBean cityModel;

    public CitySuggestion(CityBean cityModel) {
        this.cityModel = cityModel;
    }

    public final CityBean getCityModel() {
        return cityModel;
    }

    @Override
    public String getBody() {
        String admin = cityModel.getAdministrativeName();
        return admin == null || admin.isEmpty() ? cityModel.getLocalizedName()
                : cityModel.getLocalizedName() + ", " + admin;
    }
}
