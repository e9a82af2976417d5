package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.lansabex.sdsmeeting.R;

/**
 * Builds and shows alert dialogs; none of them closes on an outside touch.
 */
public class DialogHelper {
    public static DialogHelper instance = null;

    /**
     * Lazy singleton without locking, so only safe to call from one thread.
     */
    public static DialogHelper getInstance() {
        if (instance == null) instance = new DialogHelper();
        return instance;
    }

    /**
     * Dismiss errors are handed to the shared error handler instead of being thrown.
     */
    public static void dismissDialog(final DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            AppContext2.handleError(e);
        }
    }

    public Dialog createConfirmDialog(Context context, String message, boolean isCancelable) {
        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        // params.h holds the message text, as with the other dialogs.
        alertBuilder.params.h = message;
        alertBuilder.setPositiveButton(R.string.st_confirm, (dialog, which) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                AppContext2.handleError(e);
            }
        });

        Dialog dialog = alertBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    public Dialog createConfirmCancelDialog(Context context, String message, boolean isCancelable,
                                            DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        alertBuilder.params.h = message;
        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        alertBuilder.setNegativeButton(R.string.st_cancel, cancelClickListener);

        Dialog dialog = alertBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    public Dialog createCustomDialog(Context context, String message, boolean isCancelable,
                                     String positiveButtonLabel, DialogInterface.OnClickListener onClickPositiveButton,
                                     String negativeButtonLabel, DialogInterface.OnClickListener onClickNegativeButton) {

        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        AlertController.b alertParams = alertBuilder.params;
        alertParams.h = message;
        // Writing the params directly lets the buttons take plain string labels instead of
        // resource ids.
        alertParams.i = positiveButtonLabel;
        alertParams.j = onClickPositiveButton;
        alertParams.k = negativeButtonLabel;
        alertParams.l = onClickNegativeButton;

        Dialog dialog = alertBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    public void showViewConfirmDialog(Context context, String title, boolean isCancelable, View view) {
        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        alertBuilder.params.h = title;
        alertBuilder.setPositiveButton(R.string.st_confirm, (dialog, which) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                AppContext2.handleError(e);
            }
        });

        // Puts the given view inside the dialog; these three fields are always set together in
        // this class.
        AlertController.b alertParams = alertBuilder.params;
        alertParams.w = view;
        alertParams.v = 0;
        alertParams.x = false;
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        // Each show method posts event 70072 just before showing the dialog.
        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    public void showConfirmDialog(Context context, String message, boolean isCancelable, DialogInterface.OnClickListener okClickListener) {
        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        alertBuilder.params.h = message;
        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    public void showConfirmCancelDialog(Context context, String message, boolean isCancelable,
                                        DialogInterface.OnClickListener okClickListener,  DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        alertBuilder.params.h = message;
        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        alertBuilder.setNegativeButton(R.string.st_cancel, cancelClickListener);
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    public void showCustomDialog(Context context, String message, boolean isCancelable,
                                   String positiveButtonLabel, DialogInterface.OnClickListener onClickPositiveButton,
                                   String negativeButtonLabel, DialogInterface.OnClickListener onClickNegativeButton) {

        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        AlertController.b alertParams = alertBuilder.params;
        alertParams.h = message;
        alertParams.i = positiveButtonLabel;
        alertParams.j = onClickPositiveButton;
        alertParams.k = negativeButtonLabel;
        alertParams.l = onClickNegativeButton;

        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    public void showViewConfirmCancelDialog(Context context, String title, boolean isCancelable, View view,
                                            DialogInterface.OnClickListener okClickListener,  DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);
        AlertController.b alertParams = alertBuilder.params;
        alertParams.h = title;
        alertParams.w = view;
        alertParams.v = 0;
        alertParams.x = false;

        alertBuilder.setPositiveButton(R.string.st_confirm, okClickListener);
        alertBuilder.setNegativeButton(R.string.st_cancel, cancelClickListener);
        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);
        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    public void showStringResDialog(Context context, String message, boolean isCancelable,
                                    int positiveButtonLabel, DialogInterface.OnClickListener onClickPositiveButton,
                                    int negativeButtonLabel) {
        showTextDialog(context, message, isCancelable, AppContext2.context.getString(positiveButtonLabel), onClickPositiveButton, AppContext2.context.getString(negativeButtonLabel));
    }

    public void showTextDialog(Context context, String message, boolean isCancelable,
                               String positiveButtonLabelText, DialogInterface.OnClickListener onClickPositiveButton, String negativeButtonLabel) {
        AlertDialog2.AlertDialogBuilder alertBuilder = new AlertDialog2.AlertDialogBuilder(context);

        AlertController.b alertParams = alertBuilder.params;
        alertParams.h = message;
        alertParams.i = positiveButtonLabelText;
        alertParams.j = onClickPositiveButton;
        alertParams.k = negativeButtonLabel;
        // The negative button always only dismisses the dialog; no caller listener is taken.
        alertParams.l = DialogHelper::dismissDialog;

        Dialog customDialog = alertBuilder.create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(isCancelable);

        UiEventBus.sendEvent(70072);
        customDialog.show();
    }

    public void showCancelableDialog(Context context, String title, int okButtonRes, DialogInterface.OnClickListener okButtonListener, int cancelButtonRes, DialogInterface.OnClickListener cancelButtonListener, boolean cancelable) {
        AlertDialog2.AlertDialogBuilder alertDialogBuilder = new AlertDialog2.AlertDialogBuilder(context);

        alertDialogBuilder.params.h = title;
        alertDialogBuilder.setPositiveButton(okButtonRes, okButtonListener);

        // The negative button is added only when a listener is given, so cancelButtonRes is
        // ignored otherwise.
        if (cancelButtonListener != null) {
            alertDialogBuilder.setNegativeButton(cancelButtonRes, cancelButtonListener);
        }

        // When cancelable, a cancel listener is set; otherwise params.o is cleared instead.
        if (cancelable) {
            alertDialogBuilder.params.p = DialogInterface::cancel;
        } else {
            alertDialogBuilder.params.o = false;
        }

        UiEventBus.sendEvent(70072);
        alertDialogBuilder.show();
    }

    public void showViewDialog(Context context, View view, String title, int okButtonRes, DialogInterface.OnClickListener okButtonListener, int cancelButtonRes, DialogInterface.OnClickListener cancelButtonListener, boolean cancelable) {
        AlertDialog2.AlertDialogBuilder alertDialogBuilder = new AlertDialog2.AlertDialogBuilder(context);

        AlertController.b alertParams = alertDialogBuilder.params;
        alertParams.w = view;
        alertParams.v = 0;
        alertParams.x = false;
        // A null title leaves the builder's default title in place.
        if(title != null) alertParams.h = title;

        alertDialogBuilder.setPositiveButton(okButtonRes, okButtonListener);

        if (cancelButtonListener != null) {
            alertDialogBuilder.setNegativeButton(cancelButtonRes, cancelButtonListener);
        }

        if (cancelable) {
            alertDialogBuilder.params.p = DialogInterface::cancel;
        } else {
            alertDialogBuilder.params.o = false;
        }

        UiEventBus.sendEvent(70072);
        alertDialogBuilder.show();
    }
}
