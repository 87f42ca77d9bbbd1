/*
 * Holds four int constants with consecutive values, each one greater than the last.
 */
package stripe.payments;

public final class AttrIds {

  public static final int firstAttr = 2130772016;

  public static final int secondAttr = 2130772017;

  public static final int thirdAttr = 2130772018;

  public static final int fourthAttr = 2130772019;
}
