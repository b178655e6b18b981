/*
 * Stand-in for floatingsearchview's SearchSuggestion: the library's served version is built on the
 * old support library and lacks the members the app calls; a suggestion gives the text shown for it.
 */
package com.arlib.floatingsearchview.suggestions.model;

public interface SearchSuggestion {
    String getBody();
}
