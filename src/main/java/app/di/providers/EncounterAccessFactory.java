package app.di.providers;

import app.repo.CacheManager;
import app.view.documents.DocumentPresenter;
import com.rennevo.network.UserSessionApiService;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds the app.view.documents DocumentPresenter. AppointmentAccessFactory builds a different
 * DocumentPresenter, from app.presenter5.
 */
public final class EncounterAccessFactory implements e_2<DocumentPresenter> {
  private final ServiceModule module;

  private final a_2<UserSessionApiService> userSessionApiServiceProvider;

  private final a_2<CacheManager> configProvider;

  public EncounterAccessFactory(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    this.module = module;
    this.userSessionApiServiceProvider = userSessionApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentPresenter get() {
    // Both a_2 fields are read again on every call, session service first. This factory keeps no
    // result between calls.
    return provideEncounterAccess(
        module, userSessionApiServiceProvider.get(), configProvider.get());
  }

  public static EncounterAccessFactory create(
      ServiceModule module,
      a_2<UserSessionApiService> userSessionApiServiceProvider,
      a_2<CacheManager> configProvider) {
    return new EncounterAccessFactory(module, userSessionApiServiceProvider, configProvider);
  }

  public static DocumentPresenter provideEncounterAccess(
      ServiceModule instance, UserSessionApiService userSessionApiService, CacheManager config) {
    return i_2.e(instance.provideEncounterAccess(userSessionApiService, config));
  }
}
