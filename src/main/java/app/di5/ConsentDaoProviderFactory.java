package app.di5;

import app.reminder.data.ConsentDao;

import com.rennevo.data_source.RenneVoDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the ConsentDao from the RenneVoDatabase.
 */
public final class ConsentDaoProviderFactory implements Factory<ConsentDao> {
  private final DatabaseDaoModule module;

  private final Provider<RenneVoDatabase> provider;

  public ConsentDaoProviderFactory(DatabaseDaoModule module,
      Provider<RenneVoDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConsentDao get() {
    // The database provider is read again on each get(). This factory caches nothing.
    return provideConsentDao(module, provider.get());
  }

  public static ConsentDaoProviderFactory create(DatabaseDaoModule module,
      Provider<RenneVoDatabase> provider) {
    return new ConsentDaoProviderFactory(module, provider);
  }

  /**
   * Callers that already hold a RenneVoDatabase can skip the factory instance.
   */
  public static ConsentDao provideConsentDao(DatabaseDaoModule module,
      RenneVoDatabase provider) {
    // The result of module.providePelteNorStudyDao is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePelteNorStudyDao(provider));
  }
}
