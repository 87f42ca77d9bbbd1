/*
 * DiffUtil callback for MessagePreview lists. Items match by equals, and matched items keep the
 * same contents only when both have a non-null subject and their subjects and dates are equal.
 * Null lists report size 0.
 */
package ui.adapters;

import app.messages3.MessagePreview;

import java.util.List;

public class CodeDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    private List<MessagePreview> oldItems;
    private List<MessagePreview> newItems;

    public CodeDiffCallback(List<MessagePreview> oldItems, List<MessagePreview> newItems) {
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
        MessagePreview oldItem = oldItems.get(oldItemPosition);
        MessagePreview newItem = newItems.get(newItemPosition);

        // A null subject on either side always means changed. When both subjects exist, the old
        // item's date must be non-null; for example, "Results" against "Results" with equal dates
        // counts as unchanged.
        return (oldItem.getSubject() != null) ?
            (newItem.getSubject() != null) ? oldItem.getSubject().equals(newItem.getSubject()) &&
                    oldItem.getDate().equals(newItem.getDate()) :
                false :
            false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MessagePreview oldItem = oldItems.get(oldItemPosition);
        MessagePreview newItem = newItems.get(newItemPosition);
        // Identity rests entirely on MessagePreview.equals, so whatever that method compares
        // decides whether a row is kept or replaced.
        return oldItem.equals(newItem);
    }
}
