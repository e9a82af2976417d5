/*
 * A RelativeLayout holding one LayoutListener assigned through setListener. reset has an empty
 * body here, and the constructor passes a null Context to the superclass.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public class CallbackLayout extends RelativeLayout {

    public LayoutListener listener;

    protected CallbackLayout() {
        super(null);
    }

    public void reset() {

    }

    public void setListener(LayoutListener eventListener) {
        listener = eventListener;
    }
}
