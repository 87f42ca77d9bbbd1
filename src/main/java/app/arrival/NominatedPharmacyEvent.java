package app.arrival;

/**
 * Bus event: the nominated pharmacy may have changed, so the pharmacy section loads it again.
 */
public class NominatedPharmacyEvent {

    public NominatedPharmacyEvent() {
    }
}
