/*
 * Dagger factory that supplies a CatalogRepository built by
 * RepositoryModule.providePelteNorStudyRepository from a ConsentDao. Callers that already hold a
 * ConsentDao can call the static provideService directly and skip the factory instance.
 */
package app.di5;

import app.reminder.data.ConsentDao;

import data.store.CatalogRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory<CatalogRepository> {
  private final RepositoryModule module;

  private final Provider<ConsentDao> provider;

  public ServiceProviderFactory(RepositoryModule module, Provider<ConsentDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CatalogRepository get() {
    // The ConsentDao is resolved from its Provider on every get, so the provider's binding decides
    // whether one DAO is shared; any failure building it surfaces here, before the module is
    // called.
    return provideService(module, provider.get());
  }

  public static ServiceProviderFactory create(RepositoryModule module,
      Provider<ConsentDao> provider) {
    return new ServiceProviderFactory(module, provider);
  }

  public static CatalogRepository provideService(RepositoryModule module, ConsentDao provider) {
    // The result of module.provideGlobalAndRegexDao is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePelteNorStudyRepository(provider));
  }
}
