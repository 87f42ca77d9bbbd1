/*
 * Supplies an IntentRetriever for StripeIntent by asking the given IntentRetrieverModule to wrap
 * an IntentRepository. get() fetches the repository from its provider on every call and passes
 * both to the static provideIntentRetriever, which rejects a null result. The module is held
 * directly rather than through a Provider, so it is fixed when the factory is created.
 */
package app.stripe.auth;

import com.stripe.android.model.StripeIntent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.IntentRepository;
import repository.IntentRetriever;

public final class StripeIntentRetrieverFactory implements dagger.internal.Factory<IntentRetriever<StripeIntent>> {
  private final IntentRetrieverModule module;

  private final Provider<IntentRepository> intentRepositoryProvider;

  public StripeIntentRetrieverFactory(IntentRetrieverModule module, Provider<IntentRepository> intentRepositoryProvider) {
    this.module = module;
    this.intentRepositoryProvider = intentRepositoryProvider;
  }

  public static StripeIntentRetrieverFactory create(IntentRetrieverModule module, Provider<IntentRepository> intentRepositoryProvider) {
    return new StripeIntentRetrieverFactory(module, intentRepositoryProvider);
  }

  public static IntentRetriever<StripeIntent> provideIntentRetriever(IntentRetrieverModule module, IntentRepository intentRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideIntentRetriever(intentRepository));
  }

  @Override
  public IntentRetriever<StripeIntent> get() {
    return provideIntentRetriever(module, intentRepositoryProvider.get());
  }
}
