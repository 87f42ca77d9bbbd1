/*
 * Fetches all medications, converts the response with PathologyResultMapper and regroups it into
 * repeat and acute lists for MedicationGroups.
 */
package app.medication.reminders

import app.articles.BaseUseCase
import app.articles.UseCasesWrapper
import app.mapper3.PathologyResultMapper
import app.medication.MedicationGroups
import io.reactivex.rxjava3.core.Observable

class GetMedicationsUseCase(private val useCasesWrapper: UseCasesWrapper) : BaseUseCase<Observable<MedicationGroups>, Void?>(useCasesWrapper.userSessionApiService, useCasesWrapper.cacheContext) {

    val mapper = PathologyResultMapper()

    override fun buildObservable(params: Void?): Observable<MedicationGroups> {
        // Each list is ordered by ascending active value, and sortedBy is stable, so items with
        // equal values keep the mapper's order; repeat medications go first, acute second.
        return useCasesWrapper.userSessionApiService.getAllMedication().map { list ->
            mapper.map(list)
        }.map { entity ->
            MedicationGroups(
                entity.repeatMedications.sortedBy { it.active },
                entity.acuteMedications.sortedBy { it.active }
            )
        };
    }
}
