/*
 * MultiSelectPresenter for a SummaryView; subclasses load the summary.
 */
package app.presenter5;

public abstract class SummaryPresenter extends MultiSelectPresenter<SummaryView> {

    public abstract void loadSummary();
}
