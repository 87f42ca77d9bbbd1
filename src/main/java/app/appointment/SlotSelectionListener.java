/*
 * Callback fired when a slot at a list position is selected or cleared.
 */
package app.appointment;

import java.util.Date;

public interface SlotSelectionListener {
    public void onSlotSelected(Date date, boolean isSelected, int slotPosition );
}
