/*
 * Binds a profile layout with a promo banner, a large card and a medium card (each with a layout,
 * a title and an image), an action row and a caption; only the caption's visibility depends on
 * data. setExpanded() stores the Boolean, marks it dirty, notifies id 139 and requests a rebind.
 * executeBindings() snapshots and clears the flags, unboxes expanded with null treated as false,
 * and shows the caption when it is true and hides it with GONE otherwise. The constructor's
 * invalidateAll() means the first pass hides the caption until expanded is set to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ViewComponentImpl extends ProfileCardBinding2  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine id-mapped views take slots 2 to 10; slot 0 is the root and slot 1 the caption.
        sViewsWithIds.put(R.id.section_read_promo_banner, 2);
        sViewsWithIds.put(R.id.cv_large_card, 3);
        sViewsWithIds.put(R.id.layout_large_card, 4);
        sViewsWithIds.put(R.id.tv_large_card_title, 5);
        sViewsWithIds.put(R.id.iv_large_card, 6);
        sViewsWithIds.put(R.id.cv_medium_card, 7);
        sViewsWithIds.put(R.id.layout_medium_card, 8);
        sViewsWithIds.put(R.id.tv_medium_card_title, 9);
        sViewsWithIds.put(R.id.iv_medium_card, 10);
    }

    public ViewComponentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, from 0 through the highest mapped slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewComponentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings indexes are reordered to match the superclass parameters: the two cards at
        // slots 3 and 7 come first, and the caption at slot 1 comes last.
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (CardView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[1]
            );
        // Only the two views without id-table entries, the root action row and the caption, have
        // their tags cleared.
        this.actionRow.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until invalidateAll() replaces the value with 0x2. Bit
     * 0x1 marks expanded as changed, and 0x2 forces a full rebind.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 139 is the one that setExpanded() notifies; any other id returns false and changes
        // nothing.
        if (139 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void setExpanded(@Nullable Boolean Expanded) {
        // The field is stored before the dirty bit is set, so the next executeBindings() reads the new value.
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot lets a setExpanded() call made during this pass set new bits and request
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int captionTextVisibleGone = 0;
        Boolean expanded = this.expanded;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so an unset value hides the caption instead of
            // throwing.
            boolean expandedUnboxed = ViewDataBinding.safeUnbox(expanded);
            if((dirtyFlags & 0x3L) != 0) {
                // Records in the local copy which branch ran: 0x8 for true, 0x4 for false or null.
                if(expandedUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: expanded true gives VISIBLE; false or null gives GONE, which also takes the
            // caption out of the layout.
            captionTextVisibleGone = expandedUnboxed ? View.VISIBLE : View.GONE;
        }
        // The caption is touched only when bit 0x1 or 0x2 was dirty in the snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            this.captionText.setVisibility(captionTextVisibleGone);
        }
    }
}
