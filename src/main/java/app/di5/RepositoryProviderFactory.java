package app.di5;

import app.reminder.data.ConsentRepository;

import com.rennevo.data_source.RenneVoDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the ConsentRepository from the RenneVoDatabase.
 */
public final class RepositoryProviderFactory implements Factory<ConsentRepository> {
  private final RepositoryModule module;

  private final Provider<RenneVoDatabase> provider;

  public RepositoryProviderFactory(RepositoryModule module,
      Provider<RenneVoDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConsentRepository get() {
    // The database provider is read again on each get(). Nothing is cached in this factory.
    return provideRepository(module, provider.get());
  }

  public static RepositoryProviderFactory create(RepositoryModule module,
      Provider<RenneVoDatabase> provider) {
    return new RepositoryProviderFactory(module, provider);
  }

  /**
   * Callers that already hold a RenneVoDatabase can skip the factory instance.
   */
  public static ConsentRepository provideRepository(RepositoryModule module,
      RenneVoDatabase provider) {
    // The result of module.provideConsentRepository is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGlobalAndRegexDao(provider));
  }
}
