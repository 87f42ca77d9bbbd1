/*
 * Loads the days on which appointments can be booked for the current booking method and, unless it
 * was cleared, the selected clinician. When the Availability select-time flag is on, the booking's
 * clinician is dropped before the request, so no clinician id is sent. The response is first
 * turned into a fresh SearchCriteria cache, one entry per attendee per slot, while the earliest
 * and latest slot dates are tracked. buildDays then walks every day in that range and flags it
 * when a cached entry falls on it. The result replaces the TimedFlag cache and is emitted.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.articles.StringUtils;
import app.dto.AppointmentSlot;
import app.mapper3.AppointmentMapper2;
import app.mapper3.DateMapper;
import app.model7.Availability;
import app.model7.Booking;
import app.model7.Clinician;
import app.model7.SearchCriteria;
import app.model7.TimedFlag;
import app.repo.CacheManager;
import app.repo.EntityCache;
import app.dates.DateUtils2;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class AvailableSlotsLoader extends BaseUseCase<Observable<List<TimedFlag>>, Void> {
  private DateMapper dateParser = new DateMapper();

  public AvailableSlotsLoader(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Observable<List<TimedFlag>> loadAvailableSlots(Void unused) {
    final Booking booking = ServiceLocator.get(Booking.class);
    final EntityCache<TimedFlag> daysAvailableCache = ServiceLocator.getCache(TimedFlag.class);
    final Availability userState = ServiceLocator.get(Availability.class);
    Clinician cli = clearIfRequested(booking, userState.isSelectTimeEnabled());
    // Booking, Availability and the method id are read when this method is called, not on
    // subscription.
    final String consultation = booking.getMethod().getId();
    return userSessionApiService
            .getAvailableAppointments(idClinician(cli), consultationId(consultation))
            .map((List<AppointmentSlot> value) -> storeSlots(cli, daysAvailableCache, value));
  }

  private Clinician clearIfRequested(final Booking booking, boolean cacheIsEnabled) {
    Clinician clinician = booking.getClinician();
    // Drop the selected clinician when the flag is set
    if (cacheIsEnabled) {
      clinician = null;
      booking.setClinician(null);
    }
    return clinician;
  }

  private List<TimedFlag> storeSlots(Clinician cli, EntityCache<TimedFlag> daysAvailableCache, List<AppointmentSlot> slots) throws Throwable {
    DateRange dateRange = computeDateRange(slots);
    List<TimedFlag> availableDays = buildDays(cli, dateRange);
    // Days from a previous load are removed before the new list is added, so the cache holds only
    // the latest range.
    daysAvailableCache.clear(false);
    daysAvailableCache.addAll(availableDays);
    return availableDays;
  }

  private String consultationId(String consultation) {
    return StringUtils.isBlank(consultation) ? null : consultation;
  }

  private String idClinician(Clinician cli) {
    // A missing clinician, or one whose id is "-1", sends no clinician id.
    return (cli != null && !"-1".equals(cli.getId())) ? cli.getId() : null;
  }

  private DateRange computeDateRange(List<AppointmentSlot> slots) {
    EntityCache<SearchCriteria> cache = ServiceLocator.getCache(SearchCriteria.class);
    // Search criteria from earlier loads are dropped, so buildDays and later readers see only the
    // slots of this response.
    cache.clear(false);
    Date startDate = null;
    Date endDate = null;
    for (int i = 0; i < slots.size(); i++) {
      AppointmentSlot appointmentSlot = slots.get(i);
      Date currentDate = dateParser.map(appointmentSlot.getStartTime());
      List<SearchCriteria> searchCriteriaList = new ArrayList<>();
      for (AppointmentSlot.SlotAttendee slotAttendee : appointmentSlot.getAttendees()) {
        // An attendee whose clinician isn't cached gets a null clinician passed to the mapper.
        Clinician clinician = ServiceLocator.getCache(Clinician.class).find(item -> isSameClinician(slotAttendee, item));
        searchCriteriaList.add(new AppointmentMapper2(currentDate, clinician).map(slotAttendee));
      }
      cache.addAll(searchCriteriaList);
      // Set start and end dates if processing first element
      if (i == 0) {
        startDate = currentDate;
        endDate = startDate;
      }
      // Keep the earliest date as the start
      if (currentDate.compareTo(startDate) < 0) {
        startDate = currentDate;
      }
      // And the same check for end date
      if (currentDate.compareTo(endDate) > 0) {
        endDate = currentDate;
      }
    }
    // For example, slot dates D3, D1, D2: the first slot sets start and end to D3, D1 lowers
    // start, and D2 changes neither, giving the range D1 to D3. With no slots, both dates stay
    // null.
    return new DateRange(startDate, endDate);
  }

  private static boolean isSameClinician(AppointmentSlot.SlotAttendee slotAttendee, Clinician item) {
    return item.getId().equals(slotAttendee.getClinicianId());
  }

  private List<TimedFlag> buildDays(Clinician cli, DateRange dateRange) {
    EntityCache<SearchCriteria> cache = ServiceLocator.getCache(SearchCriteria.class);
    // One entry per day in range, flagged when a slot falls on that day
    List<TimedFlag> days = new ArrayList<>();
    List<Date> datesToAdd = DateUtils2.datesBetween(dateRange.start, dateRange.end);
    for (Date d : datesToAdd) {
      Collection slotsInDay = cache.findAll(searchCriteria -> isSlotOnDay(d, cli, searchCriteria));
      days.add(new TimedFlag(d, !slotsInDay.isEmpty()));
    }
    return days;
  }

  private boolean isSlotOnDay(Date date, Clinician cli, SearchCriteria searchCriteria) {
    return isSlotMatching(searchCriteria, date, cli);
  }

  private boolean isSlotMatching(SearchCriteria searchCriteria, Date date, Clinician cli) {
    // If clinician selected, then the id must match, if no clinician selected, then it doesn't matter
    boolean result = cli != null ? searchCriteria.getClinician().getId().equals(cli.getId()) : true;
    // Date.equals compares exact instants, so an entry counts for a day only when its date and the
    // day value are identical to the millisecond.
    return result & searchCriteria.getDate().equals(date);
  }

  private static class DateRange {
    private Date start;
    private Date end;

    DateRange(Date start, Date end) {
      this.start = start;
      this.end = end;
    }
  }
}
