/*
 * Text view that builds an appointment sentence from a clinician name and an appointment type. It
 * picks one of three string resources and marks the names inside the sentence with
 * SpanUtils.applyBoldSpan.
 */
package com.rennevo.appointments.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui3.SpanUtils;

import uk.co.patient.rennevo.R;

public class AppointmentWithClinicianTextView extends AppCompatTextView {

    /**
     * With a clinician, isWith takes priority and selects text_appointment_with; otherwise
     * showOnlyClinician picks text_appointment, which leaves out the type. Without a clinician the
     * text is just the type, or empty when the type is null.
     */
    private SpannableString buildText(String clinicianFullName, String type, boolean showOnlyClinician, boolean isWith) {

        String text;
        if (clinicianFullName != null) {
            if(isWith) {
                text = getContext().getString(R.string.text_appointment_with, clinicianFullName, type);
            } else {
                if(showOnlyClinician) {
                    text = getContext().getString(R.string.text_appointment, clinicianFullName);
                }
                else {
                    text = getContext().getString(R.string.text_appointment_type_with, clinicianFullName, type);
                }
            }
        } else {
            text = type != null ? type : "";
        }

        SpannableString spannableString = new SpannableString(text);
        if (clinicianFullName != null) SpanUtils.applyBoldSpan(spannableString, text, clinicianFullName);
        SpanUtils.applyBoldSpan(spannableString, text, type);
        if(isWith) SpanUtils.applyBoldSpan(spannableString, text, clinicianFullName);

        return spannableString;
    }

    public AppointmentWithClinicianTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppointmentText(String clinicianFullName, String type, boolean showOnlyClinician, boolean isWith) {
        setText(buildText(clinicianFullName, type, showOnlyClinician, isWith));
    }

    /**
     * Overloads TextView.setText, so a call with a String argument lands here and is treated as a
     * type with no clinician. A CharSequence argument still goes to the framework method.
     */
    public void setText(String text) {
        setText(buildText(null, text, false, false));
    }
}
