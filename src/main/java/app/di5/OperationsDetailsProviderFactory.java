/*
 * Dagger factory that supplies a CustomTabsLauncher from an OperationsDetailsModule. Both get and
 * the static provideOperationsDetails go through module.provideDetails, which constructs a fresh
 * launcher, so each call returns a different instance.
 */
package app.di5;

import app.util.CustomTabsLauncher;

import dagger.internal.Factory;

public final class OperationsDetailsProviderFactory implements Factory<CustomTabsLauncher> {
  private final OperationsDetailsModule module;

  public OperationsDetailsProviderFactory(OperationsDetailsModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    // Delegates to the static method, so instance and static callers get identical behaviour.
    return provideOperationsDetails(module);
  }

  public static OperationsDetailsProviderFactory create(OperationsDetailsModule module) {
    return new OperationsDetailsProviderFactory(module);
  }

  /**
   * The result of module.provideDetails is passed through Preconditions.checkNotNullFromProvides.
   */
  public static CustomTabsLauncher provideOperationsDetails(OperationsDetailsModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDetails());
  }
}
