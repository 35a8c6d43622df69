/*
 * Declares only the callback for a tapped search-history entry, which passes that entry's text.
 */
package lib.app.core.ui.adapter;

public class SearchHistoryAdapter {

    public interface OnSearchHistoryListener {
        void onSearchHistoryClick(String text);
    }
}
