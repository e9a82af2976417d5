/*
 * Builds and shows AlertDialog prompts in confirm-only, confirm/cancel, custom-label and
 * view-hosting variants. The create methods return an unshown dialog and post no event, so the
 * caller must call show. Every show method posts UiEventBus event 70072 immediately before
 * showing. Most variants turn off closing by an outside tap, and whether the back key closes the
 * dialog follows the caller's isCancelable or cancelable flag. Errors raised by the built-in
 * dismiss handlers go to AppContext2.handleError instead of propagating.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;


import com.lansabex.sdsmeeting.R;

public class DialogHelper {
    /**
     * Shared instance, created on the first getInstance call; the class has no other fields, so
     * the instance carries no state between calls.
     */
    public static DialogHelper instance = null;

    public static DialogHelper getInstance() {
        if (instance == null) instance = new DialogHelper();
        return instance;
    }

    /**
     * Matches the DialogInterface.OnClickListener signature so it can be passed as a method
     * reference; the which argument is ignored, and a failing dismiss is reported to
     * AppContext2.handleError instead of escaping the click handler.
     */
    public static void dismissDialog(final DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            AppContext2.handleError(e);
        }
    }

    /**
     * Returns an unshown dialog with a single confirm button whose handler only dismisses it; no
     * UiEventBus event is posted.
     */
    public Dialog createConfirmDialog(Context context, String message, boolean isCancelable) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(R.string.st_confirm, (dialog, which) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                AppContext2.handleError(e);
            }
        });

        Dialog dialog = alertBuilder.create();
        // Tapping outside never closes it; isCancelable decides whether the back key can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    /**
     * Like createConfirmDialog, but the caller's listeners receive both button clicks; the dialog
     * is still returned unshown.
     */
    public Dialog createConfirmCancelDialog(Context context, String message, boolean isCancelable,
                                            DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        alertBuilder.setNegativeButton(R.string.st_cancel, cancelClickListener);

        Dialog dialog = alertBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    /**
     * Takes the button labels as plain strings instead of string resources; the dialog is returned
     * unshown for the caller to display.
     */
    public Dialog createCustomDialog(Context context, String message, boolean isCancelable,
                                     String positiveButtonLabel, DialogInterface.OnClickListener onClickPositiveButton,
                                     String negativeButtonLabel, DialogInterface.OnClickListener onClickNegativeButton) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(positiveButtonLabel, onClickPositiveButton);
        alertBuilder.setNegativeButton(negativeButtonLabel, onClickNegativeButton);

        Dialog dialog = alertBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    /**
     * Shows the title text as the message, the caller's view below it, and a confirm button that
     * only dismisses.
     */
    public void showViewConfirmDialog(Context context, String title, boolean isCancelable, View view) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(title);
        alertBuilder.setPositiveButton(R.string.st_confirm, (dialog, which) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                AppContext2.handleError(e);
            }
        });

        alertBuilder.setView(view);
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        // Posted just before show(); every show method here keeps this order.
        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    /**
     * Shows a message with one confirm button wired to the caller's listener; there is no cancel
     * button, so when isCancelable is false that button is the only way to close it.
     */
    public void showConfirmDialog(Context context, String message, boolean isCancelable, DialogInterface.OnClickListener okClickListener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    /**
     * Both buttons use string resources for their labels, and both clicks go to the caller's
     * listeners.
     */
    public void showConfirmCancelDialog(Context context, String message, boolean isCancelable,
                                        DialogInterface.OnClickListener okClickListener,  DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        alertBuilder.setNegativeButton(R.string.st_cancel, cancelClickListener);
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    /**
     * Shows immediately, with caller-supplied label strings for both buttons; otherwise it is
     * built like createCustomDialog.
     */
    public void showCustomDialog(Context context, String message, boolean isCancelable,
                                   String positiveButtonLabel, DialogInterface.OnClickListener onClickPositiveButton,
                                   String negativeButtonLabel, DialogInterface.OnClickListener onClickNegativeButton) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(positiveButtonLabel, onClickPositiveButton);
        alertBuilder.setNegativeButton(negativeButtonLabel, onClickNegativeButton);

        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    /**
     * Puts the title text as the message above the caller's view, with confirm and cancel buttons
     * wired to the caller's listeners.
     */
    public void showViewConfirmCancelDialog(Context context, String title, boolean isCancelable, View view,
                                            DialogInterface.OnClickListener okClickListener,  DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(title);
        alertBuilder.setView(view);

        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        alertBuilder.setNegativeButton(R.string.st_cancel, cancelClickListener);
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);
        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    /**
     * Resolves both label resource IDs through AppContext2.context rather than the passed context,
     * then delegates to showTextDialog; the negative button therefore gets no caller listener and
     * only dismisses.
     */
    public void showStringResDialog(Context context, String message, boolean isCancelable,
                                    int positiveButtonLabel, DialogInterface.OnClickListener onClickPositiveButton,
                                    int negativeButtonLabel) {
        showTextDialog(context, message, isCancelable, AppContext2.context.getString(positiveButtonLabel), onClickPositiveButton, AppContext2.context.getString(negativeButtonLabel));
    }

    public void showTextDialog(Context context, String message, boolean isCancelable,
                               String positiveButtonLabelText, DialogInterface.OnClickListener onClickPositiveButton, String negativeButtonLabel) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);

        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(positiveButtonLabelText, onClickPositiveButton);
        // The negative button always just dismisses through dismissDialog; callers cannot attach
        // their own cancel action here.
        alertBuilder.setNegativeButton(negativeButtonLabel, DialogHelper::dismissDialog);

        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    /**
     * Unlike the other show methods, this shows through the builder directly and never calls
     * setCanceledOnTouchOutside(false).
     */
    public void showCancelableDialog(Context context, String title, int okButtonRes, DialogInterface.OnClickListener okButtonListener, int cancelButtonRes, DialogInterface.OnClickListener cancelButtonListener, boolean cancelable) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(title);
        alertDialogBuilder.setPositiveButton(okButtonRes, okButtonListener);

        // With a null cancel listener, cancelButtonRes is ignored and the dialog has only the
        // positive button.
        if (cancelButtonListener != null) {
            alertDialogBuilder.setNegativeButton(cancelButtonRes, cancelButtonListener);
        }

        // When cancelable, a cancel listener is set; otherwise the dialog is made not cancelable.
        if (cancelable) {
            // DialogInterface::cancel fits OnCancelListener because it takes the dialog as its
            // receiver; the listener calls cancel() on the dialog being canceled.
            alertDialogBuilder.setOnCancelListener(DialogInterface::cancel);
        } else {
            alertDialogBuilder.setCancelable(false);
        }

        UiEventBus.sendEvent(70072);
        alertDialogBuilder.show();
    }

    public void showViewDialog(Context context, View view, String title, int okButtonRes, DialogInterface.OnClickListener okButtonListener, int cancelButtonRes, DialogInterface.OnClickListener cancelButtonListener, boolean cancelable) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setView(view);
        // A null title leaves the dialog without a message, showing only the view and the buttons.
        if(title != null) alertDialogBuilder.setMessage(title);

        alertDialogBuilder.setPositiveButton(okButtonRes, okButtonListener);

        // As in showCancelableDialog, a null cancel listener means no negative button.
        if (cancelButtonListener != null) {
            alertDialogBuilder.setNegativeButton(cancelButtonRes, cancelButtonListener);
        }

        if (cancelable) {
            alertDialogBuilder.setOnCancelListener(DialogInterface::cancel);
        } else {
            alertDialogBuilder.setCancelable(false);
        }

        UiEventBus.sendEvent(70072);
        alertDialogBuilder.show();
    }
}
