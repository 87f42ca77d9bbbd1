/*
 * Maps an integer score to a strength band.
 */
package app.contact;

public enum PasswordStrength {
    NO_VALUE,
    WEAK,
    STRONG,
    MEDIUM;

    /**
     * Negative gives NO_VALUE, 0 to 2 gives WEAK, 3 to 4 gives MEDIUM and 5 to 6 gives STRONG. For
     * example, 4 fails the first two tests and returns MEDIUM.
     */
    public static PasswordStrength instance(int strength) {
        if (strength < 0) {
            return PasswordStrength.NO_VALUE;
        } else if (strength <= 2) {
            return PasswordStrength.WEAK;
        } else if (strength <= 4) {
            return PasswordStrength.MEDIUM;
        } else if (strength <= 6) {
            return PasswordStrength.STRONG;
        } else {
            return PasswordStrength.WEAK;
        }
    }
}
