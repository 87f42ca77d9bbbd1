/*
 * Dagger factory that builds a GlobalSettingsHolder around a PatientDataStore. get() resolves the
 * store provider and hands the store to the static create, which produces a new holder on every
 * call.
 */
package app.booking;

import data.store.PatientDataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ModelDataProvider implements Factory<GlobalSettingsHolder> {
  private final Provider<PatientDataStore> sourceProvider;

  public ModelDataProvider(Provider<PatientDataStore> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GlobalSettingsHolder get() {
    return create(sourceProvider.get());
  }

  public static ModelDataProvider of(Provider<PatientDataStore> sourceProvider) {
    return new ModelDataProvider(sourceProvider);
  }

  public static GlobalSettingsHolder create(PatientDataStore source) {
    return new GlobalSettingsHolder(source);
  }
}
