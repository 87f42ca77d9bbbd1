// Stand-in for Google Pay's AutoResolveHelper (com.google.android.gms:play-services-wallet, not served): only the members the app calls.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

/**
 * Hands the outcome of a wallet task to the activity's onActivityResult under requestCode:
 * RESULT_OK with the payment data, RESULT_CANCELED, or RESULT_ERROR with the status code.
 */
public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;
    static final String EXTRA_PAYMENT_DATA_JSON = "com.google.android.gms.wallet.PaymentData";
    static final String EXTRA_STATUS_CODE = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                T result = completed.getResult();
                if (result instanceof PaymentData) {
                    data.putExtra(EXTRA_PAYMENT_DATA_JSON, ((PaymentData) result).toJson());
                }
                resultCode = Activity.RESULT_OK;
            } else if (completed.getException() instanceof ApiException
                    && ((ApiException) completed.getException()).getStatusCode() == CommonStatusCodes.CANCELED) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                int statusCode = completed.getException() instanceof ApiException
                        ? ((ApiException) completed.getException()).getStatusCode()
                        : CommonStatusCodes.INTERNAL_ERROR;
                data.putExtra(EXTRA_STATUS_CODE, statusCode);
                resultCode = RESULT_ERROR;
            }
            PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            if (result == null) {
                // The activity cannot take results any more; nobody is left to receive this one.
                return;
            }
            try {
                result.send(activity, resultCode, null);
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone; nobody is left to receive the result.
            }
        });
    }
}
