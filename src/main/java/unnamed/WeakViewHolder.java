package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * WeakReference 에 의해서 View 와 순환 참조를 하지 않는다
 */
public class WeakViewHolder {
    /**
     * Held weakly, so getView returns null once the view has been collected.
     */
    public WeakReference<View> viewRef;
    public ListItemPair listener;

    public boolean flag;

    public WeakViewHolder(View view, ListItemPair listener) {
        viewRef = new WeakReference<>(view);
        this.listener = listener;
    }

    public View getView() {
        return viewRef.get();
    }
}
