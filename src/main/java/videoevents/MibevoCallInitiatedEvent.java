package videoevents;

import videomodel.VidyoCallDetails;

/**
 * Posted when the hub hands over the video-call token; the call screen connects with it.
 */
public class MibevoCallInitiatedEvent {

    private final VidyoCallDetails callDetails;

    public MibevoCallInitiatedEvent(VidyoCallDetails callDetails) {
        this.callDetails = callDetails;
    }

    public VidyoCallDetails getCallDetails() {
        return callDetails;
    }
}
