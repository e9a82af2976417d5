/*
 * UiListener variant that receives click events for an Android View.
 */
package unnamed;

import android.view.View;

public interface ViewListener extends UiListener {
    void onClick(View view);
}
