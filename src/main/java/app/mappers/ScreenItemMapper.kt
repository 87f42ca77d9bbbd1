package app.mappers

import app.appointment.BookingStep
import app.mapper3.Mapper
import app.model4.BookingViewState

internal class ScreenItemMapper : Mapper<BookingViewState.Step, BookingStep>() {

    private val stepMapper = StepMapper()

    /**
     * The step type goes through StepMapper, and the index is copied unchanged.
     */
    override fun map(source: BookingViewState.Step): BookingStep {
        return BookingStep(
            stepType = stepMapper.map(source.stepType),
            index = source.index
        )
    }

    /**
     * Reverse mapping is not supported and always returns null.
     */
    override fun reverse(source: BookingStep?): BookingViewState.Step? {
        return null
    }
}
