/*
 * Exposes BankAccountModule's live-mode flag as one shared Factory<Boolean>. get re-reads the
 * module on every call instead of caching the value.
 */
package app.di.bankaccount;

import dagger.internal.Factory;

public final class ProvideLiveModeFactory implements Factory<Boolean> {

  public static ProvideLiveModeFactory create(){
    return InstanceHolder.getInstance();
  }

  @Override
  public Boolean get() {
    return isLiveMode();
  }

  public static boolean isLiveMode(){
    return BankAccountModule.INSTANCE.isLiveMode();
  }

  /**
   * The holder class delays creating the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    static  ProvideLiveModeFactory getInstance(){
      return INSTANCE;
    }

    private static final ProvideLiveModeFactory INSTANCE = new ProvideLiveModeFactory();
  }
}
