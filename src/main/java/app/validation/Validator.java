/*
 * Shared contract: every validator maps a ValueState to EMPTY, FAILED or PASSED.
 */
package app.validation;

import app.fields.ValueState;

public interface Validator {

  enum ValidationResult {
    EMPTY,
    FAILED,
    PASSED
  }

  Validator.ValidationResult validate(ValueState data);
}
