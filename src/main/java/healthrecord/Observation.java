package healthrecord;

import java.util.List;

/**
 * Several fields are typed Object, so this class fixes no value type for them. Only the id,
 * original term, associated text and effective date have getters.
 */
public class Observation {
    @cc.c_2("id") private String observationId;
    @cc.c_2("type") private int observationType;
    @cc.c_2("episodicity") private int episodicity;
    @cc.c_2("numericValue") private Object numericValue;
    @cc.c_2("numericOperator") private Object numericOperator;
    @cc.c_2("numericUnits") private Object numericUnits;
    @cc.c_2("textValue") private Object textValue;
    @cc.c_2("range") private Object range;
    @cc.c_2("abnormal") private boolean abnormal;
    @cc.c_2("availabilityDateTime") private Object availabilityDateTime;
    @cc.c_2("abnormalReason") private Object abnormalReason;
    @cc.c_2("associatedText") private List<AssociatedText> associatedText;
    @cc.c_2("parentObservationId") private Object parentObservationId;
    @cc.c_2("groupingOrder") private Object groupingOrder;
    @cc.c_2("code") private String code;
    @cc.c_2("originalTerm") private String originalTerm;
    /**
     * The annotation value is "isValid" while the field is named valid.
     */
    @cc.c_2("isValid") private boolean valid;
    @cc.c_2("effectiveDate") private AttributeRow effectiveDate;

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
