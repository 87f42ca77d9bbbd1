package app.stripe;

import java.util.Set;

import stripe.payments.PaymentContext;

import app.booking.mapper.Factory;

import provider.Provider2;

import functions.Supplier;

/**
 * Builds a new instance of the library class on every get() from the four providers, with no
 * caching between calls.
 */
public final class ThreeDs2ChallengeFactory implements Factory<com.stripe.android.payments.core.authentication.threeds2.b_2> {
    private final Provider2<PaymentContext> context;
    private final Provider2<Boolean> enabled;
    private final Provider2<Supplier<String>> referenceIdSupplier;
    private final Provider2<Set<String>> supportedTypes;

    public ThreeDs2ChallengeFactory(Provider2<PaymentContext> context, Provider2<Boolean> enabled, Provider2<Supplier<String>> referenceIdSupplier, Provider2<Set<String>> supportedTypes) {
        this.context = context;
        this.enabled = enabled;
        this.referenceIdSupplier = referenceIdSupplier;
        this.supportedTypes = supportedTypes;
    }

    @Override
    public com.stripe.android.payments.core.authentication.threeds2.b_2 get() {
        // The Boolean from the provider is unboxed here, so a null value would throw
        // NullPointerException.
        return newInstance(this.context.get(), this.enabled.get().booleanValue(), this.referenceIdSupplier.get(), this.supportedTypes.get());
    }

    public static ThreeDs2ChallengeFactory create(Provider2<PaymentContext> context, Provider2<Boolean> enabled, Provider2<Supplier<String>> referenceIdSupplier, Provider2<Set<String>> supportedTypes) {
        return new ThreeDs2ChallengeFactory(context, enabled, referenceIdSupplier, supportedTypes);
    }

    public static com.stripe.android.payments.core.authentication.threeds2.b_2 newInstance(PaymentContext context, boolean enabled, Supplier<String> referenceIdSupplier, Set<String> supportedTypes) {
        return new com.stripe.android.payments.core.authentication.threeds2.b_2(context, enabled, referenceIdSupplier, supportedTypes);
    }
}
