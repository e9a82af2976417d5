/*
 * Holds an AlertController and two panel views so that, when run, it passes the controller's A
 * field and both views to the static AlertController.c.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertLayoutRunnable implements Runnable {
    public final AlertController controller;
    public final View topPanel;
    public final View buttonPanel;

    public AlertLayoutRunnable(AlertController controller, View topPanel, View buttonPanel) {
        this.controller = controller;
        this.topPanel = topPanel;
        this.buttonPanel = buttonPanel;
    }

    @Override
    public void run() {
        AlertController.c(controller.A, topPanel, buttonPanel);
    }
}
