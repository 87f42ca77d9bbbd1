/*
 * Robolectric tests that drive the GP registration and linking flows end to end through AppDriver,
 * against a test server whose JSON state is read with snapshot and changed with replace. A test
 * builds a driver, optionally changes server state, keeps the session open, signs in, opens a
 * screen by intent, taps and fills views, and then checks the visible fragment, the shown texts
 * and the records the server has stored. Views are reached by reflection: field finds a screen's
 * private binding, included reads a public view or nested binding from it, and bound casts that
 * result to a View. The browse helper stands in for the external browser between the app's link
 * page and its app-link return.
 */
package com.rennevo.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.gp.ui.AlreadyRegisteredFragment;
import app.gp.ui.ChangeGpCompleteFragment;
import app.gp.ui.LinkToGpWithNhsLoginFragment;
import app.gp.ui.PersonalDetailsFragment;
import app.gp.ui.PracticeSearchFragment;
import app.gp.ui.RegistrationCompleteFragment;
import app.gp.ui.RegistrationLetterFragment;
import app.gp.ui.SubscribeEmailFragment;
import app.linkage.UserPracticeFragment;
import app.ui2.OnBoardingFragment;

import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.registration.activity.LinkedRegistrationActivity;
import com.rennevo.usersession.UserSessionActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.patient.rennevo.R;

/** GP registration and linkage. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

    @After
    public void reset() {
        // This runs after every test, so the snapshots a test replaces and the records its flows
        // create (registrations, subscriptions) do not carry into the next test.
        AppDriver.resetServer();
    }

    private static AppDriver signIn() {
        // Uses the server's default patient with nothing replaced, and calls keepSessionOpen
        // before signIn, the same order every test here uses.
        AppDriver driver = new AppDriver();
        driver.keepSessionOpen();
        driver.signIn();
        return driver;
    }

    /** The texts typed into or prefilled in the shown fields of the form. */
    private static List<String> filled(AppDriver driver) {
        // Only fields whose text is not empty are collected, in the order shownViews returns them.
        // A form that prefills four of its fields therefore yields four entries, such as Jane,
        // Doe, 12/03/1984 and RV1 2AB, and a form that prefills two yields two. Tests compare
        // these lists by position.
        List<String> out = new ArrayList<>();
        for (EditText field : AppDriver.shownViews(driver.current.getWindow().getDecorView(), EditText.class, field -> field.length() > 0)) {
            out.add(field.getText().toString());
        }
        return out;
    }

    @Test
    public void linkGpWidgetLinksTheGpWithNhsLogin() {
        // The patient has userType 5 and the map screen is off, so the link-GP widget intent opens
        // the NHS login linking screen.
        AppDriver driver = untetheredSignIn(false);
        driver.open(LinkedRegistrationActivity.createWidgetIntent(driver.app, "WIDGET_LINK_GP"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof LinkToGpWithNhsLoginFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.no_reg_letter_olr_disabled_nhs_login_enabled_title)));

        // Tapping the binding view named timeText opens the child fragment tagged "More Info". The
        // test waits with settle before looking that fragment up.
        AppDriver.tap(bound(driver.visibleFragment(), "timeText"));
        driver.settle();
        Fragment moreInfo = driver.visibleFragment().getChildFragmentManager().findFragmentByTag("More Info");
        List<TextView> info = AppDriver.shownViews(moreInfo.getView(), TextView.class, text -> true);
        // The sheet must show the NHS login title and must not show the registration-letter title.
        assertTrue(String.valueOf(info), info.stream().anyMatch(text -> text.getText().toString().equals(driver.app.getString(R.string.label_nhs_title)))
                && info.stream().noneMatch(text -> text.getText().toString().equals(driver.app.getString(R.string.label_register_letter_title))));
        // The sheet's avatarImage view closes it, which the test checks by seeing that the
        // fragment is no longer added.
        AppDriver.tap(bound(moreInfo, "avatarImage"));
        driver.settle();
        assertTrue(driver.describe(), !moreInfo.isAdded());

        // The linking activity is kept before continuing, so browse can finish it if the app link
        // comes back with CLEAR_TOP aimed at its class.
        Activity linking = driver.current;
        assertTrue(driver.texts().toString(), driver.click(driver.app.getString(R.string.action_continue_with_nhs_login)));
        driver.follow();
        // The link page is the last URL loaded into the first WebView of the activity that opens.
        // It must carry the NhsLogin provider and the signed-in user's id.
        String linkPage = Shadows.shadowOf(AppDriver.views(driver.current.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl();
        assertTrue(linkPage, linkPage.contains("/NhsLogin/LinkGpPractice?provider=NhsLogin") && linkPage.contains("userId=EU-100245"));
        browse(driver, linkPage, linking);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof RegistrationCompleteFragment);
        // Linking changes the patient's userType from the 5 set at sign-in to 0, and records
        // NhsLogin as what linked the account.
        assertEquals(0, driver.server().state().snapshot("patients").getAsJsonObject().get("userType").getAsInt());
        assertEquals("NhsLogin", driver.server().state().snapshot("account").getAsJsonObject().get("linkedBy").getAsString());
    }

    /** The GP linking page's more-info sheet closes only with its own buttons: Back leaves it shown. */
    @Test
    public void moreInfoSheetStaysShownOnBack() {
        AppDriver driver = untetheredSignIn(false);
        driver.open(LinkedRegistrationActivity.createWidgetIntent(driver.app, "WIDGET_LINK_GP"));
        driver.follow();
        AppDriver.tap(bound(driver.visibleFragment(), "timeText"));
        driver.settle();
        // The sheet is cast to DialogFragment so its dialog can be reached. Back is sent straight
        // to that dialog rather than through the activity.
        DialogFragment moreInfo = (DialogFragment) driver.visibleFragment().getChildFragmentManager().findFragmentByTag("More Info");
        moreInfo.getDialog().onBackPressed();
        driver.settle();
        assertTrue(driver.describe(), moreInfo.isAdded() && moreInfo.getDialog().isShowing());
    }

    @Test
    public void nhsLinkageErrorIsExplainedAndAPracticeCodeLeadsToOnlineRegistration() {
        AppDriver driver = signIn();
        // The launch arguments carry "13003" as their last value and no practice code. With them
        // the linking screen opens and shows the toast asserted next.
        driver.open(LinkedRegistrationActivity.createChangeGpIntent(driver.app,
                new LinkedRegistrationActivity.RegistrationLaunchArgs(false, false, false, null, "13003")));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof LinkToGpWithNhsLoginFragment);
        assertEquals("Sorry, we could not link your GP practice because your NHS login has not been verified. Please try again.",
                ShadowToast.getTextOfLatestToast());

        // The linking activity is finished before the practice-code flow opens, so only the new
        // activity is current.
        driver.current.finish();
        openOnlineRegistrationWithPracticeCode(driver);
        Fragment details = driver.visibleFragment();
        assertEquals(Arrays.asList("Jane", "Doe", "12/03/1984", "RV1 2AB"), filled(driver));
        // Each pair holds a binding field name and the hint expected on the first TextInputLayout
        // inside it. The binding named emailField carries the last-name hint.
        for (String[] field : new String[][] {{"firstNameField", driver.app.getString(R.string.label_your_first_name)}, {"emailField", driver.app.getString(R.string.label_your_last_name)}}) {
            assertEquals(field[1], String.valueOf(AppDriver.views(bound(details, field[0]), com.google.android.material.textfield.TextInputLayout.class).get(0).getHint()));
        }
        AppDriver.tap(bound(details, "closeIcon"));
        fill(bound(details, "lastNameField"), "12");
        // rb_female is looked up by view id rather than through the binding, because it is read
        // from the fragment's view.
        AppDriver.tap(details.getView().findViewById(R.id.rb_female));
        AppDriver.tap(bound(details, "submitButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ChangeGpCompleteFragment);
        // The first stored online registration must carry the practice code Y12345 from the launch
        // arguments, together with the prefilled name and postcode.
        JsonObject online = driver.server().state().snapshot("onlineRegistrations").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Y12345 Jane Doe RV1 2AB", online.get("practiceKey").getAsString() + " " + online.get("forename").getAsString()
                + " " + online.get("surname").getAsString() + " " + online.get("postcode").getAsString());
    }

    /** Change GP with a practice code, confirmed: the online registration's personal details form. */
    private static void openOnlineRegistrationWithPracticeCode(AppDriver driver) {
        // The launch arguments here have true as their first value and Y12345 as the practice
        // code. Tapping confirmButton on the screen that opens leads to the personal details form
        // that callers fill.
        driver.open(LinkedRegistrationActivity.createChangeGpIntent(driver.app,
                new LinkedRegistrationActivity.RegistrationLaunchArgs(true, false, false, "Y12345", null)));
        driver.follow();
        driver.settle();
        AppDriver.tap(bound(driver.visibleFragment(), "confirmButton"));
        driver.follow();
    }

    @Test
    public void threeUnmatchedOnlineRegistrationsOfferEmailUpdates() {
        AppDriver driver = new AppDriver();
        // The radius search feature is turned off in the server settings before sign-in, and
        // keepSessionOpen and signIn follow only after that change.
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("enableCareProvidersSearchWithRadiusFeature", false);
        driver.server().state().replace("globalSettings", settings);
        driver.keepSessionOpen();
        driver.signIn();
        openOnlineRegistrationWithPracticeCode(driver);
        // Attempts 1 and 2 must each land on RegistrationLetterFragment, and going back returns to
        // the details form for the next try. After attempt 3 there is no going back, so the screen
        // it leads to is the one checked after the loop.
        for (int attempt = 1; attempt <= 3; attempt++) {
            Fragment details = driver.visibleFragment();
            fill(bound(details, "emailField"), "Smith");
            fill(bound(details, "lastNameField"), "12");
            AppDriver.tap(details.getView().findViewById(R.id.rb_female));
            AppDriver.tap(bound(details, "submitButton"));
            driver.follow();
            if (attempt < 3) {
                assertTrue(driver.describe(), driver.visibleFragment() instanceof RegistrationLetterFragment);
                ((ComponentActivity) driver.current).getOnBackPressedDispatcher().onBackPressed();
                driver.follow();
            }
        }
        Fragment subscribe = driver.visibleFragment();
        assertTrue(driver.describe(), subscribe instanceof SubscribeEmailFragment);
        assertTrue(!bound(subscribe, "progressBar").isShown());
        // None of the three submissions left a stored online registration.
        assertEquals(0, driver.server().state().snapshot("onlineRegistrations").getAsJsonArray().size());

        // The subscribe form is prefilled from the account: the email and both names appear among
        // the shown texts with their labels.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList(driver.app.getString(R.string.label_your_email),
                "jane.doe@example.com", "Jane", driver.app.getString(R.string.label_your_last_name), "Doe")));
        assertEquals(driver.app.getString(R.string.label_your_first_name), AppDriver.views(bound(subscribe, "thirdField"), EditText.class).get(0).getHint().toString());
        // An incomplete address is rejected with the invalid-email error, and no subscription is
        // stored.
        fill(bound(subscribe, "firstField"), "jane.doe@");
        AppDriver.tap(bound(subscribe, "submitButton"));
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.registration_email_address_is_invalid_error)));
        assertEquals(0, driver.server().state().snapshot("subscriptions").getAsJsonArray().size());
        // An invalid last name is reported as an invalid last name.
        fill(bound(subscribe, "secondField"), "Doe1");
        // fill calls the field's focus-change listener, so the last-name check runs when the field
        // is left, without a submit.
        driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.registration_family_name_is_invalid_error))
                && !driver.texts().contains(driver.app.getString(R.string.registration_given_name_is_invalid_error)));
        fill(bound(subscribe, "secondField"), "Doe");
        fill(bound(subscribe, "firstField"), "jane.doe@example.com");
        AppDriver.tap(bound(subscribe, "submitButton"));
        driver.follow();
        // The fragment is found in the support fragment manager by its tag, its class name. The
        // success message must be one of the TextViews in its view.
        Fragment done = ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag(SubscribeEmailFragment.class.getName());
        assertTrue(String.valueOf(done), !AppDriver.views(done.getView(), TextView.class, shown -> shown.getText().toString().equals(driver.app.getString(R.string.registration_subscribe_for_updates_success_message))).isEmpty());
        JsonObject subscription = driver.server().state().snapshot("subscriptions").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("jane.doe@example.com Jane Doe", subscription.get("email").getAsString() + " "
                + subscription.get("firstName").getAsString() + " " + subscription.get("surname").getAsString());
    }

    @Test
    public void registrationCompleteShowsTheNewPracticeAndGoesHome() {
        AppDriver driver = new AppDriver();
        JsonObject patients = driver.server().state().snapshot("patients").getAsJsonObject();
        // Setting userType to 5 before sign-in makes sign-in followed by follow land straight on
        // RegistrationCompleteFragment.
        patients.addProperty("userType", 5);
        driver.server().state().replace("patients", patients);
        driver.keepSessionOpen();
        driver.signIn();
        driver.follow();
        Fragment complete = driver.visibleFragment();
        assertTrue(driver.describe(), complete instanceof RegistrationCompleteFragment);
        // The complete screen shows the practice name and then its web address on the next line.
        assertTrue(driver.texts().toString(), driver.texts().stream().anyMatch(text -> text.startsWith("Riverside Medical Practice\nhttps://riverside-practice.example")));

        AppDriver.tap(bound(complete, "thirdButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
    }

    @Test
    public void changesGpWithTheRegistrationLetter() {
        AppDriver driver = signIn();
        // The profile opens on its practice screen. Its mThirdLabel view opens the change-GP
        // dialog, which is found by its tag CHANGE_GP_DIALOG.
        driver.open(ProfileActivity.createIntentForScreen(driver.app, "PRACTICE_SCREEN"));
        driver.follow();
        AppDriver.tap(bound(driver.visibleFragment(), "mThirdLabel"));
        driver.settle();
        Fragment dialog = ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag("CHANGE_GP_DIALOG");
        assertEquals("Link new GP", ((TextView) bound(dialog, "cancelButton")).getText().toString());
        // passwordView is tapped before cancelButton. The dialog's cancelButton, labelled "Link
        // new GP", is the one that moves on to the NHS login linking screen.
        AppDriver.tap(bound(dialog, "passwordView"));
        AppDriver.tap(bound(dialog, "cancelButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof LinkToGpWithNhsLoginFragment);
        AppDriver.tap(bound(driver.visibleFragment(), "cancelButton"));
        driver.follow();
        // The non-England link in the heading leads back to a LinkToGpWithNhsLoginFragment, and a
        // second tap on its cancelButton brings up the letter form.
        tapLink(driver, (TextView) bound(driver.visibleFragment(), "heading"), driver.app.getString(R.string.text_practice_non_england_link));
        assertTrue(driver.describe(), driver.visibleFragment() instanceof LinkToGpWithNhsLoginFragment);
        AppDriver.tap(bound(driver.visibleFragment(), "cancelButton"));
        driver.follow();

        Fragment letter = driver.visibleFragment();
        assertEquals("Continue", ((TextView) bound(letter, "submitButton")).getText().toString());
        // The first submit uses LK-0000-0000. It keeps the same letter fragment shown and makes
        // migrationMessage visible.
        fill(bound(letter, "emailField"), "LK-0000-0000");
        fill(bound(letter, "nameField"), "ACC-100245");
        fill(bound(letter, "postcodeField"), "Y12345");
        AppDriver.tap(bound(letter, "submitButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() == letter && bound(letter, "migrationMessage").getVisibility() == View.VISIBLE);
        // Only emailField is changed before the second submit; nameField and postcodeField keep
        // the values filled above.
        fill(bound(letter, "emailField"), "LK-7731-2290");
        AppDriver.tap(bound(letter, "submitButton"));
        driver.follow();
        assertEquals(Arrays.asList("Doe", "12/03/1984"), filled(driver));
        // btnContinue lives in the included toolbar binding, so that nested binding is fetched
        // first and its view is clicked.
        click(included(driver.visibleFragment(), "toolbarInclude"), "btnContinue");
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ChangeGpCompleteFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains("Riverside Medical Practice\n1 Riverside Road, Riverside\n+44 (0) 1632960000"));
        assertTrue(driver.server().state().snapshot("account").getAsJsonObject().has("linkedOn"));
        AppDriver.tap(bound(driver.visibleFragment(), "ivPrescriptionsDropdownV"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof UserPracticeFragment);
        // The letter request is checked as joined JSON values. Each value prints as true or false,
        // so the fields must read changePractice true, agreeToTerms true and optInForMail false.
        JsonObject sent = driver.server().state().snapshot("letterRegistrations").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("true true false", sent.getAsJsonObject("letter").get("changePractice") + " "
                + sent.getAsJsonObject("user").get("agreeToTerms") + " " + sent.getAsJsonObject("user").get("optInForMail"));
    }

    @Test
    public void practiceFromTheSearchIsRegisteredOnline() {
        // With the map screen on, the screen's secondButton opens the practice search.
        AppDriver driver = untetheredSignIn(true);
        AppDriver.tap(bound(driver.visibleFragment(), "secondButton"));
        driver.follow();
        View search = bound(driver.visibleFragment(), "locationSearch");
        assertEquals(driver.app.getString(R.string.text_practice_search_hint), ((TextView) bound(search, "searchInput")).getHint().toString());
        ((TextView) bound(search, "searchInput")).setText("Riverside");
        AppDriver.tap(bound(search, "searchButton"));
        // The search results appear only after a delay, so the click is retried until the practice
        // name is shown.
        assertTrue(driver.texts().toString(), clickWhenShown(driver, "Riverside Medical Practice"));
        driver.follow();
        Fragment details = driver.visibleFragment();
        fill(bound(details, "lastNameField"), "12");
        AppDriver.tap(details.getView().findViewById(R.id.rb_female));
        AppDriver.tap(bound(details, "submitButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof RegistrationCompleteFragment);
        JsonObject online = driver.server().state().snapshot("onlineRegistrations").getAsJsonArray().get(0).getAsJsonObject();
        // The stored registration carries PK-Y12345 as its practice key, together with the
        // patient's surname.
        assertEquals("PK-Y12345 Doe", online.get("practiceKey").getAsString() + " " + online.get("surname").getAsString());
    }

    @Test
    public void practiceSearchLeadsPatientsOutsideEnglandToTheirLetterForm() {
        AppDriver driver = untetheredSignIn(true);
        AppDriver.tap(bound(driver.visibleFragment(), "secondButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof PracticeSearchFragment);
        View search = bound(driver.visibleFragment(), "locationSearch");
        ((TextView) bound(search, "searchInput")).setText("Riverside");
        AppDriver.tap(bound(search, "searchButton"));
        // Clicking the result's address line also leads to the personal details form. Back then
        // returns to the search, where the non-England link is shown.
        assertTrue(driver.texts().toString(), clickWhenShown(driver, "1 Riverside Road, Riverside"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof PersonalDetailsFragment);
        ((ComponentActivity) driver.current).getOnBackPressedDispatcher().onBackPressed();
        driver.follow();

        Fragment form = nonEnglandForm(driver);
        assertTrue(!bound(form, "progressBar").isShown());
        // Submitting the letter form while it is empty keeps the same fragment shown.
        AppDriver.tap(bound(form, "submitButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() == form);
        sendLetter(driver, form);

        Fragment details = driver.visibleFragment();
        assertEquals(Arrays.asList("Jane", "Doe", "12/03/1984", "RV1 2AB"), filled(driver));
        AppDriver.tap(bound(details, "submitButton"));
        driver.follow();
        // Submitting without a value in lastNameField shows the house-name-required error.
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.registration_house_name_is_required_error)));
        fill(bound(details, "lastNameField"), "12");
        AppDriver.tap(details.getView().findViewById(R.id.rb_female));
        // The sign-in count is read before the final submit, so the comparison below picks up a
        // single extra sign-in.
        int signIns = driver.server().state().snapshot("user").getAsJsonObject().get("signInCount").getAsInt();
        AppDriver.tap(bound(details, "submitButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof RegistrationCompleteFragment);
        assertEquals(0, driver.server().state().snapshot("patients").getAsJsonObject().get("userType").getAsInt());
        assertTrue(driver.server().state().snapshot("account").getAsJsonObject().has("linkedOn"));
        // The user is signed in again, and home now leads a linked patient on to the onboarding.
        assertEquals(signIns + 1, driver.server().state().snapshot("user").getAsJsonObject().get("signInCount").getAsInt());
        AppDriver.tap(bound(driver.visibleFragment(), "thirdButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof OnBoardingFragment);

        // The same letter is sent a second time through the widget. It keeps the form shown and
        // raises a dialog whose first non-empty text is the already-registered message.
        driver.open(LinkedRegistrationActivity.createWidgetIntent(driver.app, "WIDGET_LINK_GP"));
        driver.follow();
        Fragment again = nonEnglandForm(driver);
        sendLetter(driver, again);
        assertTrue(driver.describe(), driver.visibleFragment() == again);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView message = AppDriver.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text -> text.length() > 0).get(0);
        assertEquals(driver.app.getString(R.string.registration_patient_already_registered), message.getText().toString());
    }

    /** Taps the "not in England" link under the practice search, which opens the letter form. */
    private static Fragment nonEnglandForm(AppDriver driver) {
        // The link is found in the search screen's emptyMessage text. The screen it opens must be
        // an AlreadyRegisteredFragment, which is then returned.
        tapLink(driver, (TextView) bound(driver.visibleFragment(), "emptyMessage"), driver.app.getString(R.string.text_practice_non_england_link));
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AlreadyRegisteredFragment);
        return driver.visibleFragment();
    }

    private static void sendLetter(AppDriver driver, Fragment form) {
        // The first, second and fourth inputs are filled and the third is left as it is. The
        // values are the account, letter and practice codes that
        // changesGpWithTheRegistrationLetter types into its letter form.
        fill(bound(form, "firstInput"), "ACC-100245");
        fill(bound(form, "secondInput"), "LK-7731-2290");
        fill(bound(form, "fourthInput"), "Y12345");
        AppDriver.tap(bound(form, "submitButton"));
        driver.follow();
    }

    /** Signs in as a patient not yet linked to a GP (untethered), who lands on the registration-complete screen. */
    private static AppDriver untetheredSignIn(boolean mapScreen) {
        AppDriver driver = new AppDriver();
        // Both the patient and the settings changes are replaced before signIn. follow then moves
        // on to the first screen after sign-in.
        JsonObject patients = driver.server().state().snapshot("patients").getAsJsonObject();
        patients.addProperty("userType", 5);
        driver.server().state().replace("patients", patients);
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("enableMapScreenInLinkGPFeature", mapScreen);
        driver.server().state().replace("globalSettings", settings);
        driver.keepSessionOpen();
        driver.signIn();
        driver.follow();
        return driver;
    }

    /** Types into a form field as a user does: into its text box, then on to the next field. */
    private static void fill(View field, String text) {
        // The first EditText under the given view is used, so callers can pass a wrapping layout.
        EditText input = AppDriver.views(field, EditText.class).get(0);
        input.setText(text);
        // setText does not move focus, so the field's focus-change listener is called with false
        // to run whatever the screen does when a field is left. A field without a listener only
        // gets its text.
        if (input.getOnFocusChangeListener() != null) {
            input.getOnFocusChangeListener().onFocusChange(input, false);
        }
    }

    /** Taps the link words in a shown text, as a finger on them does. */
    private static void tapLink(AppDriver driver, TextView text, String words) {
        // The link is taken at the first place the words occur. Exactly one ClickableSpan must
        // cover them, otherwise the assertion fails with the whole text as its message.
        assertTrue(String.valueOf(text), AppDriver.tappable(text));
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(words);
        assertTrue(spanned.toString(), at >= 0 && spanned.getSpans(at, at + words.length(), ClickableSpan.class).length == 1);
        // The span's onClick is called directly with the TextView, in place of a touch event, and
        // follow then moves on to whatever screen it opens.
        spanned.getSpans(at, at + words.length(), ClickableSpan.class)[0].onClick(text);
        driver.follow();
    }

    /** Clicks the text once the screen shows it (lists filled by a search come a little later). */
    private static boolean clickWhenShown(AppDriver driver, String text) {
        // There are at most 40 tries with a settle between them. false is returned so the caller's
        // assertion can report the texts that are shown.
        for (int i = 0; i < 40; i++) {
            if (driver.click(text)) {
                return true;
            }
            driver.settle();
        }
        return false;
    }

    private static Object field(Object owner, String name) {
        try {
            Class<?> type = owner.getClass();
            // The class chain is walked upward until a class declares the name, so private fields
            // inherited from a superclass are found too.
            while (Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
                type = type.getSuperclass();
            }
            Field field = type.getDeclaredField(name);
            // setAccessible lets the field be read even when it is private.
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Checked reflection errors are wrapped so the helpers need no throws clause, and a
            // wrong name fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** A view of a screen's data binding, by its field name. */
    private static View bound(Object screen, String view) {
        return (View) included(screen, view);
    }

    /** A view or included binding of a screen's data binding, by its field name. */
    private static Object included(Object screen, String view) {
        try {
            // The screen's private binding field is read first. getField then finds only public
            // fields of the binding class, which in generated bindings include the views and the
            // included bindings.
            Object views = field(screen, "binding");
            return views.getClass().getField(view).get(views);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void click(Object binding, String view) {
        try {
            // Unlike bound, this takes a binding object that has already been fetched, such as an
            // included toolbar binding, and taps the named public view in it.
            AppDriver.tap((View) binding.getClass().getField(view).get(binding));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The host's part of a page the app opens: the user goes through it in the browser, whose last
     * redirect (an app link) is handed to the app's activity that handles it; a start with CLEAR_TOP of
     * the activity under the browser replaces that activity, as the activity manager does.
     */
    private static void browse(AppDriver driver, String url, Activity below) {
        try {
            // The server's browserOpen turns the page URL into the URL the browser ends on, which
            // is wrapped in a VIEW intent.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(driver.server().browserOpen(url)));
            // Only a handler from the app's own package is used. If several match, the last one
            // wins; if none matches, the intent is left implicit.
            for (ResolveInfo handler : driver.app.getPackageManager().queryIntentActivities(view, 0)) {
                if (handler.activityInfo.packageName.equals(driver.app.getPackageName())) {
                    view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
                }
            }
            driver.open(view);
            // The wait lasts up to ten seconds of wall-clock time. Each pass idles the main looper
            // for 100 ms and then sleeps 50 ms.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The next started activity is only peeked, not taken, so the driver can still
                // follow it afterwards.
                Intent next = Shadows.shadowOf(driver.app).peekNextStartedActivity();
                if (next != null) {
                    // Only a start with CLEAR_TOP that names the given activity's class finishes
                    // that activity. Any other start just ends the wait, and if none comes within
                    // the time limit the method returns without a failure.
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                            && below.getClass().getName().equals(next.getComponent().getClassName())) {
                        below.finish();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
