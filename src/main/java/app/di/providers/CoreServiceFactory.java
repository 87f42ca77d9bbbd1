package app.di.providers;

import app.articles.UseCasesWrapper;
import appointment.mvp.VideoCallPresenter;
import iw.a_2;
import su.e_2;
import su.i_2;

/**
 * Builds a VideoCallPresenter through ServiceModule.provideBaseStore from a single
 * UseCasesWrapper.
 */
public final class CoreServiceFactory implements e_2<VideoCallPresenter> {
  private final ServiceModule module;

  private final a_2<UseCasesWrapper> coreProvider;

  public CoreServiceFactory(ServiceModule module, a_2<UseCasesWrapper> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  @Override
  public VideoCallPresenter get() {
    // coreProvider is read again on every call; this factory stores no result.
    return provideBaseStore(module, coreProvider.get());
  }

  public static CoreServiceFactory create(
      ServiceModule module, a_2<UseCasesWrapper> coreProvider) {
    return new CoreServiceFactory(module, coreProvider);
  }

  public static VideoCallPresenter provideBaseStore(
      ServiceModule instance, UseCasesWrapper core) {
    return i_2.e(instance.provideBaseStore(core));
  }
}
