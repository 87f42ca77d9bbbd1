package app.api.model;

/**
 * Four plain strings describing how a consultation is joined. Any of them may be null.
 */
public final class ConsultationAccess {
    @cc.c_2("accessMethod")
    private String accessMethod;

    @cc.c_2("joinInstructions")
    private String joinInstructions;

    @cc.c_2("type")
    private String type;

    @cc.c_2("videoNotSupportedInstruction")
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
