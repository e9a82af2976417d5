/*
 * Groups lookup tables for views: transition values per view, and views by id, by long key and by
 * name. The long-keyed array starts with room for ten entries.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.transition.TransitionValues;

public class ViewCache {
   public final ArrayMap<View, TransitionValues> viewInfos = new ArrayMap<>();
   public final SparseArray<View> viewsById = new SparseArray<>();
   public final LongSparseArray<View> recycledViews = new LongSparseArray<>(10);
   public final ArrayMap<String, View> viewsByName = new ArrayMap<>();
}
