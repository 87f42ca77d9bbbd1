/*
 * Keeps a layout in step with one String variable, query, stored through setQuery or setVariable.
 * Each change sets dirty bit 0x1 under this object's lock and schedules a rebind, while
 * invalidateAll sets 0x4. executeBindings then shows or hides the hint, error and action text
 * views using StringUtils.isValid and isInvalid, and writes the query into the action text. The
 * constructor's invalidateAll replaces the initial all-ones flags with 0x4, so the first pass
 * binds everything.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class CallbackNumberBinding extends SearchBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids fill slots 4 to 13 of the 14-slot array from mapBindings; slots 0 to 3 hold the
     * root and the three text views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_callback_number_title, 4);
        sViewsWithIds.put(R.id.tv_callback_number_content, 5);
        sViewsWithIds.put(R.id.divider_phones, 6);
        sViewsWithIds.put(R.id.rv_phones, 7);
        sViewsWithIds.put(R.id.tv_enter_number, 8);
        sViewsWithIds.put(R.id.ed_other_number, 9);
        sViewsWithIds.put(R.id.tv_other_number_validation, 10);
        sViewsWithIds.put(R.id.footer_bg, 11);
        sViewsWithIds.put(R.id.divider_footer, 12);
        sViewsWithIds.put(R.id.bt_next, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CallbackNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }
    private CallbackNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[13]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[6]
                , (android.widget.EditText) bindings[9]
                , (android.view.View) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.actionText.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 21 is handled; any other id returns false so the caller knows it was not taken,
        // and a non-String value makes the cast throw ClassCastException.
        if (21 == variableId) {
            setQuery((java.lang.String) variable);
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
    public void setQuery(java.lang.String Query) {
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given 0 local fields, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setQuery call made during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String query = this.query;
        boolean boolQueryCheckInvalid = false;
        int queryCheckInvalidShowHide = 0;
        boolean boolQueryCheckValid = false;
        int queryCheckValidShowHide = 0;

        // Mask 0x5 matches a query change or full invalidation. The two StringUtils checks run
        // separately; if isValid returns true and isInvalid false, hint and action text become
        // VISIBLE and error text GONE.
        if ((dirtyFlags & 0x5L) != 0) {


                // read StringUtils.isInvalid(Query)
                boolQueryCheckInvalid = app.articles.StringUtils.isInvalid(query);
                // read StringUtils.isValid(Query)
                boolQueryCheckValid = app.articles.StringUtils.isValid(query);
            if((dirtyFlags & 0x5L) != 0) {
                if(boolQueryCheckInvalid) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(boolQueryCheckValid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read StringUtils.isInvalid(Query) ? View.VISIBLE : View.GONE
            queryCheckInvalidShowHide = (boolQueryCheckInvalid) ? View.VISIBLE : View.GONE;
            // read StringUtils.isValid(Query) ? View.VISIBLE : View.GONE
            queryCheckValidShowHide = (boolQueryCheckValid) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.hintText.setVisibility(queryCheckValidShowHide);
            this.errorText.setVisibility(queryCheckInvalidShowHide);
            this.actionText.setVisibility(queryCheckValidShowHide);
            // TextViewBindingAdapter.setText leaves the view alone when the text content is
            // unchanged.
            TextViewBindingAdapter.setText(this.actionText, query);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
