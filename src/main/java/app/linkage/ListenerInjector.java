/*
 * Stores the given RxBus, passed as viewModelFactory, in ContentPreferenceDialog's rxBus field.
 */
package app.linkage;

import app.articles.RxBus;

public final class ListenerInjector {
  public static void injectViewModelFactory(ContentPreferenceDialog instance, RxBus viewModelFactory) {
    instance.rxBus = viewModelFactory;
  }
}
