package app.stripe.auth;

import com.stripe.android.model.StripeIntent;

import app.booking.mapper.Checks;

import provider.Provider2;

import repository.IntentRepository;
import repository.IntentRetriever;

/**
 * Builds an IntentRetriever for StripeIntent through the module, using the repository read from
 * the provider at each get.
 */
public final class StripeIntentRetrieverFactory implements app.booking.mapper.Factory<IntentRetriever<StripeIntent>> {
  private final IntentRetrieverModule module;

  private final Provider2<IntentRepository> intentRepositoryProvider;

  public StripeIntentRetrieverFactory(IntentRetrieverModule module, Provider2<IntentRepository> intentRepositoryProvider) {
    this.module = module;
    this.intentRepositoryProvider = intentRepositoryProvider;
  }

  public static StripeIntentRetrieverFactory create(IntentRetrieverModule module, Provider2<IntentRepository> intentRepositoryProvider) {
    return new StripeIntentRetrieverFactory(module, intentRepositoryProvider);
  }

  public static IntentRetriever<StripeIntent> provideIntentRetriever(IntentRetrieverModule module, IntentRepository intentRepository) {
    return Checks.checkProvided(module.provideIntentRetriever(intentRepository));
  }

  @Override
  public IntentRetriever<StripeIntent> get() {
    // No caching here. PaymentComponents registers this factory without CachedProvider, so every
    // lookup calls the module again.
    return provideIntentRetriever(module, intentRepositoryProvider.get());
  }
}
