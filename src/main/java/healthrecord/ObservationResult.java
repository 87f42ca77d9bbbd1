/*
 * Gson model of an observation result with fixed field types, reached through
 * Document.getObservation. Only the associated text and the original term have getters, so every
 * other value is parsed but not exposed.
 */
package healthrecord;

import java.util.List;

/**
 * This uses the same keys as Observation but fixes their types. parentObservationId is int
 * here, numericValue is double, and episodicity is a String, whereas Observation holds
 * episodicity as an int.
 */
public class ObservationResult {
    @com.google.gson.annotations.SerializedName("id") private String id;
    @com.google.gson.annotations.SerializedName("effectiveDate") private AttributeRow effectiveDate;
    @com.google.gson.annotations.SerializedName("numericOperator") private String numericOperator;
    @com.google.gson.annotations.SerializedName("textValue") private String textValue;
    @com.google.gson.annotations.SerializedName("code") private String code;
    @com.google.gson.annotations.SerializedName("groupingOrder") private int groupingOrder;
    /**
     * As an int, a missing or null key leaves 0, and a non-integer value such as a decimal makes
     * Gson reject the whole parse.
     */
    @com.google.gson.annotations.SerializedName("parentObservationId") private int parentObservationId;
    /**
     * Parsed into the Range model, with integer bounds and their text forms.
     */
    @com.google.gson.annotations.SerializedName("range") private Range range;
    @com.google.gson.annotations.SerializedName("abnormal") private boolean abnormal;
    @com.google.gson.annotations.SerializedName("isValid") private boolean valid;
    @com.google.gson.annotations.SerializedName("associatedText") private List<AssociatedText> associatedText;
    @com.google.gson.annotations.SerializedName("availabilityDateTime") private String availabilityDateTime;
    @com.google.gson.annotations.SerializedName("type") private int observationType;
    @com.google.gson.annotations.SerializedName("abnormalReason") private String abnormalReason;
    @com.google.gson.annotations.SerializedName("episodicity") private String episodicity;
    /**
     * A double, so both integer and decimal JSON numbers fit; a missing key reads as 0.0, the same
     * as a real zero.
     */
    @com.google.gson.annotations.SerializedName("numericValue") private double numericValue;
    @com.google.gson.annotations.SerializedName("numericType") private String numericType;
    @com.google.gson.annotations.SerializedName("numericUnits") private String numericUnits;
    @com.google.gson.annotations.SerializedName("originalTerm") private String originalTerm;

    public List<AssociatedText> getAssociatedText() {
        return associatedText;
    }
    public String getOriginalTerm() {
        return originalTerm;
    }
}
