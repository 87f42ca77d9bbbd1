package healthrecord;

import java.util.List;

/**
 * This uses the same keys as Observation but fixes their types. numericValue and
 * parentObservationId are int here, and episodicity is a String, whereas Observation holds
 * episodicity as an int.
 */
public class ObservationResult {
    @cc.c_2("id") private String id;
    @cc.c_2("effectiveDate") private AttributeRow effectiveDate;
    @cc.c_2("numericOperator") private String numericOperator;
    @cc.c_2("textValue") private String textValue;
    @cc.c_2("code") private String code;
    @cc.c_2("groupingOrder") private int groupingOrder;
    @cc.c_2("parentObservationId") private int parentObservationId;
    @cc.c_2("range") private Range range;
    @cc.c_2("abnormal") private boolean abnormal;
    @cc.c_2("isValid") private boolean valid;
    @cc.c_2("associatedText") private List<AssociatedText> associatedText;
    @cc.c_2("availabilityDateTime") private String availabilityDateTime;
    @cc.c_2("type") private int observationType;
    @cc.c_2("abnormalReason") private String abnormalReason;
    @cc.c_2("episodicity") private String episodicity;
    @cc.c_2("numericValue") private int numericValue;
    @cc.c_2("numericType") private String numericType;
    @cc.c_2("numericUnits") private String numericUnits;
    @cc.c_2("originalTerm") private String originalTerm;

    public List<AssociatedText> getAssociatedText() {
        return associatedText;
    }
    public String getOriginalTerm() {
        return originalTerm;
    }
}
