/*
 * Asks a registration question about a letter with yes/no radio buttons and reports the answer
 * through one of two callbacks. Each constructor inflates and binds the layout. Picking an option
 * swaps the yes and no panels and the button label. Pressing next reads the checked option and
 * calls either the yes callback, with the two names and the number typed in, or the no callback.
 * Callers set both callbacks and can also toggle the warning and the number fields.
 */
package com.rennevo.registration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.rennevo.databinding.LetterQuestionGroupBinding;
import com.rennevo.util.ui.SingleClickListener;

import uk.co.patient.rennevo.R;

public class LetterQuestionGroupView extends LinearLayout {

    /**
     * Stays null in edit mode, because initView returns before binding. Every public method except
     * the two callback setters reads it.
     */
    private LetterQuestionGroupBinding binding;

    private AnswerYesCallback yesCallback;
    private AnswerNoCallback noCallback;

    public LetterQuestionGroupView(Context context) {
        super(context);
        initView(context);
    }

    public LetterQuestionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LetterQuestionGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void showWarning() {
        binding.warningView.setVisibility(VISIBLE);
    }

    public void hideWarning() {
        binding.warningView.setVisibility(GONE);
    }

    public void setChiNumberVisibility(boolean visible) {
        binding.chiNumberTitle.setVisibility(visible ? VISIBLE : GONE);
        binding.chiNumberLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnAnswerNoCallback(AnswerNoCallback callback) {
        noCallback = callback;
    }

    public void setOnAnswerYesCallback(AnswerYesCallback callback) {
        yesCallback = callback;
    }

    private void initView(Context context) {
        // In the layout editor nothing is inflated or bound, so the preview shows an empty group.
        if (isInEditMode()) {
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_registration_letter_question_group, this, false);
        binding = DataBindingUtil.bind(rootView);
        setupListeners();
        addView(rootView);
    }

    private void setupListeners() {
        // Both branches hide the answer hint. Yes shows the yes panel with the proceed label, and
        // no shows the no panel with the plain next label.
        binding.radioGroupAnswer.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_yes:
                    binding.layoutYes.setVisibility(VISIBLE);
                    binding.layoutNo.setVisibility(GONE);
                    binding.answerHint.setVisibility(GONE);
                    binding.btnNext.setText(R.string.registration_button_ok_proceed);
                    break;
                case R.id.rb_no:
                    binding.layoutYes.setVisibility(GONE);
                    binding.layoutNo.setVisibility(VISIBLE);
                    binding.answerHint.setVisibility(GONE);
                    binding.btnNext.setText(R.string.text_next);
                    break;
            }
            // Runs on any checked change, including a cleared group where checkedId is -1, so once
            // shown the button container stays visible.
            binding.buttonContainer.setVisibility(VISIBLE);
        });

        binding.btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                submitAnswer();
            }
        });
    }

    // A "yes" answer passes the entered details on; any other answer goes to the "no" callback.
    private void submitAnswer() {
        // If nothing is checked, the group returns -1, which never matches the yes id, so the no
        // callback runs.
        if (binding.rbYes.getId() == binding.radioGroupAnswer.getCheckedRadioButtonId()) {
            // Neither callback is null-checked, so both must be set before the next button can be
            // pressed.
            yesCallback.onAnswer(binding.etFirstName.getText().toString(), binding.etLastName.getText().toString(), binding.etChiNumber.getText().toString());
        } else {
            noCallback.onAnswer();
        }
    }

    public interface AnswerNoCallback {

        void onAnswer();

    }


    public interface AnswerYesCallback {

        void onAnswer(String firstname, String lastname, String chiNumber);
    }
}
