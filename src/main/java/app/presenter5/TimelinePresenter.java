/*
 * Abstract presenter for a TimelineView; subclasses load the timeline for a RecordStatus.
 */
package app.presenter5;

import app.model.RecordStatus;
import app.presenter2.ErrorHandlingPresenter;

public abstract class TimelinePresenter extends ErrorHandlingPresenter<TimelineView> {

    public abstract void loadTimeline(RecordStatus type);
}
