/*
 * Concrete data binding for a trending topic card with no bound variables. The constructor maps
 * the layout into six slots, with slot 0 the root card and slots 1 to 5 the views listed in
 * sViewsWithIds, and passes all six to the superclass in its parameter order. invalidateAll
 * schedules one pass of executeBindings, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class TrendingTopicBinding extends HeaderCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_read_more, 1);
        sViewsWithIds.put(R.id.tv_read, 2);
        sViewsWithIds.put(R.id.iv_trending_topic, 3);
        sViewsWithIds.put(R.id.tv_trending_topic_title, 4);
        sViewsWithIds.put(R.id.tv_author, 5);
    }

    public TrendingTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrendingTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root card in slot 0 goes third, after the read-more layout in slot 1 and the image
        // in slot 3; these indexes must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.rennevo.util.ui.LatoBlackTextView) bindings[4]
            );
        // The root card is reached through the inherited cardView field to clear its mapping tag.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound, so this pass only resets the flags and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
