/*
 * Wraps a call to the static AlertController.c as a Runnable that can be scheduled to run later.
 * The call gets the controller's g field and the two views captured at construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertButtonRunnable implements Runnable {
   public final AlertController controller;

   public final View anchorView;

   public final View targetView;

   public AlertButtonRunnable(AlertController controller, View anchorView, View targetView) {
      this.controller = controller;
      this.anchorView = anchorView;
      this.targetView = targetView;
   }

   @Override
   public void run() {
      AlertController.c(this.controller.g, this.anchorView, this.targetView);
   }
}
