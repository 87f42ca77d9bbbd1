/*
 * Orders prescription items in three groups: uncontrolled items that are not repeat dispensing,
 * then controlled ones, then repeat dispensing items, with 0 returned for any two items in the
 * same group.
 */
package app.prescriptions;

import java.util.Comparator;

import messages.model.PrescriptionItem;

public class PrescriptionRepeatComparator implements Comparator<PrescriptionItem> {

    @Override
    public int compare(PrescriptionItem left, PrescriptionItem right) {

        // The source is matched as exact text, so any other spelling or case counts as not repeat
        // dispensing.
        if (left.getSource().equals("Repeat dispensing") &&
                right.getSource().equals("Repeat dispensing")) {
            return 0;
        }

        if (!left.getSource().equals("Repeat dispensing") &&
                !right.getSource().equals("Repeat dispensing")) {

            if (left.isControlled() == right.isControlled()) {
                return 0;
            }

            // uncontrolled items sort before controlled ones
            if (left.isControlled()) {
                return 1;
            } else {
                return -1;
            }

        }

        // repeat dispensing items sort after the others
        return left.getSource().equals("Repeat dispensing") ? 1 : -1;
    }
}
