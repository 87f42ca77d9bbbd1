/*
 * DiffUtil callback for a mixed list of AppointmentItem rows (headers, titles, sub-headers and
 * appointments), told apart by getItemType(). Rows of different types never match, and a type not
 * handled here falls through to false. Titles and sub-headers use equals for both identity and
 * contents. Appointments are identified by reference and compared by type. Headers always have
 * equal contents but count as the same item only when the two constructor flags are equal.
 */
package ui.adapters;

import com.rennevo.appointments.model.Appointment;
import com.rennevo.appointments.model.AppointmentItem;

import java.util.List;

public class AppointmentDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    private List<AppointmentItem> oldItems;
    private List<AppointmentItem> newItems;

    /**
     * Read only in areItemsTheSame, where it is compared against compact to decide header
     * identity; the constructor always overwrites the false default.
     */
    private boolean showHeaders = false;
    private boolean compact = false;

    public AppointmentDiffCallback(boolean showHeaders, boolean compact, List<AppointmentItem> oldItems, List<AppointmentItem> newItems) {
        this.showHeaders = showHeaders;
        this.compact = compact;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        return oldItems == null ? 0 : oldItems.size();
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        return newItems == null ? 0 : newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AppointmentItem oldItem = oldItems.get(oldItemPosition);
        AppointmentItem newItem = newItems.get(newItemPosition);

        // Matched headers always report unchanged contents, so DiffUtil never rebinds them as
        // changed.
        if (oldItem.getItemType() == AppointmentItem.ItemType.HEADER && newItem.getItemType() == AppointmentItem.ItemType.HEADER) {
            return true;
        }

        if (oldItem.getItemType() == AppointmentItem.ItemType.TITLE && newItem.getItemType() == AppointmentItem.ItemType.TITLE) {
            return oldItem.equals(newItem);
        }

        if (oldItem.getItemType() == AppointmentItem.ItemType.SUB_HEADER && newItem.getItemType() == AppointmentItem.ItemType.SUB_HEADER) {
            return oldItem.equals(newItem);
        }

        // Rows of type APPOINTMENT must be Appointment instances, or the casts below throw
        // ClassCastException.
        if (oldItem.getItemType() == AppointmentItem.ItemType.APPOINTMENT && newItem.getItemType() == AppointmentItem.ItemType.APPOINTMENT) {
            // A null type on either side always counts as changed, which also keeps the equals
            // call below from running on null.
            if (((Appointment)(oldItem)).getType() == null) {
                return false;
            }

            if (((Appointment)(newItem)).getType() == null) {
                return false;
            }

            return ((Appointment) oldItem).getType().equals(((Appointment) newItem).getType());
        }

        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AppointmentItem oldItem = oldItems.get(oldItemPosition);
        AppointmentItem newItem = newItems.get(newItemPosition);

        if (oldItem.getItemType() == AppointmentItem.ItemType.HEADER && newItem.getItemType() == AppointmentItem.ItemType.HEADER) {
            // Header identity ignores the rows themselves: with showHeaders true and compact
            // false, every header pair differs, so DiffUtil removes and reinserts the header; with
            // both true or both false, headers match.
            return showHeaders == compact;
        }

        if (oldItem.getItemType() == AppointmentItem.ItemType.TITLE && newItem.getItemType() == AppointmentItem.ItemType.TITLE) {
            return oldItem.equals(newItem);
        }

        if (oldItem.getItemType() == AppointmentItem.ItemType.SUB_HEADER && newItem.getItemType() == AppointmentItem.ItemType.SUB_HEADER) {
            return oldItem.equals(newItem);
        }

        if (oldItem.getItemType() == AppointmentItem.ItemType.APPOINTMENT && newItem.getItemType() == AppointmentItem.ItemType.APPOINTMENT) {
            // Appointments keep their identity by reference, so a changed type under the same
            // reference is an update, not a move. The old item's reference must be non-null.
            return ((Appointment) oldItem).getReference().equals(((Appointment) newItem).getReference());
        }

        return false;
    }
}
