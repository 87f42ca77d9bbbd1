/*
 * Concrete binding that copies a PaymentRecord and a separate text string into a form layout. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the object lock and writes only the views whose inputs changed. Bit 0x1
 * marks the record, 0x2 the text and 0x4 a full invalidation, so mask 0x5 guards the record-driven
 * views and mask 0x6 guards labelThree. Views are found once by mapBindings and split between the
 * superclass constructor and the private fields declared here.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contact.PaymentRecord;
import com.rennevo.validation.widget.ValidatedEditTextView;
import uk.co.patient.rennevo.R;

public class ContactDetailsEditBinding2 extends ValidatedFormBinding6  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots 23 to 29 of the array that mapBindings fills, so the private
     * constructor can read those views by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleLabel;
    @NonNull
    private final TextView subtitleLabel;
    @NonNull
    private final LinearLayoutCompat optionalContainer;
    @NonNull
    private final TextView emailLabel;
    @NonNull
    private final LinearLayout mobileContainer;
    @NonNull
    private final TextView emailValue;
    @NonNull
    private final TextView mobileValue;
    @NonNull
    private final TextView homePhoneValue;
    @NonNull
    private final TextView workPhoneValue;
    /**
     * Pending-change bits: 0x1 for the record, 0x2 for the text and 0x4 for a full rebind. Outside
     * the constructor, every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ContactDetailsEditBinding2.sViewsWithIds.put(R.id.title_container, 23);
        ContactDetailsEditBinding2.sViewsWithIds.put(R.id.vg_edit_contact_details_title, 24);
        ContactDetailsEditBinding2.sViewsWithIds.put(R.id.btn_save_contact_details_changes, 25);
        ContactDetailsEditBinding2.sViewsWithIds.put(R.id.pb_contact_details, 26);
        ContactDetailsEditBinding2.sViewsWithIds.put(R.id.btn_divider, 27);
        ContactDetailsEditBinding2.sViewsWithIds.put(R.id.vg_contact_details, 28);
        ContactDetailsEditBinding2.sViewsWithIds.put(R.id.iv_info_sex, 29);
    }

    public ContactDetailsEditBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 30 is the size of the view array; the private constructor reads indexes 0 to 29 from it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, ContactDetailsEditBinding2.sIncludes, ContactDetailsEditBinding2.sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes the two known binding variable ids to their setters and returns false for any
        // other id without storing anything. For example, setVariable(224, "Edit") stores the text
        // and returns true, while setVariable(5, x) returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (variableId == 28) {
            setFormField((PaymentRecord) variable);
        } else if (variableId == 224) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFormField(@Nullable PaymentRecord formField) {
        this.mFormField = formField;
        synchronized (this) {
            // Sets bit 0x1 so the next executeBindings refreshes every record-driven view.
            // notifyPropertyChanged reports variable 28 to observers, and requestRebind schedules
            // the pass.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        mText = text;
        synchronized (this) {
            // Bit 0x2 affects only labelThree, so changing the text leaves the record views
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field. The field is cleared under the lock, so a setter that
        // runs during this pass sets fresh bits that are kept for the next pass instead of being
        // lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final PaymentRecord mFormField = this.mFormField;
        final String mText = this.mText;
        // Nonzero when the record changed or everything was invalidated. Only then are the record
        // strings read and visibilities computed; otherwise they stay null and 0 and are never
        // applied.
        final long n = mDirtyFlags & 0x5L;
        String accountHolderText = null;
        String addressLine1Text = null;
        String addressLine2Text = null;
        String cityText = null;
        String countryText = null;
        String counstyText = null;
        String staffCodeText = null;
        String postcodeText = null;
        String sortcodeText = null;
        String accountNumberText = null;
        String ibanText = null;
        String bicText = null;
        String remarkText = null;
        String phoneText = null;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        int n5 = 0;
        int n6 = 0;
        int n7 = 0;
        if (n != 0x0L) {
            // With a null record every string stays null, which TextUtils.isEmpty treats as empty.
            // All rows driven by it therefore become GONE, and optionalContainer becomes VISIBLE.
            if (mFormField != null) {
                accountHolderText = mFormField.getAccountHolder();
                addressLine1Text = mFormField.getAddressLine1();
                sortcodeText = mFormField.getSortCode();
                counstyText = mFormField.getCounty();
                bicText = mFormField.getBic();
                accountNumberText = mFormField.getAccountNumber();
                addressLine2Text = mFormField.getAddressLine2();
                remarkText = mFormField.getDescription();
                countryText = mFormField.getCountry();
                staffCodeText = mFormField.getPaymentReference();
                postcodeText = mFormField.getPostcode();
                ibanText = mFormField.getIban();
                cityText = mFormField.getCity();
                phoneText = mFormField.getTelephone();
            }
            // Only five of the fourteen strings decide visibility; the other nine are written as
            // they are, and their views are never hidden here.
            final boolean b = TextUtils.isEmpty(accountHolderText);
            final boolean b2 = TextUtils.isEmpty(addressLine1Text);
            final boolean b3 = TextUtils.isEmpty(addressLine2Text);
            final boolean b4 = TextUtils.isEmpty(remarkText);
            final boolean b5 = TextUtils.isEmpty(countryText);
            if (n != 0x0L) {
                mDirtyFlags |= (b ? 1024L : 512L);
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                mDirtyFlags |= (b2 ? 64L : 32L);
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                mDirtyFlags |= (b3 ? 4096L : 2048L);
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (b4) {
                    mDirtyFlags |= 0x100L;
                    mDirtyFlags |= 0x4000L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                    mDirtyFlags |= 0x2000L;
                }
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                mDirtyFlags |= (b5 ? 16L : 8L);
            }
            // A row is hidden when its source string is null or "".
            n2 = (b ? View.GONE : View.VISIBLE);
            n3 = (b2 ? View.GONE : View.VISIBLE);
            n4 = (b3 ? View.GONE : View.VISIBLE);
            n5 = (b4 ? View.GONE : View.VISIBLE);
            // Inverse of n5. When the description is empty, for example "", the views tied to n5
            // go GONE and optionalContainer shows in their place.
            n6 = (b4 ? View.VISIBLE : View.GONE);
            n7 = (b5 ? View.GONE : View.VISIBLE);
        }
        // Mask 0x6 matches a new text or a full invalidation, so bit 0x1 alone never rewrites
        // labelThree.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.labelThree, mText);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.firstField.setText(staffCodeText);
            this.secondField.setText(cityText);
            this.thirdField.setText(remarkText);
            // thirdField, titleLabel and subtitleLabel all use n5, so the three hide together when
            // the description is empty.
            this.thirdField.setVisibility(n5);
            this.fourthField.setText(counstyText);
            this.fifthField.setText(sortcodeText);
            this.sixthField.setText(postcodeText);
            this.seventhField.setText(accountNumberText);
            this.eighthField.setText(ibanText);
            this.ninthField.setText(phoneText);
            this.tenthField.setText(bicText);
            this.titleLabel.setVisibility(n5);
            this.subtitleLabel.setVisibility(n5);
            this.optionalContainer.setVisibility(n6);
            this.emailLabel.setVisibility(n2);
            this.mobileContainer.setVisibility(n3);
            TextViewBindingAdapter.setText(this.emailValue, addressLine1Text);
            this.emailValue.setVisibility(n3);
            this.mobileValue.setVisibility(n4);
            TextViewBindingAdapter.setText(this.homePhoneValue, addressLine2Text);
            this.homePhoneValue.setVisibility(n4);
            this.workPhoneValue.setVisibility(n7);
            TextViewBindingAdapter.setText(labelOne, accountHolderText);
            TextViewBindingAdapter.setText(labelTwo, countryText);
            labelOne.setVisibility(n2);
            labelTwo.setVisibility(n7);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them. 0x4 falls in both the 0x5 and 0x6
            // masks, so the next pass rewrites every bound view.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        return false;
    }

    private ContactDetailsEditBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Array slots are matched to views by fixed index. The slots must follow the superclass
        // constructor's parameter order; swapping two slots of the same type would still compile
        // but bind the wrong view.
        super(bindingComponent, view, 0, (View) array[27], (Button) array[25], (ValidatedEditTextView) array[18], (ValidatedEditTextView) array[22], (ValidatedEditTextView) array[11], (ValidatedEditTextView) array[20], (ValidatedEditTextView) array[14], (ValidatedEditTextView) array[21], (ValidatedEditTextView) array[19], (ValidatedEditTextView) array[15], (ValidatedEditTextView) array[17], (ValidatedEditTextView) array[16], (AppCompatImageView) array[29], (ProgressBar) array[26], (LinearLayout) array[23], (TextView) array[3], (TextView) array[9], (TextView) array[1], (ScrollView) array[28], (TextView) array[24]);
        // All bits are set until invalidateAll below narrows them to 0x4.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared once mapBindings has located it.
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.thirdField.setTag(null);
        this.fourthField.setTag(null);
        this.fifthField.setTag(null);
        this.sixthField.setTag(null);
        this.seventhField.setTag(null);
        this.eighthField.setTag(null);
        this.ninthField.setTag(null);
        this.tenthField.setTag(null);
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag(null);
        this.titleLabel = (TextView) array[10];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (TextView) array[12];
        this.subtitleLabel.setTag(null);
        this.optionalContainer = (LinearLayoutCompat) array[13];
        this.optionalContainer.setTag(null);
        this.emailLabel = (TextView) array[2];
        this.emailLabel.setTag(null);
        this.mobileContainer = (LinearLayout) array[4];
        this.mobileContainer.setTag(null);
        this.emailValue = (TextView) array[5];
        this.emailValue.setTag(null);
        this.mobileValue = (TextView) array[6];
        this.mobileValue.setTag(null);
        this.homePhoneValue = (TextView) array[7];
        this.homePhoneValue.setTag(null);
        this.workPhoneValue = (TextView) array[8];
        this.workPhoneValue.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        this.setRootTag(view);
        // Schedules the first full bind with bit 0x4.
        this.invalidateAll();
    }
}
