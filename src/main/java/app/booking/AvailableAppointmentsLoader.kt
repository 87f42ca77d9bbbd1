/*
 * Loads bookable days for the selected service and emits them as one ItemPage, or serves the
 * cached days when nothing calls for a reload. On a reload, run disables and saves the view
 * state's loadState, then calls the availability API. storeAppointmentsAndRange caches each day's
 * slots and finds the earliest and latest dates. buildDayAvailability then flags each date in that
 * span by whether a cached day matches it. The AvailableDate cache and lastServiceId together
 * decide whether the next call skips the network; ResetBookingState re-enables loadState to force
 * the next reload.
 */
package app.booking

import app.api.model.SlotsResponse as RenriZaAvailableAppointment
import app.api.model.SlotsForDate
import app.articles.BaseUseCase
import app.dates.DateUtils2
import app.mapper3.DateMapper
import app.mapper3.SlotMapper2
import app.model4.AppointmentDaySlots
import app.model4.AvailableDate
import app.model4.BookingFormState
import app.model4.BookingViewState
import app.model4.ItemPage
import app.model4.ToggleLabel
import app.repo.CacheManager
import app.request.BookingLimitRequest
import com.rennevo.network.UserSessionApiService
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class AvailableAppointmentsLoader(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : BaseUseCase<Observable<ItemPage>, AvailableAppointmentsLoader.AvailabilityRequest>(
    apiService,
    cacheContext
) {
    /**
     * refreshing forces a reload even for the same service, page is passed into the search
     * request, and cacheUpdate keeps the cached days and slots so a new page adds to them instead
     * of replacing them.
     */
    class AvailabilityRequest(
        private val refreshing: Boolean,
        private val pageNumber: Int?,
        private val cacheUpdate: Boolean
    ) {
        val page: Int?
            get() = pageNumber

        val isRefreshing: Boolean
            get() = refreshing

        val isCacheUpdate: Boolean
            get() = cacheUpdate
    }

    private val dateConverter = DateMapper()
    /**
     * Service name of the last reload; a later call for the same name may answer from the cache.
     */
    private var lastServiceId = ""

    private class DateRange(val start: Date?, val end: Date?)

    /**
     * Each date from DateUtils2.datesBetween becomes an AvailableDate marked true only if some
     * cached AppointmentDaySlots has an exactly equal Date. Equality covers the milliseconds too,
     * so a slot day with a different time of day does not match.
     */
    private fun buildDayAvailability(range: DateRange): List<AvailableDate?> {
        val cached = serviceLocator.getCache(AppointmentDaySlots::class.java)
        return DateUtils2.datesBetween(range.start, range.end).map { date ->
            val bound = cached.findAll { apt: AppointmentDaySlots -> matchesDate(date, apt) }
                .isNotEmpty()

            AvailableDate(date, bound)
        }
    }

    private fun matchesDate(
        date: Date?,
        apt: AppointmentDaySlots
    ): Boolean {
        return hasAppointmentOn(apt, date!!)
    }

    /**
     * Location name and service name are read from the cached form state; either is null when the
     * form or the field is missing.
     */
    private fun buildSearchRequest(
        request: AvailabilityRequest,
        sortOrder: Int
    ): BookingLimitRequest {
        return BookingLimitRequest(
            serviceLocator.get(BookingFormState::class.java)?.let { it.locationName },
            serviceLocator.get(BookingFormState::class.java)?.let { it.selectedService }?.name,
            request.page,
            sortOrder
        )
    }

    private fun storeAppointmentsAndRange(
        cacheUpdate: Boolean,
        list: MutableList<SlotsForDate?>
    ): DateRange {
        val bound = serviceLocator.getCache(AppointmentDaySlots::class.java)

        // A fresh load drops the old day slots; a cache update appends to them.
        if (!cacheUpdate) bound.clear(true)

        var minDate: Date? = null
        var maxDate: Date? = null

        for (i in list.indices) {
            val rawDate = list[i]
            val d = dateConverter.map(rawDate!!.appointmentDate)

            bound.addAll(listOf(SlotMapper2().map(rawDate)))

            // The first entry seeds both bounds, so the before/after checks never compare against
            // null. For example, dates 5th, 3rd, 7th give min=max=5th, then min=3rd, then max=7th,
            // so the range is 3rd to 7th.
            if (i == 0) {
                minDate = d
                maxDate = minDate
            }

            if (d.before(minDate)) minDate = d

            if (d.after(maxDate)) maxDate = d
        }

        return DateRange(minDate, maxDate)
    }

    private fun hasAppointmentOn(
        slots: AppointmentDaySlots,
        date: Date
    ): Boolean {
        return slots.appointmentDate == date
    }

    /**
     * The cache is used only when the service name equals lastServiceId, no refresh is asked and
     * loadState is disabled. It then returns every cached AvailableDate with count 0 and no next
     * page.
     */
    override fun run(arg: AvailabilityRequest): Observable<ItemPage> {
        val formState = serviceLocator.get(BookingFormState::class.java)
        val viewState = serviceLocator.get(BookingViewState::class.java)

        val cachedDates = serviceLocator.getCache(
            AvailableDate::class.java
        )

        // Serve cached dates for the same service unless a refresh or a reload is requested
        if (lastServiceId == formState.selectedService?.name && !arg.isRefreshing && !viewState.loadState.isEnabled) {
            val cached = cachedDates.all.toList()

            val cachePage = ItemPage(cached, 0, false)
            return Observable.just(cachePage)
        }

        // Disabling loadState before the request means a repeat call for this service is answered
        // from the cache until ResetBookingState enables it again.
        viewState.loadState = ToggleLabel(false, null)
        serviceLocator.save(viewState)

        // A service with a name must be selected by now; a null name throws here.
        lastServiceId = formState.selectedService?.name!!

        val sortOrder = formState.selectedService?.sortOrder ?: 0
        var dayEntities: List<AvailableDate?>? = null

        return (api as UserSessionApiService)
            .getAvailableAppointmentsForRenriZa(buildSearchRequest(arg, sortOrder))
            .map { pageResponse: RenriZaAvailableAppointment ->
                if (pageResponse.slotsByDate != null && pageResponse.slotsByDate!!.isNotEmpty()) {
                    val range = storeAppointmentsAndRange(
                        arg.isCacheUpdate,
                        pageResponse.slotsByDate!!
                    )

                    dayEntities = buildDayAvailability(range)

                    // The AvailableDate cache is replaced in step with the day-slot cache: cleared
                    // on a fresh load, appended on a cache update.
                    if (!arg.isCacheUpdate) cachedDates.clear(true)

                    dayEntities?.let { it1 -> cachedDates.addAll(it1) }
                }

                // With null or empty slotsByDate, nothing is cached and the page holds no days.
                val resolvedDays: List<AvailableDate?> = dayEntities ?: listOf()
                // The count falls back to 0, and a next page is reported only when nextRequest is
                // exactly true.
                ItemPage(
                    resolvedDays,
                    if (pageResponse.requestCount != null) pageResponse.requestCount!! else 0,
                    pageResponse.nextRequest == true
                )
            }
    }
}
