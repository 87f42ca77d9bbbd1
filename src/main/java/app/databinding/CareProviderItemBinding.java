/*
 * Abstract data binding for a care provider list item. It holds the item's five views and two
 * bindable variables, a default flag and a BookingService, whose setters the concrete subclass
 * implements. The static inflate methods build the binding from the item_care_provider layout; the
 * short form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.DeliveryMethodView;

import app.appointment.BookingService;
import uk.co.patient.rennevo.R;

public abstract class CareProviderItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView addressText;

  public final AppCompatImageView selectIcon;

  public final TextView phoneText;

  public final DeliveryMethodView deliveryView;

  protected Boolean isDefault;

  protected BookingService provider;

  protected CareProviderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView addressText, AppCompatImageView selectIcon, TextView phoneText,
      DeliveryMethodView deliveryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.addressText = addressText;
    this.selectIcon = selectIcon;
    this.phoneText = phoneText;
    this.deliveryView = deliveryView;
  }

  public abstract void setDefault(Boolean isDefault);

  public abstract void setProvider(BookingService provider);

  /**
   * Forwards to the component-taking overload, passing DataBindingUtil's default component.
   */
  public static CareProviderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CareProviderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and binds it, attaching the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_care_provider, root, attachToRoot, component);
  }
}
