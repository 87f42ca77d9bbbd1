/*
 * PrescriptionItemMapper2 variant whose isActive always returns false.
 */
package app.mapper3;

public class BooleanFalseMapper extends PrescriptionItemMapper2 {
    @Override
    public boolean isActive() {
        return false;
    }
}
