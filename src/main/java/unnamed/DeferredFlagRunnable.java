/*
 * Runnable that sets the stored flag on the owner's target when it runs, so the change can be
 * posted now and applied later.
 */
package unnamed;

public class DeferredFlagRunnable implements Runnable {

    public final FlagController owner;
    public final boolean flag;

    public DeferredFlagRunnable(FlagController controller, boolean flag) {
        this.owner = controller;
        this.flag = flag;
    }

    @Override
    public void run() {
        owner.target.setFlag(this.flag);
    }

}
