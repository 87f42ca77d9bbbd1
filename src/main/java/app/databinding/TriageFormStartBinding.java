/*
 * Binds a triage start screen made of two included layouts, an optional error view, a scroll
 * container of info text views and a start button. It drives one text view (detailText2) from the
 * String variable title. setTitle records bit 0x4 and requests a rebind. executeBindings takes a
 * snapshot of the bits, sets the text, shows the view only when the title is non-empty, and then
 * runs both nested bindings. Change reports from the nested bindings set 0x1 and 0x2, and 0x8
 * forces a full pass. invalidateAll and hasPendingBindings also reach into the two nested
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.articles.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TriageFormStartBinding extends DetailBinding{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes fragment_triage_form_start_unavailable into slot 5, and slot
        // 1 includes triage_item_related_resource into slot 4. The first setIncludes argument is
        // the slot of the containing layout.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(0
            , new String[] {"fragment_triage_form_start_unavailable"}
            , new int[] {5}
            , new int[] {uk.co.patient.rennevo.R.layout.fragment_triage_form_start_unavailable});
        sIncludes.setIncludes(1
            , new String[] {"triage_item_related_resource"}
            , new int[] {4}
            , new int[] {uk.co.patient.rennevo.R.layout.triage_item_related_resource});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is bound separately through ErrorViewBinding.bind in the constructor rather than
        // as an include declared above.
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.error_container, 3);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.progress_bar, 6);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.triage_form_available, 7);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.start_page_container, 8);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.focus_view, 9);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_before_you_start, 10);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_non_urgent, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_info_1, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_info_2, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_info_3, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_info_4, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_info_5, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_info_6, 17);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_triage_info_7, 18);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_start_button, 19);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.top_divider, 20);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_form_start, 21);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public TriageFormStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TriageFormStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching cases 0 and 1 in onFieldChange.
        // If slot 3 was not found, the error binding passed here is null, so code that uses it
        // must check for null.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[21]
                , bindings[3] != null ? app.databinding.ErrorViewBinding.bind((android.view.View) bindings[3]) : null
                , (android.view.View) bindings[9]
                , (app.databinding.RecyclerCardBinding2) bindings[4]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.view.View) bindings[20]
                , (android.widget.LinearLayout) bindings[7]
                , (app.databinding.ValidatedFormBinding7) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                );
        // Both included bindings are registered as children of this binding. The root and slot 1
        // (mboundView1) only keep references and have their tags cleared.
        setContainedBinding(this.summaryCard);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.priceView);
        this.detailText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the force bit and invalidates both children, so every part rebinds on the
                // next pass.
                mDirtyFlags = 0x8L;
        }
        summaryCard.invalidateAll();
        priceView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding count as pending too.
        if (summaryCard.hasPendingBindings()) {
            return true;
        }
        if (priceView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of id 25, the same id that setVariable accepts for title.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            // The cast is unchecked, so a non-String value for id 25 throws ClassCastException.
            // Every other id returns false.
            setTitle((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the RecyclerCardBinding2 include and field 1 is the
                // ValidatedFormBinding7 include. Each is acted on only for field id 0.
                return onChangeSummaryCard((app.databinding.RecyclerCardBinding2) object, fieldId);
            case 1 :
                return onChangeErrorContainer((app.databinding.ValidatedFormBinding7) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryCard(app.databinding.RecyclerCardBinding2 summaryCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x2 fall outside the 0xc mask, so a nested change alone updates
                    // none of this binding's own views. It only makes the binding pending, which
                    // leads to a pass that runs the nested bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(app.databinding.ValidatedFormBinding7 errorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so a setTitle during the pass
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        int tvTriageTitleVISIBLEViewGONE = 0;
        boolean tvTriageTitleNotEmpty = false;

        // 0xc covers title (0x4) and the force bit (0x8). Example: setTitle("Check") sets 0x4, and
        // 0x4 & 0xc is nonzero, so detailText2 shows "Check" as VISIBLE. When
        // StringUtils.isNotEmpty returns false, the view is GONE and takes no layout space.
        if ((dirtyFlags & 0xcL) != 0) {



                // read title is not empty
                tvTriageTitleNotEmpty = StringUtils.isNotEmpty(title);
            if((dirtyFlags & 0xcL) != 0) {
                if(tvTriageTitleNotEmpty) {
                        // These bits only record, in the local copy, which branch was taken; they
                        // are never written back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read title is not empty ? View.VISIBLE : View.GONE
                tvTriageTitleVISIBLEViewGONE = ((tvTriageTitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The text is set even when the view is being hidden, so the stored text always
            // follows title.
            TextViewBindingAdapter.setText(this.detailText2, title);
            this.detailText2.setVisibility(tvTriageTitleVISIBLEViewGONE);
        }
        // The children run after this binding's own views, on every pass, whichever bits were set.
        executeBindingsOn(summaryCard);
        executeBindingsOn(priceView);
    }
}
