/*
 * Accepts only Boolean values: true gives PASSED and false gives FAILED.
 */
package app.validation;

import app.fields.ValueState;

public class BooleanValidator implements Validator {

  @Override
  public ValidationResult validate(ValueState data) {
    // Any non-Boolean value throws IllegalArgumentException. For null, describeType's getClass
    // call raises a NullPointerException before that message is built.
    if (!(data.getValue() instanceof Boolean)) {
      throw new IllegalArgumentException(describeType(data.getValue()));
    }
    return (Boolean) data.getValue() ? ValidationResult.PASSED : ValidationResult.FAILED;
  }

  private String describeType(Object value) {
    return String.format("%s is not supported type. Boolean should be used",
        value.getClass().getSimpleName());
  }
}
