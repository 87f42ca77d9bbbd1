/*
 * Immutable holder whose final fields are set once in the constructor, grouping an RxBus, an
 * enabled flag, a title and AppointmentFlowArgs for a piece of content.
 */
package app.model3;

import app.appointment.AppointmentFlowArgs;

import app.articles.RxBus;

public final class ContentState {

    private final RxBus config;
    private final boolean enabled;
    private final String title;
    private final AppointmentFlowArgs action;

    public ContentState(RxBus config, boolean enabled, String title,
                        AppointmentFlowArgs action) {
        this.config = config;
        this.enabled = enabled;
        this.title = title;
        this.action = action;
    }

    public final AppointmentFlowArgs getAction() {
        return action;
    }

    public final RxBus getConfig() {
        return config;
    }

    public final String getTitle() {
        return title;
    }

}
