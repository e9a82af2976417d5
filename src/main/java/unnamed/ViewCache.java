package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * View lookups: transition values per view, and views by id, long key and name.
 */
public class ViewCache {
   public final FragmentTransitionImpl<View, TransitionValues> viewInfos = new FragmentTransitionImpl<>();
   public final SparseArray<View> viewsById = new SparseArray<>();
   public final LongSparseArray<View> recycledViews = new LongSparseArray<>(10);
   public final FragmentTransitionImpl<String, View> viewsByName = new FragmentTransitionImpl<>();
}
