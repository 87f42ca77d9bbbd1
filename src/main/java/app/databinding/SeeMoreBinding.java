/*
 * Concrete binding with no variables for the see-more card. The public constructor maps three
 * views: the root ConstraintLayout in slot 0, an image in slot 1 and a text view in slot 2. The
 * private constructor hands them to ImageCardBinding. executeBindings only clears the dirty flag
 * and onFieldChange never reports a change, so this class never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class SeeMoreBinding extends ImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers for iv_see_more and tv_trending_see_more; the root takes slot 0, so mapBindings
     * is asked for three.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_see_more, 1);
        sViewsWithIds.put(R.id.tv_trending_see_more, 2);
    }

    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs; invalidateAll sets it to
     * 1 in between.
     */
    private long mDirtyFlags = -1;

    public SeeMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * @param localFieldId The field identifier to examine
     * @param object       the object that has the field that changed
     * @param fieldId      The field identifier
     * @return true if the fieldId was handled
     */
    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    private SeeMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ImageCardBinding's parameter order: image from slot 1, root layout from
        // 0, text from 2.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        this.card.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
