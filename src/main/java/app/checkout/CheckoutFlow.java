/*
 * Lets a caller set one of three checkout states and obtain a Duration for a given state.
 */
package app.checkout;

import kotlin.time.Duration;

public interface CheckoutFlow {
  void setState(CheckoutState state);

  Duration createLoader(CheckoutState state);

  enum CheckoutState {
    Loading,
    Checkout,
    LinkSignup
  }
}
