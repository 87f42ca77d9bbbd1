/*
 * Pairs a stage of the booking flow with its step number, which goes to FlowStep. getStep exposes
 * the stage, an enum whose title is a string resource id.
 */
package com.rennevo.appointments.model;

import navigation2.FlowStep;

import uk.co.patient.rennevo.R;

public class BookingStep extends FlowStep {

    private BookingStepType step;

    public BookingStep(BookingStepType step, int currentStep) {
        super(currentStep);
        this.step = step;
    }

    @Override
    public StepTitleProvider getStep() {
        return step;
    }

    public enum BookingStepType implements StepTitleProvider {
        CALLBACK(R.string.text_book_appointment_step_callback),
        SELECT_BRANCH(R.string.text_book_appointment_step_branch),
        SELECT_TIME(R.string.text_book_appointment_step_select_time),
        REASON(R.string.text_book_appointment_step_reason),
        CONFIRMATION(R.string.text_book_appointment_step_confirmation),
        /**
         * DONE carries -1 instead of a resource id, so it must not reach code that loads the title
         * as a string, such as FlowProgressView.setStep.
         */
        DONE(-1);

        private int mStepTitle;

        BookingStepType(int stepTitle) {
            mStepTitle = stepTitle;
        }

        @Override
        public int getStepTitle() {
            return mStepTitle;
        }

    }
}
