/*
 * Gson-mapped record of four strings read straight from JSON; nothing is parsed or validated here,
 * so each getter returns the raw text or null when the key was missing.
 */
package app.api.model;

public final class ConsultationAccess {
    @com.google.gson.annotations.SerializedName("accessMethod")
    private String accessMethod;

    @com.google.gson.annotations.SerializedName("joinInstructions")
    private String joinInstructions;

    /**
     * Free text; this class enforces no set of allowed values.
     */
    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("videoNotSupportedInstruction")
    private String videoNotSupportedInstruction;

    public final String getAccessMethod() {
        return accessMethod;
    }

    public final String getJoinInstructions() {
        return joinInstructions;
    }

    public final String getType() {
        return type;
    }

    public final String getVideoNotSupportedInstruction() {
        return videoNotSupportedInstruction;
    }
}
