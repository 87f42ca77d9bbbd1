/*
 * Wraps a PatientDataStore in a new RepositoryWrapper. get() reads the store from its provider on
 * every call, so every call yields a separate wrapper. newInstance performs the same construction
 * without a provider.
 */
package registration;

import javax.inject.Provider;

import data.store.PatientDataStore;

public final class ConfigProviderFactory implements dagger.internal.Factory<RepositoryWrapper> {
  private final Provider<PatientDataStore> provider;

  public ConfigProviderFactory(Provider<PatientDataStore> provider) {
    this.provider = provider;
  }

  public static ConfigProviderFactory create(Provider<PatientDataStore> provider) {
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
