package app.event;

/**
 * The outcome of a care service search: the RenriZaEvent it reports.
 */
public final class OutcomeHolder {
    private final RenriZaEvent event;

    public OutcomeHolder(RenriZaEvent event) {
        this.event = event;
    }

    public final RenriZaEvent getEvent() {
        return this.event;
    }
}
