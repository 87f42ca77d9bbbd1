package app.ui.decoration;

import android.content.Context;

import app.ui3.BaseListAdapter;

import uk.co.patient.rennevo.R;

/**
 * A list divider in the app's default divider colour, drawn between items only, in the given
 * orientation.
 */
public class ThemedDividerDecoration extends BaseListAdapter {

    public ThemedDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public int getDividerColorRes() {
        return R.color.default_divider;
    }
}
