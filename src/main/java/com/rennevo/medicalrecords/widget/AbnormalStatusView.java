/*
 * Hosts the abnormal-status layout inside a frame and exposes one setter that feeds an abnormal
 * flag into the layout's data binding.
 */
package com.rennevo.medicalrecords.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActiveStateBinding;

import uk.co.patient.rennevo.R;

public class AbnormalStatusView extends FrameLayout {

    private ActiveStateBinding statusBinding;

    public AbnormalStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // Inflated with attachToRoot false so the returned view is the layout root, which is bound
        // first and then added by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_test_result_abnormal_status, this, false);
        statusBinding = (ActiveStateBinding) DataBindingUtil.bind(view);
        addView(view);
    }

    public void setIsAbnormal(Boolean isAbnormal) {
        // statusBinding is assigned in the constructor, so this setter only works on views built
        // through that constructor.
        statusBinding.setActive(isAbnormal);
    }
}
