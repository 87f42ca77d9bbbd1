/*
 * Binds two strings and one included card layout on a medical records screen. setSectionTitle and
 * setTitleText store their values and set bits 0x2 and 0x4. A change in the included card's
 * binding sets bit 0x1 through onFieldChange, and invalidateAll sets 0x8. executeBindings updates
 * the label when 0x2 or 0x8 is set and the formatted footer when 0x4 or 0x8 is set. It then always
 * runs the included binding's own pass. invalidateAll and hasPendingBindings also reach into the
 * included binding, so both refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class MedicalRecordsBindingImpl extends ContentScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all. The view in slot 2 contains one included card layout, whose binding
        // is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[] {"card_medical_records_message"}, new int[] {4}, new int[] {R.layout.card_medical_records_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.title_divider, 6);
        sViewsWithIds.put(R.id.pb_sections, 7);
        sViewsWithIds.put(R.id.finish_selection_container, 8);
        sViewsWithIds.put(R.id.btn_finish_selection, 9);
        sViewsWithIds.put(R.id.rv_medical_records, 10);
    }
    // views
    private final LinearLayout rootLayout;

    public MedicalRecordsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MedicalRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included binding;
        // onFieldChange handles that slot as case 0.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (LinearLayout) bindings[8]
            , (MedicalRecordsMessageBinding) bindings[4]
            , (ProgressBar) bindings[7]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[3]
            );
        // Slot 2 is the parent of the included card, not the root; the root RelativeLayout at slot
        // 0 goes to the base as contentLayout.
        this.rootLayout = (LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        // Links the included binding to this one so its change notifications arrive here as local
        // field 0.
        setContainedBinding(this.headerView);
        this.contentLayout.setTag(null);
        this.label.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full refresh must also cover the included card, or its views would keep stale values.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because this binding's pass is what
        // runs it.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 160 and 190 go to the typed setters; any other id returns false.
        if (160 == variableId) {
            setSectionTitle((String) variable);
        }
        else if (190 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionTitle(String SectionTitle) {
        // The section title is kept in the subtitleText field, and executeBindings reads it from
        // there for the label.
        this.subtitleText = SectionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((MedicalRecordsMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(MedicalRecordsMessageBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        // Bit 0x1 matches neither mask below, so a pass started by the card alone
                        // only runs executeBindingsOn for the card.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionTitle = this.subtitleText;
        java.lang.String titleText = this.titleText;
        // 0xa is 0x2 | 0x8. For example, after setSectionTitle the mask is 0x2, and 0x2 & 0xa is
        // non-zero, so the label is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.label, sectionTitle);
        }
        // 0xc is 0x4 | 0x8, so the footer is rebuilt after setTitleText or a full invalidation,
        // but not after a section title change alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // The title is inserted as the format argument of a string resource, so the footer
            // text follows the device's locale resources.
            java.lang.String subtitleTextResourcestringNoSectionsFormatTitle = this.footerText.getResources().getString(R.string.no_sections_format, titleText);

            TextViewBindingAdapter.setText(this.footerText, subtitleTextResourcestringNoSectionsFormatTitle);
        }
        // Runs after this binding's own updates on every pass, whatever bits were set.
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
