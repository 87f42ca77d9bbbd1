package app.articles;

import uk.co.patient.rennevo.R;

/**
 * Attribute id arrays of the app's custom views, for obtainStyledAttributes. A view reads each
 * attribute by its position in its array.
 */
public final class StyleableIds {

    public static final int[] DateView = new int[] {
            R.attr.dateViewType
    };

    public static final int[] maxHeightRecyclerViewAttrs = new int[] {
            R.attr.recyclerMaxHeight
    };

    public static final int[] locationSearchViewAttrs = new int[] {
            R.attr.locationSearchHint
    };

    public static final int[] dotLoaderView = new int[] {
            R.attr.dotLoaderColor,
            R.attr.dotLoaderCount,
            R.attr.dotLoaderMax,
            R.attr.dotLoaderSpeed
    };

    private StyleableIds() {
    }
}
