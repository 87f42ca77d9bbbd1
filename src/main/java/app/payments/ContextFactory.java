package app.payments;

import android.content.Context;

import provider.Provider2;

/**
 * Creates a new PaymentsClientFactory from the provided Context on each get. Nothing is cached.
 */
public final class ContextFactory implements app.booking.mapper.Factory<PaymentsClientFactory> {
  private final Provider2<Context> provider;

  public ContextFactory(Provider2<Context> provider) {
    this.provider = provider;
  }

  public static ContextFactory create(Provider2<Context> provider) {
    return new ContextFactory(provider);
  }

  public static PaymentsClientFactory newInstance(Context context) {
    return new PaymentsClientFactory(context);
  }

  @Override
  public PaymentsClientFactory get() {
    return newInstance(provider.get());
  }
}
