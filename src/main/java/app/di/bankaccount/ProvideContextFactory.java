/*
 * Supplies a Context derived from the Application through BankAccountModule. It can come from an
 * Application provider via get, or directly from the static method the component calls.
 */
package app.di.bankaccount;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static Context provideContext(Application application){
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Context.
    return
        Preconditions.checkNotNullFromProvides(BankAccountModule.INSTANCE.provideContext(application));
  }
}
