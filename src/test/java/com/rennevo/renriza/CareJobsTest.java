/*
 * Drives the care-services booking flow end to end under Robolectric, with AppDriver acting as the
 * user against a server whose state each test reads as JSON through snapshot, edits, and writes
 * back with replace. The flows covered are category browsing, catalogue search, provider search
 * near a postcode, holding a slot when another patient interferes, checks on the booking summary,
 * paying with a saved card (with and without 3-D Secure), leaving a flow through the tab bar, and
 * asking the practice for a service. The other tests call DateAdapter, ScreenMapper,
 * ServiceSearchAdapter and the permission mappers directly. openCare and holdFluSlot bring a
 * driver to a known screen. step, careAppointment, careSlot, dialogMessage and resultMarked read
 * back what the screen or server holds. Server state is reset after every test, so edits made in
 * one test do not reach the next.
 */
package com.rennevo.renriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.appointment.BookingItem;
import app.appointment.BookingSlot;
import app.appointment.BookingStep;
import app.appointments.dates.DateAdapter;
import app.appointments.dates.ServiceSearchAdapter;
import app.careprovider.BookingSummaryFragment;
import app.careprovider.CareProviderMapFragment;
import app.careprovider.CareProvidersListFragment;
import app.careprovider.ServiceCatalogueSearchFragment;
import app.careprovider.ServiceCategoryFragment;
import app.careprovider.ServiceDescriptionFragment;
import app.careprovider.ServicesFragment;
import app.config.HomeSection;
import app.config.NavigationState;
import app.config.SearchFilter;
import app.consent.model.UserPermissions;
import app.contact.PaymentAvailability;
import app.contact.PaymentSummary;
import app.databinding.FormBinding2;
import app.messages.send.MessageSendFragment;
import app.mapper3.ClinicalRecordMapper;
import app.mapper4.ServiceStatusMapper;
import app.mappers.ScreenMapper;
import app.model4.BookingViewState;
import app.payment.ui.PaymentListFragment;
import payment.PaymentMethodItem;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rennevo.AppDriver;
import com.rennevo.home.activity.AvailableServicesActivity;
import com.rennevo.renriza.activity.RenriZaActivity;
import com.rennevo.renriza.activity.RenriZaBookingDoneActivity;
import com.stripe.android.auth.PaymentBrowserAuthContract;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import com.rennevo.appointments.model.AppointmentDateOption;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.patient.rennevo.R;

/** Care services booking through the Appointments tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CareJobsTest {

    /**
     * The summary and done screens show a saved card as three groups of four bullets followed by
     * its last four digits. Assertions compare a whole text against this value, so any change to
     * the masking format must be made here too.
     */
    private static final String CARD = "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 4242";
    /**
     * Built from CARD by swapping in 1881 as the last four digits. This matches the second card
     * that paysForAServiceWithTheSavedCardAndBooks adds with last4 1881, so the two cards can be
     * told apart on screen.
     */
    private static final String OTHER_CARD = CARD.replace("4242", "1881");

    /**
     * Runs after each test. Tests change slots, providers, cards, payment switches and messages on
     * the server, and without this reset those changes would leak into later tests.
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in and opens the care services flow from the home screen's Appointments tab. */
    private static AppDriver openCare() {
        // Builds a fresh driver for tests that need no server edits before signing in.
        return openCare(new AppDriver());
    }

    /**
     * Tests that must change server state before the flow starts build the driver themselves and
     * pass it in here. This way their edits are already in the server when sign-in runs and the
     * Appointments tab opens.
     */
    private static AppDriver openCare(AppDriver driver) {
        driver.keepSessionOpen();
        driver.signIn();
        driver.closeWidgetTip();
        // The tab label is taken from string resources, so a change to the label's text does not
        // break the click.
        driver.click(driver.app.getString(R.string.text_navigation_appointments));
        driver.follow();
        return driver;
    }

    /** Clicks the shown view with this text inside the view with this id (the same text is also in the list). */
    private static void clickIn(AppDriver driver, int id, String text) {
        // Searching only inside the view with this id picks the intended copy of a text that also
        // appears elsewhere, such as a day number or a category name. When the text is missing,
        // the failure message lists every text on screen.
        assertTrue(text + " not shown: " + driver.texts(), driver.click(driver.current.findViewById(id), text));
    }

    @Test
    public void browsesCareCategoriesAndBooksAFreeService() {
        AppDriver driver = new AppDriver();
        // The second category is flagged new before sign-in. The check at 134 shows that this
        // category is Health checks.
        JsonArray categories = driver.server().state().snapshot("careCategories").getAsJsonArray();
        categories.get(1).getAsJsonObject().addProperty("isNew", true);
        driver.server().state().replace("careCategories", categories);
        // The service has a time on a later day too.
        JsonArray slots = driver.server().state().snapshot("careSlots").getAsJsonArray();
        // The third slot is deep-copied so the original entry keeps its own id and time. The copy
        // becomes CS-4, three days out, which puts a second day into that provider's date strip.
        JsonObject later = slots.get(2).getAsJsonObject().deepCopy();
        later.addProperty("slotId", "CS-4");
        // LocalDate's toString gives the ISO date. Appending the time gives an ISO local date-time
        // string with the later day's date and 11:45.
        later.addProperty("startTime", LocalDate.now().plusDays(3) + "T11:45:00");
        slots.add(later);
        driver.server().state().replace("careSlots", slots);
        openCare(driver);
        assertTrue(driver.describe(), driver.current instanceof RenriZaActivity);
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServicesFragment);
        // The list order follows the on-screen order, so the checks below look at the text that
        // directly follows each name.
        List<String> shown = driver.texts();
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList("Vaccinations", "Health checks", "Flu vaccination")));
        // Each service shows its name, then its Continue; a new category says New beside its name.
        assertEquals(String.valueOf(shown), "Continue", shown.get(shown.indexOf("Flu vaccination") + 1));
        assertEquals(String.valueOf(shown), "New", shown.get(shown.indexOf("Health checks") + 1));
        // Vaccinations was not flagged, so the text after it must not be New.
        assertFalse(String.valueOf(shown), shown.get(shown.indexOf("Vaccinations") + 1).equals("New"));

        // Health checks also appears in the main list, so the click is limited to the secondary
        // recycler view.
        clickIn(driver, R.id.secondary_recycler_view, "Health checks");
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServiceCategoryFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Blood pressure check"));
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Flu vaccination"));

        assertTrue(driver.click("Blood pressure check"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof CareProviderMapFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Select a location"));
        // Back shows the category, under the services step's name, and the service leads to the location step again.
        driver.back();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServiceCategoryFragment);
        assertEquals("Select a service 0/3", step(driver));
        assertTrue(driver.click("Blood pressure check"));
        driver.follow();
        assertEquals("Select a location 1/3", step(driver));

        // A free service, face to face or by video: the patient chooses video at the provider. The summary offers no
        // card, and it is booked without a payment.
        assertTrue(driver.click("Riverside Pharmacy"));
        // A time must be chosen before the appointment mode. The mode is picked inside
        // appointmentModeView because "Video" may appear in other views as well.
        assertTrue(driver.click("15:00"));
        clickIn(driver, R.id.appointmentModeView, "Video");
        assertTrue(driver.click("Continue"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BookingSummaryFragment);
        // Back from the summary releases the hold and shows the time step, where the same time is chosen again.
        driver.back();
        // careAppointment also checks that exactly one appointment exists, which proves that
        // Continue created a single hold and that Back released that same hold.
        assertEquals("Released", careAppointment(driver).get("status").getAsString());
        assertTrue(driver.describe(), driver.visibleFragment() instanceof CareProviderMapFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList("Riverside Pharmacy", "Blood pressure check", "15:00")));
        // The returned strip shows each day once, and the later day's tap shows its own time.
        assertEquals(2, ((RecyclerView) driver.current.findViewById(R.id.indicatorList)).getAdapter().getItemCount());
        // Two different days can never share a day-of-month number, so the number alone picks the
        // intended strip entry.
        clickIn(driver, R.id.indicatorList, String.valueOf(LocalDate.now().plusDays(3).getDayOfMonth()));
        ViewPager pager = driver.current.findViewById(R.id.vp_slot);
        List<String> page = new ArrayList<>();
        // The current page's fragment is taken through the pager's adapter, so only that page's
        // texts are gathered. Other pages could hold different times.
        View shownPage = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        AppDriver.views(shownPage, TextView.class).forEach(t -> page.add(t.getText().toString()));
        assertTrue(String.valueOf(page), page.contains("11:45") && !page.contains("15:00"));
        // Returns to the day two out, where CS-3 sits at 15:00. The done screen's weekday check at
        // 211 uses this same day.
        clickIn(driver, R.id.indicatorList, String.valueOf(LocalDate.now().plusDays(2).getDayOfMonth()));
        assertTrue(driver.click("15:00"));
        clickIn(driver, R.id.appointmentModeView, "Video");
        assertTrue(driver.click("Continue"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BookingSummaryFragment);
        BookingSummaryFragment summary = (BookingSummaryFragment) driver.visibleFragment();
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList("Blood pressure check", "Free", "Duration 15 minutes")));
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains(CARD));
        // The telephone field comes filled with the patient's contact telephone, and no error stands under it.
        assertEquals("01632960123", summary.binding.nameField.getText().toString());
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Telephone invalid error"));
        // The reason's description stands with its field: below the reason's title, right above the field.
        View reasonDescription = driver.current.findViewById(R.id.tv_enter_reason_description);
        View reasonTitle = driver.current.findViewById(R.id.tv_booking_reason_title);
        View reasonField = driver.current.findViewById(R.id.et_booking_reason);
        assertTrue(reasonDescription.isShown() && reasonField.isShown());
        // Equal edges mean there is no gap: the description sits directly under the title, and the
        // field sits directly under the description.
        assertEquals(reasonTitle.getBottom(), reasonDescription.getTop());
        assertEquals(reasonDescription.getBottom(), reasonField.getTop());
        // The summary asks for a telephone number: without one nothing is booked.
        summary.binding.nameField.setText("");
        AppDriver.tap(summary.binding.secondaryButton);
        driver.settle();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Error incorrect details"));
        JsonArray appointments = driver.server().state().snapshot("careAppointments").getAsJsonArray();
        assertEquals("Held", appointments.get(1).getAsJsonObject().get("status").getAsString());

        // The reason is typed into binding.expiryField and the new telephone into
        // binding.nameField. The booked record at 218 and 219 must echo both values.
        summary.binding.expiryField.setText("Checking my blood pressure");
        summary.binding.nameField.setText("07700900123");
        AppDriver.tap(summary.binding.secondaryButton);
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof RenriZaBookingDoneActivity);
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList(
                "Blood pressure check Confirmation appointment", "Riverside Pharmacy", "Free",
                "Appointment by Video", "Checking my blood pressure")));
        // The pattern EEEE with Locale.UK gives the full weekday name. The 15:00 start plus the
        // 15-minute duration gives the end time of 15:15.
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("EEEE", Locale.UK)) + ", 15:00 - 15:15"));
        // The stand-in books only a request that names the held appointment's service and provider.
        appointments = driver.server().state().snapshot("careAppointments").getAsJsonArray();
        // Two records exist: the hold released by Back and the booked one. This shows that
        // rebooking creates a new appointment instead of reusing the released one.
        assertEquals(2, appointments.size());
        assertEquals("Released", appointments.get(0).getAsJsonObject().get("status").getAsString());
        JsonObject booked = appointments.get(1).getAsJsonObject();
        assertEquals("Booked", booked.get("status").getAsString());
        assertEquals("Checking my blood pressure", booked.get("reason").getAsString());
        assertEquals("07700900123", booked.get("telephoneNumber").getAsString());
        assertEquals("Video", booked.get("deliveryMethod").getAsString());
        // CS-3 is the slot at index 2, and that slot is checked as booked on the next line.
        assertEquals("CS-3", booked.get("slotId").getAsString());
        assertFalse(booked.get("paid").getAsBoolean());
        assertTrue(careSlot(driver, 2).get("booked").getAsBoolean());
    }

    /**
     * Fails when anything other than exactly one appointment exists. Tests call it only where a
     * single hold or booking is expected, so a stray extra hold shows up as a failure.
     */
    private static JsonObject careAppointment(AppDriver driver) {
        JsonArray appointments = driver.server().state().snapshot("careAppointments").getAsJsonArray();
        assertEquals(1, appointments.size());
        return appointments.get(0).getAsJsonObject();
    }

    /**
     * Takes a fresh snapshot on each call, so it reflects what the flow has done to the slot since
     * the test last read it.
     */
    private static JsonObject careSlot(AppDriver driver, int index) {
        return driver.server().state().snapshot("careSlots").getAsJsonArray().get(index).getAsJsonObject();
    }

    @Test
    public void searchesTheServiceCatalogue() {
        AppDriver driver = openCare();
        View search = driver.current.findViewById(R.id.search_input);
        assertTrue(driver.describe(), search != null && search.isShown());
        // The test sends a raw ACTION_UP event at (0,0), with both times set to zero, straight to
        // the search view instead of clicking it. The catalogue search screen must open in
        // response.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServiceCatalogueSearchFragment);

        // Only visible edit fields are collected, in view order. The first is the service term and
        // the second is the postcode; both are used below.
        List<EditText> fields = AppDriver.views(driver.visibleFragment().getView(), EditText.class, View::isShown);
        // "vacc" matches Flu vaccination but not Blood pressure check. The two checks below show
        // that the catalogue filters as the term is typed.
        fields.get(0).setText("vacc");
        driver.settle();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Flu vaccination"));
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Blood pressure check"));
        assertTrue(driver.click("Flu vaccination"));

        // No postcode yet: the screen asks for one and sends nothing.
        fields.get(1).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Enter a postcode"));

        fields.get(1).setText("SW1A 1AA");
        fields.get(1).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle();
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Enter a postcode"));
        // Once a postcode has been searched, the row for the chosen service must show its mark, as
        // read by resultMarked.
        assertTrue(resultMarked(driver, "Flu vaccination"));
    }

    @Test
    public void findsProvidersNearHomeAndTheirFreeTimesButTheChosenTimeWasTaken() {
        AppDriver driver = openCare();
        // Someone else holds the 10:10 slot: it is not offered.
        JsonArray slots = driver.server().state().snapshot("careSlots").getAsJsonArray();
        // Slot index 1 is the 10:10 time. Setting heldBy on it is enough to keep it out of the
        // offered times, as the check at 289 confirms.
        slots.get(1).getAsJsonObject().addProperty("heldBy", "another patient");
        // The day after has a flu time too.
        JsonObject later = slots.get(0).getAsJsonObject().deepCopy();
        later.addProperty("slotId", "CS-4");
        later.add("startTime", slots.get(2).getAsJsonObject().get("startTime"));
        slots.add(later);
        driver.server().state().replace("careSlots", slots);
        // The stand-in answers one day a reply: the day after comes in the second.
        driver.server().state().replace("careDaysPerReply", new JsonPrimitive(1));

        assertTrue(driver.click("Flu vaccination"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof CareProviderMapFragment);
        // No postcode given: the search is made near the patient's home postcode.
        List<String> shown = driver.texts();
        // RV1 2AB is the patient's home postcode. Both providers are listed near it without the
        // patient typing anything.
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList("RV1 2AB", "Riverside Pharmacy", "Mill Lane Chemist")));

        assertTrue(driver.click("Riverside Pharmacy"));
        shown = driver.texts();
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList("Riverside Pharmacy", "Flu vaccination", "£15.00", "10:00")));
        assertFalse(String.valueOf(shown), shown.contains("10:10"));
        // No Continue until a time of the day shown is chosen.
        assertFalse(String.valueOf(shown), shown.contains("Continue"));
        assertTrue(driver.click("10:00"));
        // Choosing a time and then switching to another day removes Continue, so a chosen time
        // counts only for the day it was chosen on.
        clickIn(driver, R.id.indicatorList, String.valueOf(LocalDate.now().plusDays(2).getDayOfMonth()));
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Continue"));
        clickIn(driver, R.id.indicatorList, String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()));

        // The patient chooses 10:00, but another patient takes it first: continuing says so and holds nothing.
        assertTrue(driver.click("10:00"));
        // This copy is kept so that the full slot list can be put back at 312, after the server
        // has run without CS-1.
        slots = driver.server().state().snapshot("careSlots").getAsJsonArray();
        // While the stand-in has lost it, the refused hold (404) closes the progress and says so.
        JsonArray gone = slots.deepCopy();
        // Removing index 0 takes away CS-1, the chosen 10:00 slot, so the hold request for it is
        // refused.
        gone.remove(0);
        driver.server().state().replace("careSlots", gone);
        assertTrue(driver.click("Continue"));
        // Every dialog shown so far must have closed, so no progress dialog is left spinning after
        // the failure.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Login error EMIS API unreachable"));
        // The refused hold empties the date strip: no day stands in it to tap.
        RecyclerView strip = driver.current.findViewById(R.id.indicatorList);
        assertFalse(driver.click(strip, String.valueOf(LocalDate.now().plusDays(2).getDayOfMonth())));
        assertEquals(0, strip.getChildCount());
        // The patient leaves the step and comes again to the provider, whose days show again.
        driver.server().state().replace("careSlots", slots);
        assertEquals("Select a location 1/3", step(driver));
        driver.back();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServicesFragment);
        // After Back the flow bar names the step shown (here the services step, later the location step).
        assertEquals("Select a service 0/3", step(driver));
        assertTrue(driver.click("Flu vaccination"));
        driver.follow();
        assertTrue(driver.click("Riverside Pharmacy"));
        clickIn(driver, R.id.indicatorList, String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()));
        assertTrue(driver.click("10:00"));
        // A heldUntil far in the future makes CS-1 count as taken. Continue must then show a "Slot
        // already taken" dialog, stay on the provider screen, and create no appointment.
        slots.get(0).getAsJsonObject().addProperty("heldUntil", "2099-01-01T00:00:00");
        driver.server().state().replace("careSlots", slots);
        assertTrue(driver.click("Continue"));
        assertEquals("Slot already taken", dialogMessage());
        assertTrue(driver.describe(), driver.visibleFragment() instanceof CareProviderMapFragment);
        assertEquals(0, driver.server().state().snapshot("careAppointments").getAsJsonArray().size());
        // Another time, the day after, is held.
        assertTrue(driver.click("OK"));
        clickIn(driver, R.id.indicatorList, String.valueOf(LocalDate.now().plusDays(2).getDayOfMonth()));
        assertTrue(driver.click("15:00"));
        assertTrue(driver.click("Continue"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BookingSummaryFragment);
        assertEquals("CS-4", careAppointment(driver).get("slotId").getAsString());
        // The summary step's title and progress read 3/3. Going back one step shows the location
        // step at 1/3.
        assertEquals("Appointment summary 3/3", step(driver));
        driver.back();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof CareProviderMapFragment);
        assertEquals("Select a location 1/3", step(driver));
    }

    @Test
    public void dateStripKeepsOnlyTheSelectedDayChecked() {
        // The strip checks its first day; selecting the third day (as a return to the provider's times does) unchecks it.
        DateAdapter strip = new DateAdapter((date, selected, position) -> { });
        List<AppointmentDateOption> days = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // java.sql.Date.valueOf turns each LocalDate into a Date, giving three options for the
            // next three days.
            days.add(new AppointmentDateOption(java.sql.Date.valueOf(LocalDate.now().plusDays(i)), true));
        }
        strip.updateDates(days, false);
        // Position 2 and days.get(2) both refer to the third day. Afterwards only that day may be
        // selected, so the expected result is false, false, true.
        strip.selectDate(2, days.get(2));
        List<Boolean> checked = new ArrayList<>();
        for (AppointmentDateOption day : strip.getDates()) {
            checked.add(day.getSelected());
        }
        assertEquals(Arrays.asList(false, false, true), checked);
    }

    @Test
    public void searchesProvidersNearAPostcodeThePatientTypes() {
        AppDriver driver = openCare();
        assertTrue(driver.click("Flu vaccination"));
        driver.follow();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Mill Lane Chemist"));
        // Near the postcode typed, only Riverside Pharmacy offers the service.
        JsonArray providers = driver.server().state().snapshot("careProviders").getAsJsonArray();
        providers.remove(1);
        driver.server().state().replace("careProviders", providers);
        // The provider list is a child fragment of the visible step, found by type. get() throws
        // if there is none, which fails the test.
        CareProvidersListFragment list = (CareProvidersListFragment) driver.visibleFragment().getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof CareProvidersListFragment).findFirst().get();
        list.binding.inputText.setText("RV1 3CD");
        list.binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle();
        // A typed postcode that is accepted must not show the search error.
        assertFalse(list.binding.searchErrorText.isShown());
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Riverside Pharmacy"));
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Mill Lane Chemist"));
    }

    /** The flow bar's step: its title and progress/max. */
    private static String step(AppDriver driver) {
        // Worked example: with the title "Select a location", progress 1 and max 3, this returns
        // "Select a location 1/3".
        android.widget.ProgressBar bar = driver.current.findViewById(R.id.progress_steps);
        return ((TextView) driver.current.findViewById(R.id.text_steps_title)).getText() + " " + bar.getProgress() + "/" + bar.getMax();
    }

    /** Flu vaccination at Riverside Pharmacy, 10:00, on to the booking summary. */
    private static AppDriver holdFluSlot() {
        // Builds a fresh driver for tests that need no server edits before holding the slot.
        return holdFluSlot(new AppDriver());
    }

    private static AppDriver holdFluSlot(AppDriver driver) {
        openCare(driver);
        assertTrue(driver.click("Flu vaccination"));
        driver.follow();
        assertTrue(driver.click("Riverside Pharmacy"));
        assertTrue(driver.click("10:00"));
        assertTrue(driver.click("Continue"));
        driver.follow();
        return driver;
    }

    @Test
    public void choosesATimeHoldsItAndSeesTheBookingSummary() {
        AppDriver driver = new AppDriver();
        JsonArray categories = driver.server().state().snapshot("careCategories").getAsJsonArray();
        // The first service of the first category (Flu vaccination) is marked as needing a booking
        // reason. This is done before holdFluSlot signs in, so the summary enforces the reason.
        categories.get(0).getAsJsonObject().getAsJsonArray("services").get(0).getAsJsonObject().addProperty("bookingReasonRequirement", "Mandatory");
        driver.server().state().replace("careCategories", categories);
        holdFluSlot(driver);

        // The slot is held for this patient; the summary shows the booking and the saved card.
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BookingSummaryFragment);
        List<String> shown = driver.texts();
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList(
                "Flu vaccination", "Riverside Pharmacy", "£15.00", "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 4242")));
        // Face to face: no telephone part; the Book button stands below the contact fields the patient fills first.
        assertFalse(String.valueOf(shown), shown.contains("Telephone appointment description with telephone no"));
        // Positions in the on-screen text list show that Book appointment comes after the contact
        // prompt.
        assertTrue(String.valueOf(shown), shown.indexOf("Book appointment") > shown.indexOf("Enter your email address or mobile number."));
        JsonObject held = driver.server().state().snapshot("careAppointments").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Held", held.get("status").getAsString());
        assertEquals("CS-1", held.get("slotId").getAsString());
        JsonObject slot = driver.server().state().snapshot("careSlots").getAsJsonArray().get(0).getAsJsonObject();
        // The slot's heldBy holds the appointment's id, so the hold is linked from both sides.
        assertEquals(held.get("appointmentId").getAsString(), slot.get("heldBy").getAsString());
        // The service asks for a reason: no error under the empty reason until the patient tries to book without one.
        BookingSummaryFragment summary = (BookingSummaryFragment) driver.visibleFragment();
        // The error text is looked up from resources. It must be absent before any attempt to
        // book.
        assertFalse(String.valueOf(shown), shown.contains(driver.app.getString(R.string.booking_reason_error)));
        // Tapping Book with the reason empty must show the error and leave the appointment Held,
        // with nothing booked.
        AppDriver.tap(summary.binding.secondaryButton);
        driver.settle();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Enter a reason for booking"));
        assertEquals("Held", careAppointment(driver).get("status").getAsString());

        // The summary's service link opens the description page of the chosen service.
        AppDriver.tap(summary.binding.bottomLabel);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServiceDescriptionFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList("About Flu vaccination", "A flu jab at a local pharmacy.")));
    }

    @Test
    public void paysForAServiceWithTheSavedCardAndBooks() {
        AppDriver driver = new AppDriver();
        // The patient has a second saved card, not the default one.
        JsonArray cards = driver.server().state().snapshot("paymentSources").getAsJsonArray();
        // The second card is a copy of the first with its own id, last four digits 1881, and
        // isDefault set to false. The summary therefore still starts on CARD, and choosing 1881 is
        // a real change.
        JsonObject second = cards.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "card_2");
        second.addProperty("last4", "1881");
        second.addProperty("isDefault", false);
        cards.add(second);
        driver.server().state().replace("paymentSources", cards);
        holdFluSlot(driver);
        BookingSummaryFragment summary = (BookingSummaryFragment) driver.visibleFragment();

        // The patient opens the payment choice from the summary and picks the other saved card.
        AppDriver.tap(summary.binding.subtitleText);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof PaymentListFragment);
        // Google Pay is not ready on this device (no Play services): the list offers the saved cards and a new card only.
        RecyclerView.Adapter<?> choices = ((PaymentListFragment) driver.visibleFragment()).binding.list.getAdapter();
        // Three rows: the two saved cards and the new-card row. The second row is a saved payment
        // source and the third is the new-payment row.
        assertEquals(3, choices.getItemCount());
        assertEquals(PaymentMethodItem.PaymentType.PAYMENT_SOURCE.getValue(), choices.getItemViewType(1));
        assertEquals(PaymentMethodItem.PaymentType.NEW_PAYMENT.getValue(), choices.getItemViewType(2));
        RecyclerView list = ((PaymentListFragment) driver.visibleFragment()).binding.list;
        // Among the laid-out rows, the one whose text equals OTHER_CARD has its checkbox tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!AppDriver.views(list.getChildAt(i), TextView.class, text -> OTHER_CARD.contentEquals(text.getText())).isEmpty()) {
                AppDriver.tap(AppDriver.views(list.getChildAt(i), CheckBox.class).get(0));
            }
        }
        // The list's button confirms the choice. returnResult must carry it back to the same
        // summary instance, so the binding held in summary stays valid for the taps below.
        AppDriver.tap(((PaymentListFragment) driver.visibleFragment()).binding.button);
        driver.settle();
        assertTrue(driver.describe(), driver.returnResult());
        assertTrue(driver.describe(), driver.visibleFragment() == summary);

        // Payments are billing: the stand-in takes no payment, so nothing is booked and the summary says so.
        AppDriver.tap(summary.binding.secondaryButton);
        driver.settle();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Patient care error"));
        JsonObject held = careAppointment(driver);
        assertEquals("Held", held.get("status").getAsString());
        assertFalse(held.get("paid").getAsBoolean());

        // After payments are turned on, the same tap books and moves on to the done screen.
        driver.server().state().setPaymentsAccepted(true);
        AppDriver.tap(summary.binding.secondaryButton);
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof RenriZaBookingDoneActivity);
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList(
                "Flu vaccination Confirmation appointment", "Payment status paid online", "\u00a315.00", OTHER_CARD)));
        // An on-site booking: the done screen shows where to go.
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("3 High Street, Riverside"));
        // The weekday before the time changes from day to day, so only the end of the text is
        // matched: a 10-minute slot from 10:00 to 10:10.
        assertTrue(String.valueOf(driver.texts()), driver.texts().stream().anyMatch(t -> t.endsWith(", 10:00 - 10:10")));
        JsonObject booked = careAppointment(driver);
        assertEquals("Booked", booked.get("status").getAsString());
        assertTrue(booked.get("paid").getAsBoolean());
        // card_2 is recorded on the booking, which shows that the choice made on the payment list
        // reached the payment.
        assertEquals("card_2", booked.get("paymentMethodId").getAsString());
        assertTrue(careSlot(driver, 0).get("booked").getAsBoolean());
    }

    @Test
    public void booksASecondServiceAfterLeavingTheFirstThroughTheFlowsTabBar() {
        // The patient leaves a held booking's summary through the flow's tab bar, which ends that flow: no Back returns
        // to a summary whose booking state the services page has reset.
        AppDriver driver = holdFluSlot();
        // A reference to the first flow's activity is kept, so the check after the tab tap can
        // confirm it is finishing.
        Activity first = driver.current;
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BookingSummaryFragment);
        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_appointments)));
        driver.follow();
        assertTrue(driver.describe(), first.isFinishing() && driver.visibleFragment() instanceof ServicesFragment);

        // A second booking goes through its steps to its summary and books.
        assertTrue(driver.click("Blood pressure check"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof CareProviderMapFragment);
        assertTrue(driver.click("Riverside Pharmacy"));
        assertTrue(driver.click("15:00"));
        assertTrue(driver.click("Continue"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof BookingSummaryFragment);
        // No telephone, reason or payment edits are made here, so this booking relies on the
        // prefilled telephone and on Blood pressure check being free.
        AppDriver.tap(((BookingSummaryFragment) driver.visibleFragment()).binding.secondaryButton);
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof RenriZaBookingDoneActivity);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Blood pressure check Confirmation appointment"));
        // Slot index 2 is CS-3, the Blood pressure check time at 15:00.
        assertTrue(careSlot(driver, 2).get("booked").getAsBoolean());
    }

    @Test
    public void paysWithTheSavedCardAfterTheBanksThreeDSecureCheckAndBooks() {
        AppDriver driver = holdFluSlot();
        BookingSummaryFragment summary = (BookingSummaryFragment) driver.visibleFragment();
        // The summary shows the default card; the patient books with it.
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(CARD));

        // The bank asks for 3-D Secure: the app hands the payment, on the provider's Stripe account, to the payment SDK,
        // which opens the bank's page; nothing is taken yet.
        driver.server().state().setPaymentsAccepted(true);
        driver.server().state().setPaymentsNeedAuthentication(true);
        AppDriver.tap(summary.binding.secondaryButton);
        Intent page = null;
        // Polls for up to 300 settle rounds until an activity start appears.
        // getNextStartedActivity removes the intent from Robolectric's queue, so the loop stops at
        // the first one.
        for (int i = 0; i < 300 && page == null; i++) {
            driver.settle();
            page = shadowOf(driver.app).getNextStartedActivity();
        }
        assertTrue(String.valueOf(page), page != null && PaymentAuthWebViewActivity.class.getName().equals(page.getComponent().getClassName()));
        // The payment SDK's web page receives its arguments under "extra_args". They carry the
        // object id, account id, URL and client secret checked and reused below.
        PaymentBrowserAuthContract.Args bank = page.getParcelableExtra("extra_args");
        JsonObject held = careAppointment(driver);
        assertEquals("Held", held.get("status").getAsString());
        assertFalse(held.get("paid").getAsBoolean());
        // Worked example: a transactionId of "ab-12" gives the object id "pi_ab12", that is, "pi_"
        // followed by the id with its hyphens removed.
        assertEquals("pi_" + held.get("transactionId").getAsString().replace("-", ""), bank.getObjectId());
        // The Stripe account id is "acct_stub_" followed by the appointment's careProviderId, so
        // the payment is tied to the provider's account.
        assertEquals("acct_stub_" + held.get("careProviderId").getAsString(), bank.getStripeAccountId());

        // The SDK's page can't be created on this class path (androidx.activity 1.3.1): the host does its part. The patient
        // passes the bank's page, and the page's result (as PaymentAuthWebViewActivityViewModel builds it) comes back.
        try {
            // browserOpen visits the bank's URL on the server. The returned address must be the
            // 3-D Secure completion address. Checked exceptions are wrapped so the test fails with
            // their cause.
            assertTrue(driver.server().browserOpen(bank.getUrl()).startsWith("https://hooks.stripe.com/3d_secure/complete/"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // RESULT_OK is delivered to the current activity together with a flow result built from
        // the page's own arguments: the client secret, the URL's last path segment as source id,
        // and the account id.
        shadowOf(driver.current).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("extra_args", new PaymentFlowResult.Unvalidated(
                bank.getClientSecret(), 0, null, false, Uri.parse(bank.getUrl()).getLastPathSegment(), null, bank.getStripeAccountId())));
        // Completing the payment can take several screen changes, so the loop follows for up to 10
        // rounds until the done screen is reached.
        for (int i = 0; i < 10 && !(driver.current instanceof RenriZaBookingDoneActivity); i++) {
            driver.follow();
        }
        assertTrue(driver.describe(), driver.current instanceof RenriZaBookingDoneActivity);
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList("Payment status paid online", CARD)));
        JsonObject booked = careAppointment(driver);
        assertEquals("Booked", booked.get("status").getAsString());
        assertTrue(booked.get("paid").getAsBoolean());
    }

    @Test
    public void asksThePracticeForAServiceItHasNotTurnedOn() {
        AppDriver driver = new AppDriver();
        driver.keepSessionOpen();
        // The medical record is marked as turned off for the patient before sign-in, so the home
        // screen offers it as a service that can be requested.
        JsonObject services = driver.server().state().snapshot("services").getAsJsonObject();
        services.getAsJsonObject("medicalRecord").addProperty("patientEnabled", false);
        driver.server().state().replace("services", services);
        driver.signIn();
        driver.closeWidgetTip();

        // Home offers the practice's services; the medical record can be asked for.
        AppDriver.tap(driver.current.findViewById(R.id.btn_available_services));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof AvailableServicesActivity);
        driver.settle();
        List<String> shown = driver.texts();
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList(
                "Service title appointment", "Service title medical record", "Service request access", "Service title prescriptions")));
        assertTrue(driver.click("Service request access"));
        driver.follow();

        // The request is a prefilled message; it needs a recipient before it goes.
        MessageSendFragment send = (MessageSendFragment) driver.visibleFragment();
        // DataBindingUtil.getBinding returns the binding already attached to the fragment's root
        // view, so the test reads the same fields the screen shows.
        FormBinding2 form = androidx.databinding.DataBindingUtil.getBinding(send.getView());
        // secondField holds the prefilled subject naming the requested service.
        assertEquals("Request: Service medical record", form.secondField.getText().toString());
        AppDriver.tap(form.submitButton);
        driver.follow();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Messages send recipient required"));
        // The count stays at two here and rises to three after the send below, which shows that
        // the refused submit sent nothing.
        assertEquals(2, driver.server().state().snapshot("messages").getAsJsonArray().size());

        // The last spinner entry is chosen as the recipient, which is all the form still lacked.
        form.typeSpinner.setSelection(form.typeSpinner.getCount() - 1);
        AppDriver.tap(form.submitButton);
        driver.settle();
        driver.follow();
        JsonArray messages = driver.server().state().snapshot("messages").getAsJsonArray();
        assertEquals(3, messages.size());
        JsonObject sent = null;
        // Scans every message for the request's subject. If more than one matched, the last one
        // would be kept.
        for (int i = 0; i < messages.size(); i++) {
            if ("Request: Service medical record".equals(messages.get(i).getAsJsonObject().get("subject").getAsString())) {
                sent = messages.get(i).getAsJsonObject();
            }
        }
        assertTrue(String.valueOf(messages), sent != null);
        assertEquals("I would like help with Service medical record.", sent.get("body").getAsString());
    }

    /** The message of the dialog shown last. */
    private static String dialogMessage() {
        // Uses the most recent dialog, which must still be showing. The message is read from the
        // platform's standard message view id.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Whether the search result row with this service name shows its available mark. */
    private static boolean resultMarked(AppDriver driver, String name) {
        ViewGroup list = driver.current.findViewById(R.id.rv_services_search_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // The name is compared without regard to case, and only visible texts count. The first
            // child of the matching row is the mark, and it must be VISIBLE.
            if (!AppDriver.shownViews(row, TextView.class, shown -> name.equalsIgnoreCase(shown.getText().toString())).isEmpty()) {
                return row.getChildAt(0).getVisibility() == View.VISIBLE;
            }
        }
        // Reached only when no laid-out row shows the name. The failure lists everything on
        // screen.
        throw new AssertionError(name + " not listed: " + driver.texts());
    }

    @Test
    public void flowStepsFollowTheProviderSearchMode() {
        // One step is made for each step type, with its index set to its position, so the mapper
        // receives every step type in order.
        List<BookingViewState.BookingStep> steps = new ArrayList<>();
        for (BookingViewState.BookingStepType type : BookingViewState.BookingStepType.values()) {
            steps.add(new BookingViewState.BookingStep(type, steps.size()));
        }
        BookingViewState state = new BookingViewState(steps);

        // With the map not ready, the mapper chains three screens: SERVICES, then the care
        // provider screen, then the summary. The first screen has no previous screen.
        LinkedHashMap<String, BookingStep> local = new ScreenMapper().map(state);
        assertEquals(Arrays.asList("SERVICES", "PATIENT_CARE_CARE_PROVIDER_SCREEN", "PATIENT_CARE_BOOKING_SUMMARY_SCREEN"),
                new ArrayList<>(local.keySet()));
        assertEquals("PATIENT_CARE_CARE_PROVIDER_SCREEN", local.get("SERVICES").nextScreen());
        assertEquals("PATIENT_CARE_BOOKING_SUMMARY_SCREEN", local.get("PATIENT_CARE_CARE_PROVIDER_SCREEN").nextScreen());
        assertNull(local.get("SERVICES").previousScreen());

        // With the map ready, the single care provider screen is replaced by a select-provider
        // screen and a detail screen. The summary becomes the end of the chain, with no next
        // screen.
        state.setMapReady(true);
        LinkedHashMap<String, BookingStep> online = new ScreenMapper().map(state);
        assertEquals("PATIENT_CARE_SELECT_PROVIDER_SCREEN", online.get("SERVICES").nextScreen());
        assertEquals("CAREPROVIDER_DETAIL_SCREEN", online.get("PATIENT_CARE_SELECT_PROVIDER_SCREEN").nextScreen());
        assertEquals("PATIENT_CARE_BOOKING_SUMMARY_SCREEN", online.get("CAREPROVIDER_DETAIL_SCREEN").nextScreen());
        assertNull(online.get("PATIENT_CARE_BOOKING_SUMMARY_SCREEN").nextScreen());
        assertFalse(online.containsKey("PATIENT_CARE_CARE_PROVIDER_SCREEN"));
    }

    @Test
    public void categorySearchMatchesServiceNamesLoosely() {
        // Only the filter and the displayed list are used, so the constructor argument is null and
        // the item callback does nothing.
        ServiceSearchAdapter adapter = new ServiceSearchAdapter(null);
        List<BookingItem> services = new ArrayList<>();
        for (String name : Arrays.asList("Flu vaccination", "Travel vaccinations", "Blood pressure check")) {
            // Each name is used for both of the first two arguments, so the filter can match only
            // on that name.
            services.add(new BookingSlot(name, name, 0, true, true, new ArrayList<>(), false, "", false, 10));
        }
        adapter.setServices(services, item -> { });

        // Worked example of the loose matching: the misspelled term "Vacination" still matches
        // both names containing "vaccination" and leaves out Blood pressure check.
        assertEquals(Arrays.asList("Flu vaccination", "Travel vaccinations"), filter(adapter, "Vacination"));
        assertEquals(Arrays.asList("Blood pressure check"), filter(adapter, "pressure"));
        assertTrue(filter(adapter, "dentist").isEmpty());
        // A term made of only a space matches all three services.
        assertEquals(3, filter(adapter, " ").size());
    }

    @Test
    public void practiceServicesShowWhetherThePatientCanAskForThem() {
        // Four services with different settings for practice and patient. Prescribing is off at
        // the practice, and the medical record is on at the practice but off for the patient.
        UserPermissions permissions = new Gson().fromJson("{"
                + "\"appointments\": {\"serviceType\": 0, \"practiceEnabled\": true, \"patientEnabled\": true},"
                + "\"medicalRecord\": {\"serviceType\": 2, \"practiceEnabled\": true, \"patientEnabled\": false},"
                + "\"messaging\": {\"serviceType\": 3, \"practiceEnabled\": true, \"patientEnabled\": true},"
                + "\"prescribing\": {\"serviceType\": 7, \"practiceEnabled\": false, \"patientEnabled\": false}}", UserPermissions.class);
        SearchFilter filter = new ClinicalRecordMapper().map(permissions);
        // The clinician filter comes out as a placeholder for these permissions.
        assertTrue(filter.getClinicianFilter().isPlaceholder());

        // The four filters are passed in this order, and the expected sections at 689 show they
        // correspond to appointments, medical record, messaging and prescribing.
        List<NavigationState> services = Arrays.asList(filter.getSiteFilter(), filter.getTypeFilter(), filter.getStatusFilter(), filter.getDateFilter());
        List<PaymentAvailability> statuses = new ArrayList<>();
        List<HomeSection> sections = new ArrayList<>();
        // The true argument makes messaging available at the practice, which is what allows the
        // medical record to be CAN_BE_REQUESTED_FROM_PRACTICE.
        for (PaymentSummary summary : new ServiceStatusMapper(true).mapAll(services)) {
            statuses.add(summary.getAvailability());
            sections.add(summary.getSort());
        }
        assertEquals(Arrays.asList(HomeSection.APPOINTMENTS, HomeSection.MEDICAL_RECORD, HomeSection.MESSAGING, HomeSection.PRESCRIBING), sections);
        // Worked example of the mapping: practice on and patient on gives ENABLED, practice on and
        // patient off gives CAN_BE_REQUESTED_FROM_PRACTICE, and practice off gives
        // DISABLED_BY_PRACTICE.
        assertEquals(Arrays.asList(PaymentAvailability.ENABLED, PaymentAvailability.CAN_BE_REQUESTED_FROM_PRACTICE,
                PaymentAvailability.ENABLED, PaymentAvailability.DISABLED_BY_PRACTICE), statuses);
        // Without messaging at the practice a service the patient lacks cannot be asked for.
        assertEquals(PaymentAvailability.DISABLED_AND_NO_WAY_TO_REQUEST,
                new ServiceStatusMapper(false).map(filter.getTypeFilter()).getAvailability());
    }

    private static List<String> filter(ServiceSearchAdapter adapter, String term) {
        // Starts filtering with the term. The result is read from getDisplayedServices only after
        // the waiting below.
        adapter.getFilter().filter(term);
        // The filter runs on its own thread and publishes on the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of ignoring it, and lets the remaining
                // rounds run.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (BookingItem item : adapter.getDisplayedServices()) {
            // Every displayed item is cast to BookingSlot, the type the tests pass in, and its
            // slot name is collected.
            names.add(((BookingSlot) item).getSlotName());
        }
        return names;
    }
}
