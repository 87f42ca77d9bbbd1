/*
 * Shows whether an account is verified, as a coloured label inside a frame. The constructor
 * inflates a fixed child layout once. A static helper then finds the label in it and sets both
 * text and colour from one flag.
 */
package com.rennevo.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import uk.co.patient.rennevo.R;

public class VerificationStateView extends FrameLayout {

    public VerificationStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without attaching and then added, so it becomes the child that
        // applyVerificationState searches for its label.
        addView(LayoutInflater.from(context).inflate(R.layout.view_verification_state, this, false));
    }

    public static void applyVerificationState(VerificationStateView view, boolean isVerified) {
        TextView tvState = view.findViewById(R.id.tv_verification_state);

        int textColorResId = isVerified ? R.color.verified_color : R.color.unverified_color;
        int textResId = isVerified ? R.string.text_account_details_verified : R.string.text_account_details_not_unverified;

        tvState.setTextColor(ContextCompat.getColor(view.getContext(), textColorResId));
        tvState.setText(view.getResources().getString(textResId));
    }
}
