package app.di.providers;

import app.analytics.AnalyticsTracker;
import app.repo.CacheManager;
import app.security.KeyStoreKeyProvider;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds an AnalyticsTracker from a session API service, a KeyStoreKeyProvider and a CacheManager.
 * All three are held as a_2 fields until get() runs.
 */
public final class SessionJourneyFactory implements e_2<AnalyticsTracker> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<KeyStoreKeyProvider> keyProvider;

  private final a_2<CacheManager> configProvider;

  public SessionJourneyFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<KeyStoreKeyProvider> keyProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The three fields are read in argument order on every call: session service, key provider,
    // CacheManager. Nothing is cached here.
    return proxyProvideSessionJourney(
        module, userSessionApiServiceProvider.get(), keyProvider.get(), configProvider.get());
  }

  public static AnalyticsTracker proxyProvideSessionJourney(
      ServiceModule instance,
      UserSessionApiService userSessionApiService,
      KeyStoreKeyProvider keyProvider,
      CacheManager config) {
    return i_2.e(instance.provideDocumentAccess(userSessionApiService, keyProvider, config));
  }
}
