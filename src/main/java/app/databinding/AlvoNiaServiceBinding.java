/*
 * Holds the card and service-name views of the item_smart_pharmacy_view_all_service layout. It
 * also inflates that layout into a binding, using either the default binding component or one the
 * caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class AlvoNiaServiceBinding extends ViewDataBinding {

    public final CardView cardView;

    public final TextView serviceName;

    protected AlvoNiaServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView serviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.serviceName = serviceName;
    }

    /**
     * Inflates the layout under root and adds it there only when attachToRoot is true. It returns
     * the typed binding, and component selects the binding component used.
     */
    @Deprecated
    public static AlvoNiaServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_pharmacy_view_all_service, root,
                attachToRoot, component);
    }

    /**
     * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
     */
    public static AlvoNiaServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
