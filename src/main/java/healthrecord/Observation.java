/*
 * Gson model of one observation with loosely typed fields: keys whose JSON shape varies are held
 * as Object, and only the id, original term, associated text and effective date have getters.
 * ObservationResult reads the same keys into fixed types.
 */
package healthrecord;

import java.util.List;

public class Observation {
    /**
     * The JSON key id maps to observationId, and isValid further down maps to valid.
     */
    @com.google.gson.annotations.SerializedName("id") private String observationId;
    @com.google.gson.annotations.SerializedName("type") private int observationType;
    @com.google.gson.annotations.SerializedName("episodicity") private int episodicity;
    /**
     * Gson fills an Object field according to the JSON it meets: a number becomes a Double, a
     * string a String, an object a map, an array a list, and null stays null. Callers must check
     * the runtime type before casting.
     */
    @com.google.gson.annotations.SerializedName("numericValue") private Object numericValue;
    @com.google.gson.annotations.SerializedName("numericOperator") private Object numericOperator;
    @com.google.gson.annotations.SerializedName("numericUnits") private Object numericUnits;
    @com.google.gson.annotations.SerializedName("textValue") private Object textValue;
    @com.google.gson.annotations.SerializedName("range") private Object range;
    @com.google.gson.annotations.SerializedName("abnormal") private boolean abnormal;
    @com.google.gson.annotations.SerializedName("availabilityDateTime") private Object availabilityDateTime;
    @com.google.gson.annotations.SerializedName("abnormalReason") private Object abnormalReason;
    @com.google.gson.annotations.SerializedName("associatedText") private List<AssociatedText> associatedText;
    @com.google.gson.annotations.SerializedName("parentObservationId") private Object parentObservationId;
    @com.google.gson.annotations.SerializedName("groupingOrder") private Object groupingOrder;
    @com.google.gson.annotations.SerializedName("code") private String code;
    @com.google.gson.annotations.SerializedName("originalTerm") private String originalTerm;
    @com.google.gson.annotations.SerializedName("isValid") private boolean valid;
    @com.google.gson.annotations.SerializedName("effectiveDate") private AttributeRow effectiveDate;

    public List<AssociatedText> getAssociatedText() {
        return associatedText;
    }
    public String getObservationId() {
        return observationId;
    }
    public String getOriginalTerm() {
        return originalTerm;
    }
    public AttributeRow getEffectiveDate() {
        return effectiveDate;
    }
}
