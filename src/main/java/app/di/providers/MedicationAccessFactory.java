package app.di.providers;

import app.presenter.contract.QueryPresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a QueryPresenter from app.presenter.contract through provideMedicationAccess. The a_2
 * fields defer construction to get().
 */
public final class MedicationAccessFactory implements e_2<QueryPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public MedicationAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public QueryPresenter get() {
    // Both a_2 fields are read again on every call, session service first. The factory keeps no
    // result.
    return provideMedicationAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static MedicationAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new MedicationAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  /**
   * Static so no factory instance is needed.
   */
  public static QueryPresenter provideMedicationAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideMedicationAccess(userSessionApiService, config));
  }
}
