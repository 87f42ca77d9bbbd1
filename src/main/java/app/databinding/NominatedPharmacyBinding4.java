/*
 * Binds a details screen to a CardItem and shows the item's description and subtitle in two text
 * views. The constructor resolves fifteen view slots, passes fourteen to the DetailScreenBinding
 * parent, keeps the root and marks the binding dirty. setModel, or setVariable with id 156, stores
 * the item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings copies the two strings
 * only when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model3.CardItem;

import uk.co.patient.rennevo.R;

public class NominatedPharmacyBinding4 extends DetailScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public NominatedPharmacyBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Slots 0, 1 and 2 have no entry here. The constructor takes them as the root and the two
        // text views whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 3);
        // scrollView and title come from the com.dorsalin.sdk resources rather than the app's R
        // class.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.scrollView, 4);
        sViewsWithIds.put(R.id.nominated_pharmacy_container, 5);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 6);
        sViewsWithIds.put(R.id.pharmacy_title, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.locationIcon, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.btn_edit_pharmacy, 11);
        sViewsWithIds.put(R.id.btn_may_be_later, 12);
        sViewsWithIds.put(R.id.btn_confirm_nomination, 13);
        sViewsWithIds.put(R.id.btn_find_pharmacy, 14);
    }


    private NominatedPharmacyBinding4(DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[13]
                , (Button) bindings[11]
                , (Button) bindings[14]
                , (Button) bindings[12]
                , (CardView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[10]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
                , (NestedScrollView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the first pass copy from the model, which is null until setModel is
            // called, so both text views start out set to null text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 156 is accepted. A value that is not a CardItem fails the cast.
        if (156 == variableId) {
            setModel((CardItem) variable);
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
    public void setModel(CardItem Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id, 156, that setVariable accepts, then asks for a rebind.
        notifyPropertyChanged(156);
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
        java.lang.String modelDescription = null;
        CardItem model = this.model;
        java.lang.String modelSubtitle = null;
        // Either bit 0x1 (model set) or bit 0x2 (full invalidation) triggers the copy. A null
        // model leaves both strings null, which clears both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelDescription = model.getDescription();
                modelSubtitle = model.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, modelDescription);
            TextViewBindingAdapter.setText(this.textView3, modelSubtitle);
        }
    }
}
