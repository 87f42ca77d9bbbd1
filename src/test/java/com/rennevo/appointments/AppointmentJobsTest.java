package com.rennevo.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dto.BookedAppointment;
import app.mapper3.EntryMapper;
import app.mapping5.AppointmentMapper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.AppDriver;
import com.rennevo.appointments.activity.AppointmentBookActivity;
import com.rennevo.appointments.activity.AppointmentDetailsActivity;
import com.rennevo.appointments.activity.DoneAppointmentBookingActivity;
import com.rennevo.appointments.activity.AppointmentsActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.dortavel.signalr.WebSocketHubConnection;
import com.rennevo.video.activity.VideoAppointmentActivity;
import videomodel.VideoAppointment;
import videoscreens.MibevoCallFragment;
import android.net.Uri;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.CalendarContract;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.appointment.screens.AddressBottomSheet;
import app.appointment.screens.AppointmentCancelFragment;
import com.rennevo.deeplink.activity.DeepLinkingActivity;
import com.rennevo.validation.widget.ValidatedEditTextView;
import app.appointment.presenter.ReservationCountdownPresenter;
import app.appointment.screens.AppointmentDetailFragment;
import app.presenters.AppointmentDetailView;
import com.rennevo.appointments.model.RefundDetailModel;
import app.payment.CustomDialogFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;
import android.widget.RadioButton;
import uk.co.patient.rennevo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GP appointments and video consultations, from the home card and the appointments list. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    private static AppDriver signIn() {
        AppDriver driver = new AppDriver();
        driver.keepSessionOpen();
        driver.signIn();
        driver.closeWidgetTip();
        return driver;
    }

    @Test
    public void homeCardAndListShowUpcomingAppointments() {
        AppDriver driver = signIn();
        // The home screen's card shows the next appointment.
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(new SimpleDateFormat("EEEE", Locale.UK).format(new Date(System.currentTimeMillis() + 86_400_000L)) + ", 16:00 - 16:10"));
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Riverside Medical Practice"));
        // The home card's face-to-face appointment has no telephone line.
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Telephone"));
        // The list shows the upcoming appointments first, and the past one under its own heading.
        openList(driver);
        assertTrue(driver.describe(), driver.current instanceof AppointmentsActivity);
        List<String> texts = driver.texts();
        int past = texts.indexOf(driver.app.getString(R.string.text_appointments_past_title));
        assertTrue(String.valueOf(texts), texts.indexOf("Dr Sarah Patel at Riverside Medical Practice") >= 0 && past > texts.indexOf("Dr Sarah Patel at Riverside Medical Practice"));
        assertTrue(String.valueOf(texts), texts.indexOf("Dr Tom Evans at Riverside Medical Practice") > past);
        // Only the telephone appointment's card (Dr Tom Evans's) says Telephone.
        assertTrue(String.valueOf(texts), texts.indexOf("Telephone") > texts.indexOf("Dr Tom Evans at Riverside Medical Practice"));
        assertEquals(String.valueOf(texts), texts.indexOf("Telephone"), texts.lastIndexOf("Telephone"));
    }

    /** Taps the n-th shown view with this id under root, as a user taps it. */
    private static void tap(AppDriver driver, View root, int id, int n) {
        List<View> found = AppDriver.shownViews(root, View.class, view -> view.getId() == id);
        assertTrue(driver.describe(), found.size() > n);
        AppDriver.tap(found.get(n));
        driver.settle();
    }

    private static void tapText(AppDriver driver, View view, String text) {
        for (TextView shown : AppDriver.shownViews(view, TextView.class, candidate -> text.contentEquals(candidate.getText()))) {
            AppDriver.tap(shown);
            driver.settle();
        }
    }

    private static void tap(AppDriver driver, int id, int n) {
        tap(driver, driver.current.getWindow().getDecorView(), id, n);
    }

    /** An app on the device that handles an intent. */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    /** The list's and details' day text of the day so many days from now, e.g. "Friday, Dec 18". */
    private static String dayOf(int days) {
        return new SimpleDateFormat("EEEE, MMM d", Locale.UK).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    private static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView text : AppDriver.views(view, TextView.class)) {
            out.append(text.getText()).append('|');
        }
        return out.toString();
    }

    /** The flow bar as "progress/max", with what is wrong when it is not a shown, determinate bar. */
    private static String bar(AppDriver driver) {
        android.widget.ProgressBar bar = driver.current.findViewById(R.id.progress_steps);
        return bar.getProgress() + "/" + bar.getMax() + (bar.isShown() ? "" : " hidden") + (bar.isIndeterminate() ? " spinning" : "");
    }

    private static AppDriver openList(AppDriver driver) {
        // The list's route from the More menu.
        assertTrue(driver.openMoreOption("Your appointments"));
        return driver;
    }

    /** The practice appointment APT-5001's details, from the list. */
    private static AppDriver openPracticeAppointment(AppDriver driver) {
        openList(driver);
        // The user scrolls down to its card (09:30) and taps its details link.
        List<View> lists = AppDriver.shownViews(driver.current.getWindow().getDecorView(), View.class, view -> view.getId() == R.id.rv_appointments);
        RecyclerView list = (RecyclerView) lists.get(0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View card = list.getChildAt(c);
                if (textOf(card).contains("09:30")) {
                    tap(driver, card, R.id.tv_view_details, 0);
                    driver.follow();
                    return driver;
                }
            }
        }
        throw new AssertionError(String.valueOf(driver.texts()));
    }

    @Test
    public void showsDetailsAddsToCalendarOpensDirectionsAndPhonesToCancel() {
        AppDriver driver = signIn();
        // This practice takes cancellations of APT-5001 by phone only.
        JsonArray appointments = driver.server().state().snapshot("appointments").getAsJsonArray();
        for (JsonElement a : appointments) {
            if ("APT-5001".equals(a.getAsJsonObject().get("uid").getAsString())) {
                a.getAsJsonObject().addProperty("archived", false);
            }
        }
        driver.server().state().replace("appointments", appointments);
        openPracticeAppointment(driver);
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AppointmentDetailFragment);
        List<String> texts = driver.texts();
        assertTrue(String.valueOf(texts), texts.contains(dayOf(3) + ", 09:30 - 09:40")
                && texts.contains("Follow-up on blood pressure") && texts.contains("1 Riverside Road, Riverside RV1 1AA"));

        // The calendar app gets the appointment as a new event.
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event"), app("org.example.calendar"));
        tap(driver, R.id.vg_button_container, 0);
        Intent event = shadowOf(driver.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertTrue(event.getStringExtra(CalendarContract.Events.EVENT_LOCATION), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > System.currentTimeMillis());

        // The address sheet opens the maps app at the practice.
        tap(driver, R.id.address_text_container, 0);
        Fragment sheet = ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag(AddressBottomSheet.class.getName());
        tap(driver, sheet.getView(), R.id.tv_open_google_maps, 0);
        Intent maps = shadowOf(driver.app).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        assertEquals("geo:0,0?q=1 Riverside Road, Riverside RV1 1AA", Uri.decode(maps.getDataString()));
        ((DialogFragment) sheet).dismiss();
        driver.settle();

        // Cancelling asks the patient to phone the practice, and the dialer gets its number.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01632 960000"));
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(dial, app("org.example.dialer"));
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(Intent.createChooser(dial, ""), app("android"));
        tap(driver, R.id.bt_cancel_appointment, 0);
        Fragment prompt = ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag(CustomDialogFragment.class.getName());
        assertTrue(textOf(prompt.getView()), textOf(prompt.getView()).contains("Call 01632 960000 to cancel"));
        tapText(driver, prompt.getView(), driver.app.getString(R.string.ascenti_call_now_to_cancel));
        Intent started = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:01632 960000", Uri.decode(started.getDataString()));
        assertTrue(driver.server().state().snapshot("appointments").toString().contains("APT-5001"));
    }

    @Test
    public void detailsShowTheAppointmentTitle() {
        AppDriver driver = openPracticeAppointment(signIn());
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AppointmentDetailFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Appointment with Dr Sarah Patel"));
    }

    @Test
    public void telephoneAppointmentDetailsSayTheNumberTheClinicianWillCall() {
        AppDriver driver = signIn();
        // APT-5001 becomes a telephone appointment on which the practice will call 01632 960123.
        JsonArray appointments = driver.server().state().snapshot("appointments").getAsJsonArray();
        for (JsonElement a : appointments) {
            if ("APT-5001".equals(a.getAsJsonObject().get("uid").getAsString())) {
                a.getAsJsonObject().addProperty("online", true);
                a.getAsJsonObject().addProperty("owner", "01632 960123");
                a.getAsJsonObject().getAsJsonArray("reminders").add(JsonParser.parseString("{actionType:'Cancel',accessMethod:'DefaultPhoneNumber'}"));
            }
        }
        driver.server().state().replace("appointments", appointments);
        openPracticeAppointment(driver);
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AppointmentDetailFragment);
        TextView description = driver.current.findViewById(R.id.delivery_mode_description);
        assertEquals("The clinician will call you on +44 (0) 1632 960123.", description.getText().toString());
    }

    @Test
    public void onlineAppointmentWithoutPaymentDetailsOpens() {
        AppDriver driver = signIn();
        // APT-5001 is booked online (it has a channel) and carries no payment details.
        JsonArray appointments = driver.server().state().snapshot("appointments").getAsJsonArray();
        for (JsonElement a : appointments) {
            if ("APT-5001".equals(a.getAsJsonObject().get("uid").getAsString())) {
                a.getAsJsonObject().addProperty("channel", "Online");
            }
        }
        driver.server().state().replace("appointments", appointments);
        openPracticeAppointment(driver);
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AppointmentDetailFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(dayOf(3) + ", 09:30 - 09:40"));
    }

    @Test
    public void cancelsWithAReason() {
        AppDriver driver = openPracticeAppointment(signIn());
        tap(driver, R.id.bt_cancel_appointment, 0);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AppointmentCancelFragment);
        List<View> reason = AppDriver.shownViews(driver.current.getWindow().getDecorView(), View.class, view -> view.getId() == R.id.et_cancel_reason);
        // No reason yet: the field asks for one and nothing is sent.
        tap(driver, R.id.btn_cancel_appointment, 0);
        assertEquals(driver.app.getString(R.string.error_reason_empty), ((ValidatedEditTextView) reason.get(0)).getError());
        ((ValidatedEditTextView) reason.get(0)).setText("I feel better now");
        tap(driver, R.id.btn_cancel_appointment, 0);
        driver.follow();
        // Cancelled: the details screen closes, the appointment is gone and the reason recorded.
        assertTrue(driver.current.isFinishing());
        assertTrue(driver.server().state().snapshot("cancelledAppointments").toString().contains("I feel better now"));
        assertFalse(driver.server().state().snapshot("appointments").toString().contains("APT-5001"));
        // The e-mailed cancel link of another appointment opens its cancel screen straight away.
        driver.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.clinic-app.example/appointments/cancel?id=APT-5002"))
                .setClass(driver.app, DeepLinkingActivity.class));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AppointmentCancelFragment);
    }

    /** The cancel screen, rebuilt from its parcelled state after the system stopped the app, keeps what it showed. */
    @Test
    public void cancelScreenRestoredAfterTheAppWasStoppedKeepsItsMessage() throws Exception {
        AppDriver driver = signIn();
        // APT-5001 is a walk-in, so its cancel screen shows no referral message.
        JsonArray appointments = driver.server().state().snapshot("appointments").getAsJsonArray();
        for (JsonElement a : appointments) {
            if ("APT-5001".equals(a.getAsJsonObject().get("uid").getAsString())) {
                a.getAsJsonObject().addProperty("walkIn", true);
            }
        }
        driver.server().state().replace("appointments", appointments);
        openPracticeAppointment(driver);
        tap(driver, R.id.bt_cancel_appointment, 0);
        driver.follow();
        String referral = driver.app.getString(R.string.label_referral_appt_cancel_msg);
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains(referral));
        // The system stops the app and later rebuilds the screen from the state it kept as a parcel.
        java.lang.reflect.Field field = AppDriver.class.getDeclaredField("controllers");
        field.setAccessible(true);
        List<?> controllers = (List<?>) field.get(driver);
        org.robolectric.android.controller.ActivityController<?> shown = (org.robolectric.android.controller.ActivityController<?>) controllers.get(controllers.size() - 1);
        android.os.Bundle state = new android.os.Bundle();
        shown.pause().stop().saveInstanceState(state).destroy();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        android.os.Bundle restored = parcel.readBundle(Appointment.class.getClassLoader());
        parcel.recycle();
        driver.current = org.robolectric.Robolectric.buildActivity(AppointmentDetailsActivity.class, shown.getIntent()).setup(restored).get();
        driver.settle();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AppointmentCancelFragment);
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains(referral));
    }

    @Test
    public void booksAGpAppointment() {
        AppDriver driver = signIn();
        // Dr Sarah Patel also has a GP slot four days from now, at 14:30.
        JsonArray slots = driver.server().state().snapshot("slots").getAsJsonArray();
        JsonObject later = slots.get(0).getAsJsonObject().deepCopy();
        String day = slots.get(2).getAsJsonObject().get("startTime").getAsString().substring(0, 11);
        later.addProperty("appointmentId", "SLOT-7009");
        later.addProperty("startTime", day + "14:30:00");
        later.addProperty("endTime", day + "14:40:00");
        slots.add(later);
        // Three days from now Dr Sarah Patel has nine times, 08:05 to 16:05, more than her row shows at once.
        String third = java.time.LocalDate.parse(day.substring(0, 10)).minusDays(1) + "T";
        for (int i = 0; i < 9; i++) {
            JsonObject slot = later.deepCopy();
            slot.addProperty("appointmentId", "SLOT-710" + i);
            slot.addProperty("startTime", third + String.format(Locale.UK, "%02d:05:00", 8 + i));
            slot.addProperty("endTime", third + String.format(Locale.UK, "%02d:15:00", 8 + i));
            slots.add(slot);
        }
        driver.server().state().replace("slots", slots);
        // Dr Tom Evans is male and speaks German.
        JsonObject props = driver.server().state().snapshot("appointmentProperties").getAsJsonObject();
        JsonObject tom = props.getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject();
        tom.add("gender", JsonParser.parseString("{attributeName:{value:'M',kind:'Male'},value:'M'}"));
        tom.add("languages", JsonParser.parseString("[{coding:{code:'de',display:'German'},value:'de'}]"));
        driver.server().state().replace("appointmentProperties", props);
        openList(driver);
        // Book: the GP appointment type on the services page, then clinician, time, reason, confirm.
        tap(driver, R.id.btn_appointment, 0);
        driver.follow();
        // The services page shows the practice's GP part once, and no access request while access is on.
        List<String> page = driver.texts();
        assertEquals(String.valueOf(page), 1, Collections.frequency(page, "Appointments at Riverside Medical Practice"));
        assertFalse(String.valueOf(page), page.contains(driver.app.getString(R.string.action_request_access)));
        assertTrue(driver.click("Appointments with a GP at Riverside Medical Practice (LOC-1)."));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof AppointmentBookActivity);
        assertTrue(driver.click("Dr Sarah Patel"));
        driver.follow();
        View chosen = driver.current.findViewById(R.id.selected_clinician_next_container);
        assertEquals(View.GONE, chosen.getVisibility());
        assertEquals("2/4", bar(driver)); // The flow bar shows the step (here the time step) of the flow's steps
        assertTrue(driver.click("10:00"));
        // The chosen time shows its clinician and date and time above Next.
        assertEquals(View.VISIBLE, chosen.getVisibility());
        assertEquals(String.valueOf(textOf(chosen)), "Dr Sarah Patel|" + dayOf(2) + ", 10:00 - 10:10|Next|", textOf(chosen));
        // Back, No preference, the filter: after Male, German (his) can still be tapped; Dr Tom Evans applied shows only
        // his time, each day once, and the filter opened again names him.
        driver.back();
        // The flow bar's step line names the step Back shows (here the clinician step, later the reason step).
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(driver.app.getString(R.string.text_book_appointment_step_branch)));
        assertEquals("1/4", bar(driver));
        assertTrue(driver.click(driver.app.getString(R.string.text_appointment_any_clinician)));
        driver.follow();
        assertTrue(driver.click(driver.app.getString(R.string.text_book_appointment_filter)));
        driver.follow();
        assertTrue(driver.click("Male") && driver.click("German"));
        ((Spinner) driver.current.findViewById(R.id.filter_clinicians_spinner)).setSelection(2);
        driver.settle();
        assertTrue(driver.click(driver.app.getString(R.string.action_book_appointment_apply_filters)));
        driver.follow();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("11:20") && !driver.texts().contains("10:00"));
        // The strip holds each day (in 2 to 4 days) once.
        assertEquals(3, ((RecyclerView) driver.current.findViewById(R.id.indicatorList)).getAdapter().getItemCount());
        assertTrue(driver.click(driver.app.getString(R.string.text_book_appointment_filter)));
        driver.follow();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Dr Tom Evans"));
        driver.back();
        // Left through the flow bar's Home, which ends that flow: Back shows the services page, where a booking started
        // again shows its clinicians and runs to booked.
        Activity first = driver.current;
        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_home)));
        driver.follow();
        assertTrue(driver.describe(), first.isFinishing() && !(driver.current instanceof AppointmentBookActivity));
        driver.back();
        assertTrue(driver.click("Appointments with a GP at Riverside Medical Practice (LOC-1)."));
        driver.follow();
        assertTrue(driver.describe() + " " + driver.texts(), driver.click("Dr Sarah Patel"));
        driver.follow();
        assertTrue(driver.click("10:00"));
        // Another day in the strip hides the chosen time; a time of that day shows it again with Next.
        chosen = driver.current.findViewById(R.id.selected_clinician_next_container);
        RecyclerView strip = driver.current.findViewById(R.id.indicatorList);
        // Three days from now the user scrolls her row to its last time, 16:05, and taps it: the row then shows it, checked.
        strip.getChildAt(1).performClick();
        driver.settle();
        RecyclerView row = (RecyclerView) AppDriver.shownViews(driver.current.getWindow().getDecorView(), RadioButton.class, time -> "08:05".contentEquals(time.getText())).get(0).getParent();
        assertTrue(String.valueOf(textOf(row)), !textOf(row).contains("16:05"));
        row.scrollToPosition(8);
        driver.settle();
        assertTrue(driver.click("16:05"));
        List<RadioButton> last = AppDriver.shownViews(driver.current.getWindow().getDecorView(), RadioButton.class, time -> "16:05".contentEquals(time.getText()));
        assertTrue(String.valueOf(driver.texts()), last.size() == 1 && last.get(0).isChecked()
                && last.get(0).getRight() <= ((View) last.get(0).getParent()).getWidth());
        strip.getChildAt(2).performClick();
        driver.settle();
        assertEquals(View.GONE, chosen.getVisibility());
        assertTrue(driver.click("14:30"));
        assertEquals(String.valueOf(textOf(chosen)), "Dr Sarah Patel|" + dayOf(4) + ", 14:30 - 14:40|Next|", textOf(chosen));
        tap(driver, R.id.btn_clinician_select_next, 0);
        driver.follow();
        List<View> reason = AppDriver.shownViews(driver.current.getWindow().getDecorView(), View.class, view -> view.getId() == R.id.vet_comment);
        assertEquals("3/4", bar(driver));
        // No reason yet: the step asks for one.
        tap(driver, R.id.bt_next, 0);
        assertEquals(driver.app.getString(R.string.error_reason_empty), ((ValidatedEditTextView) reason.get(0)).getError());
        ((ValidatedEditTextView) reason.get(0)).setText("Persistent cough for two weeks");
        AppDriver.pauseBetweenTaps();
        tap(driver, R.id.bt_next, 0);
        driver.follow();
        // The confirm step's links (Edit) carry their words.
        List<TextView> links = AppDriver.shownViews(driver.current.findViewById(R.id.container_fragment), TextView.class, TextView::hasOnClickListeners);
        assertTrue(driver.describe(), links.size() > 1);
        for (TextView link : links) {
            assertTrue(String.valueOf(driver.texts()), link.getText().length() > 0);
        }
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(driver.app.getString(R.string.text_edit)));
        tap(driver, R.id.btn_confirm_appointment_book, 0);
        driver.follow();

        assertTrue(driver.describe(), driver.current instanceof DoneAppointmentBookingActivity);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(dayOf(4) + ", 14:30 - 14:40") && driver.texts().contains("Persistent cough for two weeks"));
        // The booking took its slot and is one of the patient's appointments.
        assertFalse(driver.server().state().snapshot("slots").toString().contains("SLOT-7009"));
        assertTrue(driver.server().state().snapshot("appointments").toString().contains("\"type\":\"Persistent cough for two weeks\""));

        // No preference shows every clinician's times, on a later day too after a tap (Dr Sarah Patel at 15:00 and
        // Dr Tom Evans at 16:00, four days from now); the confirm step names the chosen time's clinician, and the time
        // step shown again by Back from the reason step lists each day once.
        JsonArray more = driver.server().state().snapshot("slots").getAsJsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject slot = more.get(i).getAsJsonObject().deepCopy();
            slot.addProperty("appointmentId", "SLOT-801" + i);
            slot.addProperty("startTime", day + (15 + i) + ":00:00");
            slot.addProperty("endTime", day + (15 + i) + ":10:00");
            more.add(slot);
        }
        driver.server().state().replace("slots", more);
        tap(driver, R.id.btn_booking_done, 0);
        driver.follow();
        tap(driver, openList(driver).current.getWindow().getDecorView(), R.id.btn_appointment, 0);
        driver.follow();
        assertTrue(driver.click("Appointments with a GP at Riverside Medical Practice (LOC-1)."));
        driver.follow();
        assertTrue(driver.describe(), driver.click(driver.app.getString(R.string.text_appointment_any_clinician)));
        driver.follow();
        strip = driver.current.findViewById(R.id.indicatorList);
        int days = strip.getAdapter().getItemCount();
        assertTrue(driver.click("10:00"));
        // A second time, in Dr Tom Evans's row: only the last tapped time shows chosen.
        assertTrue(driver.click("11:20"));
        List<String> checked = new ArrayList<>();
        for (RadioButton time : AppDriver.shownViews(driver.current.getWindow().getDecorView(), RadioButton.class, RadioButton::isChecked)) {
            checked.add(time.getText().toString());
        }
        assertEquals(Collections.singletonList("11:20"), checked);
        assertEquals("Dr Tom Evans|" + dayOf(2) + ", 11:20 - 11:30|Next|", textOf(driver.current.findViewById(R.id.selected_clinician_next_container)));
        strip.getChildAt(2).performClick();
        driver.settle();
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList("15:00", "16:00")));
        assertTrue(driver.click("16:00"));
        tap(driver, R.id.btn_clinician_select_next, 0);
        driver.follow();
        reason = AppDriver.shownViews(driver.current.getWindow().getDecorView(), View.class, view -> view.getId() == R.id.vet_comment);
        ((ValidatedEditTextView) reason.get(0)).setText("A rash");
        AppDriver.pauseBetweenTaps();
        tap(driver, R.id.bt_next, 0);
        driver.follow();
        assertTrue(String.valueOf(driver.texts()), driver.texts().containsAll(Arrays.asList("Dr Tom Evans", dayOf(4) + ", 16:00 - 16:10"))
                && !driver.texts().contains("Dr Sarah Patel"));
        driver.back();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains(driver.app.getString(R.string.text_book_appointment_step_reason)));
        driver.back();
        assertEquals(days, ((RecyclerView) driver.current.findViewById(R.id.indicatorList)).getAdapter().getItemCount());
    }

    @Test
    public void callbackNumberTypedAfterComingBackIsTheOneSaved() {
        AppDriver driver = signIn();
        // GP appointments are by telephone (timing 6): the booking first asks for the number to call.
        JsonObject props = driver.server().state().snapshot("appointmentProperties").getAsJsonObject();
        props.getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonObject("details").addProperty("timing", 6);
        driver.server().state().replace("appointmentProperties", props);
        tap(driver, openList(driver).current.getWindow().getDecorView(), R.id.btn_appointment, 0);
        driver.follow();
        assertTrue(driver.click("Appointments with a GP at Riverside Medical Practice (LOC-1)."));
        driver.follow();
        EditText number = driver.current.findViewById(R.id.ed_other_number);
        number.setText("01632 960111");
        driver.settle();
        // Another screen covers the step and closes again (the step stops and starts); the user then corrects the number.
        driver.open(com.rennevo.deeplink.activity.DeepLinkErrorActivity.createIntent(driver.app));
        driver.back();
        number.setText("01632 960222");
        driver.settle();
        tap(driver, R.id.bt_next, 0);
        assertEquals("01632 960222", app.booking2.ServiceLocator.get(app.model7.Booking.class).getContact().getRole());
    }

    @Test
    public void choosingATimeMovesFocusToItsSummary() {
        AppDriver driver = signIn();
        openList(driver);
        tap(driver, R.id.btn_appointment, 0);
        driver.follow();
        assertTrue(driver.click("Appointments with a GP at Riverside Medical Practice (LOC-1)."));
        driver.follow();
        assertTrue(driver.click("Dr Sarah Patel"));
        driver.follow();
        assertTrue(driver.click("10:00"));
        // The chosen time's summary, shown above Next, takes the focus.
        assertTrue(driver.current.findViewById(R.id.selected_clinician_next_container).isFocused());
    }

    @Test
    public void joinsAVideoConsultation() {
        AppDriver driver = signIn();
        // The patient lets the app use the camera, microphone and storage.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoAppointment appointment = new VideoAppointment();
        appointment.setAppointmentId("APT-5002");
        appointment.setAppointmentTime("16:00");
        appointment.setPractitionerName("Dr Sarah Patel");
        appointment.setOdsCode("Y12345");
        driver.open(VideoAppointmentActivity.createIntent(driver.app, appointment));
        driver.follow();
        // Waiting room, connected to the hub with the patient token from the stand-in.
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Waiting for Dr Sarah Patel to start your video appointment"));
        WebSocketHubConnection hub = WebSocketHubConnection.last();
        assertEquals("https://api.clinic-app.example/video/hub", hub.getUrl());

        hub.receive("AttendantConnected", "");
        driver.settle();
        assertTrue(textOf(driver.visibleFragment().getView()).contains("Dr Sarah Patel has joined the call"));

        JsonObject call = new JsonObject();
        call.addProperty("resourceId", "room-1");
        call.addProperty("token", "call-token");
        hub.receive("MibevoCallInitiated", call);
        driver.settle();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof MibevoCallFragment);
        assertTrue(String.valueOf(hub.getInvocations()), String.valueOf(hub.getInvocations()).contains("OnCallTracker"));
    }

    /** One seed appointment (the stand-in's api/v3/Appointment shape) through the app's two mappers. */
    private static Appointment map(String code, String notes, boolean video, boolean past, String reminders) {
        JsonObject dto = JsonParser.parseString("{uid:'APT-1',code:'" + code + "',start:'2030-01-02T16:00:00',end:'2030-01-02T16:10:00',"
                + "type:'Consultation',category:'Riverside Medical Practice',subcategory:'1 Riverside Road',notes:'" + notes + "',"
                + "source:'Riverside Medical Practice',lastName:'Booked',phone:'Patient',mobile:'Dr Sarah Patel',address:'Dr Sarah Patel',"
                + "organisation:{code:'Y12345',name:'Riverside Medical Practice'},summary:'01632 960000',bookable:" + past + ","
                + "reminded:" + video + ",paid:true,archived:true,active:true,visible:true,reminders:" + reminders + "}").getAsJsonObject();
        return new AppointmentMapper().toModel(new EntryMapper().map(new Gson().fromJson(dto, BookedAppointment.class)));
    }

    @Test
    public void mapsVideoJoinAndPastAppointments() {
        Appointment video = map("GP-VID", "video", true, false, "[{actionType:'Cancel',accessMethod:'InApp'},"
                + "{actionType:'Join',accessMethod:'RenneVoVideo',metadata:{joinInstructions:'',reason:''}}]");
        Appointment past = map("GP-TEL", "telephone", false, true, "[]");
        assertTrue(video.isVideo() && video.hasVideoJoin() && video.isConfirmedVideo());
        assertEquals(Appointment.AppointmentStatus.BOOKED, video.getStatus());
        assertFalse(video.isHidden());
        assertNotNull(video.getCancelAction());

        assertTrue(past.isHidden());
        assertFalse(past.isVideo());
        assertNull(past.getCancelAction());
        assertNull(past.getJoinAction());
    }

    /** What the details screen was told to hide. */
    private static final class DetailsScreen implements AppointmentDetailView {
        final List<String> calls = new ArrayList<>();
        public void hideActions() { calls.add("hideActions"); }
        public void hideDetails() { calls.add("hideDetails"); }
        public void showProgress() { }
        public void hideProgress() { }
        public void bindAppointment(Appointment appointment) { }
        public void applyCancellation(RefundDetailModel refund) { }
        public void showError(String message) { }
    }

    private static List<String> detailsShownFor(boolean hidden, long startsInMinutes) {
        ReservationCountdownPresenter presenter = new ReservationCountdownPresenter(null, null);
        DetailsScreen screen = new DetailsScreen();
        presenter.attachView(screen);
        long start = System.currentTimeMillis() + startsInMinutes * 60_000L;
        presenter.bind(new Appointment.AppointmentBuilder().setReference("APT-1").setHidden(hidden)
                .setStatus(Appointment.AppointmentStatus.BOOKED)
                .setStartDate(new Date(start)).setEndDate(new Date(start + 600_000L)).build());
        presenter.detachView();
        return screen.calls;
    }

    @Test
    public void detailsHideActionsOnceStartedAndEverythingWhenHidden() {
        assertEquals(Collections.emptyList(), detailsShownFor(false, 60));
        assertEquals(Collections.singletonList("hideActions"), detailsShownFor(false, -5));
        assertEquals(Collections.singletonList("hideDetails"), detailsShownFor(true, 60));
        // On screen: the video appointment (APT-5002) starts in 10 seconds; its details, opened from home's video section,
        // hide the calendar button at the start, on the main thread: nothing crashes (an Rx error would end the app).
        AppDriver driver = signIn();
        Date start = new Date(System.currentTimeMillis() + 10_000L);
        driver.startVideoAppointmentAt(start);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            assertTrue(driver.click(driver.app.getString(R.string.text_navigation_more)));
            driver.settle();
            AppDriver.tap(driver.current.findViewById(R.id.navigation_home));
            driver.settle();
            View details = driver.current.findViewById(R.id.section_join_video_appointment).findViewById(R.id.button1);
            for (int i = 0; i < 20 && !AppDriver.tappable(details); i++) {
                driver.settle();
            }
            AppDriver.tap(details);
            driver.open(shadowOf(driver.app).getNextStartedActivity());
            View calendar = driver.current.findViewById(R.id.vg_button_container);
            assertTrue(driver.describe(), driver.current instanceof AppointmentDetailsActivity && calendar.isShown());
            while (System.currentTimeMillis() < start.getTime() + 1_500L) {
                driver.settle();
            }
            assertEquals(Collections.emptyList(), crashes);
            assertEquals(View.GONE, calendar.getVisibility());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // A face-to-face appointment's details offer no video call.
        driver.back();
        openPracticeAppointment(driver);
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains(driver.app.getString(R.string.action_join_video_call)));
    }
}
