/*
 * Runs the fragment's delayed callback if one is set, and logs any exception it throws so that the
 * exception does not propagate out of run.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
   public final ExternalApprovalFragment approvalFragment;

   public CallbackRunnable(ExternalApprovalFragment approvalFragment) {
      this.approvalFragment = approvalFragment;
   }

   @Override
   public void run() {
      try {
         if(this.approvalFragment.delayedCallback != null) {
            this.approvalFragment.delayedCallback.run2();
         }
      } catch (Exception e) {
         Logger3.logError(ExternalApprovalFragment.TAG + "e : " + e.getMessage());
      }

   }
}
