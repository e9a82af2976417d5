/*
 * Wraps a presenter and forwards the activity check and release to its controller.
 */
package unnamed;

public class PresenterHolder {
    public final Presenter<?> presenter;

    public PresenterHolder(Presenter<?> presenter) {
        this.presenter = presenter;
    }

    public boolean isActive() {
        return presenter.controller.isActive();
    }

    public void release() {
        presenter.controller.release();
    }
}
