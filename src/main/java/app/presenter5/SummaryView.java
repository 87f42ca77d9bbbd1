/*
 * Multi-select view that also has a summary state.
 */
package app.presenter5;

public interface SummaryView extends MultiSelectView {
    void showSummary();
}
