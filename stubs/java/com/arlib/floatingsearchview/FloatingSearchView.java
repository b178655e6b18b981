/*
 * Stand-in for floatingsearchview's FloatingSearchView: the library's served version is built on
 * the old support library and lacks the members the app calls (under the names it calls them). A
 * plain working search view: a bar with a back button and a query field over a list of suggestions.
 * Typing reports query changes, the keyboard's search key reports a search, a tapped suggestion is
 * reported as clicked.
 */
package com.arlib.floatingsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a white bar with a back button and a single-line query field above a suggestion list that
 * starts hidden and appears or hides only through showSuggestions and hideSuggestions. A text
 * change reaches the query listener with the previous and new text, and only when the text really
 * differs from the last one it saw. The keyboard's search action, or an Enter key press, sends the
 * field's current text to the search listener. setSuggestions keeps each suggestion and its body
 * text side by side, so a tapped row's position finds the suggestion reported as clicked.
 */
public class FloatingSearchView extends FrameLayout {
    /** The query field. */
    public final EditText searchInput;
    private final Button backButton;
    private final ListView suggestionList;
    private final ArrayAdapter<String> suggestionTexts;
    private final List<SearchSuggestion> suggestions = new ArrayList<>();
    private OnQueryChangeListener queryListener;
    private OnSearchListener searchListener;
    private String oldQuery = "";

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        backButton = new Button(context);
        backButton.setText("Back");
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setHint("Search");
        searchInput.setTextColor(Color.BLACK);
        searchInput.setHintTextColor(Color.GRAY);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(backButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(searchInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        suggestionList = new ListView(context);
        suggestionList.setBackgroundColor(Color.WHITE);
        suggestionList.setVisibility(GONE);
        suggestionTexts = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        suggestionList.setAdapter(suggestionTexts);
        column.addView(bar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(suggestionList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                if (newQuery.equals(oldQuery)) return;
                String previous = oldQuery;
                oldQuery = newQuery;
                if (queryListener != null) queryListener.onSearchTextChanged(previous, newQuery);
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
            if (searchListener != null) searchListener.onSearchAction(getQuery());
            return true;
        });
        suggestionList.setOnItemClickListener((parent, view, position, id) -> {
            if (searchListener != null) searchListener.onSuggestionClicked(suggestions.get(position));
        });
    }

    public String getQuery() {
        return searchInput.getText().toString();
    }

    public void setOnBackButtonClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        queryListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    /** Focuses the query field and opens the keyboard, or takes the focus away and closes it. */
    public void setSearchFocused(boolean focused) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            searchInput.requestFocus();
            if (imm != null) imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            searchInput.clearFocus();
            if (imm != null) imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    /** Takes the focus from the query field and closes the keyboard. */
    public void clearSearchFocus() {
        setSearchFocused(false);
    }

    /** Replaces the suggestions shown with [list]. */
    public void setSuggestions(List<? extends SearchSuggestion> list, boolean animate) {
        suggestions.clear();
        suggestionTexts.clear();
        if (list != null) {
            for (SearchSuggestion s : list) {
                suggestions.add(s);
                suggestionTexts.add(s.getBody());
            }
        }
        suggestionTexts.notifyDataSetChanged();
    }

    public void showSuggestions() {
        suggestionList.setVisibility(VISIBLE);
    }

    public void hideSuggestions() {
        suggestionList.setVisibility(GONE);
    }

    /** Told each time the query text changes. */
    public interface OnQueryChangeListener {
        default void onSearchTextChanged(String oldQuery, String newQuery) {
        }
    }

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }
}
