/*
 * Writes a BasePresenter into presenter and a ScreenTracker into router on a HubSectionFragment,
 * one static method per field.
 */
package app.reads;

import app.util.ScreenTracker;
import app.hub.BasePresenter;

public final class ProfileContactSetters {
    public static void setPhone(HubSectionFragment hubSectionFragment, BasePresenter basePresenter) {
        hubSectionFragment.presenter = basePresenter;
    }

    public static void setEmail(HubSectionFragment hubSectionFragment, ScreenTracker screenTracker) {
        hubSectionFragment.router = screenTracker;
    }
}
