package app.dto;

/**
 * A key/value pair as the backend sends it, for example the appointment's "display" room label.
 */
public class LabelledValueDto {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
