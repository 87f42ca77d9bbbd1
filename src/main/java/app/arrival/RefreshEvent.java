package app.arrival;

/**
 * Bus event: the home screen's data changed and its sections should load again.
 */
public class RefreshEvent {

    public RefreshEvent() {
    }
}
