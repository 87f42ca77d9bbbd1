package app.di.bankaccount;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {

  public static Context provideContext(Application application){
    // A null Context from the module throws here instead of being injected.
    return
        Preconditions.checkNotNullFromProvides(BankAccountModule.INSTANCE.provideContext(application));
  }
}
