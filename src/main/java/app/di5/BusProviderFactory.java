/*
 * Dagger factory that supplies an RxBus from a SubjectBusModule. Both get and the static
 * provideBus call module.createBus, which builds a new PublishSubject each time, so every call
 * yields a separate bus unless the component caches it.
 */
package app.di5;

import app.articles.RxBus;

import dagger.internal.Factory;

public final class BusProviderFactory implements Factory<RxBus> {
  private final SubjectBusModule module;

  public BusProviderFactory(SubjectBusModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideBus(module);
  }

  public static BusProviderFactory create(SubjectBusModule module) {
    return new BusProviderFactory(module);
  }

  public static RxBus provideBus(SubjectBusModule module) {
    // The bus comes from module.createBus on every call and is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createBus());
  }
}
