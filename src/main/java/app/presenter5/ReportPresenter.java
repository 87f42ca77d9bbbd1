/*
 * MultiSelectPresenter for a ReportView; subclasses load the report.
 */
package app.presenter5;

public abstract class ReportPresenter extends MultiSelectPresenter<ReportView> {

    public abstract void loadReport();
}
