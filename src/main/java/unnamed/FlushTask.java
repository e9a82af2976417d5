/*
 * Runnable that calls scanViews on its ViewTouchMapper, on whichever thread or executor runs it.
 */
package unnamed;

public class FlushTask implements Runnable {
    public final ViewTouchMapper mapper;

    public FlushTask(ViewTouchMapper viewTouchMapper) {
        this.mapper = viewTouchMapper;
    }

    @Override
    public void run() {
        this.mapper.scanViews();
    }
}
