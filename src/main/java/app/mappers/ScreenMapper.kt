/*
 * Turns a booking view state into an ordered map from screen keys to BookingStep screens. Steps
 * are keyed and mapped in list order, and applyFilters then drops screens based on mapReady. The
 * remaining screens are chained with previous and next keys, so navigation follows the filtered
 * order.
 */
package app.mappers

import app.appointment.BookingStep
import app.mapper3.Mapper
import app.model4.BookingViewState
import navigation2.FlowStep

class ScreenMapper : Mapper<BookingViewState, LinkedHashMap<String, BookingStep>>() {

    private val itemMapper = ScreenItemMapper()

    // Keeps either the provider selection screens or the care provider screen, depending on mapReady
    private fun applyFilters(
        map: LinkedHashMap<String, BookingStep>,
        list: MutableList<String>,
        source: BookingViewState
    ) {
        if (!source.mapReady) {
            map.remove("PATIENT_CARE_SELECT_PROVIDER_SCREEN")
            list.remove("PATIENT_CARE_SELECT_PROVIDER_SCREEN")

            map.remove("CAREPROVIDER_DETAIL_SCREEN")
            list.remove("CAREPROVIDER_DETAIL_SCREEN")
        } else {
            map.remove("PATIENT_CARE_CARE_PROVIDER_SCREEN")
            list.remove("PATIENT_CARE_CARE_PROVIDER_SCREEN")
        }
    }

    override fun map(source: BookingViewState): LinkedHashMap<String, BookingStep> {
        val result = LinkedHashMap<String, BookingStep>()
        val order = ArrayList<String>()

        source.steps.forEach { step ->
            val key = when (step.stepType) {
                BookingViewState.BookingStepType.SERVICES -> "SERVICES"
                BookingViewState.BookingStepType.SELECT_A_LOCATION -> "PATIENT_CARE_CARE_PROVIDER_SCREEN"
                BookingViewState.BookingStepType.SELECT_A_PROVIDER -> "PATIENT_CARE_SELECT_PROVIDER_SCREEN"
                BookingViewState.BookingStepType.CAREPROVIDER_DETAIL -> "CAREPROVIDER_DETAIL_SCREEN"
                BookingViewState.BookingStepType.BOOKING_SUMMARY -> "PATIENT_CARE_BOOKING_SUMMARY_SCREEN"
            }
            order.add(key)
            // If two steps share a type, the later one replaces the earlier in the map, while
            // order lists the key twice.
            result[key] = itemMapper.map(step)
        }

        // For example, steps SERVICES, SELECT_A_LOCATION, SELECT_A_PROVIDER and BOOKING_SUMMARY
        // with mapReady false leave three keys. The care provider screen then gets SERVICES as its
        // previous key and PATIENT_CARE_BOOKING_SUMMARY_SCREEN as its next.
        applyFilters(result, order, source)

        // Link each remaining screen to its neighbours in the step order
        for (i in order.indices) {
            // A key can remain in order after it has left the map, for instance when a duplicated
            // key loses only its first list entry to remove. Such a key gives null here and is
            // skipped.
            val current: FlowStep? = result[order[i]]
            if (i != order.size - 1 && current != null) {
                current.setNext(order[i + 1])
            }
            if (i != 0 && current != null) {
                current.setPrevious(order[i - 1])
            }
        }

        return result
    }

    override fun reverse(source: LinkedHashMap<String, BookingStep>?): Nothing? {
        return null
    }
}
