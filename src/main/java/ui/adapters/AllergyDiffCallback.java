/*
 * DiffUtil callback comparing two lists of FilterOption. Null lists report size 0. Items count as
 * the same when count and filter value agree. Contents count as equal by filter value and indices
 * when both items have a subtitle, and otherwise by title and filter type.
 */
package ui.adapters;

import app.search.filter.FilterOption;

import java.util.List;

public class AllergyDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    private List<FilterOption> oldItems;
    private List<FilterOption> newItems;

    public AllergyDiffCallback(List<FilterOption> oldItems, List<FilterOption> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        // A null old list reports size 0, so DiffUtil has no old positions to ask about.
        return oldItems == null ? 0 : oldItems.size();
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        return newItems == null ? 0 : newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        FilterOption oldItem = oldItems.get(oldItemPosition);
        FilterOption newItem = newItems.get(newItemPosition);

        // When both items carry a subtitle, titles are ignored and the result rests only on the
        // filter value and the index arrays.
        if (oldItem.getSubtitle() != null && newItem.getSubtitle() != null) {
            return (oldItem.getFilterValue() == newItem.getFilterValue()) && arraysEqual(oldItem.getIndices(), newItem.getIndices());
        }

        String oldTT = oldItem.getTitle();
        String newTT = newItem.getTitle();

        // Without subtitles, a null old title always means changed, even when the new title is
        // also null; for example, "Peanut" against "Peanut" with equal filter types counts as
        // unchanged.
        return (oldTT != null) && oldTT.equals(newTT) && (oldItem.getFilterType() == newItem.getFilterType());
    }

    // simple comparator
    private boolean arraysEqual(int[] a1, int[] a2) {

        // Both arrays must be non-null. A length mismatch ends the check at once, and otherwise
        // every position must match; for example, {1,2} against {1,3} fails at index 1.
        if (a1.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a1.length; i++) {
            if (a1[i] != a2[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        FilterOption oldItem = oldItems.get(oldItemPosition);
        FilterOption newItem = newItems.get(newItemPosition);

        // Identity includes the count, so an option whose count changes is treated as a removal
        // plus an insertion rather than an in-place update.
        return oldItem.getCount() == newItem.getCount() && oldItem.getFilterValue() == newItem.getFilterValue();
    }

}
