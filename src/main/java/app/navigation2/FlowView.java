package app.navigation2;

import app.schedule.dialog.ErrorView;
import navigation2.FlowStep;

/**
 * A screen that hosts the steps of a flow, one at a time, under a progress bar.
 */
public interface FlowView extends ErrorView {
    void showLoading();

    void hideLoading();

    void setUpViews();

    void setUpActions();

    /**
     * Opens the step's screen; back is true when the user returns to an earlier step.
     */
    void selectStep(String screen, boolean back);

    void showStepContent(FlowStep step);

    void setStepCount(int count);
}
