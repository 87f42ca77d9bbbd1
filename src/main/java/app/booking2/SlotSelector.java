/*
 * Records the chosen time slot and its booking entries on the shared Booking. Across every cached
 * search criterion, it marks as available only the slots that share the chosen slot's name. The
 * clinician is looked up from the selection's clinician id when the booking has none or the
 * select-time flag is on, and is kept otherwise. All of this runs on subscription.
 */
package app.booking2;

import app.articles.BaseUseCase;
import app.model7.Availability;
import app.model7.Booking;
import app.model7.BookingEntry;
import app.model7.Clinician;
import app.model7.SearchCriteria;
import app.model7.TimeSlot;
import app.repo.CacheManager;
import com.rennevo.network.UserSessionApiService;
import io.reactivex.rxjava3.core.Completable;

import java.util.Collection;
import java.util.List;

public class SlotSelector extends BaseUseCase<Completable, SlotSelector.SlotSelection> {

  public SlotSelector(UserSessionApiService userSessionApiService, CacheManager cacheManager) {
    super(userSessionApiService, cacheManager);
  }

  public Completable selectSlot(SlotSelection selection) {
    return Completable.fromAction(() -> applySelection(selection));
  }

  private void applySelection(SlotSelection selection) throws Throwable {
    Booking booking = ServiceLocator.get(Booking.class);
    Clinician clinician = booking.getClinician();
    Availability userState = ServiceLocator.get(Availability.class);
    boolean clinicianMissing = clinician == null;
    boolean noSelectTimeFlag = userState.isSelectTimeEnabled();
    if (clinicianMissing || noSelectTimeFlag) {
      // When no cached clinician has the id, the booking's clinician becomes null.
      clinician = ServiceLocator.getCache(Clinician.class).find(item -> matchesClinician(selection, item));
      booking.setClinician(clinician);
    }
    // AppointmentBooker later sends this slot's name as the booking id.
    booking.setSlot(selection.getSlotOption());
    booking.setEntries(selection.getSlotOptions());
    // The chosen slot must be non-null, because its name is compared with every cached slot's
    // name.
    String slotName = selection.getSlotOption().getName();
    // Mark only the chosen slot as available
    Collection<SearchCriteria> items = ServiceLocator.getCache(SearchCriteria.class).getAll();
    for (SearchCriteria item : items) {
      List<TimeSlot> slots = item.getSlots();
      for (TimeSlot s : slots) {
        String name = s.getName();
        // Names are matched with equals, so every slot in any criterion that shares the name is
        // set available, and all others are set unavailable.
        boolean slotSelected = name.equals(slotName);
        if (slotSelected) {
          s.setAvailable(true);
        } else {
          s.setAvailable(false);
        }
      }
    }
  }

  private static boolean matchesClinician(SlotSelection selection, Clinician item) {
    return item.getId().equals(selection.getClinicianId());
  }

  public static class SlotSelection {
    private String clinicianId;
    private List<BookingEntry> slotOptions;
    private TimeSlot slotOption;

    public SlotSelection(String clinicianId, List<BookingEntry> slotOptions, TimeSlot slotOption) {
      this.clinicianId = clinicianId;
      this.slotOptions = slotOptions;
      this.slotOption = slotOption;
    }

    public String getClinicianId() {
      return clinicianId;
    }

    public List<BookingEntry> getSlotOptions() {
      return slotOptions;
    }

    public TimeSlot getSlotOption() {
      return slotOption;
    }
  }
}
