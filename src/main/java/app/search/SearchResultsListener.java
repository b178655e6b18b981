package app.search;

import android.text.TextUtils;

import com.arlib.floatingsearchview.FloatingSearchView;

import java.util.List;

public final class SearchResultsListener implements kc.f_2, FloatingSearchView.l_2 {
    public final SearchCityFragment fragment;

    public SearchResultsListener(SearchCityFragment searchCityFragment) {
        fragment = searchCityFragment;
    }

    @Override
    public final void a(Object obj) {
        SearchCityFragment fragment = this.fragment;
        List list = (List) obj;
        if (TextUtils.isEmpty(fragment.getBinding().floatingSearchView.getQuery())) {
            fragment.getBinding().floatingSearchView.d();
        } else {
            fragment.getBinding().floatingSearchView.n(list, true);
            fragment.getBinding().floatingSearchView.g();
        }
    }
}
