package app.config;

public class NavigationState {

    private HomeSection section;
    private boolean visible;
    private boolean expanded;
    /**
     * Tells a real state from the empty one made by the no-arg constructor.
     */
    private final boolean placeholder;

    public NavigationState(HomeSection section, boolean expanded, boolean visible) {
        this.section = section;
        this.expanded = expanded;
        this.visible = visible;
        this.placeholder = false;
    }

    /**
     * Placeholder state: section is null and both flags are false.
     */
    public NavigationState() {
        this.placeholder = true;
    }

    public HomeSection getSection() {
        return section;
    }

    /** HomePresenter's filter checks: enabled = visible, selected = expanded. */
    public boolean isEnabled() {
        return isVisible();
    }

    public boolean isSelected() {
        return isExpanded();
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * For the prescribing permission (UserAccount.getPharmacyState): enabled at the practice.
     */
    public boolean hasPractice() {
        return isExpanded();
    }

    /**
     * For the prescribing permission: enabled for the patient.
     */
    public boolean hasNominatedPharmacy() {
        return isVisible();
    }

    public boolean isPlaceholder() {
        return placeholder;
    }
}
