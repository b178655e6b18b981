package observers;

import androidx.lifecycle.Observer;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import app.search.SearchCityFragment;

/* Observer of the top cities on the search screen (kind 10): a loaded list goes into the city list. */
public final class TopCitiesObserver implements Observer<Resource<List<LocationBean>>> {
    public final SearchCityFragment fragment;
    public final int kind;

    public TopCitiesObserver(SearchCityFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Resource<List<LocationBean>> resource) {
        if (kind == 10 && resource != null && resource.getData() != null && fragment.adapter != null) {
            fragment.adapter.submitList(resource.getData());
        }
    }
}
