/*
 * Binds a search layout whose helper text switches between two string resources according to a
 * Boolean error value. setError or setVariable stores the value, marks bit 0x1 and requests a
 * rebind; invalidateAll marks bit 0x2. executeBindings copies and clears the flags under the lock
 * and, if either bit is set, picks the string from the helper text's resources and sets it. The
 * other views are only cast into the superclass fields by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TriageSearchBinding extends SearchInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no id entry: mapBindings finds it by its binding tag, which the view carries
        // because it has the text expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.search_text_container, 2);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.et_home_topic_search, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_triage_topic_search, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_home_triage, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.home_triage_error_state, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.view_anchor, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TriageSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0, the tagged view at 1 and the ids at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TriageSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Its binding tag is cleared once mapped, as with the root.
        this.helperText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit, inside the 0x3 mask executeBindings checks,
                // so the text is set on the first pass even if setError is never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only property id 217 is handled; its value must be a Boolean or null, and other ids
        // return false.
        if (217 == variableId) {
            setError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setError(@Nullable Boolean Error) {
        // Stored in the superclass field that executeBindings reads; null is allowed and counts as
        // no error.
        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of this variable
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the string choice uses one value even if setError runs during the pass.
        java.lang.Boolean error = this.error;
        int androidxAppcompatWidgetLinearLayoutGetResourcesGetStringHomeTriageErrorRestored = 0;
        java.lang.String hasErrorGetResourcesGetStringHomeTriageError = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read error
                    boolean androidxAppcompatWidgetLinearLayoutGetResourcesGetStringHomeTriageErrorRestoredError = ViewDataBinding.safeUnbox(error);
                    // read error ? @string/text_home_triage_title_untether : @string/text_home_triage_title
                    androidxAppcompatWidgetLinearLayoutGetResourcesGetStringHomeTriageErrorRestored = ((androidxAppcompatWidgetLinearLayoutGetResourcesGetStringHomeTriageErrorRestoredError) ? (0x1) : (0x0));


                    if((dirtyFlags & 0x3L) != 0) {
                        if(androidxAppcompatWidgetLinearLayoutGetResourcesGetStringHomeTriageErrorRestoredError) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                // read error ? getString(R.string.text_home_triage_title_untether) : getString(R.string.text_home_triage_title)
                hasErrorGetResourcesGetStringHomeTriageError = ((androidxAppcompatWidgetLinearLayoutGetResourcesGetStringHomeTriageErrorRestored) == (0x0)) ? (helperText.getResources().getString(uk.co.patient.rennevo.R.string.text_home_triage_title)) : (helperText.getResources().getString(uk.co.patient.rennevo.R.string.text_home_triage_title_untether));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter leaves the view alone when the new text equals the current one, so
            // rebinding with the same value does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, hasErrorGetResourcesGetStringHomeTriageError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
        flag 2 (0x4L): error ? @string/text_home_triage_title_untether : @string/text_home_triage_title
        flag 3 (0x8L): error ? @string/text_home_triage_title_untether : @string/text_home_triage_title
    flag mapping end*/
}
