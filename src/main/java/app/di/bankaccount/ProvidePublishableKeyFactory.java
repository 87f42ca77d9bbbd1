/*
 * Turns a parent component builder into a function that yields the publishable key, delegating the
 * work to BankAccountModule.
 */
package app.di.bankaccount;

import kotlin.jvm.functions.Function0;
import app.di.parent.ParentComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePublishableKeyFactory implements Factory<Function0<String>> {
  private final Provider<ParentComponent.Builder> parentComponentBuilderProvider;

  public ProvidePublishableKeyFactory(
      Provider<ParentComponent.Builder> parentComponentBuilderProvider) {
    this.parentComponentBuilderProvider = parentComponentBuilderProvider;
  }

  /**
   * get asks the provider for a builder on every call, so the key function follows whatever
   * builder the provider returns at that moment.
   */
  @Override
  public Function0<String> get() {
    return providePublishableKey(parentComponentBuilderProvider.get());
  }

  public static Function0<String> providePublishableKey(
      ParentComponent.Builder parentComponentBuilder){
    // A null function from the module raises an exception here. The key string itself is produced
    // only when the returned function is invoked.
    return Preconditions
        .checkNotNullFromProvides(BankAccountModule.INSTANCE.providePublishableKey(parentComponentBuilder));
  }
}
