package app.messages2;

/**
 * The sender shown on the compose screen: a code and a name, as ProfileUseCase builds them from
 * the signed-in patient.
 */
public class LocationData {

    private final String code;
    private final String name;

    public LocationData(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
