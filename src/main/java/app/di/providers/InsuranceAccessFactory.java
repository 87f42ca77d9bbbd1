package app.di.providers;

import app.presenter5.ValueLookupPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a ValueLookupPresenter through ServiceModule.provideInsuranceAccess from a session API
 * service and a CacheManager.
 */
public final class InsuranceAccessFactory implements e_2<ValueLookupPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public InsuranceAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ValueLookupPresenter get() {
    // Arguments are evaluated left to right, so the session service is fetched first. Both fetches
    // repeat on every call, and nothing is kept.
    return provideInsuranceAccess(module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static InsuranceAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new InsuranceAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static ValueLookupPresenter provideInsuranceAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideInsuranceAccess(userSessionApiService, config));
  }
}
