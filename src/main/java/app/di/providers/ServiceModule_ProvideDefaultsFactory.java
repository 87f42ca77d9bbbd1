/*
 * Supplies NestedPresenter from ServiceModule.provideDefaultStore, which needs no dependencies, so
 * this factory holds only the module.
 */
package app.di.providers;

import app.study.presenter.NestedPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideDefaultsFactory
    implements Factory<NestedPresenter> {

  private final ServiceModule module;

  public ServiceModule_ProvideDefaultsFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public NestedPresenter get() {
    return provideStore(module);
  }

  public static ServiceModule_ProvideDefaultsFactory create(ServiceModule module) {


    return new ServiceModule_ProvideDefaultsFactory(module);
  }

  /**
   * Each call yields a new DefaultNestedPresenter, checked for null before it is returned.
   */
  public static NestedPresenter provideStore(ServiceModule instance) {


    return Preconditions.checkNotNullFromProvides(instance.provideDefaultStore());
  }
}
