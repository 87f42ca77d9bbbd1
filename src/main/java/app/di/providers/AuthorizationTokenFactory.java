/*
 * Yields an AuthorizationModel by giving an authorization API and a CacheManager to
 * AppModule.provideAuthAccess. get() resolves both Providers and hands them to the static
 * provideAuthorization, with no caching between calls.
 */
package app.di.providers;

import com.rennevo.network.AuthorizationApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.clientsettings.AuthorizationModel;
import app.repo.CacheManager;

public final class AuthorizationTokenFactory implements Factory<AuthorizationModel> {
  private final AppModule module;

  private final Provider<AuthorizationApiService> authorizationApi;

  /**
   * Stored unresolved; its get() is called once per call to this factory's get().
   */
  private final Provider<CacheManager> sessionCache;

  public AuthorizationTokenFactory(AppModule module, Provider<AuthorizationApiService> authorizationApi,
                                   Provider<CacheManager> sessionCache) {
    this.module = module;
    this.authorizationApi = authorizationApi;
    this.sessionCache = sessionCache;
  }

  public static AuthorizationTokenFactory create(AppModule module,
      Provider<AuthorizationApiService> authorizationApi, Provider<CacheManager> sessionCache) {
    return new AuthorizationTokenFactory(module, authorizationApi, sessionCache);
  }

  public static AuthorizationModel provideAuthorization(AppModule module, AuthorizationApiService authorizationApi,
      CacheManager sessionCache) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException.
    return Preconditions.checkNotNull(module.provideAuthAccess(authorizationApi, sessionCache));
  }

  @Override
  public AuthorizationModel get() {
    // The authorization Provider is queried before the cache Provider.
    return provideAuthorization(module, authorizationApi.get(), sessionCache.get());
  }
}
