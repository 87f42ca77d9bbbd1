// Stand-in for Google Pay's PaymentsClient (com.google.android.gms:play-services-wallet, not served): only the members the app calls.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * No wallet can be reached here, so by default the client says it is not ready to pay and a
 * payment-data request ends as cancelled (nothing paid). Only a test's own call to
 * setTestAnswers makes it answer otherwise.
 */
public class PaymentsClient {

    private static boolean testReadyToPay;
    private static String testPaymentDataJson;

    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    /** For tests only: what the next requests answer. (false, null) restores the default. */
    public static void setTestAnswers(boolean readyToPay, String paymentDataJson) {
        testReadyToPay = readyToPay;
        testPaymentDataJson = paymentDataJson;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(testReadyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (testPaymentDataJson != null) {
            return Tasks.forResult(PaymentData.fromJson(testPaymentDataJson));
        }
        return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
    }
}
