/*
 * Abstract binding for an affiliate provider list item that shows a name, address, phone, logo and
 * a DeliveryMethodView, fed by one BookingService variable. Callers inflate it through the static
 * methods and then set the variable through setAffiliateProvider, which subclasses implement. The
 * three-argument inflate falls back to the library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.appointment.BookingService;
import com.rennevo.util.ui.DeliveryMethodView;

import uk.co.patient.rennevo.R;

public abstract class ProductAffiliateProviderBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView addressText;
    public final AppCompatImageView logoImage;
    public final TextView phoneText;
    public final DeliveryMethodView deliveryMethodView;

    /**
     * Protected so a subclass can store the BookingService given to setAffiliateProvider; it is
     * null until something assigns it.
     */
    protected BookingService affiliateProvider;

    protected ProductAffiliateProviderBinding(Object bindingComponent, View root, int localFieldCount,
                                                TextView nameText, TextView addressText, AppCompatImageView logoImage, TextView phoneText,
                                                DeliveryMethodView deliveryMethodView) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.logoImage = logoImage;
        this.phoneText = phoneText;
        this.deliveryMethodView = deliveryMethodView;
    }

    public static ProductAffiliateProviderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                            boolean attachToRoot) {
        // Uses the library's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ProductAffiliateProviderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                            boolean attachToRoot, Object component) {
        // Inflates the provider item layout and casts the binding the library returns for it;
        // attachToRoot decides whether the new view joins root.
        return (ProductAffiliateProviderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_product_affiliate_provider, root, attachToRoot, component);
    }

    public abstract void setAffiliateProvider(@Nullable BookingService affiliateProvider);
}
