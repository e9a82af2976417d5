/*
 * Resets transition names on a list of views by reverse lookup in a key map.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ViewKeyRestorer implements Runnable {
    public final ArrayList views;
    public final Map keyMap;

    public ViewKeyRestorer(final FragmentTransitionImpl transition, final ArrayList views, final Map keyMap) {
        this.views = views;
        this.keyMap = keyMap;
    }

    @Override
    public void run() {
        // For each view that has a transition name, the first map entry whose value equals it
        // supplies its key as the new name. If no entry matches, key stays null and the view's
        // name is cleared. Views without a name are left alone.
        for (int size = this.views.size(), i = 0; i < size; ++i) {
            final View view = (View) this.views.get(i);
            final String transitionName = ViewCompat.getTransitionName(view);
            if (transitionName != null) {
                final Iterator iterator = this.keyMap.entrySet().iterator();
                String key;
                while (true) {
                    key = null;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    if (transitionName.equals(entry.getValue())) {
                        key = (String) entry.getKey();
                        break;
                    }
                }
                ViewCompat.setTransitionName(view, key);
            }
        }
    }
}
