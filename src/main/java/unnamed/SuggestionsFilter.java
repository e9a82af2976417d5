/*
 * Android Filter that loads search suggestions for its owner, which must also be a
 * SuggestionsAdapter and a CursorAdapter. performFiltering runs the suggestion query for up to 50
 * rows and packs the cursor into FilterResults. publishResults then swaps that cursor into the
 * adapter.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

public class SuggestionsFilter extends Filter {
    public FilterOwner owner;

    public SuggestionsFilter(FilterOwner owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) owner).convertToString((Cursor) resultValue);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = null;
        SuggestionsAdapter adapter = (SuggestionsAdapter)owner;
        if (adapter == null) {
        	throw null;
        }
        // A null constraint becomes an empty query string.
        String query = constraint == null ? "" : constraint.toString();
        // The query runs only while both the search view and its window are VISIBLE (0). Otherwise
        // the result is empty.
        if ((adapter.mSearchView.getVisibility() == 0) && (adapter.mSearchView.getWindowVisibility() == 0)) {
            try {
            	cursor = adapter.getSearchManagerSuggestions(adapter.mSearchable, query, 50);
                if (cursor != null) {
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
        	// A query failure is logged and treated as no results rather than crashing the filter.
        	Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
              cursor = null;
            } 
        }
        FilterResults results = new Filter.FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }
    
    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
    	FilterOwner owner2 = owner;
    	Cursor oldCursor = ((CursorAdapter) owner2).mCursor;
        // Null results and the cursor already held are both ignored, so an empty query result
        // keeps the previous suggestions on screen.
        if ((results.values != null) && (results.values != oldCursor)) {
        	((SuggestionsAdapter) owner2).changeCursor((Cursor) results.values);
        }
    }
    /**
     * Marker type with no methods. Callers cast the owner to the concrete adapter types.
     */
    public static abstract interface FilterOwner {
    }
}
