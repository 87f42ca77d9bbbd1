package app.mapper3;

/**
 * ActivePrescriptionMapper is a specialized version of PrescriptionItemMapper2.
 * It marks every mapped item as active.
 */
public class ActivePrescriptionMapper extends PrescriptionItemMapper2 {
    /**
     * Marks every mapped item as active.
     *
     * @return true
     */
    @Override
    public boolean isActive() {
        // Every item mapped by this class is marked active.
        return true;
    }
}
