/*
 * Binds a care-provider card to a BookingService and a default flag. Each setter stores its value,
 * sets one dirty bit (0x1 for provider, 0x2 for default) and asks for a rebind; invalidateAll sets
 * 0x4, which every mask below treats as both having changed. executeBindings snapshots and clears
 * the bits under the lock, then adds branch bits from current values to pick the icon and texts.
 * It writes address and name when the provider changed, icon and phone text on any change, and
 * delivery view visibility when the default changed. setVariable routes ids 155 and 87 to the two
 * setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.appointment.BookingService;

import uk.co.patient.rennevo.R;

/**
 * Auto-generated Data Binding class
 */

public class DeliveryMethodBinding extends CareProviderItemBinding {

    /**
     * Both tables are null, so mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    // 1: provider
    // 2: isDefault
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Six slots: the root card at 0 and the five bound views at 1 to 5.
     */
    public DeliveryMethodBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeliveryMethodBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields, because neither variable is observed for inner changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.rennevo.util.ui.DeliveryMethodView) bindings[5]
            );
        // Clears the binding tags mapBindings used to find each view.
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        this.selectIcon.setTag(null);
        this.phoneText.setTag(null);
        // The root card is kept in this class, since the parent constructor does not take it.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.deliveryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone counts as both the provider and the default being dirty.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 155 routes to setProvider; a value of the wrong type throws ClassCastException.
        if (155 == variableId) {
            setProvider((BookingService) variable);
        }
        else if (87 == variableId) {
            setDefault((Boolean) variable);
        }
        else {
            // Unknown ids return false so a caller can tell the variable was not set.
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
    public void setProvider(@Nullable BookingService Provider) {
        // Storing the field first means the next executeBindings reads the new value.
        this.provider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property, then schedules the rebind.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * Same pattern as setProvider, using bit 0x2 and id 87.
     */
    @Override
    public void setDefault(@Nullable Boolean Default) {
        this.isDefault = Default;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingService provider = this.provider;
        Boolean isDefault = this.isDefault;
        // 0x5 means the provider changed or everything was invalidated.
        long providerFlags = dirtyFlags & 0x5L;
        int deliveryViewVisibility = View.GONE;
        boolean providerOptional = false;
        String providerPractice;
        String providerServiceName;
        int nameTextVisibility;

        if (providerFlags != 0) {
            boolean providerIsNotNhsChoice;
            // A null provider yields false and null texts, so address and name are cleared and
            // nameText is hidden.
            if (provider != null) {
                providerIsNotNhsChoice = provider.isNotNhsChoice();
                providerPractice = provider.getPractice();
                providerServiceName = provider.getServiceName();
            } else {
                providerIsNotNhsChoice = false;
                providerPractice = null;
                providerServiceName = null;
            }
            if (providerFlags != 0) {
                dirtyFlags |= providerIsNotNhsChoice ? 0x4000L : 0x2000L;
            }
            // The name is shown only when isNotNhsChoice is true; otherwise it is GONE.
            nameTextVisibility = providerIsNotNhsChoice ? View.VISIBLE : View.GONE;
        } else {
            // These values are never applied, because the address and name block below runs only
            // under 0x5.
            nameTextVisibility = View.VISIBLE;
            providerPractice = null;
            providerServiceName = null;
        }

        // Any dirty bit recomputes the default-driven outputs, since the icon and phone text
        // depend on both variables.
        long isDefaultFlags = dirtyFlags & 0x7L;
        boolean isDefaultValue;
        if (isDefaultFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset default behaves as not
            // default.
            isDefaultValue = safeUnbox(isDefault);
            if (isDefaultFlags != 0) {
                // A default sets 0x10 and 0x100; a non-default sets 0x8 and 0x80. Those two bits
                // gate the provider lookups below, so they run only for non-default entries.
                if (isDefaultValue) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isDefaultValue ? 0x400L : 0x200L;
            }
            // the delivery view is hidden for the default entry
            if ((dirtyFlags & 0x6L) == 0 || !isDefaultValue) {
                // With 0x6 set the view is visible unless the entry is default; for example
                // setDefault(true) leaves it GONE.
                deliveryViewVisibility = View.VISIBLE;
            }
        } else {
            isDefaultValue = false;
            deliveryViewVisibility = View.VISIBLE;
        }

        Drawable selectIconDrawable;
        // Reached only when not default. A null provider or null optional unboxes to false.
        if ((dirtyFlags & 0x88L) != 0) {
            providerOptional = safeUnbox(provider != null ? provider.getOptional() : null);
            if ((dirtyFlags & 0x80L) != 0) {
                if (providerOptional) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= providerOptional ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // An optional provider gets the online icon; any other gets the location pin.
                selectIconDrawable = providerOptional
                        ? AppCompatResources.getDrawable(this.selectIcon.getContext(), R.drawable.ic_online_provider)
                        : AppCompatResources.getDrawable(this.selectIcon.getContext(), R.drawable.ic_location_pin);
            } else {
                selectIconDrawable = null;
            }
        } else {
            selectIconDrawable = null;
        }

        // bindFlags is nonzero on any change, so the icon and phone text are always rewritten
        // together.
        long bindFlags = dirtyFlags & 0x7L;
        if (bindFlags != 0) {
            if (isDefaultValue) {
                // A default entry overrides whichever icon was picked above.
                selectIconDrawable = AppCompatResources.getDrawable(this.selectIcon.getContext(), R.drawable.ic_delivery);
            }
        } else {
            selectIconDrawable = null;
        }

        // Phone text is home delivery for the default entry and the online provider string for an
        // optional one. Otherwise it is the provider name, which ServiceMapper puts in getDescription();
        // null for a null provider.
        String providerName = (dirtyFlags & 0x20L) != 0 && provider != null ? provider.getDescription() : null;
        // Example: a non-default, optional provider sets 0x80, so the phone text becomes the
        // online provider string instead of the description.
        if ((dirtyFlags & 0x80L) != 0) {
            if (providerOptional) {
                providerName = this.phoneText.getResources().getString(R.string.online_provider);
            }
        } else {
            providerName = null;
        }
        if (bindFlags != 0) {
            if (isDefaultValue) {
                // A default entry wins last, replacing either earlier phone text with the home
                // delivery string.
                providerName = this.phoneText.getResources().getString(R.string.txt_home_delivery);
            }
        } else {
            providerName = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions mirror the texts so accessibility reads the same strings; they
            // are set only at API level DONUT or higher.
            if (getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.addressText.setContentDescription(providerPractice);
                this.nameText.setContentDescription(providerServiceName);
            }
            TextViewBindingAdapter.setText(this.addressText, providerPractice);
            TextViewBindingAdapter.setText(this.nameText, providerServiceName);
            this.nameText.setVisibility(nameTextVisibility);
        }
        if (bindFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectIcon, selectIconDrawable);
            TextViewBindingAdapter.setText(this.phoneText, providerName);
        }
        // Delivery view visibility is written only when the default or the invalidate bit changed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.deliveryView.setVisibility(deliveryViewVisibility);
        }
    }
}
