package navigation2;

/**
 * One step of a multi-screen flow: its position (shown by the progress bar), the type that gives
 * its title, and the screen keys of the steps before and after it.
 */
public abstract class FlowStep {

    /**
     * Gives the string resource shown as the step's title.
     */
    public interface StepTitleProvider {
        int getStepTitle();
    }

    private final int currentStep;
    private String next;
    private String previous;

    public FlowStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * The step's type. Subclasses override this or getStepType.
     */
    public StepTitleProvider getStep() {
        return getStepType();
    }

    public StepTitleProvider getStepType() {
        return null;
    }

    /**
     * The title resource of the step's type, or 0 when it has no type.
     */
    public int getStepTitle() {
        StepTitleProvider type = getStep();
        return type == null ? 0 : type.getStepTitle();
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    /**
     * Screen key of the following step; null for the last one.
     */
    public String nextScreen() {
        return next;
    }

    /**
     * Screen key of the preceding step; null for the first one.
     */
    public String previousScreen() {
        return previous;
    }
}
