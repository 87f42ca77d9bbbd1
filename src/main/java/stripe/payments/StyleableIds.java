/*
 * Holds five int arrays of one to four values and five small int constants. The constants run from
 * 0 to 2 and from 0 to 1, which match the lengths of tripleAttrs and altPairAttrs.
 */
package stripe.payments;

public final class StyleableIds {

  public static final int[] singleAttrs = new int[] {
      2130968906
  };

  public static final int[] tripleAttrs = new int[] {
      2130969666,
      2130969667,
      2130969668
  };

  public static final int[] quadAttrs = new int[] {
      16844100,
      2130968754,
      2130968757,
      2130968758
  };

  public static final int[] pairAttrs = new int[] {
      2130968653,
      2130968753
  };

  public static final int[] altPairAttrs = new int[] {
      2130968953,
      2130968954
  };

  /**
   * Each of the values 0, 1 and 2 falls within tripleAttrs, which has three entries.
   */
  public static final int tripleAttr = 0;

  public static final int secondTripleAttr = 1;

  public static final int thirdTripleAttr = 2;

  public static final int firstAltPairAttr = 0;

  public static final int secondAltPairAttr = 1;
}
