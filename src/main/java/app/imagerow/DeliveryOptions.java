package app.imagerow;

import app.config.HomeSection;

/**
 * How one home section shows: which section it is and whether it is visible, expanded or only a
 * placeholder. DeliveryOptionsMapper builds it from the section's NavigationState.
 */
public final class DeliveryOptions {

    private final HomeSection section;
    private final boolean visible;
    private final boolean expanded;
    private final boolean placeholder;

    public DeliveryOptions(HomeSection section, boolean visible, boolean expanded, boolean placeholder) {
        this.section = section;
        this.visible = visible;
        this.expanded = expanded;
        this.placeholder = placeholder;
    }

    public HomeSection getSection() {
        return section;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }
}
