/*
 * Shows a service's PaymentAvailability as a child view. When access can be requested from the
 * practice, the child is a request-access button; otherwise it is a checkbox, ticked only for
 * ENABLED and labelled by status. Each addStatusView or bindStatus call adds a new child rather
 * than replacing the existing one. Clipping is turned off, so children may draw outside the
 * frame's bounds and padding.
 */
package com.rennevo.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import app.ui.ActionCallback;

import app.contact.PaymentAvailability;

import uk.co.patient.rennevo.R;

import app.ui3.DebouncedClickListener;

public class ServiceStatusView extends FrameLayout {

  /**
   * This runs when the request-access button is tapped and is not checked for null, so it must be
   * set before the first click.
   */
  private ActionCallback requestAccessListener;

  public ServiceStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    configureClipping();
  }

  private View createStatusView(PaymentAvailability paymentAvailability, Context context) {

    final LayoutInflater inflater = LayoutInflater.from(context);
    if (paymentAvailability == PaymentAvailability.CAN_BE_REQUESTED_FROM_PRACTICE) {
      View rootView = inflater.inflate(R.layout.view_service_button_request_access, this, false);
      rootView.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
          requestAccessListener.call();
        }
      });
      return rootView;
    } else {
      CheckBox box = (CheckBox) inflater.inflate(R.layout.view_status_button, this, false);
      // Every status other than ENABLED, including an unknown or null one, leaves the box
      // unticked.
      box.setChecked(paymentAvailability == PaymentAvailability.ENABLED);
      box.setText(getStatusLabel(paymentAvailability));
      // The status icon is placed in the start position at its intrinsic size.
      box.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_status), null, null, null);

      return box;
    }
  }

  private void configureClipping() {
    setClipChildren(false);
    setClipToPadding(false);
  }

  public static void bindStatus(ServiceStatusView statusView, PaymentAvailability status) {
    statusView.addStatusView(status, statusView.getContext());
  }

  private int getStatusLabel(PaymentAvailability paymentAvailability) {
    // A null availability throws NullPointerException at this switch; values not listed, including
    // CAN_BE_REQUESTED_FROM_PRACTICE, fall back to text_not_known.
    switch (paymentAvailability) {
      case ENABLED:
        return R.string.text_service_enabled;
      case DISABLED_BY_PRACTICE:
        return R.string.text_service_disabled_at_practice;
      case DISABLED_AND_NO_WAY_TO_REQUEST:
        return R.string.text_service_disabled_at_patient_level;
      default:
        return R.string.text_not_known;
    }
  }

  public void addStatusView(PaymentAvailability paymentAvailability, Context context) {
    addView(createStatusView(paymentAvailability, context));
  }

  public void setRequestAccessListener(ActionCallback callback) {
    this.requestAccessListener = callback;
  }
}
