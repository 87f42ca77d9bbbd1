/*
 * Binds a Pharmacy to a details layout with about, services, contact and direction sections, plus
 * an included opening-times schedule binding. setViewModel sets bit 2, invalidateAll sets bit 4,
 * and a change with field id 0 reported by the included binding sets bit 1 through onFieldChange.
 * executeBindings snapshots and clears the bits and recomputes every text and visibility from the
 * Pharmacy when bit 2 or 4 is set (mask 6). It always finishes by executing the included binding.
 * hasPendingBindings and invalidateAll also reach into that included binding.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import messages.model.Pharmacy;
import messages.model.Service2;
import app.articles.StringUtils;
import uk.co.patient.rennevo.R;

public class PharmacyDetailsBinding3 extends SecondaryDetailsViewModel  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout aboutContainer;
    @NonNull
    private final LinearLayout addressParent;
    @NonNull
    private final LinearLayout servicesContainer;
    @NonNull
    private final LinearLayout directionParent;
    /**
     * Bit 1 stands for the included schedule, bit 2 for the Pharmacy and bit 4 for a full
     * invalidation; the field is guarded by this object's lock.
     */
    private long dirtyFlags;

    public PharmacyDetailsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 22 slots; slot 9 holds the included schedule binding object rather than a
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PharmacyDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable field, local id 0, which is the included schedule binding; its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[11]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[7]
                , (PharmacyScheduleBinding) bindings[9]
                , (RecyclerView) bindings[14]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        this.dirtyFlags = -1L;
        this.clinicianContainer.setTag(null);
        this.actionContainer.setTag(null);
        // Registers the included binding as a child, so a rebind it requests is routed through
        // this binding.
        this.setContainedBinding(this.calendarView);
        this.aboutContainer = (LinearLayout) bindings[0];
        this.aboutContainer.setTag(null);
        this.addressParent = (LinearLayout) bindings[1];
        this.addressParent.setTag(null);
        this.servicesContainer = (LinearLayout) bindings[3];
        this.servicesContainer.setTag(null);
        this.directionParent = (LinearLayout) bindings[4];
        this.directionParent.setTag(null);
        this.actionText.setTag(null);
        this.helperText.setTag(null);
        this.timeText.setTag(null);
        this.setRootTag(root);
        // The first pass writes every section, and invalidateAll also invalidates the child.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable Pharmacy viewModel) {
        // The value is stored before bit 2 is set so the pass reads it; 168 is the id setVariable
        // routes here.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under one lock, so a setter or child change that arrives afterwards
        // sets its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Pharmacy viewModel = this.viewModel;
        String email = null;
        String telephone = null;
        String description;
        List<SpannableString> openingTimes;
        boolean hasEmail;
        boolean hasTelephone;
        int actionContainerVisibility;
        int servicesContainerVisibility;
        int addressParentVisibility;
        int clinicianContainerVisibility;
        int directionParentVisibility = 0;
        // With a null Pharmacy no getter runs, so every string and list stays null.
        if ((dirtyFlags & 6) != 0) {
            List<Service2> viewModelServices;
            String viewModelTelephone;
            if (viewModel != null) {
                openingTimes = viewModel.getOpeningTimes();
                email = viewModel.getEmail();
                description = viewModel.getDescription();
                viewModelServices = viewModel.getServices();
                viewModelTelephone = viewModel.getTelephone();
            } else {
                viewModelTelephone = null;
                openingTimes = null;
                description = null;
                viewModelServices = null;
            }

            hasEmail = StringUtils.isNotEmpty(email);
            boolean hasDescription = StringUtils.isNotEmpty(description);
            // These three flags drive four sections, because hasEmail and hasTelephone are reused
            // for the direction section below.
            hasTelephone = StringUtils.isNotEmpty(viewModelTelephone);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasEmail ? 256L : 128L;
            }

            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasDescription ? 1024L : 512L;
            }

            if ((dirtyFlags & 6) != 0) {
                dirtyFlags = hasTelephone ? dirtyFlags | 16 : dirtyFlags | 8;
                dirtyFlags = hasTelephone ? dirtyFlags | 16384 : dirtyFlags | 8192;
            }

            // A null services list counts as zero and hides the section just like an empty list;
            // three services give 3 > 0 and show it.
            int serviceCount = viewModelServices != null ? viewModelServices.size() : 0;

            // The e-mail drives actionContainer, the description drives addressParent and the
            // telephone drives clinicianContainer.
            actionContainerVisibility = hasEmail ? View.VISIBLE : View.GONE;
            addressParentVisibility = hasDescription ? View.VISIBLE : View.GONE;
            clinicianContainerVisibility = hasTelephone ? View.VISIBLE : View.GONE;

            boolean hasServices = serviceCount > 0;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasServices ? 4096 : 2048;
            }

            servicesContainerVisibility = hasServices ? View.VISIBLE : View.GONE;
            // Copied to the outer local only on this path; the outer value is read only under the
            // same mask.
            telephone = viewModelTelephone;
        } else {
            // These defaults never reach any view, because the setters below run under the same
            // (dirtyFlags & 6) test.
            openingTimes = null;
            description = null;
            servicesContainerVisibility = 0;
            addressParentVisibility = 0;
            clinicianContainerVisibility = 0;
            actionContainerVisibility = 0;
            hasEmail = false;
            hasTelephone = false;
        }

        // The direction section is shown when either a telephone number or an e-mail is present.
        if ((dirtyFlags & 6L) != 0L) {
            boolean hasContact = hasTelephone || hasEmail;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasContact ? 64L : 32L;
            }
            directionParentVisibility = hasContact ? View.VISIBLE : View.GONE;
        }

        // Example: with hasTelephone true and hasEmail false, clinicianContainer and
        // directionParent show while actionContainer hides. A pass with only bit 1 set skips every
        // write here.
        if ((dirtyFlags & 6) != 0) {
            this.clinicianContainer.setVisibility(clinicianContainerVisibility);
            this.actionContainer.setVisibility(actionContainerVisibility);
            // The opening times reach the included binding only when the Pharmacy side changed,
            // not on a child-only pass.
            this.calendarView.setItems(openingTimes);
            this.addressParent.setVisibility(addressParentVisibility);
            this.servicesContainer.setVisibility(servicesContainerVisibility);
            this.directionParent.setVisibility(directionParentVisibility);
            // The description, e-mail and telephone appear in actionText, helperText and timeText.
            // setText skips a write when the text is unchanged.
            TextViewBindingAdapter.setText(this.actionText, description);
            TextViewBindingAdapter.setText(this.helperText, email);
            TextViewBindingAdapter.setText(this.timeText, telephone);
        }

        // Runs the included binding's pending work on every pass, including a bit-1-only pass
        // where nothing above ran.
        executeBindingsOn(this.calendarView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 168 is accepted; a non-Pharmacy value for it throws ClassCastException.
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
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here too, so the pair is treated
        // as one unit.
        if (this.calendarView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 4 covers mask 6. The child is invalidated before
            // this binding's rebind is requested.
            this.dirtyFlags = 4L;
        }

        this.calendarView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only watched field: the included schedule binding.
        if (localFieldId != 0) {
            return false;
        }
        return this.onFieldChanged((PharmacyScheduleBinding) object, fieldId);
    }

    private boolean onFieldChanged(PharmacyScheduleBinding schedule, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which makes ViewDataBinding request a
        // rebind. Any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    static {
        // Sized to the 22 slots. The root at slot 0 includes the view_smart_pharm_schedule layout,
        // whose binding fills slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"view_smart_pharm_schedule"}, new int[]{9}, new int[]{R.layout.view_smart_pharm_schedule});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by tag. All are handed to the superclass, and
        // none of them is written in executeBindings.
        sViewsWithIds.put(R.id.tv_about_title, 10);
        sViewsWithIds.put(R.id.layout_desc, 11);
        sViewsWithIds.put(R.id.tv_about_read_more, 12);
        sViewsWithIds.put(R.id.tv_available_service_title, 13);
        sViewsWithIds.put(R.id.rv_services_list, 14);
        sViewsWithIds.put(R.id.tv_contact_details, 15);
        sViewsWithIds.put(R.id.layout_address_direction_parent, 16);
        sViewsWithIds.put(R.id.layout_address_parent, 17);
        sViewsWithIds.put(R.id.tv_address_title, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.layout_direction_parent, 20);
        sViewsWithIds.put(R.id.tv_direction, 21);
    }
}
