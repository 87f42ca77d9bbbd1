package videomodel;

import java.io.Serializable;

/**
 * What the call screen needs to join the video call: the session (hub) token, the call token and
 * resource (room) id handed over by MibevoCallInitiated, the practitioner shown in the call and the
 * practice's ODS code.
 */
public class VidyoCallDetails implements Serializable {

    private final String sessionToken;
    private final String token;
    private final String practitionerName;
    private final String resourceId;
    private final String odsCode;

    public VidyoCallDetails(String sessionToken, String token, String practitionerName,
                            String resourceId, String odsCode) {
        this.sessionToken = sessionToken;
        this.token = token;
        this.practitionerName = practitionerName;
        this.resourceId = resourceId;
        this.odsCode = odsCode;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getToken() {
        return token;
    }

    public String getPractitionerName() {
        return practitionerName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getOdsCode() {
        return odsCode;
    }
}
