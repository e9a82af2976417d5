/*
 * Runnable that invokes the host fragment's delayed callback if one is set when it runs, logging
 * rather than rethrowing any exception so none escapes run().
 */
package unnamed;

public class ScheduledCallbackRunner implements Runnable {

    public final ExternalApprovalFragment host;

    public ScheduledCallbackRunner(ExternalApprovalFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            if (host.delayedCallback != null) {
                host.delayedCallback.run2();
            }
        } catch (Exception e) {
            Logger3.logError(ExternalApprovalFragment.TAG + "e : " + e.getMessage());
        }
    }

}
