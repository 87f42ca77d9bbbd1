/*
 * Exposes sheet state as an observable StateFlow and accepts actions through dispatch.
 */
package app.animation;

import kotlinx.coroutines.flow.StateFlow;

public interface PaymentSheetStateHolder {
  StateFlow<PaymentSheetState> getStateFlow();

  void dispatch(PaymentSheetAction action);
}
