/*
 * Dagger factory that builds a LoginViewModel from three injected providers. The static create
 * method only wraps the providers. get resolves each provider and hands the values to newInstance,
 * which calls the constructor. newInstance can also be called directly with ready-made values,
 * skipping the providers.
 */
package app.injection.factory;

import app.security.KeyStoreKeyProvider;

import app.articles.UseCasesWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import registration.RepositoryWrapper;

public final class AppointmentListFactory implements Factory<LoginViewModel> {
  private final Provider<UseCasesWrapper> patientProvider;

  private final Provider<RepositoryWrapper> repositoryProvider;

  private final Provider<KeyStoreKeyProvider> apiProvider;

  public AppointmentListFactory(Provider<UseCasesWrapper> patientProvider,
      Provider<RepositoryWrapper> repositoryProvider,
      Provider<KeyStoreKeyProvider> apiProvider) {
    this.patientProvider = patientProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static AppointmentListFactory create(Provider<UseCasesWrapper> patientProvider,
      Provider<RepositoryWrapper> repositoryProvider,
      Provider<KeyStoreKeyProvider> apiProvider) {
    return new AppointmentListFactory(patientProvider, repositoryProvider, apiProvider);
  }

  public static LoginViewModel newInstance(UseCasesWrapper useCases2, RepositoryWrapper repository,
      KeyStoreKeyProvider api) {
    return new LoginViewModel(useCases2, repository, api);
  }

  @Override
  public LoginViewModel get() {
    // Every call asks each provider again and constructs a new view model, so nothing is cached
    // here; arguments go in constructor order: use cases, repository, key provider.
    return newInstance(patientProvider.get(), repositoryProvider.get(), apiProvider.get());
  }
}
