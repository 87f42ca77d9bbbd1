/*
 * Assigns the given tracker directly to the activity's screenTracker field, replacing any earlier
 * value.
 */
package payment.ui;

import app.util.ScreenTracker;
import com.rennevo.payment.activity.PaymentActivity;

public final class PaymentOptionSetter {

  public static void setPaymentOption(PaymentActivity activity, ScreenTracker optionsDialog) {
    activity.screenTracker = optionsDialog;
  }
}
