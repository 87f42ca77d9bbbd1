/*
 * Binds the medical records screen, passing its buttons, list, progress bar and an included
 * message card binding up to CategoryScreenBinding. The included card is registered with
 * setContainedBinding and watched as local field 0, so its changes mark this binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings all forward to it as well. The screen
 * itself has no bound variables, so executeBindings only clears its own flags and then runs the
 * included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.patient.rennevo.R;

public class MedicalRecordsBinding extends CategoryScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;


    @NonNull
    private final RelativeLayout rootLayout;


    @NonNull
    private final LinearLayout contentLayout;

    private long dirtyFlags = -1;

    public MedicalRecordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve slots: slot 0 is the root, slot 1 is the content layout, slot 2 is the included
        // card's binding, and slots 3 to 11 are the views found by the ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }


    private MedicalRecordsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A field count of 1 reserves the single observed slot that onFieldChange handles as local
        // field 0.
        super(bindingComponent, view, 1
                , (Button) objects[9]
                , (Button) objects[8]
                , (MedicalRecordsMessageBinding) objects[2]
                , (ProgressBar) objects[5]
                , (RecyclerView) objects[11]
                , (TextView) objects[3]
                , (View) objects[4]
                , (TextView) objects[7]
                , (View) objects[10]
                , (LinearLayout) objects[6]
        );
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag(null);
        // Makes this binding the container of the included one. picker is only set once super
        // returns, so this call cannot move above it.
        setContainedBinding(picker);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the card.
        picker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here, even when this binding's own
        // flags are clear.
        if (picker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((MedicalRecordsMessageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(MedicalRecordsMessageBinding Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1 and returns true; any other id from the card is
            // ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        executeBindingsOn(this.picker);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_mr_title, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
        sViewsWithIds.put(R.id.pb_medical_records, 5);
        sViewsWithIds.put(R.id.view_share_export_wrapper, 6);
        sViewsWithIds.put(R.id.tv_contact_practice, 7);
        sViewsWithIds.put(R.id.btn_share_medical_records, 8);
        sViewsWithIds.put(R.id.btn_export_medical_records, 9);
        sViewsWithIds.put(R.id.view_share_export_separator, 10);
        sViewsWithIds.put(R.id.rv_medical_records, 11);
        // Declares that the layout in slot 1 includes card_medical_records_message, whose binding
        // goes to slot 2.
        sIncludes.setIncludes(1, new String[]{"card_medical_records_message"}, new int[]{2}, new int[]{R.layout.card_medical_records_message});
    }
}
