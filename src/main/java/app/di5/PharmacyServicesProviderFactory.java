/*
 * Dagger factory that supplies a ReminderStore built by RepositoryModule.provideMedsRepository
 * from a RecordStore. Callers that already hold a RecordStore can call the static
 * providePharmacyServices directly and skip the factory instance.
 */
package app.di5;

import app.reminder.data.RecordStore;

import data.store.ReminderStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PharmacyServicesProviderFactory implements Factory<ReminderStore> {
  private final RepositoryModule module;

  private final Provider<RecordStore> provider;

  public PharmacyServicesProviderFactory(RepositoryModule module,
      Provider<RecordStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReminderStore get() {
    // The RecordStore is resolved from its Provider on every get, so the provider's binding
    // decides whether one store is shared; any failure building it surfaces here, before the
    // module is called.
    return providePharmacyServices(module, provider.get());
  }

  public static PharmacyServicesProviderFactory create(RepositoryModule module,
      Provider<RecordStore> provider) {
    return new PharmacyServicesProviderFactory(module, provider);
  }

  public static ReminderStore providePharmacyServices(RepositoryModule module,
      RecordStore provider) {
    // The result of module.provideMedsRepository is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMedsRepository(provider));
  }
}
