package app.di.bankaccount;

import app.di.internal.Supplier;
import app.di.parent.ParentComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePublishableKeyFactory implements Factory<Supplier<String>> {

  public static Supplier<String> providePublishableKey(
      ParentComponent.Builder parentComponentBuilder){
    // checkNotNullFromProvides turns a null from BankAccountModule into a NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(BankAccountModule.INSTANCE.providePublishableKey(parentComponentBuilder));
  }
}
