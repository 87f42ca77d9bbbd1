/*
 * Writes a BaseHubPresenter into presenter and a ScreenTracker into router on a HubInfoFragment,
 * by assigning the fields directly.
 */
package app.reads;

import app.util.ScreenTracker;
import app.hub.BaseHubPresenter;

public final class ProfileDetailSetters {
    public static void setDetail(HubInfoFragment hubInfoFragment, BaseHubPresenter baseHubPresenter) {
        hubInfoFragment.presenter = baseHubPresenter;
    }

    public static void setSummary(HubInfoFragment hubInfoFragment, ScreenTracker screenTracker) {
        hubInfoFragment.router = screenTracker;
    }
}
