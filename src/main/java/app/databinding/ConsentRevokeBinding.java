/*
 * Binds a consent-revoke layout with a title, a description and two option texts, and has no
 * variables or binding expressions. The constructor looks up the four views by id and passes them,
 * with the root row, to the base class before scheduling one rebind. executeBindings only clears
 * the pending bit, so the views keep whatever the layout and screen code give them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorsalin.sdk.R;

public class ConsentRevokeBinding extends ThreeFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // The title id comes from com.dorsalin.sdk.R while the rest use the app's R. The lookup
        // finds the view only if that field holds the same id value the layout uses.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.description, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.dont_revoke, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.revoke, 4);
        sIncludes = null;
    }

    /**
     * Five slots: the root row at 0, found through its binding tag, and the four id-mapped views
     * at 1 to 4.
     */
    public ConsentRevokeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConsentRevokeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        mDirtyFlags = -1;
        layoutRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only bit; it makes hasPendingBindings report true until the next pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x01L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bits is the whole pass; with no expressions, no view changes.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
