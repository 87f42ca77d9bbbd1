/*
 * Binds a card summary layout whose four child views are handed to IconRowBinding. The layout has
 * no bound variables, so after construction the only work is tracking and clearing the dirty
 * state. The constructor maps the views, stores the root and then calls invalidateAll, which
 * schedules one executeBindings pass that just resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class CardSummaryBinding extends IconRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until invalidateAll
     * narrows it and executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public CardSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns a five-slot array: slot 0 holds the root, and slots 1 to 4 hold the
        // views whose ids sViewsWithIds maps to those indices.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    private CardSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (TextView) objects[3]
                , (LinearLayout) objects[2]
                , (TextView) objects[4]
                , (AppCompatImageView) objects[1]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ids are accepted, so any call returns false.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }



    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        mExpanded = expanded;

    }

    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.masked_icon_view, 1);
        sViewsWithIds.put(R.id.card_info_container, 2);
        sViewsWithIds.put(R.id.brand_name_txt_vw, 3);
        sViewsWithIds.put(R.id.card_no_txt_vw, 4);
    }
}
