package app.articles;

import java.util.IllegalFormatException;
import java.util.regex.Pattern;

/**
 * Null-safe text checks used across screens and mappers. "Empty" means null or no characters;
 * "blank" also counts text of only whitespace as blank. Text that has a value is non-blank.
 */
public final class StringUtils {

    private static final Pattern NUMBER = Pattern.compile("[+-]?\\d+(\\.\\d+)?");
    private static final Pattern COLOR = Pattern.compile("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotNullOrEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasValue(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasContent(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isPresent(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isValid(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isInvalid(CharSequence text) {
        return isBlank(text);
    }

    public static boolean isNotNull(CharSequence text) {
        return text != null;
    }

    /** The text, or "" for null. */
    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /** Whether the text is a whole or decimal number, such as "12" or "-3.50". */
    public static boolean isNumeric(CharSequence text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    /** Whether the text is a colour as "#RRGGBB" or "#AARRGGBB". */
    public static boolean isValidColor(CharSequence text) {
        return text != null && COLOR.matcher(text).matches();
    }

    /**
     * The parts that have text, in order, separated by {@code separator}; null and blank parts are
     * left out, so no separator is doubled. Null parts give "".
     */
    public static String join(Iterable<?> parts, String separator) {
        StringBuilder joined = new StringBuilder();
        if (parts == null) {
            return "";
        }
        for (Object part : parts) {
            if (part == null || isBlank(part.toString())) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(part);
        }
        return joined.toString();
    }

    /**
     * A labelled field: the label with the value put in its format slot ("%s"/"%1$s"), or the label
     * and the value separated by a space when the label has no slot. No value gives "".
     */
    public static String formatField(String label, String value) {
        if (isBlank(value)) {
            return "";
        }
        if (label == null) {
            return value;
        }
        if (label.contains("%")) {
            try {
                return String.format(label, value);
            } catch (IllegalFormatException e) {
                return label + " " + value;
            }
        }
        return label + " " + value;
    }
}
