package app.dto;

/**
 * A coded organisation reference (the appointment's "organisation": ODS code and name).
 */
public class Code {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
