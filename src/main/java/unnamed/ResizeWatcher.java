package unnamed;

import android.graphics.Point;
import android.view.View;

import java.lang.ref.WeakReference;

public class ResizeWatcher implements View.OnLayoutChangeListener {
    public WeakReference<ResizeHost> callbackRef;
    public Point lastSize;

    /**
     * Only a weak reference to the resize callback is kept, so the watcher does not hold its owner
     * alive. The touch callback is registered with the singleton mapper.
     */
    public ResizeWatcher(ViewTouchMapper.TouchCallback touchCallback, ResizeHost resizeCallback) {
        this.callbackRef = new WeakReference<>(resizeCallback);
        ViewTouchMapper.getInstance().addCallback(touchCallback);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int offsetX = (right - left) - (oldRight - oldLeft);
        int offsetY = (bottom - top) - (oldBottom - oldTop);
        try {
            if (this.lastSize != null
                    && (offsetX == 0 || offsetY == 0 || offsetX != this.lastSize.x || offsetY != this.lastSize.y)) {
                this.refresh();
            }
        } catch (Exception e) {
            Logger2.logError("error: %s", e.getMessage());
        }
    }

    public void refresh() {
        ViewTouchMapper mapper = ViewTouchMapper.getInstance();
        mapper.scanViews();
        if (EncodedPlaceholder.enabled) {
            // The flush is posted 2000 ms later on the mapper's worker, and only when
            // EncodedPlaceholder.enabled is set.
            mapper.worker.postDelayed(new FlushTask(mapper), 2000);
        }
        // The callback may already have been collected, in which case the resize is ignored.
        if (this.callbackRef.get() != null) {
            this.callbackRef.get().refreshUi();
        }
    }
}
