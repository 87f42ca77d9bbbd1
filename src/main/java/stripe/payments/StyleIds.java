/*
 * Holds two int constants whose values differ by one.
 */
package stripe.payments;

public final class StyleIds {

  public static final int firstId = 2131427424;

  public static final int secondId = 2131427425;
}
