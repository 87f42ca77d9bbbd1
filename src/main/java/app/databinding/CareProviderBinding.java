/*
 * Binds a booking-service card: the service name goes to nameText and the practice goes to
 * addressText, which is shown only when isNotNhsChoice() is true. setAffiliateProvider() stores
 * the service, marks it dirty and requests a rebind. executeBindings() later snapshots and clears
 * the flags under the lock, reads the getters and writes the texts and the visibility. The
 * constructor's invalidateAll() makes the first pass run before any provider is set; both texts
 * are then set to null and the address is hidden.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.DeliveryMethodView;

import app.appointment.BookingService;

import uk.co.patient.rennevo.R;

public class CareProviderBinding extends ProductAffiliateProviderBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.care_provider_type_img_vw, 3);
        sViewsWithIds.put(R.id.care_provider_type_txt_vw, 4);
        sViewsWithIds.put(R.id.view_delivery_method, 5);
    }

    private final CardView cardView;

    public CareProviderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the card root is at 0, the name and address views are at 1 and 2, which have
        // no entry in the id table, and the id-mapped views are at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CareProviderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (DeliveryMethodView) bindings[5]
            );
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        // The card root is kept privately because the superclass takes no parameter for it.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every bit starts set, so hasPendingBindings() is true until invalidateAll() sets 0x2. Bit 0x1 marks the provider as
     * changed.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 155 is the only variable id this binding accepts, the same id that
        // setAffiliateProvider() passes to notifyPropertyChanged(); any other id leaves the
        // provider untouched and returns false.
        if (155 == variableId) {
            setAffiliateProvider((BookingService) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setAffiliateProvider(@Nullable BookingService AffiliateProvider) {
        // Null is allowed; the next pass then clears both texts and hides the address.
        this.affiliateProvider = AffiliateProvider;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the shared flags under the lock, so a setter call that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressTextName = null;
        java.lang.String serviceNameAffiliateProvider = null;
        int addressTextVisibleGone = 0;
        BookingService affiliateProvider = this.affiliateProvider;

        // 0x3 covers the provider bit and the full-rebind bit; either one recomputes all three
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean notNhsChoiceAffiliateProvider = false;

            // With a null provider the texts stay null and notNhsChoice stays false, so the
            // address is hidden.
            if (affiliateProvider != null) {
                // read affiliateProvider.serviceName
                serviceNameAffiliateProvider = affiliateProvider.getServiceName();
                // read affiliateProvider.practice
                addressTextName = affiliateProvider.getPractice();
                // read affiliateProvider.notNhsChoice
                notNhsChoiceAffiliateProvider = affiliateProvider.isNotNhsChoice();
            }
            // Records in the local copy which branch was taken: 0x8 when isNotNhsChoice() is true,
            // 0x4 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if(notNhsChoiceAffiliateProvider) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: isNotNhsChoice() true gives VISIBLE; false, or a null provider, gives GONE.
            addressTextVisibleGone = notNhsChoiceAffiliateProvider ? View.VISIBLE : View.GONE;
        }
        // Views are written only when a relevant bit was dirty in the snapshot, so a pass with
        // neither bit set leaves them unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressTextName);
            this.addressText.setVisibility(addressTextVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, serviceNameAffiliateProvider);
        }
    }
}
