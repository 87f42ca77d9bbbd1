// Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms:play-services-wallet, not served): only the members the app calls.
package com.google.android.gms.wallet;

/**
 * A request for payment data, kept as the JSON it was made from.
 */
public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("json");
        }
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
