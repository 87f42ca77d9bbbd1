package app.tracking;

import java.util.Comparator;

import mw.a_2;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Casts both arguments to TrackingItem, so other types throw ClassCastException.
        return a_2.d(TrackingItem.sortKey((TrackingItem) o1), TrackingItem.sortKey((TrackingItem) o2));
    }
}
