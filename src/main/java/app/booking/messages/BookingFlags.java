package app.booking.messages;

/**
 * The prescription/booking prompt flags (ViewState mapped by app.mapping3.SettingsMapper).
 * Constructor order is SettingsMapper.map's; the field names follow SettingsMapper.reverse, which
 * writes each getter back to the ViewState slot it was read from.
 */
public final class BookingFlags {

    private final boolean accessGranted;
    private final boolean online;
    private final boolean followUp;
    private final boolean requestAccess;
    private final boolean disabled;
    private final boolean gpReferral;
    private final boolean confirmRequired;
    private final boolean showHint;
    private final boolean withinLimit;
    private final String message;

    public BookingFlags(boolean accessGranted, boolean online, boolean followUp, boolean requestAccess,
            boolean disabled, boolean gpReferral, boolean confirmRequired, boolean showHint,
            boolean withinLimit, String message) {
        this.accessGranted = accessGranted;
        this.online = online;
        this.followUp = followUp;
        this.requestAccess = requestAccess;
        this.disabled = disabled;
        this.gpReferral = gpReferral;
        this.confirmRequired = confirmRequired;
        this.showHint = showHint;
        this.withinLimit = withinLimit;
        this.message = message;
    }

    public boolean getAccessGranted() { return accessGranted; }
    public boolean getOnline() { return online; }
    public boolean getFollowUp() { return followUp; }
    public boolean getRequestAccess() { return requestAccess; }
    public boolean getDisabled() { return disabled; }
    public boolean getGpReferral() { return gpReferral; }
    public boolean getConfirmRequired() { return confirmRequired; }
    public boolean getShowHint() { return showHint; }
    public boolean getWithinLimit() { return withinLimit; }
    public String getMessage() { return message; }

    /** OrderStatusWidget's progressSettings: the ViewState "hidden" slot (= showHint). */
    public boolean isHidden() { return showHint; }

    /** HomePresenter's NHS-number prompt: confirmation is pending. */
    public boolean isReadyToConfirm() { return confirmRequired; }

    /** AlvoNiaPresenter: the pharmacy can be booked online. */
    public boolean isBookable() { return showHint; }
}
