/*
 * Validator that compares the two Strings of a Pair held in a ValueState. It returns EMPTY, FAILED
 * or PASSED, and throws IllegalArgumentException for any other value type.
 */
package app.validation2;

import android.util.Pair;

import app.fields.ValueState;
import app.validation.Validator;

import app.articles.StringUtils;

public class PairEqualityRule implements Validator {

    @Override
    public ValidationResult validate(ValueState value) {
        Object val = value.getValue();

        if (val == null) {
            return ValidationResult.EMPTY;
        }

        if (!(val instanceof Pair)) {
            throw new IllegalArgumentException("Illegal type. Need: Pair of Strings");
        }

        // The cast is unchecked because generic types are erased, hence the explicit String checks
        // below; a null member also fails instanceof and throws.
        Pair<String, String> pair = (Pair<String, String>) val;

        if (!(pair.first instanceof String) || !(pair.second instanceof String)) {
            throw new IllegalArgumentException("Illegal type. Need: Pair of Strings");
        }

        // EMPTY applies only when the state reports valid and the first string is empty; otherwise
        // the strings are compared, e.g. ('abc','abc') gives PASSED and ('abc','abd') gives
        // FAILED.
        if (value.isValid() && StringUtils.isEmpty(pair.first)) {
            return ValidationResult.EMPTY;
        } else {
            return !pair.first.equals(pair.second) ? ValidationResult.FAILED : ValidationResult.PASSED;
        }
    }
}
