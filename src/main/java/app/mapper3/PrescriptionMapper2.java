/*
 * Converts a NameValuePair into a NameValue, replacing a null name, a null value or a null pair
 * with empty strings so the result never holds null. Reverse throws IllegalArgumentException.
 */
package app.mapper3;

import app.pharmacy.model.NameValue;
import com.rennevo.network.models.prescriptions.NameValuePair;

public final class PrescriptionMapper2 extends Mapper<NameValuePair, NameValue> {

    @Override
    public NameValue map(NameValuePair source) {
        // For example, a pair with name "x" and a null value maps to NameValue("x", "").
        String name = source != null ? source.getName() : null;
        if (name == null) {
            name = "";
        }
        String value = source != null ? source.getValue() : null;
        if (value == null) {
            value = "";
        }
        return new NameValue(name, value);
    }

    @Override
    public NameValuePair reverse(NameValue target) {
        // This mapping is not supported
        throw new IllegalArgumentException("Not implemented");
    }
}
