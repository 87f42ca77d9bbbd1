/*
 * Builds AppCompat AlertDialogs for a message, a two-way confirmation and a progress state. The
 * message and confirmation helpers show their dialog at once and return it so callers can dismiss
 * it. No dialog here can be cancelled by back or an outside touch, so in the first two a button is
 * the only way out. The progress dialog is returned unshown, and its text can be changed later
 * with updateDialogMessage.
 */
package com.rennevo.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the plain dialogs of the activities: a message with one button, a confirmation with two,
 * and a non-cancellable progress dialog with one action button.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message,
                                                String buttonText, Runnable onButton) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, (d, which) -> {
                    // A null callback is allowed: the button then just closes the dialog, as
                    // AlertDialog does after any button listener.
                    if (onButton != null) onButton.run();
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmationDialog(Context context, String title, String message,
                                                     String positiveText, String negativeText,
                                                     Runnable onPositive, Runnable onNegative) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (d, which) -> {
                    if (onPositive != null) onPositive.run();
                })
                .setNegativeButton(negativeText, (d, which) -> {
                    if (onNegative != null) onNegative.run();
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * The dialog is created, not shown. Its button does not close it: the listener decides.
     */
    public static AlertDialog createProgressDialog(Context context, String message, String buttonText,
                                                   View.OnClickListener onButton) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setView(new android.widget.ProgressBar(context))
                .setCancelable(false)
                .setNegativeButton(buttonText, null)
                .create();
        // The button view exists only once the dialog is shown, so the listener is attached here.
        // A listener set directly on the button replaces AlertDialog's own handler, which would
        // otherwise dismiss the dialog on click.
        dialog.setOnShowListener(d -> {
            Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // With a null onButton, AlertDialog's default handling stays, so the button closes the
            // dialog.
            if (button != null && onButton != null) {
                button.setOnClickListener(onButton);
            }
        });
        return dialog;
    }

    /**
     * This also works on a dialog already shown, so a progress message can change in place.
     */
    public static void updateDialogMessage(AlertDialog dialog, String message) {
        dialog.setMessage(message);
    }
}
