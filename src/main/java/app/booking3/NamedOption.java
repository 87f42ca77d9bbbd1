/*
 * Represents a selectable option with a fixed id and label and a mutable selected flag; identity
 * for equals and hashCode rests on id and label only.
 */
package app.booking3;

public class NamedOption {

    private final int id;

    private final String label;
    
    /**
     * Left out of equals and hashCode, so toggling it keeps an option findable inside hash-based
     * sets and maps.
     */
    private boolean selected;


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            app.booking3.NamedOption that = (app.booking3.NamedOption)other;
            if (this.id != that.id) {
                return false;
            } else {
                String thisLabel = this.label;
                String thatLabel = that.label;
                if (thisLabel != null) {
                    if (!thisLabel.equals(thatLabel)) {
                        return false;
                    }
                } else if (thatLabel != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // For id 2 and a null label this yields 62; large ids wrap around silently in int
        // arithmetic.
        int result = this.id * 31;
        String currentLabel = this.label;
        return result + (currentLabel != null ? currentLabel.hashCode() : 0);
    }

    public NamedOption(int id, String label, boolean selected) {
        this.id = id;
        this.label = label;
        this.selected = selected;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
