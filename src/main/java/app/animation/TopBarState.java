/*
 * Immutable value describing a top bar: three int settings, two visibility flags and an enabled
 * flag, compared and hashed field by field.
 */
package app.animation;

import org.jetbrains.annotations.NotNull;

public final class TopBarState {

    private final int icon;
    private final int contentDescription;
    private final boolean showTestModeLabel;
    private final boolean showEditMenu;
    private final int editMenuLabel;

    private final boolean enabled;

    /**
     * Stores values as given with no range or consistency checks, so showEditMenu false with any
     * editMenuLabel is accepted.
     */
    public TopBarState(int icon, int contentDescription, boolean showTestModeLabel, boolean showEditMenu, int editMenuLabel, boolean enabled) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.showTestModeLabel = showTestModeLabel;
        this.showEditMenu = showEditMenu;
        this.editMenuLabel = editMenuLabel;
        this.enabled = enabled;
    }

    public final int getContentDescription() {
        return contentDescription;
    }

    public final int getEditMenuLabel() {
        return editMenuLabel;
    }

    public final int getIcon() {
        return icon;
    }

    public final boolean isShowEditMenu() {
        return showEditMenu;
    }

    public final boolean isShowTestModeLabel() {
        return showTestModeLabel;
    }

    /**
     * Two states are equal only when all six fields match; the class is final, so the instanceof
     * check cannot admit a subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TopBarState)) {
            return false;
        } else {
            TopBarState other = (TopBarState) o;
            if (icon != other.icon) {
                return false;
            } else if (contentDescription != other.contentDescription) {
                return false;
            } else if (showTestModeLabel != other.showTestModeLabel) {
                return false;
            } else if (showEditMenu != other.showEditMenu) {
                return false;
            } else if (editMenuLabel != other.editMenuLabel) {
                return false;
            } else {
                return enabled == other.enabled;
            }
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, booleans counting as 1 or 0; e.g.
     * icon 1, contentDescription 2, editMenuLabel 3 and all flags false give (33*31*31*31+3)*31 =
     * 30476286. Int overflow wraps silently and still yields a consistent hash.
     */
    @Override
    public int hashCode() {
        int hash = ((Integer.hashCode(icon) * 31) + Integer.hashCode(contentDescription)) * 31;
        int testModeHash = showTestModeLabel ? 1 : 0;
        int withTestMode = (hash + testModeHash) * 31;
        int editMenuHash = showEditMenu ? 1 : 0;
        int withEditMenu = (((withTestMode + editMenuHash) * 31) + Integer.hashCode(editMenuLabel)) * 31;
        return withEditMenu + (enabled ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "PaymentSheetTopBarState(icon=" + icon + ", contentDescription=" + contentDescription + ", showTestModeLabel=" + showTestModeLabel + ", showEditMenu=" + showEditMenu + ", editMenuLabel=" + editMenuLabel + ", isEnabled=" + enabled + ')';
    }
}
