package utils;

/**
 * Keeps when the video screen was last paused, so the time spent away from the call can be told.
 */
public class SessionTimer {

    private long pauseTime;

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    /**
     * Milliseconds since the last pause; 0 when the screen was never paused.
     */
    public long timeSincePause(long now) {
        return pauseTime == 0 ? 0 : Math.max(0, now - pauseTime);
    }
}
