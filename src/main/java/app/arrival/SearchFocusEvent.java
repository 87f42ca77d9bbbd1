package app.arrival;

/**
 * Bus event: the home triage search field was tapped, so the home screen scrolls it into view.
 */
public class SearchFocusEvent {

    public SearchFocusEvent() {
    }
}
