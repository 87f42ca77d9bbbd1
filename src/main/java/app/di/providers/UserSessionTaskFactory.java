/*
 * Produces a NotePresenter by giving a UserSessionApiService and a CacheManager to
 * AppModule.provideQueueAccess. get() resolves both Providers and delegates to the static
 * provideUserSessionTask, which also serves callers that resolved the dependencies themselves.
 * Nothing is cached, so each get() reruns the module method.
 */
package app.di.providers;

import app.presenter5.NotePresenter;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionTaskFactory implements Factory<NotePresenter> {
  private final AppModule module;

  private final Provider<UserSessionApiService> userSessionApi;

  /**
   * Kept as a Provider so a CacheManager is fetched only inside get().
   */
  private final Provider<CacheManager> sessionCache;

  public UserSessionTaskFactory(AppModule module, Provider<UserSessionApiService> userSessionApi,
                                Provider<CacheManager> sessionCache) {
    this.module = module;
    this.userSessionApi = userSessionApi;
    this.sessionCache = sessionCache;
  }

  public static UserSessionTaskFactory create(AppModule module,
      Provider<UserSessionApiService> userSessionApi, Provider<CacheManager> sessionCache) {
    return new UserSessionTaskFactory(module, userSessionApi, sessionCache);
  }

  public static NotePresenter provideUserSessionTask(AppModule module, UserSessionApiService userSessionApi,
      CacheManager sessionCache) {
    // A null from provideQueueAccess is rejected by Preconditions.checkNotNull with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideQueueAccess(userSessionApi, sessionCache));
  }

  @Override
  public NotePresenter get() {
    // userSessionApi is resolved before sessionCache on each call.
    return provideUserSessionTask(module, userSessionApi.get(), sessionCache.get());
  }
}
