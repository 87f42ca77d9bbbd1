/*
 * Provides the product-usage string set from BankAccountModule. checkNotNullFromProvides turns a
 * null result into an exception.
 */
package app.di.bankaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ProvideProductUsageFactory implements Factory<Set<String>> {

  @Override
  public Set<String> get() {
    return provideProductUsage();
  }

  public static Set<String> provideProductUsage(){
    return Preconditions.checkNotNullFromProvides(BankAccountModule.INSTANCE.provideProductUsage());
  }
}
