/*
 * Pins StringUtils' behaviour by example: which inputs count as empty, blank, numeric or a colour,
 * and how join, formatField and emptyIfNull treat missing parts.
 */
package app.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void emptyIsNullOrNoCharactersButNotWhitespace() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // Whitespace is not empty: "  " has two characters, so isEmpty is false and isNotEmpty
        // true. Only the blank and text checks look past whitespace.
        assertFalse(StringUtils.isEmpty("  "));
        assertTrue(StringUtils.isNotEmpty(" "));
    }

    @Test
    public void blankAlsoCountsWhitespaceOnly() {
        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertFalse(StringUtils.isBlank(" a "));
        assertFalse(StringUtils.hasText("   "));
        assertTrue(StringUtils.hasValue("x"));
        assertTrue(StringUtils.isInvalid(""));
    }

    @Test
    public void joinLeavesOutNullAndBlankParts() {
        assertEquals("Room 2, Cardiology",
                StringUtils.join(Arrays.asList(null, "Room 2", " ", "Cardiology"), ", "));
        assertEquals("", StringUtils.join(null, ", "));
    }

    @Test
    public void numericAcceptsWholeAndDecimalNumbersOnly() {
        assertTrue(StringUtils.isNumeric("12"));
        // A sign and a fractional part are accepted. A point with no digits after it, a currency
        // sign or null are not.
        assertTrue(StringUtils.isNumeric("-3.50"));
        assertFalse(StringUtils.isNumeric("12."));
        assertFalse(StringUtils.isNumeric("£12"));
        assertFalse(StringUtils.isNumeric(null));
    }

    @Test
    public void validColorIsHashWithSixOrEightHexDigits() {
        assertTrue(StringUtils.isValidColor("#00ff7A"));
        // Eight hex digits pass as well as six, with the leading hash required. The 'g' in the
        // last case is not a hex digit and makes it fail.
        assertTrue(StringUtils.isValidColor("#8000ff7A"));
        assertFalse(StringUtils.isValidColor("00ff7A"));
        assertFalse(StringUtils.isValidColor("#00ff7"));
        assertFalse(StringUtils.isValidColor("#00fg7A"));
    }

    @Test
    public void formatFieldFillsTheSlotOrAppendsAndDropsMissingValues() {
        assertEquals("NHS number: 123", StringUtils.formatField("NHS number: %s", "123"));
        assertEquals("Born 1 May", StringUtils.formatField("Born", "1 May"));
        // A blank value gives an empty result, not the label on its own.
        assertEquals("", StringUtils.formatField("NHS number: %s", " "));
    }

    @Test
    public void emptyIfNullOnlyReplacesNull() {
        assertEquals("", StringUtils.emptyIfNull(null));
        assertEquals(" x", StringUtils.emptyIfNull(" x"));
    }
}
