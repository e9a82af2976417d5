/*
 * Polls the owner's overlay permission once a second while FlipMirrorManager.flipMirrorEnabled is
 * set. It opens the account activity when permission goes from allowed to denied, and once more
 * when polling stops; an interruption or any other error ends the loop early.
 */
package unnamed;

public class OverlayPermissionWatcher implements Runnable {
    public final FlipMirrorManager owner;

    public OverlayPermissionWatcher(FlipMirrorManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewHelpers.logError("q21", " : setFlipConnected : Start Thread!");
        // Starts true, so a permission already missing at the first check also triggers the
        // launch.
        boolean isGranted = true;

        try {
            while (FlipMirrorManager.flipMirrorEnabled.get()) {
                Thread.sleep(1000L);
                Logger3.logError("q21" + " : Check System Overlay Permission");
                boolean isAllowed = this.owner.canDrawOverlay();

                // permission was revoked since the last check
                if (isGranted && !isAllowed) {
                    FlipMirrorManager.launchAccountActivity();
                }

                isGranted = isAllowed;
            }
        } catch (Exception error) {
            ViewHelpers.logExceptionMessage(error, ViewHelpers.newBuilderTwo("q21", " "));
        }
        // Runs after a normal exit and after an error alike.
        FlipMirrorManager.launchAccountActivity();

        Logger3.logError("q21" + " : setIsFlipConnected : End Thread!");
    }
}
