/*
 * Home sections, each tied to a numeric code; instance maps a code back to its section, and
 * getValue goes the other way.
 */
package app.config;

public enum HomeSection {


    APPOINTMENTS(0),




    UPDATE_DETAILS(1),




    MEDICAL_RECORD(2),




    MESSAGING(3),


    PRESCRIBING(7);

    /**
     * Linear search over values(); a code with no section, such as 4, returns null, so callers
     * must check.
     */
    public static HomeSection instance(int value) {

        for (HomeSection section : values()) {
            if (section.getValue() == value) {
                return section;
            }

        }
        return null;
    }

    private final int value;

    HomeSection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
