/*
 * Checks string values against a pattern compiled once, when the validator is constructed. Blank
 * input is judged by the value state's validity flag instead.
 */
package app.validation;

import app.fields.ValueState;
import app.articles.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexValidator implements Validator {

  private Pattern pattern;

  public RegexValidator(String regex) {

    // A malformed regex throws PatternSyntaxException here, at construction.
    pattern = Pattern.compile(regex);
  }

  @Override
  public ValidationResult validate(ValueState data) {

    Object value = data.getValue();
    if (!(value instanceof String)) {
      throw new IllegalArgumentException("Illegal type. Need: String");
    }

    // Blank input skips the pattern: EMPTY when isValid is true, PASSED otherwise.
    if (StringUtils.isBlank((String) value)) {
      if (data.isValid()) return ValidationResult.EMPTY;

      return ValidationResult.PASSED;
    }

    Matcher matcher = pattern.matcher((CharSequence) value);

    // matches requires the whole string to match, so \d+ passes "123" but fails "12a".
    return matcher.matches() ? ValidationResult.PASSED : ValidationResult.FAILED;
  }
}
