/*
 * Dagger factory that builds a Stripe3DS2Authenticator from four providers. get() resolves all
 * four on each call and passes them to newInstance, so every call produces a new authenticator.
 * create wraps the providers, and newInstance constructs directly from values that were already
 * resolved.
 */
package app.stripe;

import java.util.Set;

import stripe.payments.PaymentContext;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ThreeDs2ChallengeFactory implements Factory<com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator> {
    private final Provider<PaymentContext> context;
    private final Provider<Boolean> enabled;
    private final Provider<Function0<String>> referenceIdSupplier;
    private final Provider<Set<String>> supportedTypes;

    public ThreeDs2ChallengeFactory(Provider<PaymentContext> context, Provider<Boolean> enabled, Provider<Function0<String>> referenceIdSupplier, Provider<Set<String>> supportedTypes) {
        this.context = context;
        this.enabled = enabled;
        this.referenceIdSupplier = referenceIdSupplier;
        this.supportedTypes = supportedTypes;
    }

    @Override
    public com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator get() {
        // The enabled provider gives a boxed Boolean that is unboxed with booleanValue(). If that
        // provider returns null, get() throws a NullPointerException before any authenticator is
        // built.
        return newInstance(this.context.get(), this.enabled.get().booleanValue(), this.referenceIdSupplier.get(), this.supportedTypes.get());
    }

    public static ThreeDs2ChallengeFactory create(Provider<PaymentContext> context, Provider<Boolean> enabled, Provider<Function0<String>> referenceIdSupplier, Provider<Set<String>> supportedTypes) {
        return new ThreeDs2ChallengeFactory(context, enabled, referenceIdSupplier, supportedTypes);
    }

    /**
     * The arguments are handed to the authenticator constructor in the same order: context,
     * enabled flag, reference-id supplier, supported types.
     */
    public static com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator newInstance(PaymentContext context, boolean enabled, Function0<String> referenceIdSupplier, Set<String> supportedTypes) {
        return new com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator(context, enabled, referenceIdSupplier, supportedTypes);
    }
}
