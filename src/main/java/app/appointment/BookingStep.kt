/*
 * Binds a FlowStep title to one of five booking stages; each stage constant holds its own string
 * resource and is itself the StepTitleProvider that getStepType returns.
 */
package app.appointment

import navigation2.FlowStep
import navigation2.FlowStep.StepTitleProvider
import uk.co.patient.rennevo.R

class BookingStep(private val mStepType: BookingStepType, stepTitle: Int) :
    FlowStep(
        stepTitle
    ) {
    override fun getStepType(): StepTitleProvider? {
        return mStepType
    }

    enum class BookingStepType(val mStepTitle: Int) : StepTitleProvider {
        SERVICES(R.string.select_a_service),
        SELECT_A_LOCATION(R.string.select_a_location),
        SELECT_A_PROVIDER(R.string.select_a_provider),
        /**
         * Shares its title resource with SELECT_A_PROVIDER.
         */
        CARE_PROVIDER_DETAIL(R.string.select_a_provider),
        BOOKING_SUMMARY(R.string.appointment_summary);

        override fun getStepTitle(): Int {
            return mStepTitle
        }
    }
}
