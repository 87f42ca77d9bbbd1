/*
 * Binds a card section layout whose single input, a nullable Boolean expanded flag, shows or hides
 * the caption text. setExpanded stores the value, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2 instead. executeBindings takes and clears the flags under the lock,
 * then, if either bit is set, unboxes the flag and applies VISIBLE or GONE to captionText. The
 * eleven-slot bindings array comes from mapBindings, with slots 2 to 10 located by id and slots 0
 * and 1 by binding tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardSectionBinding extends ProfileCardBinding2 {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * bit 2.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.section_read_promo_banner, 2);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.cv_large_card, 3);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.layout_large_card, 4);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_large_card_title, 5);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.iv_large_card, 6);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.cv_medium_card, 7);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.layout_medium_card, 8);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_medium_card_title, 9);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.iv_medium_card, 10);
    }

    public CardSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private CardSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (CardView) bindings[3],
                (CardView) bindings[7],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[10],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[8],
                (LinearLayout) bindings[0],
                (FrameLayout) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (AppCompatTextView) bindings[1]);
        // Clears the binding tags that mapBindings used to find the two tagged views.
        actionRow.setTag(null);
        captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh and lies inside the 0x3 mask in executeBindings, so the
            // first pass applies captionText visibility even if setExpanded was never called.
            dirtyFlags = 2;
        }
        requestRebind();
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
    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            // Sets bit 1 under the same lock executeBindings uses to read and reset the flags, so
            // a change made during a pass is kept for the next one.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;
        int androidxDatabindingViewDataBindingSafeUnboxExpandedViewVisibleViewGONE = 0;
        long dirtyFlags = 0;
        // Copies and then zeroes the flags in one locked step; anything marked after this point
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean expanded = this.expanded;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null expanded into false, so, for example, setExpanded(null) hides
            // the caption with GONE.
            androidxDatabindingViewDataBindingSafeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            if (androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                androidxDatabindingViewDataBindingSafeUnboxExpandedViewVisibleViewGONE = View.VISIBLE;
            } else {
                androidxDatabindingViewDataBindingSafeUnboxExpandedViewVisibleViewGONE = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.captionText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxExpandedViewVisibleViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
