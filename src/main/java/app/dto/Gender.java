package app.dto;

/**
 * A clinician's or patient's gender as the backend codes it: the coded attribute name (its code
 * in value, its display text in kind) and the value shown.
 */
public class Gender {

    private AttributeName attributeName;
    private String value;

    public AttributeName getAttributeName() {
        return attributeName;
    }

    public String getValue() {
        return value;
    }

    public static class AttributeName {

        private String value;
        private String kind;

        public String getValue() {
            return value;
        }

        public String getKind() {
            return kind;
        }
    }
}
