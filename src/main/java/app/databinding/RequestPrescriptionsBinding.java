/*
 * Sets the visibility of three sections and the comment title of a prescription request form from
 * four Boolean variables. Each setter stores its value in a field of FormBinding5, ORs its own bit
 * into dirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears all bits at once and updates only the views whose bit, or the invalidate-all bit 0x20, is
 * set. setVariable routes the numeric ids 64, 65, 43 and 204 to those setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class RequestPrescriptionsBinding extends FormBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 are not in this id map, so the ids start at 5. Those four slots hold the
        // RelativeLayout handed to the parent and the prescriptions container, comment view and
        // pharmacy container kept below.
        viewIdMap.put(R.id.pb_confirmation, 5);
        viewIdMap.put(R.id.requested_prescriptions_container, 6);
        viewIdMap.put(R.id.btn_confirm_request_prescriptions_edit, 7);
        viewIdMap.put(R.id.rv_prescriptions, 8);
        viewIdMap.put(R.id.nominatedPharmacyTitle, 9);
        viewIdMap.put(R.id.pharmacyName, 10);
        viewIdMap.put(R.id.location_icon, 11);
        viewIdMap.put(R.id.pharmacyAddress, 12);
        viewIdMap.put(R.id.et_prescription_comment, 13);
        viewIdMap.put(R.id.medical_record_consent_checkBox, 14);
        viewIdMap.put(R.id.medical_record_consent_title, 15);
        viewIdMap.put(R.id.medical_record_consent_text, 16);
        viewIdMap.put(R.id.cta_button_layout, 17);
        viewIdMap.put(R.id.titleDivider, 18);
        viewIdMap.put(R.id.btn_confirm_request, 19);
    }

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView commentView;
    @NonNull
    private final LinearLayout prescriptionsContainer;
    @NonNull
    private final RelativeLayout pharmacyContainer;

    public RequestPrescriptionsBinding(DataBindingComponent component, View root) {
        // Twenty slots cover the root at 0, the four unmapped slots and the fifteen ids mapped to
        // 5 through 19.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, includes, viewIdMap));
    }

    private RequestPrescriptionsBinding(DataBindingComponent component, View root, final Object[] bindings) {
        super(component, root, 0
                , (android.widget.Button) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[17]
                , (com.rennevo.validation.widget.ValidatedEditTextView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.view.View) bindings[18]
        );
        // headerLayout is a parent field set by the super call. Like the other three views that
        // executeBindings drives, its tag is cleared once the views are mapped.
        this.headerLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.prescriptionsContainer = (android.widget.LinearLayout) bindings[2];
        this.prescriptionsContainer.setTag(null);
        this.commentView = (android.widget.TextView) bindings[3];
        this.commentView.setTag(null);
        this.pharmacyContainer = (android.widget.RelativeLayout) bindings[4];
        this.pharmacyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x20 is set, but executeBindings includes it in every mask (0x21, 0x24,
            // 0x28, 0x30), so a full invalidate refreshes all four views.
            dirtyFlags = 0x20L;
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

    /**
     * A value that is not a Boolean throws ClassCastException at the cast. null passes and is
     * later treated as false. Any unknown id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding ids as notified by the setters below
        if (64 == variableId) {
            setCommentRequired((Boolean) variable);
        } else if (65 == variableId) {
            setShowDetails((Boolean) variable);
        } else if (43 == variableId) {
            setShowAdvanced((Boolean) variable);
        } else if (204 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommentRequired(@Nullable Boolean CommentRequired) {
        // The field is written before the flag is raised. The flag is raised under the lock that
        // executeBindings holds while it copies and clears dirtyFlags, so the new value is either
        // seen by a running pass or left flagged for the next one.
        this.commentRequired = CommentRequired;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setShowAdvanced(@Nullable Boolean ShowAdvanced) {
        // The show-advanced value is kept in confirmVisible. executeBindings reads it as
        // showAdvanced and uses it to show or hide headerLayout under bit 0x1.
        this.confirmVisible = ShowAdvanced;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // The selected value lands in pharmacyVisible and controls pharmacyContainer under bit
        // 0x4.
        this.pharmacyVisible = Selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Working on a local copy means a setter called during the pass raises a fresh bit for the
        // next pass instead of having it wiped here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showAdvanced = confirmVisible;
        java.lang.Boolean selected = pharmacyVisible;
        java.lang.Boolean showDetails = this.showDetails;
        java.lang.Boolean commentRequired = this.commentRequired;
        java.lang.String commentTitle = null;
        int headerVisibility = 0;
        int pharmacyVisibility = 0;
        int prescriptionsVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // null is treated as false
            boolean v = ViewDataBinding.safeUnbox(showAdvanced);
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= v ? 0x80L : 0x40L;
            }
            // Example: after setShowAdvanced(true) alone, the copy is 0x1. 0x1 & 0x21 is nonzero,
            // so headerVisibility becomes VISIBLE. 0x1 & 0x24, 0x28 and 0x30 are all zero, so the
            // other views are left as they are.
            headerVisibility = ((v) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            boolean v = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= v ? 0x800L : 0x400L;
            }
            pharmacyVisibility = ((v) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            boolean v = ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= v ? 0x200L : 0x100L;
            }
            prescriptionsVisibility = ((v) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            boolean v = ViewDataBinding.safeUnbox(commentRequired);
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= v ? 0x2000L : 0x1000L;
            }
            // true selects the required-comment title string, and false or null the optional one.
            // Both strings come from the comment view's own resources.
            commentTitle = ((v) ? (commentView.getResources().getString(R.string.text_request_prescription_comment_title)) : (commentView.getResources().getString(R.string.text_request_prescription_comment_title_optional)));
        }
        // Views are written only after every value is computed, each guarded by the same mask that
        // produced its value. A view whose bit is clear keeps its current visibility or text.
        if ((dirtyFlags & 0x28L) != 0) {
            this.prescriptionsContainer.setVisibility(prescriptionsVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, commentTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.pharmacyContainer.setVisibility(pharmacyVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAdvanced
        flag 2 (0x4L): selected
        flag 3 (0x8L): showDetails
        flag 4 (0x10L): commentRequired
        flag 5 (0x20L): null
    flag mapping end*/
}
