/*
 * Maps one booking step into BookingStep, translating its type through a reused StepMapper and
 * carrying the step's index as stepTitle. reverse always returns null.
 */
package app.mappers

import app.appointment.BookingStep
import app.mapper3.Mapper
import app.model4.BookingViewState

internal class ScreenItemMapper : Mapper<BookingViewState.BookingStep, BookingStep>() {

    private val stepMapper = StepMapper()

    override fun map(source: BookingViewState.BookingStep): BookingStep {
        return BookingStep(
            mStepType = stepMapper.map(source.stepType),
            stepTitle = source.index
        )
    }

    override fun reverse(source: BookingStep?): BookingViewState.BookingStep? {
        return null
    }
}
