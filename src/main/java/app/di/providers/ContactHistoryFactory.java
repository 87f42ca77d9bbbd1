/*
 * Yields a PrescriptionsPresenter by passing a UseCasesWrapper and a HomeRepoWrapper to
 * AppModule.provideNetworkStore. get() resolves both Providers and calls the static
 * provideHistory; nothing is kept between calls.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.usecase2.HomeRepoWrapper;
import presenters.PrescriptionsPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactHistoryFactory implements Factory<PrescriptionsPresenter> {
  private final AppModule module;

  private final Provider<UseCasesWrapper> contactApi;

  /**
   * Resolved only inside get(), never at construction.
   */
  private final Provider<HomeRepoWrapper> historyStore;

  public ContactHistoryFactory(AppModule module, Provider<UseCasesWrapper> contactApi,
                               Provider<HomeRepoWrapper> historyStore) {
    this.module = module;
    this.contactApi = contactApi;
    this.historyStore = historyStore;
  }

  public static ContactHistoryFactory create(AppModule module, Provider<UseCasesWrapper> contactApi,
      Provider<HomeRepoWrapper> historyStore) {
    return new ContactHistoryFactory(module, contactApi, historyStore);
  }

  public static PrescriptionsPresenter provideHistory(AppModule module, UseCasesWrapper contactApi,
      HomeRepoWrapper historyStore) {
    // Preconditions.checkNotNull throws NullPointerException when provideNetworkStore gives null,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.provideNetworkStore(contactApi, historyStore));
  }

  @Override
  public PrescriptionsPresenter get() {
    // Providers are queried in argument order, contactApi first.
    return provideHistory(module, contactApi.get(), historyStore.get());
  }
}
