package app.di5;

import app.reminder.data.RecordStore;

import com.rennevo.data_source.RenneVoDatabase;

import iw.a_2;

import su.e_2;

/**
 * Builds the RecordStore from the RenneVoDatabase.
 */
public final class RecordStoreProviderFactory implements e_2<RecordStore> {
  private final DatabaseDaoModule module;

  private final a_2<RenneVoDatabase> provider;

  public RecordStoreProviderFactory(DatabaseDaoModule module,
      a_2<RenneVoDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecordStore get() {
    // The database provider is read again on each get(). This factory caches nothing.
    return provideRecordStore(module, provider.get());
  }

  public static RecordStoreProviderFactory create(DatabaseDaoModule module,
      a_2<RenneVoDatabase> provider) {
    return new RecordStoreProviderFactory(module, provider);
  }

  /**
   * Callers that already hold a RenneVoDatabase can skip the factory instance.
   */
  public static RecordStore provideRecordStore(DatabaseDaoModule module,
      RenneVoDatabase provider) {
    // The result of module.provideMedsDao is passed through su.i_2.e.
    return su.i_2.e(module.provideMedsDao(provider));
  }
}
