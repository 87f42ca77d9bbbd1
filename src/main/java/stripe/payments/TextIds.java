/*
 * Holds a single public int constant, stringId.
 */
package stripe.payments;

public final class TextIds {

  public static final int stringId = 2132017726;
}
