/*
 * Binds a Pharmacy view model to a details layout. Text views get its description, email and
 * telephone, and several sections are shown or hidden depending on whether those values and the
 * services list are present. An included binding receives the opening times. setViewModel stores
 * the model, sets dirty bit 2 and requests a rebind; invalidateAll sets bit 4, and a whole-object
 * change in the include sets bit 1. executeBindings snapshots and clears the bits under the lock,
 * recomputes everything when bit 2 or 4 is set, and always finishes by running the include's
 * pending work.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import messages.model.Pharmacy;
import messages.model.Service2;

import java.util.List;

public class PharmacyDetailsBindingImpl extends AppointmentDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 include changed, 2 view model set, 4 full invalidate. Values from 8 upward are only
     * set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mSectionOne;
    private final LinearLayout mSectionTwo;
    private final LinearLayout mSectionThree;
    private final LinearLayout mSectionFour;
    private final LinearLayout mSectionFive;

    static {
        // Slot 4, section four, contains the opening-times include. Its binding lands in slot 10
        // and is passed to the base class as calendarView.
        sIncludes.setIncludes(4, new String[]{"view_smart_pharm_schedule"}, new int[]{10},
                new int[]{uk.co.patient.rennevo.R.layout.view_smart_pharm_schedule});
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_about_title, 11);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_desc, 12);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_about_read_more, 13);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_available_service_title, 14);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_services_list, 15);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_contact_details, 16);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_address_direction_parent, 17);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_address_parent, 18);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_address_title, 19);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_address, 20);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.layout_direction_parent, 21);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_direction, 22);
    }

    public PharmacyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 11 to 22 come from the id map, slot 10 from the include, and slots 0 to 9 are
        // found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PharmacyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[12],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[8],
                (MedsListBinding) bindings[10],
                (RecyclerView) bindings[15],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[7]);
        // Every view found by tag, slots 0 to 9, has its tag cleared in this block once its
        // reference is held.
        this.clinicianContainer.setTag(null);
        this.timeContainer.setTag(null);
        // Makes this binding the include's containing binding, so a rebind the include requests is
        // forwarded here.
        this.setContainedBinding(calendarView);
        this.mSectionOne = (LinearLayout) bindings[0];
        this.mSectionOne.setTag(null);
        this.mSectionTwo = (LinearLayout) bindings[1];
        this.mSectionTwo.setTag(null);
        this.mSectionThree = (LinearLayout) bindings[3];
        this.mSectionThree.setTag(null);
        this.mSectionFour = (LinearLayout) bindings[4];
        this.mSectionFour.setTag(null);
        this.mSectionFive = (LinearLayout) bindings[5];
        this.mSectionFive.setTag(null);
        this.actionText.setTag(null);
        this.helperText.setTag(null);
        this.timeText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Acts only on field id 0, the whole-object change id. Bit 1 lies outside mask 6, so the pass
     * it causes only reaches executeBindingsOn(calendarView).
     */
    private boolean onChangeServices(MedsListBinding Services, final int dirtyFilter) {
        if (dirtyFilter != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public void setViewModel(Pharmacy viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }

        // 168 is the id that setVariable maps to this setter.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Pharmacy viewModel = this.viewModel;
        // Stays null when the model is null, because only the non-null branch assigns it.
        String viewModelTelephone = null;
        int contactsVisibility = 0;
        String viewModelDescription;
        List<SpannableString> viewModelOpeningTimes;
        boolean viewModelEmailNotEmpty;
        boolean viewModelTelephoneNotEmpty;
        int emailVisibility;
        int servicesVisibility;
        int descriptionVisibility;
        int telephoneVisibility;
        String viewModelEmail;
        // Mask 6 is bit 2 (model set) or bit 4 (full invalidate). With neither set, bit 1 alone
        // skips all derivation and every view update.
        if ((dirtyFlags & 6) != 0) {
            List<Service2> viewModelServices;
            // A null model leaves every value null and the services count at 0.
            if (viewModel != null) {
                viewModelOpeningTimes = viewModel.getOpeningTimes();
                viewModelEmail = viewModel.getEmail();
                viewModelDescription = viewModel.getDescription();
                viewModelServices = viewModel.getServices();
                viewModelTelephone = viewModel.getTelephone();
            } else {
                viewModelEmail = null;
                viewModelOpeningTimes = null;
                viewModelDescription = null;
                viewModelServices = null;
            }
            // Each visibility below is VISIBLE when StringUtils.isNotEmpty returns true for its
            // value, and GONE otherwise.
            viewModelEmailNotEmpty = StringUtils.isNotEmpty(viewModelEmail);
            boolean viewModelDescriptionNotEmpty = StringUtils.isNotEmpty(viewModelDescription);
            viewModelTelephoneNotEmpty = StringUtils.isNotEmpty(viewModelTelephone);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= viewModelEmailNotEmpty ? 256 : 128;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= viewModelDescriptionNotEmpty ? 1024 : 512;
            }
            if ((dirtyFlags & 6) != 0) {
                if (viewModelTelephoneNotEmpty) {
                    dirtyFlags = dirtyFlags | 16 | 16384;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 8192;
                }
            }
            // Example: two services give a count of 2, hasServices is true and section three is
            // VISIBLE. A null or empty list hides it (GONE).
            int servicesCount = viewModelServices != null ? viewModelServices.size() : 0;
            emailVisibility = viewModelEmailNotEmpty ? View.VISIBLE : View.GONE;
            descriptionVisibility = viewModelDescriptionNotEmpty ? View.VISIBLE : View.GONE;
            telephoneVisibility = viewModelTelephoneNotEmpty ? View.VISIBLE : View.GONE;
            boolean hasServices = servicesCount > 0;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasServices ? 4096 : 2048;
            }
            servicesVisibility = hasServices ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, since the view updates below use the same mask 6.
            viewModelEmail = null;
            viewModelOpeningTimes = null;
            viewModelDescription = null;
            servicesVisibility = 0;
            descriptionVisibility = 0;
            telephoneVisibility = 0;
            emailVisibility = 0;
            viewModelEmailNotEmpty = false;
            viewModelTelephoneNotEmpty = false;
        }

        // the contact section shows when either an email or a telephone is present
        if ((dirtyFlags & 6) != 0) {
            // Example: an email for which isNotEmpty is false and a telephone for which it is true
            // give showContacts true. Section five is then VISIBLE, the email row GONE and the
            // telephone row VISIBLE.
            boolean showContacts = viewModelEmailNotEmpty;
            if (viewModelTelephoneNotEmpty) {
                showContacts = true;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= showContacts ? 64 : 32;
            }
            contactsVisibility = showContacts ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 6) != 0) {

            // Whatever the field names suggest, clinicianContainer follows the telephone and
            // timeContainer follows the email.
            this.clinicianContainer.setVisibility(telephoneVisibility);
            this.timeContainer.setVisibility(emailVisibility);
            // Hands the opening times to the include, or null when there is no model.
            calendarView.setItems(viewModelOpeningTimes);
            this.mSectionTwo.setVisibility(descriptionVisibility);
            this.mSectionThree.setVisibility(servicesVisibility);
            this.mSectionFive.setVisibility(contactsVisibility);
            // actionText gets the description, helperText the email and timeText the telephone.
            TextViewBindingAdapter.setText(this.actionText, viewModelDescription);
            TextViewBindingAdapter.setText(this.helperText, viewModelEmail);
            TextViewBindingAdapter.setText(this.timeText, viewModelTelephone);
        }

        // Runs on every pass, so changes reported through bit 1 are applied by the include even
        // when mask 6 did not match.
        ViewDataBinding.executeBindingsOn(calendarView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (168 == variableId) {
            setViewModel((Pharmacy) variable);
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

        // Pending work in the include also counts, since executeBindings flushes it.
        if (calendarView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies mask 6, so the next pass rebinds every view. The include is
            // invalidated too.
            mDirtyFlags = 4;
        }
        this.calendarView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is handled as a MedsListBinding, the include's type. Other ids
                // report no change.
                return onChangeServices((MedsListBinding) object, fieldId);
        }
        return false;
    }
}
