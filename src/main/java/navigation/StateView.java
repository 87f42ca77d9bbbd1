package navigation;

import app.navigation2.FlowView;
import navigation2.FlowStep;

/**
 * A flow screen whose presenter drives it step by step: it shows how many steps the flow has,
 * the current step's content, and opens a step's screen by key.
 */
public interface StateView extends FlowView {

    void showStepCount(int count);

    void showStep(FlowStep step);

    /**
     * Opens the screen of the given step key. requested is true when a step asked for that screen
     * (a navigation event), false when it is the next step after a completed one.
     */
    void navigateTo(String screen, boolean requested);
}
