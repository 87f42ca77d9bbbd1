package app.event;

import app.form.model.TriageResourceModel;

/**
 * Posted on the RxBus when the user picks a triage resource; the form screen stores it and shows
 * its name.
 */
public final class ResourceSelectedEvent {
    private final TriageResourceModel resource;

    public ResourceSelectedEvent(TriageResourceModel resource) {
        this.resource = resource;
    }

    public final TriageResourceModel getResource() {
        return this.resource;
    }
}
