/*
 * Passes any non-null value of any type and reports null as EMPTY; it never returns FAILED.
 */
package app.validation;

import app.fields.ValueState;

public class NullCheckValidator implements Validator {

  @Override
  public ValidationResult validate(ValueState data) {
    return data.getValue() == null ? ValidationResult.EMPTY : ValidationResult.PASSED;
  }
}
