package app.di5;

import app.reminder.data.RecordStore;

import com.rennevo.data_source.RenneVoDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the RecordStore from the RenneVoDatabase.
 */
public final class RecordStoreProviderFactory implements Factory<RecordStore> {
  private final DatabaseDaoModule module;

  private final Provider<RenneVoDatabase> provider;

  public RecordStoreProviderFactory(DatabaseDaoModule module,
      Provider<RenneVoDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecordStore get() {
    // The database provider is read again on each get(). This factory caches nothing.
    return provideRecordStore(module, provider.get());
  }

  public static RecordStoreProviderFactory create(DatabaseDaoModule module,
      Provider<RenneVoDatabase> provider) {
    return new RecordStoreProviderFactory(module, provider);
  }

  /**
   * Callers that already hold a RenneVoDatabase can skip the factory instance.
   */
  public static RecordStore provideRecordStore(DatabaseDaoModule module,
      RenneVoDatabase provider) {
    // The result of module.provideMedsDao is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMedsDao(provider));
  }
}
