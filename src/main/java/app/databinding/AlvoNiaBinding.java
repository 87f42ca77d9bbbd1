/*
 * Typed holder for the views of the item_smart_pharmacy layout: an address text, a detail text, a
 * title text and a DeliveryMethodView. The static inflate methods build the view tree from that
 * layout through the data binding library and return the matching binding, so callers reach all
 * four views without looking them up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.DeliveryMethodView;

import uk.co.patient.rennevo.R;

public abstract class AlvoNiaBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;
    @NonNull
    public final DeliveryMethodView deliveryMethod;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameters arrive in a different order from the field declarations, but each is assigned
     * by name, so only the arguments a subclass passes need to follow this list.
     */
    protected AlvoNiaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressText
        , TextView detailText
        , TextView titleText
        , DeliveryMethodView deliveryMethod
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.deliveryMethod = deliveryMethod;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @NonNull
    public static AlvoNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component, which is null
        // unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlvoNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding; the cast succeeds only when the layout's binding is of
        // this type.
        return (AlvoNiaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_pharmacy, root, attachToRoot, _bindingComponent);
    }
}
