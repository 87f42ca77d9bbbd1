package app.di.providers;

import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import presenters.AllergiesPresenter;
import su.e_2;
import su.i_2;

/**
 * Builds an AllergiesPresenter through ServiceModule.provideImagingStore. Only the a_2 fields are
 * held, so construction waits for get().
 */
public final class ImagingStoreFactory implements e_2<AllergiesPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public ImagingStoreFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AllergiesPresenter get() {
    // The session service is fetched before the CacheManager on every call. No result is cached by
    // this factory.
    return provideImagingStore(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static ImagingStoreFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new ImagingStoreFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static AllergiesPresenter provideImagingStore(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideImagingStore(userSessionApiService, config));
  }
}
