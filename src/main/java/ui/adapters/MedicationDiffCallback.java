/*
 * DiffUtil callback for ListItem rows in which the two header types are stable: any two headers of
 * the same type are the same item with unchanged contents. Other rows of the same type match by
 * equals and are always reported as changed. Sizes go through CollectionUtils.isEmpty and fall
 * back to 0 when it reports the list empty.
 */
package ui.adapters;

import messages.model.ListItem;
import app.articles.CollectionUtils;

import java.util.List;

public class MedicationDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    private List<ListItem> oldItems;
    private List<ListItem> newItems;

    public MedicationDiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        return CollectionUtils.isEmpty(oldItems) ? 0 : oldItems.size();
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        return CollectionUtils.isEmpty(newItems) ? 0 : newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = oldItems.get(oldItemPosition);

        // Only the old item is inspected: headers stay unchanged, and every other matched row
        // counts as changed, so DiffUtil rebinds it each time.
        return oldItem.getItemType() == ListItem.ItemType.SELECT_MEDICATION_HEADER
            || oldItem.getItemType() == ListItem.ItemType.VIEW_ONLY_HEADER;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = oldItems.get(oldItemPosition);
        ListItem newItem = newItems.get(newItemPosition);

        // Mismatched types never match, which guarantees that the header check below applies to
        // both items.
        if (oldItem.getItemType() != newItem.getItemType()) {
            return false;
        }

        if (oldItem.getItemType() == ListItem.ItemType.SELECT_MEDICATION_HEADER
            || oldItem.getItemType() == ListItem.ItemType.VIEW_ONLY_HEADER) {
            return true;
        }

        // Non-header rows of the same type are the same item only when equals holds.
        return oldItem.equals(newItem);
    }
}
