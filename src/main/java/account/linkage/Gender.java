/*
 * Ties each gender to a fixed integer code; NOT_SPECIFIED maps to 0.
 */
package account.linkage;

public enum Gender {
    MALE(1),
    FEMALE(2),
    NOT_SPECIFIED(0);

    private final int integer;

    Gender(int integer) {
        this.integer = integer;
    }

    public int getInteger() {
        return integer;
    }
}
