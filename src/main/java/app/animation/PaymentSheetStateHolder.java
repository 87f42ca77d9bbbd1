package app.animation;

import lx.k0_2;

/**
 * State is read only through getStateFlow. Changes are requested by dispatching actions.
 */
public interface PaymentSheetStateHolder {
  k0_2<PaymentSheetState> getStateFlow();

  void dispatch(PaymentSheetAction action);
}
