/*
 * Maps response fields to their snake_case names, plus UNKNOWN, whose name is "unknown".
 */
package app.tracking;

public enum ResponseField {

    AMOUNTS("amounts"),
    DESCRIPTOR_CODE("descriptor_code"),

    UNKNOWN("unknown");

    private final String fieldName;


    ResponseField(String fieldName) {
        this.fieldName = fieldName;
    }

    public final String getFieldName() {
        return fieldName;
    }

}
