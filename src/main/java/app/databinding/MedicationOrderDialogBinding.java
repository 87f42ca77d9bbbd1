/*
 * Binds a medication order dialog to a PrescriptionRequest, turning its dispatch code, status
 * label, prescriber and nominated pharmacy into text and visibility. setMedication stores the
 * request and sets bit 0x2, and invalidateAll sets 0x4. executeBindings does work only when one of
 * these bits is set. A section is hidden when its string is null or empty. The repeat flag
 * switches between a repeat label and the non-repeat views, and it also hides the prescriber and
 * status label. A null request behaves like one with every string null and the repeat flag false.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.prescriptions.view.MedicationOrderView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import messages.model.PrescriptionRequest;

import uk.co.patient.rennevo.R;

public class MedicationOrderDialogBinding extends MedicationOrderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    /**
     * Takes the same visibility as LLNonRepeatSection.
     */
    private final ConstraintLayout mboundView2;
    private long mDirtyFlags = -1L;

    public MedicationOrderDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty slots cover indices 0 to 29. The constructor uses all of them: 28 go to the
        // parent, plus mboundView0 and mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Slots 0 to 9 have no entry here, and slots 10 to 29 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.contentViewGroup, 14);
        sViewsWithIds.put(R.id.notificationText, 15);
        sViewsWithIds.put(R.id.medicationOrderView, 16);
        sViewsWithIds.put(R.id.secondaryCard, 17);
        sViewsWithIds.put(R.id.text_1, 18);
        sViewsWithIds.put(R.id.iv_bullet_1, 19);
        sViewsWithIds.put(R.id.description_one, 20);
        sViewsWithIds.put(R.id.text_2, 21);
        sViewsWithIds.put(R.id.iv_bullet_2, 22);
        sViewsWithIds.put(R.id.description_two, 23);
        sViewsWithIds.put(R.id.titleDivider, 24);
        sViewsWithIds.put(R.id.gpCommentLabel, 25);
        sViewsWithIds.put(R.id.gpTitleDivider, 26);
        sViewsWithIds.put(R.id.messageForYourGPLabel, 27);
        sViewsWithIds.put(R.id.feedbackText, 28);
        sViewsWithIds.put(R.id.paLinkContainer, 29);
    }


    private MedicationOrderDialogBinding(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[23]
                , (TextView) bindings[1]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[26]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[4]
                , (ImageView) bindings[19]
                , (ImageView) bindings[22]
                , (MedicationOrderView) bindings[16]
                , (TextView) bindings[27]
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[29]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[13]
                , (CardView) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[21]
                , (View) bindings[24]
                , (TextView) bindings[12]
        );
        this.LLNonRepeatSection.setTag(null);
        this.dispatchContainer.setTag(null);
        this.dispatchCodeView.setTag(null);
        this.repeatLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nominatedPharmacyView.setTag(null);
        this.statusLabelView.setTag(null);
        this.prescriberView.setTag(null);
        this.pharmacyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidation bit and falls inside the 0x6 mask that
            // executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setMedication(PrescriptionRequest Medication) {
        // Bit 0x2 marks the request as changed. Property id 176 is then reported to listeners, and
        // a rebind is requested.
        this.model = Medication;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        // This only stores the value. No dirty bit is set, no listener is told and no rebind is
        // requested.
        this.enabled = Enabled;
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
        PrescriptionRequest model = this.model;
        java.lang.String modelDispatchCode = null;
        java.lang.String modelStatusLabel = null;
        java.lang.String modelPrescriber = null;
        java.lang.String modelNominatedPharmacy = null;
        boolean modelIsRepeatPrescription = false;
        boolean statusLabelEmpty = false;
        boolean prescriberEmpty = false;
        int dispatchContainerVisibility = 0;
        int repeatLabelVisibility = 0;
        int nonRepeatSectionVisibility = 0;
        int pharmacyContainerVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model, the locals keep their defaults: four null strings and a repeat
            // flag of false.
            if (model != null) {
                modelDispatchCode = model.getDispatchCode();
                modelStatusLabel = model.getStatusLabel();
                modelPrescriber = model.getPrescriber();
                modelIsRepeatPrescription = model.getRepeatPrescription();
                modelNominatedPharmacy = model.getNominatedPharmacy();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsRepeatPrescription) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // TextUtils.isEmpty returns true for both null and "", so either value hides the
            // matching view.
            boolean dispatchCodeEmpty = TextUtils.isEmpty(modelDispatchCode);
            statusLabelEmpty = TextUtils.isEmpty(modelStatusLabel);
            prescriberEmpty = TextUtils.isEmpty(modelPrescriber);
            // The repeat flag drives two opposite visibilities. True shows repeatLabel and hides
            // LLNonRepeatSection and mboundView2; false does the reverse.
            repeatLabelVisibility = ((modelIsRepeatPrescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            nonRepeatSectionVisibility = ((modelIsRepeatPrescription) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            boolean nominatedPharmacyEmpty = TextUtils.isEmpty(modelNominatedPharmacy);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= dispatchCodeEmpty ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= statusLabelEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= prescriberEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= nominatedPharmacyEmpty ? 0x100L : 0x80L;
            }
            // Example: a dispatch code of "" gives GONE for dispatchContainer, while any non-empty
            // code gives VISIBLE. The pharmacy container follows the same rule.
            dispatchContainerVisibility = ((dispatchCodeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            pharmacyContainerVisibility = ((nominatedPharmacyEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        int prescriberViewVisibility = 0;
        int statusLabelViewVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // The repeat flag overrides a present value. Example: repeat true with a non-empty
            // prescriber still gives GONE. Repeat false with a null prescriber gives GONE. Repeat
            // false with a non-empty prescriber gives VISIBLE. The status label follows the same
            // rule.
            boolean hidePrescriber = prescriberEmpty || modelIsRepeatPrescription;
            boolean hideStatusLabel = statusLabelEmpty || modelIsRepeatPrescription;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hidePrescriber ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hideStatusLabel ? 0x1000L : 0x800L;
            }
            prescriberViewVisibility = ((hidePrescriber) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            statusLabelViewVisibility = ((hideStatusLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text is set even on views that end up GONE, so their contents always match the current
        // request.
        if ((dirtyFlags & 0x6L) != 0) {
            this.LLNonRepeatSection.setVisibility(nonRepeatSectionVisibility);
            this.dispatchContainer.setVisibility(dispatchContainerVisibility);
            TextViewBindingAdapter.setText(this.dispatchCodeView, modelDispatchCode);
            this.repeatLabel.setVisibility(repeatLabelVisibility);
            this.mboundView2.setVisibility(nonRepeatSectionVisibility);
            TextViewBindingAdapter.setText(this.nominatedPharmacyView, modelNominatedPharmacy);
            TextViewBindingAdapter.setText(this.statusLabelView, modelStatusLabel);
            this.statusLabelView.setVisibility(statusLabelViewVisibility);
            TextViewBindingAdapter.setText(this.prescriberView, modelPrescriber);
            this.prescriberView.setVisibility(prescriberViewVisibility);
            this.pharmacyContainer.setVisibility(pharmacyContainerVisibility);
        }
    }
}
