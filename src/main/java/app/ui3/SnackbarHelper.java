/*
 * Builds Material snackbars with white text. Error snackbars use the status_error colour as
 * background, and neutral ones use a dark grey background with green action text. A network-error
 * helper picks a message string from the error type and shows the snackbar itself. The other
 * builders return the snackbar without showing it, so callers must call show().
 */
package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

import app.schedule.dialog.BaseView;
import uk.co.patient.rennevo.R;

public class SnackbarHelper {

    /**
     * 5000 ms. Every builder here passes this value as the dismiss time.
     */
    private static final int SHORT_DURATION = (int) TimeUnit.SECONDS.toMillis(5);
    private static final int LONG_DURATION = (int) TimeUnit.SECONDS.toMillis(8);

    public static Snackbar showError(View view, String message) {
        // The empty action text and null handler give a snackbar without an action button.
        return showErrorWithAction(view, message, "", null);
    }

    /**
     * The same as showError, under the name the error messages of several screens call.
     */
    public static Snackbar make(View view, String message) {
        return showError(view, message);
    }

    public static Snackbar showErrorWithAction(View view, String message, String actionText, View.OnClickListener actionHandler) {
        return buildSnackbar(view, message, actionText, Color.WHITE, Color.BLACK, ContextCompat.getColor(view.getContext(), R.color.status_error), SHORT_DURATION, actionHandler);
    }

    public static Snackbar showNeutral(View view, String message) {
        return showNeutralWithAction(view, message, "", null);
    }

    public static Snackbar buildSnackbar(View view, String message, String actionText, int textColor, int actionTextColor, int backgroundColor, int dismissTime, View.OnClickListener actionHandler) {
        // The LENGTH_LONG argument is overridden by setDuration, so the snackbar stays for
        // dismissTime milliseconds, for example 5000 for SHORT_DURATION.
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText, actionHandler).setActionTextColor(actionTextColor).setDuration(dismissTime);
        final View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        // The message view is looked up by its id in the com.dorsalin.sdk resources and must be a
        // TextView.
        final TextView tv = (TextView) snackbarView.findViewById(com.dorsalin.sdk.R.id.snackbar_text);
        // The text size is in sp. With up to four lines, long messages wrap instead of being cut
        // after the default line limit.
        tv.setTextSize(15);
        tv.setTextColor(textColor);
        tv.setMaxLines(4);

        return snackbar;
    }

    public static void showNetworkError(View view, BaseView.ErrorModel errorType){
        // A null view or context shows nothing.
        if(view==null || view.getContext() == null) return;
        Context context = view.getContext();
        String message;
        switch (errorType.getType()){
            case CONNECTION_ERROR:
                message = context.getString(R.string.error_network_connection);
                break;
            case SERVER_ERROR:
                message = context.getString(R.string.error_network_server);
                break;
            // Any type other than a connection or server error gets the client-error message.
            default:
                message = context.getString(R.string.error_network_client);
                break;
        }
        showError(view, message).show();
    }

    public static Snackbar showNeutralWithAction(View view, String message, String actionText, View.OnClickListener actionHandler) {
        return buildSnackbar(view, message, actionText, Color.WHITE, Color.GREEN, Color.DKGRAY, SHORT_DURATION, actionHandler);
    }


}
