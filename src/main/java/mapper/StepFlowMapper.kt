package mapper

import app.contact.LinkageStep
import app.flow.StepFlow
import com.rennevo.profile.activity.LinkageFlowActivity

/**
 * Turns the cached linkage flow into the presenter's step map: one entry per step, keyed by the
 * screen that shows it, in the flow's order, each step knowing the screens before and after it.
 * The letter screen, opened from the account step when a link fails, leads back to that step.
 */
class StepFlowMapper {

    fun map(stepFlow: StepFlow): LinkedHashMap<String, LinkageStep> {
        val steps = LinkedHashMap<String, LinkageStep>()
        for (step in stepFlow.mSteps.sortedBy { it.index }) {
            steps[screenOf(step.stepType)] = LinkageStep(linkageTypeOf(step.stepType), step.index)
        }
        val screens = steps.keys.toList()
        screens.forEachIndexed { position, screen ->
            steps[screen]?.setPrevious(screens.getOrNull(position - 1))
            steps[screen]?.setNext(screens.getOrNull(position + 1))
        }
        val accountIndex = steps.getValue("LINKAGE_ACCOUNT_DETAILS_SCREEN").currentStep
        steps["LINKAGE_LETTER_SCREEN"] = LinkageStep(LinkageStep.StepType.REGISTRATION_ANOTHER_PATIENT, accountIndex + 1).apply {
            setPrevious("LINKAGE_ACCOUNT_DETAILS_SCREEN")
            setNext("LINKAGE_ACCOUNT_DETAILS_SCREEN")
        }
        return steps
    }

    private fun screenOf(type: StepFlow.StepType): String = when (type) {
        StepFlow.StepType.SEARCH_PRACTICE -> "LINKAGE_PRACTICE_SEARCH_SCREEN"
        StepFlow.StepType.REGISTRATION_DETAILS -> "LINKAGE_PERSONAL_DETAILS_SCREEN"
        StepFlow.StepType.ACCOUNT_DETAILS -> "LINKAGE_ACCOUNT_DETAILS_SCREEN"
    }

    /**
     * The search step is titled for a practice search in the booking flow and for a patient search
     * otherwise, as the flow's first step is.
     */
    private fun linkageTypeOf(type: StepFlow.StepType): LinkageStep.StepType = when (type) {
        StepFlow.StepType.SEARCH_PRACTICE ->
            if (LinkageFlowActivity.isBookingFlow()) LinkageStep.StepType.SEARCH_PRACTICE
            else LinkageStep.StepType.SEARCH_PATIENT
        StepFlow.StepType.REGISTRATION_DETAILS -> LinkageStep.StepType.PERSONAL_DETAILS
        StepFlow.StepType.ACCOUNT_DETAILS -> LinkageStep.StepType.ACCOUNT_DETAILS
    }
}
