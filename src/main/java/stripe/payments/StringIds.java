/*
 * Holds two int constants whose values differ by one.
 */
package stripe.payments;

public final class StringIds {

  public static final int firstStringId = 2131689479;

  public static final int secondStringId = 2131689480;
}
