/*
 * Mutable pair of a checked flag and a label text.
 */
package app.model4;

public final class ToggleLabel {
    /**
     * The only boolean behind both the checked and the enabled accessors: setEnabled and
     * setChecked overwrite the same state, and every boolean getter returns it.
     */
    private boolean checked;
    private String label;

    public ToggleLabel(boolean checked, String label) {
        this.checked = checked;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final boolean getEnabled() {
        return this.checked;
    }

    public final boolean isEnabled() {
        return this.checked;
    }

    public final void setEnabled(boolean enabled) {
        this.checked = enabled;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
