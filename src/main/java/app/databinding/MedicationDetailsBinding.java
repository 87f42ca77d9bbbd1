/*
 * Shows one medication's details. setViewModel stores a MedicationItem and sets dirty bit 1, and
 * invalidateAll sets bit 2. When either bit is set, executeBindings reads seven strings from the
 * item, writes them into seven text views and hides each one that isNullOrEmpty reports empty.
 * Seven more views get only the visibility of a paired value, so the two appear or vanish
 * together. The setters only record dirty bits and request a rebind; the views change only inside
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.articles.StringUtils;
import lorberix.MedicationItem;
import uk.co.patient.rennevo.R;

public class MedicationDetailsBinding extends ScrollFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 15–23 are filled from these ids. Slots 0–14 are not listed, so mapBindings fills them
     * from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.btn_container, 16);
        sViewsWithIds.put(R.id.top_divider, 17);
        sViewsWithIds.put(R.id.pcProgressBar, 18);
        sViewsWithIds.put(R.id.scrollable_container, 19);
        sViewsWithIds.put(R.id.meds_details_container, 20);
        sViewsWithIds.put(R.id.button_container, 21);
        sViewsWithIds.put(R.id.bottom_divider, 22);
        sViewsWithIds.put(R.id.btn_confirm_medication, 23);
    }
    private final LinearLayout mRootLayout;

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces this initial value with 2 before any pass runs.
     */
    private long mDirtyFlags = -1;
    public MedicationDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 24 covers slots 0 through 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MedicationDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[22]
            , (Button) bindings[23]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[21]
            , (CardView) bindings[20]
            , (ProgressBar) bindings[18]
            , (NestedScrollView) bindings[19]
            , (View) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the binding tags of every view that executeBindings later writes to.
        this.detailView1.setTag(null);
        this.detailView10.setTag(null);
        this.detailView11.setTag(null);
        this.detailView12.setTag(null);
        this.detailView13.setTag(null);
        this.detailView2.setTag(null);
        this.detailView3.setTag(null);
        this.detailView4.setTag(null);
        this.detailView5.setTag(null);
        this.detailView7.setTag(null);
        this.detailView8.setTag(null);
        this.detailView9.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that have been set, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone. Because executeBindings tests mask 3, this forces a full rebind
            // even if no view model was ever set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    /**
     * Returns {@code true} if there are pending bindings.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(final int modifiedFlag, final Object object, final int flag) {
        switch (modifiedFlag) {
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(final MedicationItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 1. If an invalidation is still pending the flags become 2 | 1 = 3, and one
            // pass handles both. notifyPropertyChanged(22) then informs property listeners, and
            // requestRebind schedules the pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the same lock the setters use. A bit set during
            // this pass is either taken now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses a single item even if setViewModel replaces
        // it meanwhile.
        final MedicationItem viewModel = this.viewModel;
        String viewModelDuration = null;
        String viewModelDosage = null;
        String viewModelNextIssueDate = null;
        String viewModelQuantity = null;
        String viewModelLastIssuedDate = null;
        String viewModelName = null;
        String viewModelFurtherInformation = null;
        // These defaults never reach a view. Whenever mask 3 matches they are all reassigned
        // below, and the views are written only under that same test.
        int durationVisibility = 0;
        int dosageVisibility = 0;
        int nextIssueDateVisibility = 0;
        int quantityVisibility = 0;
        int lastIssuedDateVisibility = 0;
        int nameVisibility = 0;
        int furtherInformationVisibility = 0;

        // Mask 3 covers both dirty bits. Flags of 2 after construction or 3 after setViewModel
        // pass this test, while flags of 0 skip the pass entirely.
        if ((dirtyFlags & 3L) != 0) {
            // With a null item all seven strings stay null. Each view then gets null text, and its
            // visibility comes from isNullOrEmpty(null).
            if (viewModel != null) {
                viewModelDuration = viewModel.getDuration();
                viewModelDosage = viewModel.getDosage();
                viewModelNextIssueDate = viewModel.getNextIssueDate();
                viewModelQuantity = viewModel.getQuantity();
                viewModelLastIssuedDate = viewModel.getLastIssuedDate();
                viewModelName = viewModel.getName();
                viewModelFurtherInformation = viewModel.getFurtherInformation();
            }
            boolean isDurationEmpty = StringUtils.isNullOrEmpty(viewModelDuration);
            boolean isDosageEmpty = StringUtils.isNullOrEmpty(viewModelDosage);
            boolean isNextIssueDateEmpty = StringUtils.isNullOrEmpty(viewModelNextIssueDate);
            boolean isQuantityEmpty = StringUtils.isNullOrEmpty(viewModelQuantity);
            boolean isLastIssuedDateEmpty = StringUtils.isNullOrEmpty(viewModelLastIssuedDate);
            boolean isNameEmpty = StringUtils.isNullOrEmpty(viewModelName);
            boolean isFurtherInformationEmpty = StringUtils.isNullOrEmpty(viewModelFurtherInformation);
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isDurationEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isDosageEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isNextIssueDateEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isQuantityEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isLastIssuedDateEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isNameEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isFurtherInformationEmpty ? 0x20L : 0x10L;
            }

            // Empty values are hidden together with their labels
            durationVisibility = isDurationEmpty ? View.GONE : View.VISIBLE;
            dosageVisibility = isDosageEmpty ? View.GONE : View.VISIBLE;
            nextIssueDateVisibility = isNextIssueDateEmpty ? View.GONE : View.VISIBLE;
            quantityVisibility = isQuantityEmpty ? View.GONE : View.VISIBLE;
            lastIssuedDateVisibility = isLastIssuedDateEmpty ? View.GONE : View.VISIBLE;
            nameVisibility = isNameEmpty ? View.GONE : View.VISIBLE;
            furtherInformationVisibility = isFurtherInformationEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Each value view gets its text and its visibility. For example, a dosage that
            // isNullOrEmpty reports empty hides both detailView2 and titleView.
            TextViewBindingAdapter.setText(this.detailView1, viewModelFurtherInformation);
            this.detailView1.setVisibility(furtherInformationVisibility);
            TextViewBindingAdapter.setText(this.detailView10, viewModelDuration);
            this.detailView10.setVisibility(durationVisibility);
            TextViewBindingAdapter.setText(this.detailView11, viewModelNextIssueDate);
            this.detailView11.setVisibility(nextIssueDateVisibility);
            TextViewBindingAdapter.setText(this.detailView12, viewModelLastIssuedDate);
            this.detailView12.setVisibility(lastIssuedDateVisibility);
            TextViewBindingAdapter.setText(this.detailView13, viewModelName);
            this.detailView13.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.detailView2, viewModelDosage);
            this.detailView2.setVisibility(dosageVisibility);
            TextViewBindingAdapter.setText(this.detailView3, viewModelQuantity);
            this.detailView3.setVisibility(quantityVisibility);
            // These views get no text, only their paired value's visibility: detailView4 follows
            // further information, detailView5 duration, detailView7 next issue date, detailView8
            // last issued date, detailView9 name, titleView dosage and subtitleView quantity.
            this.detailView4.setVisibility(furtherInformationVisibility);
            this.detailView5.setVisibility(durationVisibility);
            this.detailView7.setVisibility(nextIssueDateVisibility);
            this.detailView8.setVisibility(lastIssuedDateVisibility);
            this.detailView9.setVisibility(nameVisibility);
            this.titleView.setVisibility(dosageVisibility);
            this.subtitleView.setVisibility(quantityVisibility);
        }
    }

}
