/*
 * Binds a pharmacy anchor layout whose only data-driven part is whether hintText shows, based on a
 * Boolean selected state. setSelectedState, or setVariable with id 132, stores the value and sets
 * dirty bit 1; invalidateAll sets bit 2. When either bit is set, executeBindings shows hintText
 * for true and removes it for false or null. All other views are found once and passed to the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.LatoBlackTextView;

import uk.co.patient.rennevo.R;

public class PharmacyAnchorBinding extends HomeMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2–19 come from these ids. Slots 0 and 1 are not listed, so mapBindings fills them from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_anchor, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.peek_height_container, 4);
        sViewsWithIds.put(R.id.tv_nhs_pharmacy_name, 5);
        sViewsWithIds.put(R.id.divider_nhs_service, 6);
        sViewsWithIds.put(R.id.tv_nhs_service_name, 7);
        sViewsWithIds.put(R.id.btn_anchor_call_now, 8);
        sViewsWithIds.put(R.id.ll_detail_container, 9);
        sViewsWithIds.put(R.id.cl_detail_container, 10);
        sViewsWithIds.put(R.id.divider_call_now, 11);
        sViewsWithIds.put(R.id.tv_nhs_pharmacy_description, 12);
        sViewsWithIds.put(R.id.btn_detail_call_now, 13);
        sViewsWithIds.put(R.id.cl_detail_footer_container, 14);
        sViewsWithIds.put(R.id.divider_footer_top, 15);
        sViewsWithIds.put(R.id.tv_call_footer, 16);
        sViewsWithIds.put(R.id.tv_nhs_pharmacy_phone, 17);
        sViewsWithIds.put(R.id.divider_location, 18);
        sViewsWithIds.put(R.id.tv_nhs_pharmacy_address, 19);
    }
    private final LinearLayout mRootLayout;

    /**
     * Bit 1 marks a new selected state and bit 2 a full invalidation. The constructor's
     * invalidateAll replaces this initial value with 2.
     */
    private long mDirtyFlags = -1;
    public PharmacyAnchorBinding(final DataBindingComponent bindingComponent, final View root) {
        // 20 covers slots 0 through 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PharmacyAnchorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (View) bindings[11]
            , (View) bindings[15]
            , (View) bindings[18]
            , (View) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (LatoBlackTextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Among the child views only hintText has its tag cleared, since it is the one view
        // executeBindings changes.
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that have been set, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if there are pending bindings.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 132 is the same id setSelectedState passes to notifyPropertyChanged. The cast throws
        // ClassCastException for a non-Boolean value, while null is passed on. Any other id
        // returns false.
        if (132 == variableId) {
            setSelectedState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(final int modifiedFlag, final Object object, final int flag) {
        switch (modifiedFlag) {
            default:
                return false;
        }
    }

    @Override
    public void setSelectedState(final Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            // Sets bit 1. With an invalidation still pending the flags become 3, and a single pass
            // covers both.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the pass works on one value.
        final Boolean isSelected = this.mIsSelected;
        // 0 equals View.VISIBLE, so the hint stays visible unless the test below changes it to
        // GONE.
        int titleVisibility = 0;

        if ((dirtyFlags & 3L) != 0) {
            // safeUnbox turns null into false, so null hides the hint just as false does.
            // Boolean.TRUE leaves titleVisibility at 0 and the hint shows.
            boolean isAttributeValueIsTrue3 = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isAttributeValueIsTrue3 ? 0x8L : 0x4L;
            }
            if (!isAttributeValueIsTrue3) {
                // The hint is hidden and takes no space.
                titleVisibility = View.GONE;
            }
        }
        // hintText is written only when a bit under mask 3 is set, so a pass with no dirty bits
        // leaves it as it was.
        if ((dirtyFlags & 3L) != 0) {
            this.hintText.setVisibility(titleVisibility);
        }
    }

}
