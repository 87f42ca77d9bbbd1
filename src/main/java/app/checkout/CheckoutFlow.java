package app.checkout;

import hx.a_2;

/**
 * Implementations receive each state change through setState and build a loader for a given state
 * through createLoader.
 */
public interface CheckoutFlow {
  void setState(CheckoutState state);

  a_2 createLoader(CheckoutState state);

  enum CheckoutState {
    Loading,
    Checkout,
    LinkSignup
  }
}
