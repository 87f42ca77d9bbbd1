/*
 * Assigns the package-private event bus and router fields of any VideoScreenFragment; sharing its
 * package is what gives it that access.
 */
package videoscreens;

import app.util.ScreenTracker;
import videobus.VideoEventBus;

/**
 * Writes the injected fields of the video screens.
 */
public final class VideoScreenFieldSetter {

    private VideoScreenFieldSetter() {
    }

    public static void setCallEvents(VideoScreenFragment instance, VideoEventBus callEvents) {
        instance.callEvents = callEvents;
    }

    public static void setRouter(VideoScreenFragment instance, ScreenTracker router) {
        instance.router = router;
    }
}
