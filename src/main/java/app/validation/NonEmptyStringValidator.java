/*
 * Reports null or blank strings as EMPTY and any other string as PASSED; it never returns FAILED.
 */
package app.validation;

import app.fields.ValueState;
import app.articles.StringUtils;

public class NonEmptyStringValidator implements Validator {

  @Override
  public ValidationResult validate(ValueState data) {
    Object value = data.getValue();
    if (value == null) return ValidationResult.EMPTY;
    // A non-string value throws instead of producing a result.
    if (!(value instanceof String)) {
      throw new IllegalArgumentException("Illegal input type. Need: String");
    }

    return StringUtils.isBlank((String) value) ? ValidationResult.EMPTY : ValidationResult.PASSED;
  }
}
