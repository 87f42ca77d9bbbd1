/*
 * Shows a flow's step progress bar inside an overlay container, together with a title and an
 * optional subtitle. setMaxSteps sets how many steps there are. updateProgress or setStep then
 * moves the bar and sets the title, and shows or hides the container according to the stored step
 * count, which starts at 0. setMaxSteps must therefore come first, because until it runs every
 * update hides the container.
 */
package com.rennevo.appointments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProgressOverlayBinding;

import navigation2.FlowStep;

import uk.co.patient.rennevo.R;

public class FlowProgressView extends LinearLayout {

    private ProgressOverlayBinding binding;
    private int maxSteps;

    public FlowProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // In the layout editor binding stays null, so no other method may run there.
        if (isInEditMode()) return;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_progress_flow, this, true);

        if (binding.progressBar.getProgress() <= 0) {
            hideProgress();
        }
    }

    public void setSubtitle(String subtitle) {
        binding.messageText.setText(subtitle);
        binding.messageText.setVisibility(VISIBLE);
    }

    public void showProgress() {
        if (maxSteps > 1) {
            binding.overlayContainer.setVisibility(VISIBLE);
        }
    }

    public void updateProgress(int progress, String title) {
        binding.progressBar.setProgress(progress);
        // Example: after setMaxSteps(5), updateProgress(2, title) sets the bar to 2 of 5 and shows
        // the container. With maxSteps 0 it hides the container instead.
        if (maxSteps > 0) {
            showProgress();
        } else {
            hideProgress();
        }
        binding.titleText.setText(title);
    }

    /**
     * Sets the maximum and puts the bar at 1, without touching maxSteps or visibility.
     */
    public void setInitialMaxProgress(int initialProgress) {
        binding.progressBar.setMax(initialProgress);
        binding.progressBar.setProgress(1);
    }

    public void setMaxSteps(int maxSteps) {
        this.maxSteps = maxSteps;
        // A flow with one step or none gets no visible bar. Because showProgress tests maxSteps
        // > 1, a later call to updateProgress with maxSteps at 1 keeps the container hidden.
        if (maxSteps > 1) {
            binding.progressBar.setMax(maxSteps);
            showProgress();
        } else {
            binding.progressBar.setMax(0);
            hideProgress();
        }
    }

    public void hideSubtitle() {
        binding.messageText.setVisibility(GONE);
    }

    public void hideProgress() {
        binding.overlayContainer.setVisibility(GONE);
    }

    public void hideTitle() {
        binding.titleText.setVisibility(GONE);
    }

    public void showTitle() {
        binding.titleText.setVisibility(VISIBLE);
    }

    public void setStep(FlowStep step) {
        // The step's title id is loaded as a string, so it must be a real resource.
        updateProgress(step.getCurrentStep(), getResources().getString(step.getStep().getStepTitle()));
    }

    public void setCustomTitle(String title) {
        binding.titleText.setText(title);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves.
     */
    public void setTitle(int title) {
        binding.titleText.setText(title);
    }
}
