/*
 * Binds a prescription summary card from one PatientRecord. The record's getters fill six texts
 * and decide whether the action row, the details table, the summary table and the separator are
 * shown. setDrug stores the record in the base field summaryModel, sets dirty bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x2. executeBindings does work only when one of these two bits
 * is set, and it applies every text and visibility together, so any change rewrites the whole
 * card. A null record blanks every text and hides all four sections.
 */
package app.databinding;

import android.view.View;

import messages.model.PatientRecord;
import uk.co.patient.rennevo.R;

public class PrescriptionSummaryBindingImpl extends SummaryBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 11 to 15. Slots 1 to 10 are filled by mapBindings from view tags.
        sViewsWithIds.put(R.id.prescribed_text, 11);
        sViewsWithIds.put(R.id.dispensed_text, 12);
        sViewsWithIds.put(R.id.owed_text, 13);
        sViewsWithIds.put(R.id.rd_text, 14);
        sViewsWithIds.put(R.id.current_issue, 15);
    }
    private final androidx.cardview.widget.CardView summaryCard;

    public PrescriptionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are sixteen slots: the CardView root at slot 0 plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PrescriptionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifteen views are cast in the base constructor's parameter order, not slot order. If
        // the layout's slots change, each cast must be checked again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TableLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TableLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // This clears the tags of the ten views that executeBindings writes to, now that
        // mapBindings has found them. The five views from the id map are not touched.
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.summaryCard = (androidx.cardview.widget.CardView) bindings[0];
        this.summaryCard.setTag(null);
        this.actionLayout.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.detailsTable.setTag(null);
        this.noteText.setTag(null);
        this.summaryTable.setTag(null);
        this.separatorView.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, while bit 0x1 is set by setDrug.
                // executeBindings treats both the same way through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 174 is accepted, and a value of another type throws ClassCastException. Any
        // other id returns false.
        if (174 == variableId) {
            setDrug((PatientRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setDrug(PatientRecord summaryModel) {
        // The record is not observed, so later edits to the same PatientRecord show only after
        // setDrug or invalidateAll is called again.
        this.summaryModel = summaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PatientRecord summaryModel = this.summaryModel;
        boolean summaryModelActionVisible;
        String summaryModelValueText;
        String summaryModelLabelText;
        boolean summaryModelDetailsVisible;
        String summaryModelAmountText;
        int actionLayoutVisibility;
        String summaryModelNoteText;
        int summaryTableVisibility;
        boolean summaryModelSummaryVisible;
        String summaryModelDateText;
        String summaryModelInfoText;
        int detailsTableVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: practice code 'P1', an empty pharmacy name and city 'RepeatDispensing'
                // give the action row visible, the details table hidden and the summary table
                // visible.
                if (summaryModel != null) {
                    summaryModelActionVisible = !android.text.TextUtils.isEmpty(summaryModel.getPracticeCode());
                    summaryModelValueText = summaryModel.getPracticeName();
                    summaryModelLabelText = summaryModel.getRegisteredAt();
                    // The city must equal 'Repeat dispensing' or 'RepeatDispensing', ignoring
                    // case. A hyphen or extra spaces do not match.
                    summaryModelSummaryVisible = "Repeat dispensing".equalsIgnoreCase(summaryModel.getCity()) || "RepeatDispensing".equalsIgnoreCase(summaryModel.getCity());
                    summaryModelInfoText = summaryModel.getNhsNumber();
                    summaryModelDateText = summaryModel.getPharmacyName();
                    summaryModelNoteText = summaryModel.getPhone();
                    // The pharmacy name both fills dateText and, when it is non-empty, shows the
                    // details table.
                    summaryModelDetailsVisible = !android.text.TextUtils.isEmpty(summaryModel.getPharmacyName());
                    // The practice code both fills amountText and, when it is non-empty, shows the
                    // action row.
                    summaryModelAmountText = summaryModel.getPracticeCode();
                }
                else {
                    // A null record yields null texts, which display as empty, and hides every
                    // section.
                    summaryModelAmountText = null;
                    summaryModelValueText = null;
                    summaryModelLabelText = null;
                    summaryModelInfoText = null;
                    summaryModelDateText = null;
                    summaryModelNoteText = null;
                    summaryModelActionVisible = false;
                    summaryModelSummaryVisible = false;
                    summaryModelDetailsVisible = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(summaryModelActionVisible) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(summaryModelSummaryVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(summaryModelDetailsVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            actionLayoutVisibility = ((summaryModelActionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            summaryTableVisibility = ((summaryModelSummaryVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            detailsTableVisibility = ((summaryModelDetailsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // These fallback values never reach the views, because every update below is guarded
            // by the same 0x3 test.
            summaryModelAmountText = null;
            summaryModelNoteText = null;
            summaryModelValueText = null;
            summaryModelLabelText = null;
            summaryModelDateText = null;
            summaryModelInfoText = null;
            actionLayoutVisibility = 0;
            summaryModelActionVisible = false;
            summaryTableVisibility = 0;
            detailsTableVisibility = 0;
            summaryModelSummaryVisible = false;
            summaryModelDetailsVisible = false;
        }
        boolean actionOrDetailsVisible;
        if ((dirtyFlags & 0x3L) != 0) {
            // In the example, the action row alone makes this true.
            actionOrDetailsVisible = summaryModelActionVisible || summaryModelDetailsVisible;
            if((dirtyFlags & 0x3L) != 0) {
                if(actionOrDetailsVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            actionOrDetailsVisible = false;
        }
        // The separator shows only between a visible upper section and the summary table
        int separatorVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // In the example the separator is VISIBLE. With a non-repeat city, or with both the
            // practice code and the pharmacy name empty, it is GONE.
            boolean separatorVisible = actionOrDetailsVisible && summaryModelSummaryVisible;
            if((dirtyFlags & 0x3L) != 0) {
                if(separatorVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            separatorVisibility = ((separatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            separatorVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // rebinding the same record does not reset these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, summaryModelValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, summaryModelLabelText);
            this.actionLayout.setVisibility(actionLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, summaryModelAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, summaryModelDateText);
            this.detailsTable.setVisibility(detailsTableVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, summaryModelNoteText);
            this.summaryTable.setVisibility(summaryTableVisibility);
            this.separatorView.setVisibility(separatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, summaryModelInfoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
