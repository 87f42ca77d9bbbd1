/*
 * Orders TrackingItem objects by TrackingItem.sortKey, with nulls first as compareValues does;
 * other argument types throw ClassCastException.
 */
package app.tracking;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(TrackingItem.sortKey((TrackingItem) o1), TrackingItem.sortKey((TrackingItem) o2));
    }
}
