package app.di5;

import app.reminder.data.ConsentRepository;

import data.store.PatientDataStore;

import iw.a_2;

import su.e_2;

/**
 * Builds the PatientDataStore from a ConsentRepository.
 */
public final class PharmacyProviderFactory implements e_2<PatientDataStore> {
  private final RepositoryModule module;

  private final a_2<ConsentRepository> provider;

  public PharmacyProviderFactory(RepositoryModule module,
      a_2<ConsentRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PatientDataStore get() {
    // The ConsentRepository provider is read again on each get(). This factory caches nothing.
    return providePharmacy(module, provider.get());
  }

  public static PharmacyProviderFactory create(RepositoryModule module,
      a_2<ConsentRepository> provider) {
    return new PharmacyProviderFactory(module, provider);
  }

  /**
   * Callers that already hold a ConsentRepository can skip the factory instance.
   */
  public static PatientDataStore providePharmacy(RepositoryModule module,
      ConsentRepository provider) {
    // The result of module.provideGlobalAndRegexRepository is passed through su.i_2.e.
    return su.i_2.e(module.provideGlobalAndRegexRepository(provider));
  }
}
