/*
 * A location code paired with its display name, both set only by the constructor.
 */
package app.messages3;

public class LocationCode {

    private String code;

    private String displayName;

    public LocationCode(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

}
