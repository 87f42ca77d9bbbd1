/*
 * Abstract binding for the item_pharmacy layout. It exposes a card and the logo, name, address and
 * distance views. It also holds a selected flag and a NotificationMessage passed through
 * setPharmacy, and leaves both setters to a subclass. inflate fills in the default binding
 * component and calls inflateWithComponent, which inflates the layout through ViewDataBinding and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import messages.model.NotificationMessage;

import uk.co.patient.rennevo.R;

public abstract class PharmacyItemBinding2 extends ViewDataBinding {

    public final CardView card;

    public final AppCompatImageView logoView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView addressView;

    public final AppCompatTextView distanceView;

    /**
     * Both fields are protected so the implementing subclass can keep the setter arguments and
     * read them while binding; each is null until its setter runs.
     */
    protected Boolean mSelected;

    protected NotificationMessage mPharmacy;

    protected PharmacyItemBinding2(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   CardView card,
                                   AppCompatImageView logoView,
                                   AppCompatTextView nameView,
                                   AppCompatTextView addressView,
                                   AppCompatTextView distanceView) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.logoView = logoView;
        this.nameView = nameView;
        this.addressView = addressView;
        this.distanceView = distanceView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setPharmacy(NotificationMessage pharmacy);

    public static PharmacyItemBinding2 inflate(LayoutInflater inflater,
                                               ViewGroup root,
                                               boolean attachToRoot) {
        // Passing DataBindingUtil's default component makes this call the same as
        // inflateWithComponent with that component.
        return inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static PharmacyItemBinding2 inflateWithComponent(LayoutInflater inflater,
                                                            ViewGroup root,
                                                            boolean attachToRoot,
                                                            Object bindingComponent) {
        // The cast succeeds only when the binding ViewDataBinding creates for item_pharmacy
        // extends PharmacyItemBinding2, otherwise ClassCastException; root supplies layout
        // parameters and, when attachToRoot is true, becomes the parent.
        return (PharmacyItemBinding2) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_pharmacy,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
