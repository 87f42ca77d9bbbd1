/*
 * Binds a Provider2 summary into a card: the address goes into one text view, and a label is
 * formatted from the provider's phone and name. Setting the summary raises a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the bits under a lock and rewrites
 * both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking3.Provider2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

public class AppointmentSummaryBinding2 extends CardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 3 and 4 are found by id, and slots 0 to
     * 2 through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_type_container, 3);
        sViewsWithIds.put(R.id.consultation_container, 4);
    }
    @NonNull
    private final TextView addressText;

    public AppointmentSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppointmentSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            );
        this.addressText = (TextView) bindings[1];
        // The binding tags used to find these views are cleared once the views are mapped.
        this.addressText.setTag(null);
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        // Schedules the first bind, so the texts are filled even before any summary is set.
        invalidateAll();
    }
    // 0x1: summary changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Replaces pending bits instead of adding to them. 0x2 alone is enough, because the 0x3 mask
     * in executeBindings accepts it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {  
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 19 is the summary variable; any object here that is not a Provider2 throws a
            // ClassCastException.
            case 19 : {
                Provider2 summary = (Provider2) variable;
                setSummary(summary);
                variableSet = true;
            }
            break;
            default: 
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Provider2 summary = this.medicationDetails;
        java.lang.String summaryAddress = null;
        java.lang.String stringValueOfGetRootLabelText = null;
        java.lang.String stringValuePhone = null;
        java.lang.String summaryName = null;

        // Mask 0x3 covers both bits, so setSummary (0x1) and invalidateAll (0x2) each rebuild both
        // texts. With a null summary, all three values stay null and the label is still formatted
        // with null arguments.
        if ((dirtyFlags & 0x3L) != 0) {
                if (summary != null) {
                    // read summary.address
                    summaryAddress = summary.getAddress();
                    // read summary.phone
                    stringValuePhone = summary.getPhone();
                    // read summary.name
                    summaryName = summary.getName();
                }


                // read @string/text_consultant_and_date_format
                stringValueOfGetRootLabelText = this.labelText.getResources().getString(R.string.text_consultant_and_date_format, stringValuePhone, summaryName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, summaryAddress);
            TextViewBindingAdapter.setText(this.labelText, stringValueOfGetRootLabelText);
        }
    }
    /**
     * Stores the summary in the inherited medicationDetails field before flagging it, so
     * executeBindings reads the new value. The lock guards the flags against setters on other
     * threads.
     */
    public void setSummary(@Nullable Provider2 Summary) {
        this.medicationDetails = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
