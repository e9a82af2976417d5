/*
 * Handles the result of a flip-mirror authentication call. Completion is only logged. An error or
 * a non-success result code disconnects the presenter. A success turns flip mirroring on and
 * starts an overlay-permission watcher thread.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class FlipMirrorAuthSubscriber extends ApiSubscriber {

    public final FlipMirrorManager presenter;

    public FlipMirrorAuthSubscriber(FlipMirrorManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        ViewHelpers.logTagged("q21",":authenticateFlipMirror :: onCompleted:");
    }

    @Override
    public void onError(Throwable e) {
        ViewHelpers.logTagged("q21",":authenticateFlipMirror :: onError:");
        presenter.flipDisconnected();
    }

    @Override
    public void onNext(final Object o) {
        // The cast expects a WebResponse2; any other type throws ClassCastException.
        final WebResponse2 webRes = (WebResponse2) o;
        Logger3.logDebug(ViewHelpers.tagBuilder("q21",":authenticateFlipMirror :: onNext:").append(webRes.getResultCode()).append(" ").append(webRes.getMessage()).toString());

        if (ResultCode.OK_SUCCESS.code.equals(webRes.getResultCode())) {
            FlipMirrorManager manager = presenter;
            ViewHelpers.logTaggedInfo("q21", " : setFlipConnected");
            // The shared flag makes the start call and the watcher thread happen only on a success
            // while the flag is false. Later successes do nothing.
            if (!FlipMirrorManager.flipMirrorEnabled.get()) {
                FlipMirrorManager.flipMirrorEnabled.set(true);
                manager.startFlipMirrorIfHasOverlayPermission(true);
                new Thread(new OverlayPermissionWatcher(manager)).start();
            }
        } else {
            // A failure sets the shared authFailed flag before the presenter is told to
            // disconnect.
            FlipMirrorManager.authFailed.set(true);
            presenter.flipDisconnected();
        }
    }

}
