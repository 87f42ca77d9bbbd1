package videoevents;

/**
 * Posted when the attendant mutes or unmutes; the value is the hub's "Mute" or "UnMute".
 */
public class AttendantMutedEvent {

    private final String value;

    public AttendantMutedEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isMuted() {
        return "Mute".equals(value);
    }
}
