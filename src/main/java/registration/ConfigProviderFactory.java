package registration;

import provider.Provider2;

import data.store.PatientDataStore;

/**
 * Wraps the PatientDataStore taken from the provider in a new RepositoryWrapper on every get call.
 * Nothing is cached here.
 */
public final class ConfigProviderFactory implements app.booking.mapper.Factory<RepositoryWrapper> {
  private final Provider2<PatientDataStore> provider;

  public ConfigProviderFactory(Provider2<PatientDataStore> provider) {
    this.provider = provider;
  }

  public static ConfigProviderFactory create(Provider2<PatientDataStore> provider) {
    return new ConfigProviderFactory(provider);
  }

  public static RepositoryWrapper newInstance(PatientDataStore configProvider) {
    return new RepositoryWrapper(configProvider);
  }

  @Override
  public RepositoryWrapper get() {
    return newInstance(provider.get());
  }
}
