/*
 * Saves a search keyword at the head of a JSON array in the search_history preferences. A keyword
 * that is already stored moves to the front, and the list is capped at MAX entries.
 */
package lib.app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortador.inggz201.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistoryStore {

    private static final int MAX = 20;

    public static void save(String keyword) {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("search_history", Context.MODE_PRIVATE);
        JSONArray result = new JSONArray();
        result.put(keyword);
        try {
            JSONArray old = new JSONArray(prefs.getString("list", "[]"));
            // Copies the older entries after the new one and skips its earlier copy, so saving b
            // over [a,b,c] gives [b,a,c]. Copying stops once 20 entries are held.
            for (int i = 0; i < old.length() && result.length() < MAX; i++) {
                if (!keyword.equals(old.getString(i))) {
                    result.put(old.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the stored text fails to parse, the array holds only the new keyword, so the old
        // entries are overwritten.
        prefs.edit().putString("list", result.toString()).apply();
    }
}
