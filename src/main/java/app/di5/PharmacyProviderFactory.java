/*
 * Dagger factory that supplies a PatientDataStore built by
 * RepositoryModule.provideGlobalAndRegexRepository from a ConsentRepository. Callers that already
 * hold a ConsentRepository can call the static providePharmacy directly and skip the factory
 * instance.
 */
package app.di5;

import app.reminder.data.ConsentRepository;

import data.store.PatientDataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PharmacyProviderFactory implements Factory<PatientDataStore> {
  private final RepositoryModule module;

  private final Provider<ConsentRepository> provider;

  public PharmacyProviderFactory(RepositoryModule module,
      Provider<ConsentRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PatientDataStore get() {
    // The ConsentRepository is resolved from its Provider on every get, so the provider's binding
    // decides whether one repository is shared; any failure building it surfaces here, before the
    // module is called.
    return providePharmacy(module, provider.get());
  }

  public static PharmacyProviderFactory create(RepositoryModule module,
      Provider<ConsentRepository> provider) {
    return new PharmacyProviderFactory(module, provider);
  }

  public static PatientDataStore providePharmacy(RepositoryModule module,
      ConsentRepository provider) {
    // The result of module.provideGlobalAndRegexRepository is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGlobalAndRegexRepository(provider));
  }
}
