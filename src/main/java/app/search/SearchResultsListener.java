/*
 * Bridges the fragment's FloatingSearchView and its view model: typed text is pushed into
 * searchAutoSubject, and suggestion lists delivered back through accept are shown or hidden.
 */
package app.search;

import android.text.TextUtils;

import com.arlib.floatingsearchview.FloatingSearchView;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SearchResultsListener implements Consumer, FloatingSearchView.OnQueryChangeListener {
    public final SearchCityFragment fragment;

    public SearchResultsListener(SearchCityFragment searchCityFragment) {
        fragment = searchCityFragment;
    }

    @Override
    public final void accept(Object obj) {
        SearchCityFragment fragment = this.fragment;
        List list = (List) obj;
        // Checks the box's current query, not the query that produced the list, so results
        // arriving after the box was cleared stay hidden.
        if (TextUtils.isEmpty(fragment.getBinding().searchView.getQuery())) {
            fragment.getBinding().searchView.hideSuggestions();
        } else {
            fragment.getBinding().searchView.setSuggestions(list, true);
            fragment.getBinding().searchView.showSuggestions();
        }
    }

    @Override
    public final void onSearchTextChanged(String oldQuery, String newQuery) {
        if (TextUtils.isEmpty(newQuery)) {
            fragment.getBinding().searchView.hideSuggestions();
        }
        // Empty queries are forwarded as well, after the suggestions have been hidden.
        fragment.getViewModel().searchAutoSubject.onNext(newQuery);
    }
}
