/*
 * Supplies a VideoCallPresenter by resolving a UseCasesWrapper and passing it to
 * ServiceModule.provideBaseStore; construction stores references only, and every get call resolves
 * again.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import appointment.mvp.VideoCallPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<VideoCallPresenter> {
  private final ServiceModule module;

  private final Provider<UseCasesWrapper> coreProvider;

  public CoreServiceFactory(ServiceModule module, Provider<UseCasesWrapper> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  @Override
  public VideoCallPresenter get() {
    return provideBaseStore(module, coreProvider.get());
  }

  public static CoreServiceFactory create(
      ServiceModule module, Provider<UseCasesWrapper> coreProvider) {
    return new CoreServiceFactory(module, coreProvider);
  }

  public static VideoCallPresenter provideBaseStore(
      ServiceModule instance, UseCasesWrapper core) {
    // checkNotNullFromProvides guards the module call, throwing NullPointerException if
    // provideBaseStore returns null rather than handing null to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseStore(core));
  }
}
