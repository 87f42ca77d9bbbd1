/*
 * Binds a card that shows a vaccine's issued date, trimmed, in titleText and hides that text when
 * the date is empty. setSectionModel marks bit 0x1 and invalidateAll marks bit 0x4, and
 * executeBindings runs its date logic when either is set, through the 0x5 mask. The superclass
 * holds the card, its two text views and the two model fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

import app.articles.StringUtils;
import app.booking3.VaccinationRecord;
import app.booking3.Vaccine;

public class ViewDetailsBinding extends PairedCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public ViewDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the card at 0 and the title text at 1 come through binding tags, and
        // tv_view_details comes through its id at slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (CardView) bindings[0],
                (TextView) bindings[2]

        );

        mDirtyFlags = -1L;
        titleText.setTag(null);
        card.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setItemModel(VaccinationRecord itemModel) {
        // Stores the record without setting a dirty bit or requesting a rebind.
        this.mItemModel = itemModel;
    }

    @Override
    public void setSectionModel(Vaccine sectionModel) {
        this.mSectionModel = sectionModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int issuedDateEmptyStringVisibility = 0;
        String issuedDateModelTrim = null;
        String issuedDateModel = null;
        boolean issuedDateEmptyString = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves the date null, so the text view is given null.
        Vaccine vaccineModel = this.mSectionModel;

        if ((dirtyFlags & 0x5L) != 0) {
            if (vaccineModel != null) {
                issuedDateModel = vaccineModel.getIssuedDate();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            issuedDateEmptyString = StringUtils.isEmpty(issuedDateModel);
            if ((dirtyFlags & 0x5L) != 0) {
                if (issuedDateEmptyString) {
                    dirtyFlags |= 0x10L; // 16
                } else {
                    dirtyFlags |= 0x8L; // 8
                }
            }

            // GONE when there is no date; VISIBLE otherwise.
            issuedDateEmptyStringVisibility = issuedDateEmptyString ? View.GONE : View.VISIBLE;

            // Trimming affects only the shown text and comes after the emptiness test, so "  A1  "
            // is tested as given and shown as "A1".
            if (issuedDateModel != null) {
                issuedDateModelTrim = issuedDateModel.trim();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(titleText, issuedDateModelTrim);
            titleText.setVisibility(issuedDateEmptyStringVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 220, the id setSectionModel notifies, is accepted; a value that is not a Vaccine
        // fails on the cast.
        if (220 == variableId) {
            setSectionModel((Vaccine) variable);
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the flags; 0x4 alone still passes the 0x5 test, so both the
            // date text and its visibility are reapplied.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_view_details, 2);

    }
}
