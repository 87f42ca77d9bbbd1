package app.booking;

import data.store.PatientDataStore;

import iw.a_2;

import su.e_2;

/**
 * Each get() builds a new GlobalSettingsHolder from the source; create does the same without an
 * instance.
 */
public final class ModelDataProvider implements e_2<GlobalSettingsHolder> {
  private final a_2<PatientDataStore> sourceProvider;

  public ModelDataProvider(a_2<PatientDataStore> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GlobalSettingsHolder get() {
    return create(sourceProvider.get());
  }

  public static ModelDataProvider of(a_2<PatientDataStore> sourceProvider) {
    return new ModelDataProvider(sourceProvider);
  }

  public static GlobalSettingsHolder create(PatientDataStore source) {
    return new GlobalSettingsHolder(source);
  }
}
