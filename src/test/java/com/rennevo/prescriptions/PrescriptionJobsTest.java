/*
 * Robolectric end-to-end tests for repeat prescriptions, cancelling a request, the nominated
 * pharmacy, the online pharmacy's services and medicine leaflets, driven through AppDriver against
 * a test server. Tests that need other data read a server snapshot, edit the JSON and replace it
 * before signing in, so the app loads the edited state; the server is reset after each test. The
 * helpers build on one another: driver then signIn then prescriptionsTab reach the screens, while
 * show, waitFor, press and tap pace the UI between steps. The fragments, sheet and shown helpers
 * walk the fragment tree to find sheets and dialogs, and showsTheWeek checks the layout of a
 * pharmacy's weekly schedule. The last two tests call the pharmacy mapper and the leaflet URL
 * builder directly, with no UI.
 */
package com.rennevo.prescriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alvonia.ui.AlvoNiaFragment;
import app.alvonia.ui.PharmacyDetailsFragment;
import app.alvonia.ui.SmartToNonSmartNominationFragment;

import app.contact.ExtendedRecord;
import app.linkage.NominatedPharmacyFragment;
import app.mapping3.SearchResultMapper;
import app.pharmacy.model.PharmacyEntity;
import app.prescription2.DeletePrescriptionRequestFragment;
import app.prescription2.PrescriptionRequestDetailsFragment;
import app.prescription2.PrescriptionsContainerFragment;
import app.prescription2.SelectPrescriptionFragment;
import app.schedule.dialog.ScheduleDialog;
import app.ui.dialog.NominatedPharmacySectionFragment;
import app.ui.dialog.PharmacyConsentBottomSheet;
import app.util.LeafletSearchUrls;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.alvonia.activity.AlvoNiaActivity;
import com.rennevo.alvonia.activity.AlvoNiaServicesActivity;
import com.rennevo.base.WebViewActivity;
import com.rennevo.validation.widget.ValidatedEditTextView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.patient.rennevo.R;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionJobsTest {
    /**
     * Undoes each test's replace calls and app actions, so seeded ids and counts hold again for
     * the next test.
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in with a longer auto-logout than the seed's, so longer paths are not signed out. */
    private static AppDriver driver() {
        AppDriver d = new AppDriver();
        d.keepSessionOpen();
        return d;
    }

    /** Signs in and, as a user does, closes the widget tip that the home screen opens over itself at a first sign-in. */
    private static void signIn(AppDriver d) {
        d.signIn();
        d.closeWidgetTip();
        show(d);
    }

    private static AppDriver prescriptionsTab(AppDriver d) {
        signIn(d);
        // click returns whether the text was found and clicked, so a missing navigation item fails
        // here and not at a later step.
        assertTrue(d.click(d.app.getString(R.string.text_navigation_repeat_medication)));
        d.follow();
        show(d);
        return d;
    }

    /** Lists that the small test screen leaves at no height are laid out as on a taller phone, then bound. */
    private static void show(AppDriver d) {
        d.settle();
        d.settle();
    }

    /** Waits (as a user would) until the screen shows this text. */
    private static boolean waitFor(AppDriver d, String text) {
        // Gives the screen at most ten rounds of show (twenty settles) and returns the final
        // check, so callers can assert it with the visible texts as the message.
        for (int i = 0; i < 10 && !d.texts().contains(text); i++) {
            show(d);
        }
        return d.texts().contains(text);
    }

    /**
     * Taps the view with this id in the current activity, then lets any navigation it starts be
     * followed and the result laid out.
     */
    private static void press(AppDriver d, int id) {
        AppDriver.tap(d.current.findViewById(id));
        d.follow();
        show(d);
    }

    @Test
    public void showsTheHistoryAndRequestsARepeatPrescription() {
        AppDriver d = prescriptionsTab(driver());
        assertTrue(d.describe(), d.visibleFragment() instanceof PrescriptionsContainerFragment);
        assertTrue(d.texts().toString(), waitFor(d, "1 medication"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList(
                d.app.getString(R.string.text_prescriptions_tab_requests), d.app.getString(R.string.text_prescriptions_tab_medications),
                "No recent orders. Archived orders from 1")));
        // The request-access action must not show for this seeded account.
        assertFalse(d.texts().toString(), d.texts().contains(d.app.getString(R.string.action_request_access)));
        assertTrue(d.texts().toString(), waitFor(d, "Atorvastatin 20mg tablets"));
        assertTrue(d.texts().toString(), d.texts().contains("Salbutamol 100micrograms inhaler"));
        // The seed's dates are relative to today: issued 25 days ago, next issue in 3 days, review
        // in 120 days, each formatted by day().
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Issued: " + day(-25), "Next issue: " + day(3),
                "Quantity: 28 tablet", "Review date: " + day(120))));

        press(d, R.id.newOrderButton);
        assertTrue(d.describe(), d.visibleFragment() instanceof SelectPrescriptionFragment);
        assertTrue(d.texts().toString(), waitFor(d, "Amlodipine 5mg tablets"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Issued: " + day(-60), "Quantity: 1 inhaler")));
        // Continue stays disabled until at least one medication is picked; picking one turns the
        // counter to "1 medication selected".
        assertFalse(d.current.findViewById(R.id.btn_select_prescriptions_continue).isEnabled());
        assertTrue(d.click("Amlodipine 5mg tablets"));
        assertTrue(d.texts().toString(), d.texts().contains("1 medication selected"));
        assertTrue(d.click("Continue"));
        d.follow();
        assertTrue(d.texts().toString(), waitFor(d, "One tablet daily"));
        // The confirm screen shows the nominated pharmacy by name and full address line.
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Riverside Pharmacy", "Riverside Pharmacy, 3 High Street, Riverside, RV1 3CD")));
        // The app sends the alert flag in the background.
        for (int i = 0; i < 10 && !d.server().state().snapshot("nomination").getAsJsonObject().get("nominatedPharmacyAlertDisplayed").getAsBoolean(); i++) {
            d.settle();
        }
        // The loop above settles at most ten times; this asserts that the flag did reach the
        // server within them.
        assertTrue(d.server().state().snapshot("nomination").getAsJsonObject().get("nominatedPharmacyAlertDisplayed").getAsBoolean());
        // The practice forbids [<>] in a comment, and only those.
        ValidatedEditTextView comment = d.current.findViewById(R.id.et_prescription_comment);
        // The comment holds both < and >, so the error lists them as "<, >" after the message
        // text.
        comment.setText("<b>both</b>");
        press(d, R.id.btn_confirm_request);
        // Only the seeded request is on the server, so the rejected comment sent nothing.
        assertEquals(1, d.server().state().snapshot("prescriptionRequests").getAsJsonArray().size());
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.text_request_prescription_comment_error_disallowed_chars) + "<, >"));
        comment.setText("Please quote ORG-Y12345 on the bag");
        press(d, R.id.btn_confirm_request);
        assertTrue(d.describe(), d.visibleFragment() instanceof PrescriptionRequestDetailsFragment);
        assertTrue(d.texts().toString(), waitFor(d, "Your request has been sent to your GP practice"));
        assertTrue(d.texts().toString(), d.texts().contains("Requested"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Amlodipine 5mg tablets",
                d.app.getString(R.string.label_your_comment), "Please quote ORG-Y12345 on the bag")));
        // The new request is the last element of the array; its drug id is the one behind the
        // picked medication.
        JsonArray requests = d.server().state().snapshot("prescriptionRequests").getAsJsonArray();
        JsonObject added = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("Requested", added.get("overallRequestStatus").getAsString());
        assertEquals("Please quote ORG-Y12345 on the bag", added.get("patientComment").getAsString());
        assertEquals("MED-1", added.getAsJsonArray("drugs").get(0).getAsJsonObject().getAsJsonObject("drug").get("id").getAsString());
    }

    /** A seed date relative to today, as the medication rows show it. */
    private static String day(int offset) {
        // The date is taken in the Europe/London zone and turned into a Date at the start of that
        // day in the system zone, which SimpleDateFormat also uses, so the printed day is
        // London's; for example, day(3) prints the London date three days from today.
        LocalDate date = LocalDate.now(ZoneId.of("Europe/London")).plusDays(offset);
        return new SimpleDateFormat("d MMM yyyy", Locale.UK).format(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    @Test
    public void aRequestWithoutItsDrugListIsStillListed() {
        // Copies the first seeded request and gives it a new id, a request date and the current
        // flag, then removes its drugs array, so the list must render a request with no drugs.
        AppDriver d = driver();
        JsonArray requests = d.server().state().snapshot("prescriptionRequests").getAsJsonArray();
        JsonObject bare = requests.get(0).getAsJsonObject().deepCopy();
        bare.addProperty("id", "RX-3003");
        bare.addProperty("requestDate", "2026-12-14T09:00:00");
        bare.addProperty("isCurrent", true);
        bare.remove("drugs");
        requests.add(bare);
        d.server().state().replace("prescriptionRequests", requests);
        prescriptionsTab(d);
        // Rows are labelled with the formatted request date, a middle dot and the request id.
        assertTrue(d.texts().toString(), waitFor(d, "Dec 14, 2026 · RX-3003"));
    }

    @Test
    public void opensARequestAndCancelsIt() {
        AppDriver d = driver();
        JsonArray requests = d.server().state().snapshot("prescriptionRequests").getAsJsonArray();
        // The copy is made cancellable and "Requested", with the same status on its first drug, so
        // the details screen offers cancelling.
        JsonObject current = requests.get(0).getAsJsonObject().deepCopy();
        current.addProperty("id", "RX-3002");
        current.addProperty("requestDate", "2026-12-14T09:00:00");
        current.addProperty("overallRequestStatus", "Requested");
        current.addProperty("overallRequestStatusDescription", "Your request has been sent to your GP practice");
        current.addProperty("canCancel", true);
        current.addProperty("isCurrent", true);
        current.getAsJsonArray("drugs").get(0).getAsJsonObject().addProperty("requestStatus", "Requested");
        requests.add(current);
        d.server().state().replace("prescriptionRequests", requests);
        prescriptionsTab(d);
        assertTrue(d.texts().toString(), waitFor(d, "Dec 14, 2026 · RX-3002"));

        assertTrue(d.click("Dec 14, 2026 · RX-3002"));
        d.follow();
        show(d);
        assertTrue(d.describe(), d.visibleFragment() instanceof PrescriptionRequestDetailsFragment);
        assertTrue(d.texts().toString(), waitFor(d, "Pharmacy: Riverside Pharmacy"));
        assertTrue(d.texts().toString(), d.texts().contains("Your request has been sent to your GP practice"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList(d.app.getString(R.string.label_gp_comment), "Issued")));

        assertTrue(d.click(d.app.getString(R.string.text_request_prescription_cancel_request)));
        d.follow();
        assertTrue(d.describe(), d.visibleFragment() instanceof DeletePrescriptionRequestFragment);
        press(d, R.id.btn_delete_request);
        // An empty reason shows the reason error, and both requests (the seeded one and the added
        // one) are still on the server.
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.error_reason_empty)));
        assertEquals(2, d.server().state().snapshot("prescriptionRequests").getAsJsonArray().size());
        ((ValidatedEditTextView) d.current.findViewById(R.id.et_cancel_reason)).setText("No longer needed");
        // With a reason given, the cancel removes the added request, leaving only the seeded
        // RX-3001.
        press(d, R.id.btn_delete_request);
        JsonArray left = d.server().state().snapshot("prescriptionRequests").getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("RX-3001", left.get(0).getAsJsonObject().get("id").getAsString());
    }

    /**
     * Turns on both online-pharmacy flags before sign-in, so the home screen opens the consent
     * sheet; tapping its icon puts it off, then the tip is closed and the profile's nomination
     * screen is opened.
     */
    private static AppDriver nominatedPharmacy() {
        AppDriver d = driver();
        JsonObject settings = d.server().state().snapshot("accountSettings").getAsJsonObject();
        settings.addProperty("isAlvoNiaEnabled", true);
        settings.addProperty("alvoNiaUpSellEnabled", true);
        d.server().state().replace("accountSettings", settings);
        d.signIn();
        // The home screen offers to activate the online pharmacy; the user puts it off.
        AppDriver.tap(((PharmacyConsentBottomSheet) shown(d, PharmacyConsentBottomSheet.class)).getBinding().mIcon);
        show(d);
        d.closeWidgetTip();
        show(d);
        d.openProfile();
        assertTrue(d.click(d.app.getString(R.string.text_profile_option_nomination)));
        d.follow();
        show(d);
        return d;
    }

    @Test
    public void showsTheNominatedPharmacy() {
        AppDriver d = nominatedPharmacy();
        assertTrue(d.describe(), d.visibleFragment() instanceof NominatedPharmacyFragment);
        assertTrue(d.texts().toString(), waitFor(d, "Riverside Pharmacy"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("RV1 3CD", "01632 960111")));
        // The online-pharmacy text stays hidden for this ordinary nominated pharmacy.
        assertEquals(View.GONE, d.current.findViewById(R.id.alvoNiaText).getVisibility());
        opensTheWeek(d, d.current.findViewById(R.id.pharmacyTimeText));

        // Tapping the title switches the screen into a mode that shows a done action and the
        // remove button.
        tap(d, d.current.findViewById(R.id.tv_pharmacy_title));
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.done)));
        AppDriver.tap(d.current.findViewById(R.id.removeImageButton));
        show(d);
        // The neutral button leaves the nomination unchanged, so the seeded code FA123 is still on
        // the server.
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEUTRAL));
        show(d);
        assertEquals("FA123", d.server().state().snapshot("nomination").getAsJsonObject().get("pharmacyNacsCode").getAsString());
        AppDriver.tap(d.current.findViewById(R.id.removeImageButton));
        show(d);
        // The positive button removes it: the server's code becomes JSON null, the empty state
        // shows and the pharmacy's phone number is gone.
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        show(d);
        assertTrue(d.server().state().snapshot("nomination").getAsJsonObject().get("pharmacyNacsCode").isJsonNull());
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.text_pharmacy_nomination_empty_state)));
        assertFalse(d.texts().toString(), d.texts().contains("01632 960111"));
    }

    @Test
    public void nominatesAnotherPharmacyFromTheProfileAndLeavesTheSearch() {
        AppDriver d = nominatedPharmacy();
        // Opening FB456 all day makes it open now, which the sheet checks below depend on.
        openAllDayToday(d, "FB456");
        assertTrue(d.click(d.app.getString(R.string.action_edit_pharmacy)));
        d.follow();
        assertTrue(d.describe(), d.visibleFragment() instanceof AlvoNiaFragment);
        // The online pharmacy's sheet offers it as a smart pharmacy; an ordinary one that is open now is not.
        EditText postcode = d.current.findViewById(R.id.et_pharmacy_search);
        // This postcode's search finds the online pharmacy, whose sheet must show the smart label.
        postcode.setText("EX9 9ZZ");
        tap(d, d.current.findViewById(R.id.btn_search));
        assertTrue(d.texts().toString(), waitFor(d, "Online Pharmacy Direct"));
        assertTrue(d.click("Online Pharmacy Direct"));
        show(d);
        assertTrue(offeredAsSmart(d));
        tap(d, sheet(d).getDialog().findViewById(R.id.closeButton));
        postcode.setText("RV1 2AB");
        tap(d, d.current.findViewById(R.id.btn_search));
        assertTrue(d.texts().toString(), waitFor(d, "Mill Lane Chemist"));
        assertTrue(d.click("Mill Lane Chemist"));
        show(d);
        assertFalse(offeredAsSmart(d));
        // The call-to-action is pressed twice, each press spaced by tap, before the confirmation
        // sheet's secondary button nominates the pharmacy.
        View action = sheet(d).getDialog().findViewById(R.id.buttonCta);
        tap(d, action);
        tap(d, action);
        tap(d, ((SmartToNonSmartNominationFragment) sheet(d)).binding.secondaryButton);
        d.follow();
        assertEquals("FB456", d.server().state().snapshot("nomination").getAsJsonObject().get("pharmacyNacsCode").getAsString());
        // After nominating from the profile, the search activity is finishing, so the user leaves
        // the search.
        assertTrue(d.describe(), d.current instanceof AlvoNiaActivity && d.current.isFinishing());
    }

    /** Gives this seeded pharmacy one session today that spans the whole day, so it is open now. */
    private static void openAllDayToday(AppDriver d, String nacsCode) {
        // Every pharmacy with this code is changed, since the loop does not stop at the first
        // match; only the first opening-times entry and its first session are edited.
        JsonArray pharmacies = d.server().state().snapshot("pharmacies").getAsJsonArray();
        for (int i = 0; i < pharmacies.size(); i++) {
            JsonObject pharmacy = pharmacies.get(i).getAsJsonObject();
            if (nacsCode.equals(pharmacy.get("nacsCode").getAsString())) {
                JsonObject day = pharmacy.getAsJsonArray("openingTimes").get(0).getAsJsonObject();
                // Maps ISO days (Monday 1 to Sunday 7) to the values 1 to 6, then 0 for Sunday;
                // for example, Saturday 6 stays 6 and Sunday 7 becomes 0.
                day.addProperty("day", LocalDate.now().getDayOfWeek().getValue() % 7);
                day.getAsJsonArray("timesSessions").get(0).getAsJsonObject().addProperty("from", "00:00");
                day.getAsJsonArray("timesSessions").get(0).getAsJsonObject().addProperty("to", "23:59");
            }
        }
        d.server().state().replace("pharmacies", pharmacies);
    }

    /** Whether the pharmacy sheet shown offers its pharmacy as a smart pharmacy ("Smart pharmacy" shows on it). */
    private static boolean offeredAsSmart(AppDriver d) {
        // Looks in the sheet's whole dialog window for a shown TextView whose text equals the
        // smart-pharmacy label; contentEquals compares it as a CharSequence, so styled text also
        // matches.
        String smart = d.app.getString(R.string.label_alvo_nia);
        return !AppDriver.shownViews(sheet(d).getDialog().getWindow().getDecorView(), TextView.class,
                text -> smart.contentEquals(text.getText())).isEmpty();
    }

    /** The bottom sheet shown over the current screen. */
    private static DialogFragment sheet(AppDriver d) {
        // Keeps the last added DialogFragment in the order fragments() gives, so a sheet opened
        // over another one wins; returns null when none is added, which the keep-current test
        // asserts.
        DialogFragment found = null;
        for (Fragment f : fragments(((FragmentActivity) d.current).getSupportFragmentManager())) {
            if (f instanceof DialogFragment && f.isAdded()) {
                found = (DialogFragment) f;
            }
        }
        return found;
    }

    /**
     * Depth-first in pre-order: each fragment comes before its own child fragments, so dialogs
     * nested in child managers are found too.
     */
    private static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            out.addAll(fragments(f.getChildFragmentManager()));
        }
        return out;
    }

    /** Presses a button a second or more after the last press, as a user would (the app ignores quicker taps). */
    private static void tap(AppDriver d, View button) {
        // Sleeps 1.1 seconds so the app's one-second tap guard is passed; an interrupt is rethrown
        // unchecked so tests need no throws clause.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.tap(button);
        show(d);
    }

    @Test
    public void homeCardShowsTheNominatedPharmacyThenFindsPharmaciesNearbyAndNominatesOne() {
        AppDriver d = driver();
        signIn(d);
        // The home card shows the seeded nominated pharmacy's name, postcode and phone number
        // without any navigation.
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Riverside Pharmacy", "RV1 3CD", "01632 960111")));
        opensTheWeek(d, shown(d, NominatedPharmacySectionFragment.class).getView().findViewById(R.id.pharmacyTimeText));
        AppDriver.tap(shown(d, NominatedPharmacySectionFragment.class).getView().findViewById(R.id.action_button));
        d.follow();
        assertTrue(d.describe(), d.visibleFragment() instanceof AlvoNiaFragment);
        assertTrue(d.texts().toString(), waitFor(d, "Mill Lane Chemist"));
        assertTrue(d.texts().toString(), d.texts().contains("Riverside Pharmacy"));
        assertEquals(View.GONE, d.current.findViewById(R.id.errorContainer).getVisibility());

        EditText postcode = d.current.findViewById(R.id.et_pharmacy_search);
        // An empty postcode must show the enter-postcode prompt and clear the earlier results.
        postcode.setText("");
        tap(d, d.current.findViewById(R.id.btn_search));
        assertTrue(d.texts().toString(), d.texts().contains(d.app.getString(R.string.text_enter_postcode)));
        assertFalse(d.texts().toString(), d.texts().contains("Mill Lane Chemist"));
        postcode.setText("RV1 3CD");
        tap(d, d.current.findViewById(R.id.btn_search));
        assertTrue(d.texts().toString(), waitFor(d, "Mill Lane Chemist"));

        assertTrue(d.click("Mill Lane Chemist"));
        show(d);
        assertTrue(String.valueOf(sheet(d)), sheet(d) instanceof PharmacyDetailsFragment);
        // The details sheet reads 08:30 - 17:30 for Monday, while the schedule dialog in
        // opensTheWeek reads 09:00 - 18:00.
        showsTheWeek(d, sheet(d).getDialog().getWindow().getDecorView(), "08:30 - 17:30");
        // The progress bar must be gone, showing the sheet finished loading before its action is
        // pressed.
        assertEquals(View.GONE, sheet(d).getDialog().findViewById(R.id.progressBar).getVisibility());
        View action = sheet(d).getDialog().findViewById(R.id.buttonCta);
        tap(d, action);
        tap(d, action);
        assertTrue(String.valueOf(sheet(d)), sheet(d) instanceof SmartToNonSmartNominationFragment);
        SmartToNonSmartNominationFragment confirm = (SmartToNonSmartNominationFragment) sheet(d);
        // The confirmation sheet shows the chosen pharmacy's name in detailTwo and its address in
        // detailOne.
        assertEquals("Mill Lane Chemist", confirm.binding.detailTwo.getText().toString());
        assertEquals("40 Mill Lane, Riverside, RV1 2AB", confirm.binding.detailOne.getText().toString());
        // The secondary button nominates the chosen pharmacy; the server's code becomes FB456 and
        // the nominated-pharmacy screen shows the new name and phone number.
        tap(d, ((SmartToNonSmartNominationFragment) sheet(d)).binding.secondaryButton);
        d.follow();
        show(d);
        assertEquals("FB456", d.server().state().snapshot("nomination").getAsJsonObject().get("pharmacyNacsCode").getAsString());
        assertTrue(d.describe(), d.visibleFragment() instanceof NominatedPharmacyFragment);
        assertTrue(d.texts().toString(), waitFor(d, "Mill Lane Chemist"));
        assertTrue(d.texts().toString(), d.texts().contains("01632 960222"));
    }

    @Test
    public void keepingTheCurrentPharmacyClosesTheChangeWithoutNominating() {
        AppDriver d = driver();
        signIn(d);
        // The code nominated before any change is captured so it can be compared after the user
        // keeps their pharmacy.
        String before = d.server().state().snapshot("nomination").getAsJsonObject().get("pharmacyNacsCode").getAsString();
        AppDriver.tap(shown(d, NominatedPharmacySectionFragment.class).getView().findViewById(R.id.action_button));
        d.follow();
        assertTrue(d.texts().toString(), waitFor(d, "Mill Lane Chemist"));
        assertTrue(d.click("Mill Lane Chemist"));
        show(d);
        View action = sheet(d).getDialog().findViewById(R.id.buttonCta);
        tap(d, action);
        tap(d, action);
        assertTrue(String.valueOf(sheet(d)), sheet(d) instanceof SmartToNonSmartNominationFragment);
        // The primary button keeps the current pharmacy: no nomination is sent, the search screen
        // stays, and no sheet is left added.
        tap(d, ((SmartToNonSmartNominationFragment) sheet(d)).binding.primaryButton);
        d.follow();
        show(d);
        assertEquals(before, d.server().state().snapshot("nomination").getAsJsonObject().get("pharmacyNacsCode").getAsString());
        assertTrue(d.describe(), d.visibleFragment() instanceof AlvoNiaFragment);
        assertEquals(null, sheet(d));
    }

    /** Taps the pharmacy's opening hours, reads the week on the schedule that opens, and closes it. */
    private static void opensTheWeek(AppDriver d, View hours) {
        // The schedule is found as an added ScheduleDialog fragment; its close button is pressed
        // through tap so the one-second guard is respected.
        tap(d, hours);
        Dialog schedule = ((DialogFragment) shown(d, ScheduleDialog.class)).getDialog();
        showsTheWeek(d, schedule.getWindow().getDecorView(), "09:00 - 18:00");
        tap(d, schedule.findViewById(R.id.bottom_close_btn));
    }

    /** The seeded pharmacies open on Mondays only: the title, then each day, Monday first, beside its hours, each under the one before; no "not available". */
    private static void showsTheWeek(AppDriver d, View window, String monday) {
        // Only shown TextViews with text are collected, in the order shownViews returns. With the
        // title at index t, day i sits at t+1+2i and its hours at t+2+2i; for example, Monday is
        // at t+1 and t+2 and Sunday at t+13 and t+14.
        List<TextView> shown = AppDriver.shownViews(window, TextView.class, text -> text.length() > 0);
        List<String> texts = new ArrayList<>();
        shown.forEach(text -> texts.add(text.getText().toString()));
        int title = texts.indexOf(d.app.getString(R.string.label_schedule_title));
        assertTrue(texts.toString(), title >= 0 && !texts.contains(d.app.getString(R.string.label_time_not_available)));
        int[] days = {R.string.text_day_monday, R.string.text_day_tuesday, R.string.text_day_wednesday, R.string.text_day_thursday,
                R.string.text_day_friday, R.string.text_day_saturday, R.string.text_day_sunday};
        for (int i = 0, row = title + 1; i < 7; i++, row += 2) {
            assertEquals(texts.toString(), Arrays.asList(d.app.getString(days[i]), i == 0 ? monday : "Closed"), texts.subList(row, row + 2));
            // Each day's label must sit lower than the text before it (the title or the previous
            // day's hours) and share its top with its own hours.
            assertTrue(texts.get(row), top(shown.get(row - 1)) < top(shown.get(row)) && top(shown.get(row)) == top(shown.get(row + 1)));
        }
    }

    /**
     * Returns the y coordinate that getLocationOnScreen puts at index 1, used to compare rows.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Returns the first added fragment of this type in pre-order, or null, which the consent test
     * checks to see the sheet has closed.
     */
    private static Fragment shown(AppDriver d, Class<?> type) {
        for (Fragment f : fragments(((FragmentActivity) d.current).getSupportFragmentManager())) {
            if (type.isInstance(f) && f.isAdded()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void activatesTheOnlinePharmacyThenShowsItsServices() {
        AppDriver d = driver();
        JsonObject settings = d.server().state().snapshot("accountSettings").getAsJsonObject();
        // Only the online-pharmacy flag is set here (not the upsell one), and the nomination is
        // changed to FC789 before sign-in.
        settings.addProperty("isAlvoNiaEnabled", true);
        d.server().state().replace("accountSettings", settings);
        JsonObject nomination = d.server().state().snapshot("nomination").getAsJsonObject();
        nomination.addProperty("pharmacyNacsCode", "FC789");
        d.server().state().replace("nomination", nomination);
        d.signIn();
        show(d);
        PharmacyConsentBottomSheet consent = (PharmacyConsentBottomSheet) shown(d, PharmacyConsentBottomSheet.class);
        assertTrue(d.describe(), consent != null);
        // The opt-in is off before the consent sheet is confirmed and on after it, and the sheet
        // is no longer added.
        assertFalse(d.optedIn("useNhsNumber"));
        tap(d, consent.getBinding().mConfirmButton);
        assertTrue(d.optedIn("useNhsNumber"));
        assertTrue(d.describe(), shown(d, PharmacyConsentBottomSheet.class) == null);
        d.closeWidgetTip();
        show(d);

        assertTrue(d.click(d.app.getString(R.string.text_navigation_repeat_medication)));
        d.follow();
        show(d);
        assertTrue(d.texts().toString(), d.click(d.app.getString(R.string.text_prescriptions_pharmacy)));
        assertTrue(d.texts().toString(), waitFor(d, "Weight management"));
        assertTrue(d.texts().toString(), d.texts().contains("Online Pharmacy Direct"));
        // The tab lists only some services, so this one appears only on the full services screen.
        assertFalse(d.texts().toString(), d.texts().contains("Stop smoking support"));
        RecyclerView services = d.current.findViewById(R.id.rv_services_list);
        // Scrolls the services list to its last item so the view-all control is laid out; the tap
        // goes to that text's parent view.
        services.scrollToPosition(services.getAdapter().getItemCount() - 1);
        show(d);
        AppDriver.tap((View) d.current.findViewById(R.id.tv_sp_view_all_service).getParent());
        d.follow();
        show(d);
        assertTrue(d.describe(), d.current instanceof AlvoNiaServicesActivity);
        assertTrue(d.texts().toString(), waitFor(d, "Stop smoking support"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("Flu vaccination", "10 minutes", "Travel health advice",
                d.app.getString(R.string.pharmacy_services_title, "Online Pharmacy Direct"))));
    }

    @Test
    public void readsAMedicineLeaflet() {
        AppDriver d = driver();
        signIn(d);
        assertTrue(d.click(d.app.getString(R.string.text_navigation_more)));
        d.follow();
        assertTrue(d.click("Medical records option"));
        d.follow();
        assertTrue(d.click("Medications (4)"));
        d.follow();
        assertTrue(d.texts().toString(), waitFor(d, "Amoxicillin 500mg capsules"));
        // The info icon opens a web view on the built-in leaflet search, with the drug name's
        // spaces encoded as plus signs.
        press(d, R.id.iv_item_info);
        assertTrue(d.describe(), d.current instanceof WebViewActivity);
        WebView page = AppDriver.views(d.current.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("https://leaflets.example/search.asp?searchterm=Amoxicillin+500mg+capsules&collections=Medicine_Leaflets",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void onlyANominationTheBackendLetsGoOffersRemoval() {
        // Both entities carry the same code and name; only the one with canDeletePharmacy set maps
        // to a flagged record.
        PharmacyEntity kept = PharmacyEntity.builder().nacsCode("FA123").name("Riverside Pharmacy").build();
        PharmacyEntity removable = PharmacyEntity.builder().nacsCode("FA123").name("Riverside Pharmacy").build();
        removable.setCanDeletePharmacy(true);
        assertFalse(new SearchResultMapper(null, false).map(kept).isFlagged());
        ExtendedRecord record = new SearchResultMapper(null, false).map(removable);
        assertTrue(record.isFlagged());
        assertEquals("FA123", record.getIdentifier());
        // The mapped record keeps the pharmacy code as its identifier and has consent off, and an
        // empty domain model maps to the Empty record.
        assertFalse(record.isConsentEnabled());
        assertTrue(new SearchResultMapper(null, false).map(new PharmacyEntity.EmptyDomainModel()) instanceof ExtendedRecord.Empty);
    }

    @Test
    public void leafletSearchUsesThePracticeSearchPageOrTheBuiltInOne() {
        // A practice search page is used when one is given; the term is trimmed, its inner spaces
        // become plus signs, and a medicine-leaflet filter is added.
        assertEquals("https://search.example/find?searchterm=hay+fever+tablets&filters=pageMedicineLeaflet",
                LeafletSearchUrls.medicineSearchUrl(" hay fever tablets ", "https://search.example/find"));
        // An empty practice page falls back to the built-in leaflet search with its collections
        // parameter.
        assertEquals("https://leaflets.example/search.asp?searchterm=Salbutamol&collections=Medicine_Leaflets",
                LeafletSearchUrls.medicineSearchUrl("Salbutamol", ""));
        // Condition searches on a practice page add a different filter value from medicine
        // searches.
        assertEquals("https://search.example/find?searchterm=asthma&filters=PatientInformationLeaflet",
                LeafletSearchUrls.conditionSearchUrl("asthma", "https://search.example/find"));
    }
}
