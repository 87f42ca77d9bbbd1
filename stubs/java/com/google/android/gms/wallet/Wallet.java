// Stand-in for Google Pay's Wallet (com.google.android.gms:play-services-wallet, not served): only the members the app calls.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point that builds a PaymentsClient for the chosen environment.
 */
public final class Wallet {

    private Wallet() {
    }

    /**
     * The client built here never reads the options, so the environment changes nothing, unlike
     * Google Pay, where it chooses test or production.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(context, options);
    }

    public static final class WalletOptions {
        private final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public int getEnvironment() {
            return environment;
        }

        public static final class Builder {
            private int environment;

            public Builder() {
            }

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
