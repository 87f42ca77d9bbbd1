/*
 * Builds a new PaymentsClientFactory from a Context. get() pulls the Context from the injected
 * Provider on every call, so each call yields a separate PaymentsClientFactory. newInstance does
 * the same construction for callers that already hold a Context.
 */
package app.payments;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements dagger.internal.Factory<PaymentsClientFactory> {
  private final Provider<Context> provider;

  public ContextFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  public static ContextFactory create(Provider<Context> provider) {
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
