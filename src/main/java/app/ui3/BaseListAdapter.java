/*
 * Sets up a ListDividerDecoration subclass that is vertical unless an orientation is passed,
 * switches off its first and last dividers, and reports -1 as the divider view id for every
 * position.
 */
package app.ui3;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Divider decoration that draws neither a first nor a last divider.
 */
public abstract class BaseListAdapter extends ListDividerDecoration {

    public BaseListAdapter(Context context) {
        this(context, LinearLayoutManager.VERTICAL);
    }

    public BaseListAdapter(Context context, int orientation) {
        super(context,orientation);
        setDrawFirstDivider(false);
        setDrawLastDivider(false);
    }

    @Override
    public int getDividerViewId(int position) {
        return -1;
    }
}
