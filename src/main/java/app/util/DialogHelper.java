/*
 * Builds and shows AlertDialogs whose title, message and up to three buttons appear only when
 * their text is non-empty. The public show methods fill different slots of buildDialog.
 * buildDialog sets the buttons, makes the dialog non-cancellable and moves focus to its title or
 * content. A button click runs the matching callback, if there is one, and dismisses the dialog.
 * createProgressDialog is separate: it returns an unshown, transparent, non-cancellable dialog
 * around a progress layout.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.ActionCallback;

import app.articles.StringUtils;

import uk.co.patient.rennevo.R;

public final class DialogHelper {

	/**
	 * nodim selects the DialogThemeWithoutDim style instead of the default theme; no other step
	 * depends on it.
	 */
	private static AlertDialog buildDialog(
        Context context,
        String title,
        String message,
        String positiveButton,
        String neutralButton,
        String negativeButton,
        final ActionCallback positiveCallback,
        final ActionCallback neutralCallback,
        final ActionCallback negativeCallback,
        boolean nodim) {


        final AlertDialog.Builder b = nodim
            ? new AlertDialog.Builder(context, R.style.DialogThemeWithoutDim)
            : new AlertDialog.Builder(context);

        if (StringUtils.isNotEmpty(title)) {
            b.setTitle(title);
        }

        if (StringUtils.isNotEmpty(message)) {
            b.setMessage(message);
        }

        if (StringUtils.isNotEmpty(positiveButton)) {
            b.setPositiveButton(positiveButton, (dialog, listener) -> onDismissClick(dialog, listener));
        }

        // Setting the positive button again replaces the listener set just above, so a positive
        // click goes to onPositiveClick: the callback first, then dismiss.
        if (StringUtils.isNotEmpty(positiveButton)) {
            b.setPositiveButton(positiveButton, (dialog, listener) -> onPositiveClick(positiveCallback, dialog, listener));
        }

        if (StringUtils.isNotEmpty(neutralButton)) {
            b.setNeutralButton(neutralButton,(dialog, listener) -> onNeutralClick(neutralCallback, dialog, listener));
        }

        if (StringUtils.isNotEmpty(negativeButton)) {
            b.setNegativeButton(negativeButton, (dialog, listener) -> onNegativeClick(negativeCallback, dialog, listener));
        }
        //make dialog non-cancellable
        b.setCancelable(false);

        AlertDialog dialog =  b.create();
        // Focus goes to the title view, or to the content view when there is no title; either
        // lookup may return null, which the checks below cover.
        View focusView = dialog.findViewById(android.R.id.title);
        if (focusView == null) {
            focusView = dialog.findViewById(android.R.id.content);
        }
        if (focusView != null) {
            focusView.setFocusable(true);
            focusView.setFocusableInTouchMode(true);
            focusView.requestFocus();
        }
        return dialog;
    }

    public static AlertDialog createProgressDialog(Context context) {
        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.DialogThemeTransparent);
        b.setCancelable(false);
        // The progress layout is the whole content, with no title or buttons; the caller must show
        // and dismiss the returned dialog itself.
        b.setView(LayoutInflater.from(context).inflate(R.layout.view_simple_progress, null));
        AlertDialog dialog =  b.create();
        return dialog;
    }

    /**
     * The positive handler runs the callback before dismissing, while the neutral and negative
     * handlers dismiss first and then call back; null callbacks are skipped.
     */
    private static void onPositiveClick(
        ActionCallback callback,
        DialogInterface dialog,
        int id) {
        if (callback != null) callback.call();
        dialog.dismiss();
    }

    private static void onNeutralClick(
        ActionCallback neutralCallback,
        DialogInterface dialog,
        int id) {
        dialog.dismiss();
        if (neutralCallback != null) neutralCallback.call();
    }

    private static void onNegativeClick(
        ActionCallback negativeCallback,
        DialogInterface dialog,
        int id) {
        dialog.dismiss();
        if (negativeCallback != null) negativeCallback.call();
    }

    private static void onDismissClick(
        DialogInterface dialog,
        int id) {
        dialog.dismiss();
    }

    public static void showAlert(
        Context context,
        String title,
        String message,
        String positiveButton) {

        // The button text is passed in the neutral slot with no callback, so the alert shows one
        // neutral button that only dismisses; the positive slot is null and so is left out.
        buildDialog(context, title, message, null, positiveButton, null,  null, null, null, false)
            .show();
    }

    public static void showConfirm(
        Context context,
        String title,
        String message,
        String positiveButton,
        final ActionCallback positiveCallback) {

        // Only a positive button is shown, and its callback runs before the dialog closes.
        buildDialog(context, title, message, positiveButton, null, null, positiveCallback, null, null, false)
            .show();
    }

    public static void showConfirmWithMessage(
        Context context,
        String title,
        String message,
        String positiveButton,
        String negativeButton,
        final ActionCallback positiveCallback) {

        // negativeButton goes in the neutral slot, so the second button appears as a neutral
        // button with no callback that only dismisses; the negative slot stays empty.
        buildDialog(context, title, message, positiveButton, negativeButton, null, positiveCallback, null, null, false)
            .show();
    }
}
