/*
 * Checks that a value is a Recipient with a non-empty id.
 */
package app.validation;

import android.text.TextUtils;

import app.fields.ValueState;
import app.messages3.Recipient;

public class StripeObjectValidator implements Validator {

  @Override
  public ValidationResult validate(ValueState data) {

    Object value = data.getValue();

    // Null and the Recipient.Empty variant both give EMPTY. Any other non-Recipient gives FAILED
    // rather than an exception.
    if (value == null) {
      return ValidationResult.EMPTY;
    }

    if (!(value instanceof Recipient)) {
      return ValidationResult.FAILED;
    }

    if (value instanceof Recipient.Empty) {
      return ValidationResult.EMPTY;
    }

    // TextUtils.isEmpty treats a null id and "" alike, so both give FAILED.
    return TextUtils.isEmpty(((Recipient) value).getId()) ? ValidationResult.FAILED : ValidationResult.PASSED;
  }
}
