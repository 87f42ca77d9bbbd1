/*
 * Binds a sign-out prompt with one enabled flag. The flag shows or hides titleView, the divider
 * and textView3 together, and it picks the string shown in textView1. setEnabled, or setVariable
 * with id 61, stores the flag and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * applies the flag when either bit is set. The parent SimpleTextBinding receives six of the
 * resolved views, while the divider is kept in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

public class SignOutBinding extends SimpleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Held here rather than in the parent. It always gets the same visibility as titleView and
     * textView3.
     */
    private final View divider;
    private long mDirtyFlags = -1L;

    public SignOutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Only slots 5 and 6 are found by id, and slots 0 to 4 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sign_out, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }


    private SignOutBinding(DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        // Slot 0, the root, is passed to the parent among its views rather than being kept in a
        // field here.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.titleView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.layout.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 61 is accepted. A value that is not a Boolean fails the cast.
        if (61 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEnabledTextView1GetResourcesGetStringRStringSign_out_titleTextView1GetResourcesGetStringRStringNon_bio_metric_user_title = null;
        java.lang.Boolean enabled = this.enabled;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so an unset flag takes the false branch.
            boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: with enabled true, textView1 gets R.string.sign_out_title. With enabled
            // false or null, it gets R.string.non_bio_metric_user_title.
            androidxDatabindingViewDataBindingSafeUnboxEnabledTextView1GetResourcesGetStringRStringSign_out_titleTextView1GetResourcesGetStringRStringNon_bio_metric_user_title = this.textView1.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxEnabled ? R.string.sign_out_title : R.string.non_bio_metric_user_title);
            // Example: with enabled true, titleView, the divider and textView3 become VISIBLE.
            // With enabled false or null, all three become GONE.
            androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same 0x3 condition guards both the computation above and these setters, so the text
        // and the three visibilities always change together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE);
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textView1, androidxDatabindingViewDataBindingSafeUnboxEnabledTextView1GetResourcesGetStringRStringSign_out_titleTextView1GetResourcesGetStringRStringNon_bio_metric_user_title);
            this.textView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE);
        }
    }
}
