/*
 * Produces an AnalyticsTracker by resolving a UserSessionApiService, a KeyStoreKeyProvider and a
 * CacheManager, then calling ServiceModule.provideDocumentAccess with them. Instances are built
 * through the public constructor, which only stores references; every get call repeats all three
 * lookups.
 */
package app.di.providers;

import app.analytics.AnalyticsTracker;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionJourneyFactory implements Factory<AnalyticsTracker> {
  private final ServiceModule module;

  private final Provider<UserSessionApiService> userSessionApiServiceProvider;

  private final Provider<KeyStoreKeyProvider> keyProvider;

  private final Provider<CacheManager> configProvider;

  /**
   * The constructor's parameter order (session service, key provider, cache) is the order get
   * later resolves them and the order provideDocumentAccess receives them.
   */
  public SessionJourneyFactory(
      ServiceModule module,
      Provider<UserSessionApiService> userSessionApiServiceProvider,
      Provider<KeyStoreKeyProvider> keyProvider,
      Provider<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The three providers run left to right; an exception from an earlier one skips the rest and
    // the module call.
    return proxyProvideSessionJourney(
        module, userSessionApiServiceProvider.get(), keyProvider.get(), configProvider.get());
  }

  public static AnalyticsTracker proxyProvideSessionJourney(
      ServiceModule instance,
      UserSessionApiService userSessionApiService,
      KeyStoreKeyProvider keyProvider,
      CacheManager config) {
    // The static method delegates to provideDocumentAccess; a null from it becomes a
    // NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentAccess(userSessionApiService, keyProvider, config));
  }
}
