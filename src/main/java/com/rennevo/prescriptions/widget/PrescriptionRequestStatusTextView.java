/*
 * Colours and labels a text view by the status of a prescription request. A static helper takes
 * the view and a status. From a single switch it sets the label string, text colour and background
 * drawable. Null and OTHER both get the same plain look in the primary colour and leave the text
 * unchanged.
 */
package com.rennevo.prescriptions.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.rennevo.domain.prescription.PrescriptionRequestStatus;

import uk.co.patient.rennevo.R;

public class PrescriptionRequestStatusTextView extends androidx.appcompat.widget.AppCompatTextView {

    public PrescriptionRequestStatusTextView(Context context) {
        super(context);
    }

    public PrescriptionRequestStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrescriptionRequestStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view must not be null, because its context is used to resolve the colours. Each call
     * overwrites the colour and background, so the same view can be reapplied as the status
     * changes.
     */
    public static void applyStatus(PrescriptionRequestStatusTextView view, PrescriptionRequestStatus status) {
        // With no status the view keeps whatever text it already shows, and only its colour and
        // background are reset.
        if (status == null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary));
            view.setBackgroundResource(R.drawable.bg_prescription_request);
            return;
        }
        switch (status) {
            // Cancelled and rejected share the rejected background and white text, and differ only
            // in their label.
            case CANCELLED: {
                view.setText(R.string.text_prescription_request_status_cancelled);
                view.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
                view.setBackgroundResource(R.drawable.bg_prescription_request_rejected);
                break;
            }
            case REJECTED: {
                view.setText(R.string.text_prescription_request_status_rejected);
                view.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
                view.setBackgroundResource(R.drawable.bg_prescription_request_rejected);
                break;
            }
            case PARTIAL_ACCEPTED: {
                view.setText(R.string.text_prescription_request_status_partially_accepted);
                view.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
                view.setBackgroundResource(R.drawable.bg_prescription_request_partial_accepted);
                break;
            }
            case ACCEPTED: {
                view.setText(R.string.text_prescription_request_status_accepted);
                view.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
                view.setBackgroundResource(R.drawable.bg_prescription_request_accepted);
                break;
            }
            // Like the null case, OTHER leaves the existing text in place and only restores the
            // primary colour and default background.
            case OTHER: {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary));
                view.setBackgroundResource(R.drawable.bg_prescription_request);
                break;
            }
        }
    }
}
