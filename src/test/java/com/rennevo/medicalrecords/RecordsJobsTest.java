/*
 * Runs end-to-end Robolectric checks of the medical record sections, the health records and their
 * date filter, and sharing and PDF export of a record. The static helpers chain. signIn opens a
 * session, records walks from More to the records home, and reopen returns there from a saved
 * intent. shows and starts poll the driver until texts appear or an activity start is recorded,
 * and tap and tapLink act on a view by id or on link text. Tests seed backend JSON with snapshot
 * and replace and read it back to check what the app sent.
 */
package com.rennevo.medicalrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import android.os.Environment;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.gpsharedrecord.GPSharedRecordHistoryActivity;
import com.rennevo.healthrecords.HealthRecordsActivity;
import app.medicalrecords.MedicalRecordsFragment;
import app.medicalrecords.VaccinationSectionFragment;
import com.rennevo.appointments.activity.AppointmentBookActivity;
import com.rennevo.medicalrecords.activity.VaccinationDetailActivity;
import com.rennevo.prescriptions.activity.RequestPrescriptionActivity;
import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;

import datefilter.DateFilterView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import uk.co.patient.rennevo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {
    /**
     * Resets the backend after each test, since tests here add readings and create shares and
     * exports.
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    static AppDriver signIn() {
        AppDriver d = new AppDriver();
        d.keepSessionOpen();
        d.signIn();
        d.closeWidgetTip();
        return d;
    }

    /**
     * Navigates as a user would, from More to the records option, following each transition before
     * the next click.
     */
    static AppDriver records() {
        AppDriver d = signIn();
        d.click("More");
        d.follow();
        d.click("Medical records option");
        d.follow();
        return d;
    }

    /** Taps the shown view with this id (buttons and toolbar actions that show no text). */
    static void tap(AppDriver d, int id) {
        // Settles and follows after the tap so the next screen is in place before the caller
        // checks it; the id is looked up in the current activity.
        AppDriver.tap(d.current.findViewById(id));
        d.settle();
        d.follow();
    }

    static String fragment(AppDriver d) {
        // Simple class names let tests compare against fragments not imported here.
        return d.visibleFragment().getClass().getSimpleName();
    }

    /** Reopens the record's home (the record screen keeps a section open on back) and opens a section. */
    static void reopen(AppDriver d, Intent record, String section) {
        // Opens a copy each time, so the saved intent is not itself handed to the driver and can
        // be reused; the click's failure message is the section label.
        d.open(new Intent(record));
        assertTrue(section, d.click(section));
        d.follow();
    }

    /** Waits until the screen shows these texts (the rows bind after the list is laid out). */
    static void shows(AppDriver d, String... texts) {
        // Up to 20 settles until every text shows at once; the final assert reports the screen and
        // all its texts.
        for (int i = 0; i < 20 && !d.texts().containsAll(Arrays.asList(texts)); i++) {
            d.settle();
        }
        assertTrue(d.describe() + " " + d.texts(), d.texts().containsAll(Arrays.asList(texts)));
    }

    /** Runs a user's tap and returns the screen the app asks Android to start (not opened here). */
    static Intent starts(AppDriver d, Runnable tap) {
        // The tap runs before polling, so an assertion inside it fails at once.
        tap.run();
        Intent started = null;
        // Up to 100 settles; getNextStartedActivity removes the intent it returns, and the
        // activity is only recorded, never opened.
        for (int i = 0; i < 100 && started == null; i++) {
            d.settle();
            started = shadowOf(d.app).getNextStartedActivity();
        }
        assertTrue(d.describe(), started != null);
        return started;
    }

    /** Taps the link text inside a shown text. */
    static void tapLink(TextView text, String link) {
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(link);
        assertTrue(spanned.toString(), at >= 0);
        // The text must be a Spanned holding the link; the first ClickableSpan over its first
        // occurrence is fired with the TextView as the clicked view.
        spanned.getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void opensTheRecordAndItsSections() {
        AppDriver d = records();
        assertTrue(d.describe(), d.visibleFragment() instanceof MedicalRecordsFragment);
        shows(d, "Allergies (1)", "Consultations (1)", "Documents (1)", "Immunisations (1)", "Medications (4)", "Problems (2)", "Test results (2)");
        // Copied while the records home is current, so later steps can come back to it through
        // reopen.
        Intent record = new Intent(d.current.getIntent());
        reopen(d, record, "Medications (4)");
        assertTrue(d.describe(), d.visibleFragment() instanceof app.medicalrecords.MedicationsFragment);
        shows(d, "Amoxicillin 500mg capsules");
        // From the medications, request medication and set up a reminder.
        assertEquals(RequestPrescriptionActivity.class.getName(), starts(d, () -> assertTrue(d.click("Request medication"))).getComponent().getClassName());
        // The reminder link sits inside the empty_message text and is found by its string
        // resource.
        assertEquals(MedicationRemindersActivity.class.getName(), starts(d, () -> tapLink((TextView) d.current.findViewById(R.id.empty_message),
                d.app.getString(R.string.text_set_medication_reminder_link))).getComponent().getClassName());
        reopen(d, record, "Allergies (1)");
        assertEquals("AllergiesFragment", fragment(d));
        shows(d, "Penicillin");
        // The seed dates the allergy 2000 days before today.
        LocalDate noted = LocalDate.now().minusDays(2000);
        // Both day formats are accepted, so a day below ten may show as one digit or with a
        // leading zero.
        assertTrue(String.valueOf(d.texts()), d.texts().contains("Date: " + DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US).format(noted))
                || d.texts().contains("Date: " + DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US).format(noted)));
        reopen(d, record, "Problems (2)");
        shows(d, "Essential hypertension", "Asthma");
        reopen(d, record, "Immunisations (1)");
        assertEquals("ImmunisationsFragment", fragment(d));
        shows(d, "Influenza vaccine");
        // The vaccination record's card opens its detail.
        Fragment card = null;
        // Up to 20 settles for the card fragment, looked up by its tag in the section's child
        // fragment manager.
        for (int i = 0; i < 20 && card == null; i++) {
            d.settle();
            card = d.visibleFragment().getChildFragmentManager().findFragmentByTag(VaccinationSectionFragment.getTAG());
        }
        assertTrue(d.describe(), card != null);
        AppDriver.tap(card.getView().findViewById(R.id.tv_view_details));
        d.follow();
        assertTrue(d.describe(), d.current instanceof VaccinationDetailActivity);
        shows(d, "COVID-19 booster");
        // The GP shared record section opens an activity of its own rather than a fragment.
        reopen(d, record, "Option GP shared record (1)");
        assertTrue(d.describe(), d.current instanceof GPSharedRecordHistoryActivity);
        shows(d, "Riverside Hospital", "Outpatient appointment");
    }

    @Test
    public void opensTestResultsDocumentsAndConsultations() {
        AppDriver d = records();
        Intent record = new Intent(d.current.getIntent());
        reopen(d, record, "Test results (2)");
        shows(d, "Full blood count", "Serum cholesterol");
        assertTrue(d.click("Serum cholesterol"));
        d.follow();
        assertEquals("TestResultDetailsFragment", fragment(d));
        shows(d, "4.2 mmol/L");
        reopen(d, record, "Documents (1)");
        shows(d, "Hospital discharge letter");
        assertTrue(d.click("Hospital discharge letter"));
        d.follow();
        assertEquals("WebViewFragment", fragment(d));
        shows(d, "Hospital discharge letter");
        reopen(d, record, "Consultations (1)");
        shows(d, "Dr Tom Evans");
        assertTrue(d.click("Dr Tom Evans"));
        d.follow();
        assertEquals("ConsultationDetailFragment", fragment(d));
        shows(d, "Telephone consultation", "Blood pressure review. Continue amlodipine.");
        // From the consultations, book an appointment.
        reopen(d, record, "Consultations (1)");
        // The booking intent is only captured here and opened by hand below, so its target can be
        // asserted first.
        Intent book = starts(d, () -> AppDriver.tap(d.current.findViewById(R.id.btn_book_appointment)));
        assertEquals(AppointmentBookActivity.class.getName(), book.getComponent().getClassName());
        // It starts where the Appointments tab's booking does: the practice's appointment types.
        d.open(book);
        d.follow();
        // The appointment type label is clicked whole; a failure prints all shown texts.
        assertTrue(d.texts().toString(), d.click("Appointments with a GP at Riverside Medical Practice (LOC-1)."));
        d.follow();
        shows(d, "Dr Sarah Patel");
    }

    @Test
    public void showsHealthRecordCategories() {
        AppDriver d = signIn();
        d.click("More");
        d.follow();
        assertTrue(d.click("Health records option"));
        d.follow();
        assertTrue(d.describe(), d.current instanceof HealthRecordsActivity);
        shows(d, "Blood pressure", "Weight");
        assertTrue(d.click("Blood pressure"));
        d.follow();
        assertEquals("HealthRecordListFragment", fragment(d));
        shows(d, "Results history", "Day", "Week", "Month", "Year");
        assertTrue(d.click("Year"));
        // In the first ten days of the year, the Year view is stepped back once before the reading
        // is sought; otherwise the current year is kept.
        if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) <= 10) {
            tap(d, R.id.btn_date_previous);
        }
        shows(d, "128/82 mmHg");
        // The loading indicator goes once the readings show.
        assertTrue(AppDriver.shownViews(d.current.getWindow().getDecorView(), android.view.View.class, view -> view.getId() == R.id.pb_content).isEmpty());
        // The period controls carry their words and move the shown period back and forth.
        TextView period = d.current.findViewById(R.id.tv_date_picker_value);
        String year = period.getText().toString();
        assertTrue(d.click(d.app.getString(R.string.records_date_filter_previous)));
        d.settle();
        // Previous must change the period label, and Next must restore exactly the saved text.
        assertFalse(year, year.equals(period.getText().toString()));
        shows(d, "No health records in this period");
        assertTrue(d.click(d.app.getString(R.string.text_next)));
        d.settle();
        assertEquals(year, period.getText().toString());
        // The empty period's text goes once the readings show again.
        shows(d, "128/82 mmHg");
        assertFalse(d.texts().toString(), d.texts().contains("No health records in this period"));
    }

    @Test
    public void monthFilterKeepsTheLastDaysOfAMonthReachedByStepping() {
        // A reading late on 31 January; the month filter steps back to that January through February.
        LocalDate today = LocalDate.now(ZoneId.of("Europe/London"));
        // Months from the current one back to January: from March this is 2; from January it is
        // 12, reaching the previous year's January, hence the year below.
        int steps = today.getMonthValue() == 1 ? 12 : today.getMonthValue() - 1;
        int year = today.getMonthValue() == 1 ? today.getYear() - 1 : today.getYear();
        AppDriver d = signIn();
        JsonArray readings = d.server().state().snapshot("healthRecords").getAsJsonArray();
        JsonObject late = readings.get(0).getAsJsonObject().deepCopy();
        late.addProperty("id", "HR-9");
        // Dated 20:00 on the last day of January, so it only shows if the stepped-to month range
        // reaches that evening.
        late.addProperty("date", year + "-01-31T20:00:00");
        late.addProperty("value", "131/85");
        readings.add(late);
        d.server().state().replace("healthRecords", readings);
        d.click("More");
        d.follow();
        assertTrue(d.click("Health records option"));
        d.follow();
        shows(d, "Blood pressure");
        assertTrue(d.click("Blood pressure"));
        d.follow();
        assertTrue(d.click("Month"));
        // Each step settles and follows through tap before the next.
        for (int i = 0; i < steps; i++) {
            tap(d, R.id.btn_date_previous);
        }
        shows(d, "131/85 mmHg");
    }

    @Test
    public void sharesStopsSharingAndExportsTheRecord() {
        AppDriver d = records();
        Intent record = new Intent(d.current.getIntent());
        tap(d, R.id.btn_share_medical_records);
        shows(d, "Allergies");
        // With nothing chosen the finish button must not be tappable; the message says why.
        assertFalse("nothing chosen, nothing to share", AppDriver.tappable(d.current.findViewById(R.id.btn_finish_selection)));
        assertTrue(d.click("Allergies"));
        tap(d, R.id.btn_finish_selection);
        // The agreement's open-in-browser link carries its words.
        shows(d, d.app.getString(R.string.records_open_in_browser));
        assertTrue(AppDriver.tappable(d.current.findViewById(R.id.tv_open_in_browser)));
        tap(d, R.id.btn_terms_agree);
        assertEquals("SharedRecordDetailsFragment", fragment(d));
        // Exactly one share is created, and the access code the backend stored must be shown.
        assertEquals(1, d.server().state().snapshot("shares").getAsJsonArray().size());
        shows(d, d.server().state().snapshot("shares").getAsJsonArray().get(0).getAsJsonObject().get("accessCode").getAsString());
        // The share's selected content must be the list [1], after choosing Allergies alone.
        assertEquals("[1]", d.server().state().snapshot("shares").getAsJsonArray().get(0).getAsJsonObject().get("selectedContent").toString());

        d.open(new Intent(record));
        tap(d, R.id.btn_share_medical_records);
        tap(d, R.id.action_history);
        assertEquals("WelteTorListFragment", fragment(d));
        shows(d, "0 views");
        assertTrue(d.click("0 views"));
        d.follow();
        assertEquals("SharedRecordHistoryFragment", fragment(d));
        // The share's details show, with the picture of its code that the stand-in sends as its note.
        shows(d, d.app.getString(R.string.label_copy_link));
        // The share's code picture must be visible on the history screen.
        assertEquals(android.view.View.VISIBLE, d.visibleFragment().getView().findViewById(R.id.icon_image).getVisibility());
        tap(d, R.id.action_stop_sharing);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.tap(((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE));
        d.settle();
        d.follow();
        // Confirming must mark the backend's share inactive; the history then shows it revoked,
        // not expired.
        assertEquals(false, d.server().state().snapshot("shares").getAsJsonArray().get(0).getAsJsonObject().get("isActive").getAsBoolean());
        d.open(new Intent(record));
        tap(d, R.id.btn_share_medical_records);
        tap(d, R.id.action_history);
        shows(d, d.app.getString(R.string.text_shared_record_revoked));
        assertFalse(d.texts().toString(), d.texts().contains(d.app.getString(R.string.text_shared_record_expired)));

        d.open(new Intent(record));
        tap(d, R.id.btn_export_medical_records);
        assertTrue(d.click("Allergies"));
        tap(d, R.id.btn_finish_selection);
        assertEquals("SharePdfFragment", fragment(d));
        // A PDF viewer on the phone gets the exported file through the app's FileProvider.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.pdf";
        viewer.activityInfo.name = "org.example.pdf.Viewer";
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(Intent.createChooser(new Intent(Intent.ACTION_VIEW), ""), viewer);
        Intent pdf = starts(d, () -> AppDriver.tap(d.current.findViewById(R.id.btn_terms_agree)));
        // The export request carries the same [1] selected content as the share did.
        assertEquals("[1]", d.server().state().snapshot("exports").getAsJsonArray().get(0).getAsJsonObject().get("selectedContent").toString());
        File folder = d.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The file may land after the start is recorded, so up to 20 settles until the downloads
        // folder holds one.
        for (int i = 0; i < 20 && folder.list().length == 0; i++) {
            d.settle();
        }
        // Expects "Export " then two digits, dash, two digits, dash, four digits, dash, six digits
        // and ".pdf".
        assertTrue(folder.list()[0], folder.list()[0].matches("Export \\d\\d-\\d\\d-\\d{4}-\\d{6}\\.pdf"));
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The content URI must use the app's FileProvider authority, end in the file's name and
        // grant read permission.
        assertEquals("uk.co.patient.rennevo.provider", pdf.getData().getAuthority());
        assertEquals(folder.list()[0], pdf.getData().getLastPathSegment());
        assertTrue(pdf.toString(), (pdf.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void dateFilterMovesByThePeriodChosen() {
        Calendar wednesday = Calendar.getInstance();
        wednesday.set(2026, Calendar.DECEMBER, 9, 15, 30, 0);
        // The filter is built directly around a fixed Wednesday afternoon, without the app or a
        // sign-in.
        DateFilterView filter = new DateFilterView(RuntimeEnvironment.getApplication(), wednesday.getTime());
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(filter);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SimpleDateFormat day = new SimpleDateFormat("EEE d MMM yyyy HH:mm", Locale.UK);
        // The first range starts at that day's midnight; the end is compared only by its first 14
        // characters, which drops the time.
        assertEquals("Wed 9 Dec 2026 00:00", day.format(filter.getCurrentFromDate()));
        assertEquals("Wed 9 Dec 2026", day.format(filter.getCurrentToDate()).substring(0, 14));
        AppDriver.tap(filter.findViewById(R.id.date_picker_week_type));
        // Week widens the range to the Monday-to-Sunday week holding the day; substring lengths
        // vary with one- or two-digit days.
        assertEquals("Mon 7 Dec 2026", day.format(filter.getCurrentFromDate()).substring(0, 14));
        assertEquals("Sun 13 Dec 2026", day.format(filter.getCurrentToDate()).substring(0, 15));
        AppDriver.tap(filter.findViewById(R.id.btn_date_previous));
        // Previous moves back one week, to a Monday in the month before.
        assertEquals("Mon 30 Nov 2026", day.format(filter.getCurrentFromDate()).substring(0, 15));
        AppDriver.tap(filter.findViewById(R.id.date_picker_month_type));
        // Month then takes the month of the current from date, so the range starts at midnight on
        // that earlier month's first day.
        assertEquals("Sun 1 Nov 2026 00:00", day.format(filter.getCurrentFromDate()));
    }
}
