/*
 * Multi-select view that can also display a ReportData result.
 */
package app.presenter5;

import app.booking3.ReportData;

public interface ReportView extends MultiSelectView {
    void showReport(ReportData result);
}
