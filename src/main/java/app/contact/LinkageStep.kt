/*
 * Ties a linkage flow step to its step type for the navigation flow. Each StepType supplies its
 * own title resource through StepTitleProvider.
 */
package app.contact

import uk.co.patient.rennevo.R
import navigation2.FlowStep
import navigation2.FlowStep.StepTitleProvider

/**
 * The stepTitle passed to FlowStep is separate from mStepType's title, and nothing here keeps the
 * two in sync.
 */
class LinkageStep(private val mStepType: StepType, stepTitle: Int) : FlowStep(stepTitle) {
    override fun getStepType(): StepTitleProvider {
        return mStepType
    }

    enum class StepType(val mStepTitle: Int) : StepTitleProvider {
        SEARCH_PRACTICE(R.string.text_linkage_practice_search_postcode_title),
        SEARCH_PATIENT(R.string.text_linkage_patient_search_postcode_title),
        SELECT_BRANCH_PRACTICE(R.string.text_linkage_practice_select_branch_title),
        /**
         * Shares its title with SEARCH_PATIENT, as REGISTRATION_DETAILS does with
         * NON_ENGLAND_REGISTRATION_DETAILS, so a title alone cannot identify a step.
         */
        SELECT_BRANCH_PATIENT(R.string.text_linkage_patient_search_postcode_title),
        REGISTRATION_DETAILS(R.string.text_linkage_account_registration_title),
        NON_ENGLAND_REGISTRATION_DETAILS(R.string.text_linkage_account_registration_title),
        REGISTRATION_ANOTHER_PATIENT(R.string.register_continue_with_letter_title_another_patient),
        PERSONAL_DETAILS(R.string.text_linkage_personal_details_title),
        ACCOUNT_DETAILS(R.string.text_linkage_account_details_title);

        override fun getStepTitle(): Int = mStepTitle
    }
}
