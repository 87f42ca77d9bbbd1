/*
 * Abstract binding that holds a ServiceStatusView and the CardView around it, plus a
 * PaymentSummary field that subclasses fill through setServiceStatus. The constructor only assigns
 * the two views and passes the local field count to ViewDataBinding. The nullable setter is left
 * for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.contact.PaymentSummary;

import com.rennevo.profile.widget.ServiceStatusView;

public abstract class ServiceStatusBinding3 extends ViewDataBinding {
  @NonNull
  public final ServiceStatusView statusView;

  @NonNull
  public final CardView statusCard;

  protected PaymentSummary statusModel;

  protected ServiceStatusBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ServiceStatusView statusView, CardView statusCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.statusCard = statusCard;
  }

  public abstract void setServiceStatus(@androidx.annotation.Nullable PaymentSummary serviceStatus);
}
