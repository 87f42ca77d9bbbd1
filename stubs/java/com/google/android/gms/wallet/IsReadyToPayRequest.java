// Stand-in for Google Pay's IsReadyToPayRequest (com.google.android.gms:play-services-wallet, not served): only the members the app calls.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The question "can this user pay": either built from payment method codes or given as JSON.
 */
public final class IsReadyToPayRequest {

    private final List<Integer> allowedPaymentMethods;
    private final boolean existingPaymentMethodRequired;
    private final String json;

    private IsReadyToPayRequest(List<Integer> allowedPaymentMethods, boolean existingPaymentMethodRequired, String json) {
        this.allowedPaymentMethods = Collections.unmodifiableList(new ArrayList<>(allowedPaymentMethods));
        this.existingPaymentMethodRequired = existingPaymentMethodRequired;
        this.json = json;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static IsReadyToPayRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("json");
        }
        return new IsReadyToPayRequest(Collections.<Integer>emptyList(), false, json);
    }

    public List<Integer> getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public boolean isExistingPaymentMethodRequired() {
        return existingPaymentMethodRequired;
    }

    public String toJson() {
        return json;
    }

    public static final class Builder {
        private final List<Integer> allowedPaymentMethods = new ArrayList<>();
        private boolean existingPaymentMethodRequired;

        private Builder() {
        }

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            allowedPaymentMethods.add(paymentMethod);
            return this;
        }

        public Builder setExistingPaymentMethodRequired(boolean required) {
            existingPaymentMethodRequired = required;
            return this;
        }

        /**
         * PaymentsClient.isReadyToPay in these stubs ignores this request and its methods and
         * flag, and answers only from setTestAnswers, unlike Google Pay, whose answer depends on
         * what the request allows.
         */
        public IsReadyToPayRequest build() {
            return new IsReadyToPayRequest(allowedPaymentMethods, existingPaymentMethodRequired, null);
        }
    }
}
