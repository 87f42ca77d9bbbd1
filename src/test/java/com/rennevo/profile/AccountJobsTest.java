/*
 * Robolectric tests that drive the app through AppDriver from sign-in into the profile, account,
 * contact, consent, payment, linkage and proxy screens. Each test changes the fake server's state
 * where it needs to, acts as a user would by tapping, typing and following to the next screen, and
 * then checks both what is on screen and what the server state now holds. Screens are reached by
 * reflection on each fragment's data-binding field, so the tests use the binding's own field names
 * even where the labels show a field serves another purpose. Server edits are made before the
 * sign-in or navigation that loads them, and the server is reset after every test.
 */
package com.rennevo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.CoordinatorLayoutBinding;
import app.databinding.IncludedToolbarBinding;
import app.databinding.PaymentCardBinding4;
import app.databinding.ValidatedFormBinding6;
import app.dates.DateUtils2;
import app.linkage.AboutFragment;
import app.linkage.AccountDeletionSuccessFragment;
import app.linkage.AccountDetailsFragment;
import app.linkage.AccountMigrationDoneFragment;
import app.linkage.AccountMigrationFragment;
import app.linkage.AdvanceFeaturesFragment;
import app.linkage.ChangePasswordFragment;
import app.linkage.CommunicationPreferenceFragment;
import app.linkage.ContactDetailsFragment;
import app.linkage.ContentPreferencesFragment;
import app.linkage.EditAccountFragment;
import app.linkage.EditContactDetailsFragment;
import app.linkage.PaymentMethodFragment;
import app.linkage.UntetheredContactDetailsFragment;
import app.linkage.VerifyPhoneFragment;
import app.payment.CustomDialogFragment;
import app.schedule.dialog.ScheduleDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennevo.AppDriver;
import com.rennevo.profile.activity.ProfileActivity;
import com.rennevo.proxyuser.ProxyUsersActivity;
import com.rennevo.usersession.UserSessionActivity;
import com.rennevo.validation.widget.ValidatedEditTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import uk.co.patient.rennevo.R;

/** Account, profile and proxy access from the More menu of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs after every test so that server-state edits such as added cards, changed passwords or
     * linked patients do not carry over into the next test.
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in, opens More and taps the profile entry at its top. */
    private static AppDriver openProfile() {
        // A fresh driver per call, so the tests share no app or session state apart from the
        // server, which the reset above clears.
        return openProfile(new AppDriver());
    }

    /**
     * Takes a driver that may already have changed server state, so those edits are in place
     * before signIn loads them; keepSessionOpen comes before signIn and the profile opens last.
     */
    private static AppDriver openProfile(AppDriver driver) {
        driver.keepSessionOpen();
        driver.signIn();
        driver.openProfile();
        return driver;
    }

    @SuppressWarnings("unchecked")
    private static <T> T binding(Fragment fragment) {
        try {
            Field field = fragment.getClass().getDeclaredField("binding");
            // The field is private, so access must be opened before the read.
            field.setAccessible(true);
            return (T) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types into a form field and leaves it, as a user moving to the next field. */
    private static void type(AppDriver driver, ValidatedEditTextView field, String text) {
        // The validated field wraps its own input, and the first EditText found inside it is the
        // one typed into.
        EditText input = AppDriver.views(field, EditText.class).get(0);
        // Focus is gained and then cleared around the text change, so the hasError checks that
        // follow each type call run after the field has been left, as a user moving on would leave
        // it.
        input.requestFocus();
        input.setText(text);
        input.clearFocus();
        // Lets the app handle the focus change and any validation it triggers before the caller
        // asserts.
        driver.settle();
    }

    /** Each form field shows as its label (its input layout's hint) the string given in turn. */
    private static void assertLabels(AppDriver driver, int[] hints, View... fields) {
        // Pairs hints[i] with fields[i] by position. hints must hold at least as many entries as
        // fields, or an ArrayIndexOutOfBoundsException ends the test, and any extra hints are
        // ignored.
        for (int i = 0; i < fields.length; i++) {
            // String.valueOf turns a null hint into the text null, so a missing label fails the
            // comparison instead of throwing.
            assertEquals(driver.app.getString(hints[i]), String.valueOf(AppDriver.views(fields[i], TextInputLayout.class).get(0).getHint()));
        }
    }

    /** A view of a screen's binding, by the binding's field name. */
    private static View view(Fragment fragment, String name) {
        try {
            Object binding = binding(fragment);
            // getField finds only public fields, inherited ones included, which suits generated
            // binding classes whose view fields are public. A wrong name fails as an
            // IllegalStateException that wraps NoSuchFieldException.
            Field field = binding.getClass().getField(name);
            return (View) field.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Account details from the profile menu. */
    private static Fragment openAccountDetails(AppDriver driver) {
        // click returns whether a view with that text was found and tapped, so a menu missing the
        // entry fails here rather than at the type check below.
        assertTrue(driver.click(driver.app.getString(R.string.text_profile_option_account_details)));
        driver.follow();
        // describe() is the failure message, showing where the app ended up when the screen is not
        // the expected one.
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AccountDetailsFragment);
        return driver.visibleFragment();
    }

    /**
     * Calls onClick of the first ClickableSpan directly, without a touch. The text must be a
     * Spanned holding at least one such span, or the cast or the index [0] throws.
     */
    private static void clickLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void profileMenuListsTheAccountOptionsAndMyGp() {
        AppDriver driver = openProfile();
        // Opening the profile must land in ProfileActivity, and its menu lists the account and
        // contact entries.
        assertTrue(driver.describe(), driver.current instanceof com.rennevo.profile.activity.ProfileActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_profile_option_account_details)));
        assertTrue(driver.texts().contains(driver.app.getString(R.string.text_profile_option_contact_details)));

        // The practice screen shows the practice's name, web address and street address, and the
        // check on the same line makes sure the user's own email is not among the texts.
        assertTrue(driver.click(driver.app.getString(R.string.text_profile_option_my_gp_practice)));
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Riverside Medical Practice"));
        assertTrue(driver.texts().contains("https://riverside-practice.example"));
        assertTrue(driver.texts().toString(), driver.texts().contains("1 Riverside Road, Riverside") && !driver.texts().contains("jane.doe@example.com"));
        // The practice's directions and phone rows, which the screen listens on, hold their link and icon.
        assertTrue(AppDriver.tappable((View) driver.current.findViewById(R.id.img_direction).getParent()));
        assertTrue(AppDriver.tappable((View) driver.current.findViewById(R.id.img_phone).getParent()));
        // Get directions names the practice's postcode and opens directions to it.
        assertEquals("RV1 1AA", ((TextView) driver.current.findViewById(R.id.tv_location_address)).getText().toString());
        AppDriver.tap((View) driver.current.findViewById(R.id.img_direction).getParent());
        driver.settle();
        // Robolectric records the activities that are started instead of launching them, and
        // getNextStartedActivity takes the next recorded intent, or null if there is none; the
        // null check is part of the assertion message.
        Intent map = Shadows.shadowOf(driver.app).getNextStartedActivity();
        assertTrue(String.valueOf(map), map != null && map.getDataString().endsWith("destination=RV1+1AA"));
        // The opening hours open their schedule.
        AppDriver.tap(driver.current.findViewById(R.id.fl_location_hours_parent));
        driver.settle();
        // The schedule dialog is looked up by the tag it is added under, the dialog class's full
        // name, in the activity's fragment manager.
        Fragment schedule = ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag(ScheduleDialog.class.getName());
        assertTrue(schedule != null && ((DialogFragment) schedule).getDialog().isShowing());
        // It shows its title, then under it each day, Monday first, with its hours, and no "not available".
        List<TextView> week = AppDriver.shownViews(((DialogFragment) schedule).getDialog().getWindow().getDecorView(), TextView.class, text -> text.length() > 0);
        List<String> lines = new ArrayList<>();
        week.forEach(text -> lines.add(text.getText().toString()));
        assertEquals(List.of(driver.app.getString(R.string.label_schedule_title), "Monday", "08:00 - 18:30", "Tuesday", "08:00 - 18:30",
                "Wednesday", "08:00 - 18:30", "Thursday", "08:00 - 18:30", "Friday", "08:00 - 18:00", "Saturday", "Closed", "Sunday", "Closed",
                driver.app.getString(R.string.action_bottom_close)), lines);
        // getLocationOnScreen fills [x, y]; index 1 compares the vertical positions, so the title
        // must sit above the first day row and not merely come first in view order.
        int[] title = new int[2], monday = new int[2];
        week.get(0).getLocationOnScreen(title);
        week.get(1).getLocationOnScreen(monday);
        assertTrue(title[1] < monday[1]);
        ((DialogFragment) schedule).dismiss();
        driver.settle();

        // Back to the home activity with CLEAR_TOP and then into the profile again, so the payment
        // screen below is opened fresh after the card is added to the server.
        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        driver.openProfile();
        // Server state is edited by reading a snapshot, changing it and replacing the key; the
        // second card is added before the payment screen opens so that its list loads both cards.
        JsonArray saved = driver.server().state().snapshot("paymentSources").getAsJsonArray();
        saved.add(JsonParser.parseString("{\"id\": \"card_2\", \"last4\": \"1881\", \"brand\": \"Visa\", \"isDefault\": false, \"isExpired\": false}"));
        driver.server().state().replace("paymentSources", saved);
        assertTrue(driver.texts().toString(), driver.click(driver.app.getString(R.string.text_profile_option_payment_methods)));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof PaymentMethodFragment);
        // Tapping the label of the second row makes it the default; the server's list at index 1,
        // the added card, then has isDefault true.
        AppDriver.tap(cardRows(driver).get(1).label);
        driver.follow();
        assertTrue(driver.server().state().snapshot("paymentSources").getAsJsonArray().get(1).getAsJsonObject().get("isDefault").getAsBoolean());

        // The subtitle view is tapped first, and the row tap that follows brings up an alert for
        // the first card.
        AppDriver.tap(view(driver.visibleFragment(), "subtitleView"));
        AppDriver.tap(cardRows(driver).get(0).container);
        driver.settle();
        // The neutral button backs out of the alert, so both cards stay on the server.
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        driver.settle();
        assertEquals(2, driver.server().state().snapshot("paymentSources").getAsJsonArray().size());
        // A pause before tapping the same row again, as the other repeated taps in this class also
        // take.
        AppDriver.pauseBetweenTaps();
        AppDriver.tap(cardRows(driver).get(0).container);
        driver.settle();
        // The positive button removes the first card, leaving only the card added by this test.
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        driver.follow();
        JsonArray left = driver.server().state().snapshot("paymentSources").getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("card_2", left.get(0).getAsJsonObject().get("id").getAsString());
    }

    /** The saved cards' rows on the payment methods screen, in list order. */
    private static List<PaymentCardBinding4> cardRows(AppDriver driver) {
        driver.settle();
        RecyclerView list = (RecyclerView) view(driver.visibleFragment(), "listView");
        List<PaymentCardBinding4> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof PaymentCardBinding4) {
                rows.add((PaymentCardBinding4) row);
            }
        }
        return rows;
    }

    @Test
    public void paymentMethodsStillUpdateAfterLeavingAndComingBack() {
        // Same setup as the payment part of the first test: a second card is on the server before
        // the screen loads its list.
        AppDriver driver = openProfile();
        JsonArray saved = driver.server().state().snapshot("paymentSources").getAsJsonArray();
        saved.add(JsonParser.parseString("{\"id\": \"card_2\", \"last4\": \"1881\", \"brand\": \"Visa\", \"isDefault\": false, \"isExpired\": false}"));
        driver.server().state().replace("paymentSources", saved);
        assertTrue(driver.texts().toString(), driver.click(driver.app.getString(R.string.text_profile_option_payment_methods)));
        driver.follow();
        Fragment methods = driver.visibleFragment();
        assertTrue(driver.describe(), methods instanceof PaymentMethodFragment);
        assertEquals(2, cardRows(driver).size());
        // Home and back to the same screen: the activity stops and starts again with the same view.
        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        driver.open(new Intent(driver.app, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(driver.describe(), driver.visibleFragment() == methods);
        // The remove flow is then run on the returned fragment, and the row count of 1 after the
        // server's count of 1 shows the list still redraws after the restart.
        AppDriver.tap(view(methods, "subtitleView"));
        AppDriver.tap(cardRows(driver).get(0).container);
        driver.settle();
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        driver.follow();
        assertEquals(1, driver.server().state().snapshot("paymentSources").getAsJsonArray().size());
        assertEquals(1, cardRows(driver).size());
    }

    @Test
    public void accountDetailsShowTheLastSignInAndOpenTheAuthenticatorSetup() {
        AppDriver driver = openProfile();
        Fragment details = openAccountDetails(driver);
        // The expected text is built from the server's lastLogin value with the same two
        // DateUtils2 formatters, joined by " at ", so the test follows whatever format those
        // methods produce.
        String lastLogin = driver.server().state().snapshot("account").getAsJsonObject().get("lastLogin").getAsString();
        String shown = ((TextView) driver.current.findViewById(R.id.txt_communication_prefs)).getText().toString();
        assertEquals(DateUtils2.toDayMonthYear(lastLogin) + " at " + DateUtils2.toTimeOfDay(lastLogin), shown);

        // labelFour opens the authenticator setup in a web view activity, checked by the started
        // intent's class name.
        AppDriver.tap(view(details, "labelFour"));
        driver.settle();
        Intent next = Shadows.shadowOf(driver.app).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("WebViewActivity"));
        try {
            // The web view's arguments travel as a Serializable extra, and their private content
            // field holds the URL to load.
            Object args = next.getSerializableExtra("WEB_VIEW_ARGS");
            Field content = args.getClass().getDeclaredField("content");
            content.setAccessible(true);
            String url = String.valueOf(content.get(args));
            // The URL must be the account provider's edit page and carry an encoded return path to
            // the app's authenticator settings.
            assertTrue(url, url.startsWith("https://account.clinic-app.example/account/edit?") && url.contains("returnUrl=%2Faccount%2Fsettings%2Ftotp"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        // The authenticator is set up on the provider's page, which returns to the app's link.
        JsonObject account = driver.server().state().snapshot("account").getAsJsonObject();
        account.addProperty("isTOTPEnabled", true);
        driver.server().state().replace("account", account);
        // The return link is sent straight to DeepLinkingActivity by setClass, so no intent
        // resolution is involved.
        driver.open(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.clinic-app.example/account/settings/totp"))
                .setClass(driver.app, com.rennevo.deeplink.activity.DeepLinkingActivity.class));
        driver.follow();
        String change = driver.app.getString(R.string.text_change_your_authenticator_app);
        // Polls through until, since the deep link reaches the details screen and reloads the
        // account asynchronously.
        assertTrue(driver.describe(), until(driver, () -> driver.visibleFragment() instanceof AccountDetailsFragment
                && change.equals(((TextView) view(driver.visibleFragment(), "labelFour")).getText().toString())));
    }

    @Test
    public void passwordAndThenSignInEmailAreChanged() {
        AppDriver driver = openProfile();
        // labelSeven opens the change-password screen.
        AppDriver.tap(view(openAccountDetails(driver), "labelSeven"));
        driver.follow();
        Fragment screen = driver.visibleFragment();
        assertTrue(driver.describe(), screen instanceof ChangePasswordFragment);
        // The screen must not start with its spinner showing.
        assertEquals(View.GONE, view(screen, "progressBar").getVisibility());
        ValidatedEditTextView confirm = (ValidatedEditTextView) view(screen, "firstField");
        ValidatedEditTextView newPassword = (ValidatedEditTextView) view(screen, "secondField");
        // The labels show the field roles: thirdField is the current password, secondField the new
        // one and firstField the confirmation, which is why the variables are named by role rather
        // than by field.
        assertLabels(driver, new int[] {R.string.hint_current_password, R.string.hint_new_password, R.string.hint_confirm_new_password},
                view(screen, "thirdField"), newPassword, confirm);
        type(driver, (ValidatedEditTextView) view(screen, "thirdField"), "Passw0rd!");
        type(driver, newPassword, "NewPassw0rd");
        // The strength line rates the new password, under which it stands.
        View strength = view(screen, "complexityView");
        // The strength view must be tappable and lie vertically between the bottom of the
        // new-password field and the top of the confirmation field.
        assertTrue(AppDriver.tappable(strength) && strength.getTop() >= newPassword.getBottom() && strength.getBottom() <= confirm.getTop());
        // A confirmation that differs from the new password sets the field's error, and its error
        // text view shows the mismatch message.
        type(driver, confirm, "NewPassw0rd-typo");
        assertTrue(confirm.hasError());
        TextView mismatch = (TextView) confirm.findViewById(R.id.tv_error_message);
        assertTrue(AppDriver.tappable(mismatch));
        assertEquals(driver.app.getString(R.string.text_confirm_pass_error), mismatch.getText().toString());
        // Matching text clears the mismatch, and the server's password afterwards is the new one.
        type(driver, confirm, "NewPassw0rd");
        AppDriver.tap(view(screen, "button"));
        driver.follow();
        assertEquals("NewPassw0rd", driver.server().state().getPassword());

        // labelSix opens the screen that changes the sign-in email.
        AppDriver.tap(view(openAccountDetails(driver), "labelSix"));
        driver.follow();
        Fragment edit = driver.visibleFragment();
        assertTrue(driver.describe(), edit instanceof EditAccountFragment);
        assertEquals(View.GONE, view(edit, "loadingIndicator").getVisibility());
        // The labels show that phoneField holds the email and emailField holds the password, so
        // the variable is named by its role.
        ValidatedEditTextView password = (ValidatedEditTextView) view(edit, "emailField");
        assertLabels(driver, new int[] {R.string.hint_contact_details_email, R.string.label_password}, view(edit, "phoneField"), password);
        type(driver, (ValidatedEditTextView) view(edit, "phoneField"), "jane.new@example.com");
        AppDriver.tap(view(edit, "saveButton"));
        // Saving with no password sets the password error, and the server's email must not have
        // changed.
        driver.settle();
        assertTrue(password.hasError());
        assertEquals("jane.doe@example.com", driver.server().state().snapshot("contact").getAsJsonObject().get("email").getAsString());
        // A wrong password shows the account's password-mismatch message, and the email still does
        // not change.
        type(driver, password, "WrongPassw0rd");
        AppDriver.pauseBetweenTaps();
        AppDriver.tap(view(edit, "saveButton"));
        driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.error_delete_account_pwd_mismatch)));
        assertEquals("jane.doe@example.com", driver.server().state().snapshot("contact").getAsJsonObject().get("email").getAsString());
        // The password that succeeds is the one set in the first half of this test, so the two
        // halves must run in this order.
        type(driver, password, "NewPassw0rd");
        AppDriver.pauseBetweenTaps();
        AppDriver.tap(view(edit, "saveButton"));
        driver.follow();
        assertEquals("jane.new@example.com", driver.server().state().snapshot("contact").getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void untetheredDemographicsAreSavedAndTheMobileNumberIsVerified() {
        // Contact editing, an unverified mobile and userType 5 are all written to the server
        // before signIn, so the session starts with them.
        AppDriver driver = withContactEditing(new AppDriver());
        JsonObject contact = driver.server().state().snapshot("contact").getAsJsonObject();
        contact.addProperty("isMobileVerified", false);
        driver.server().state().replace("contact", contact);
        JsonObject patients = driver.server().state().snapshot("patients").getAsJsonObject();
        patients.addProperty("userType", 5);
        driver.server().state().replace("patients", patients);
        driver.keepSessionOpen();
        driver.signIn();
        driver.follow();
        // The screen shown after sign-in is passed through its third button before the profile is
        // opened.
        AppDriver.tap(view(driver.visibleFragment(), "thirdButton"));
        driver.follow();
        driver.openProfile();
        assertTrue(driver.click(driver.app.getString(R.string.text_profile_option_contact_details)));
        driver.follow();
        // With these settings the contact details entry opens the untethered variant, whose
        // titleText opens the demographics form.
        assertTrue(driver.describe(), driver.visibleFragment() instanceof UntetheredContactDetailsFragment);
        AppDriver.tap(view(driver.visibleFragment(), "titleText"));
        driver.follow();
        Fragment demographics = driver.visibleFragment();
        ValidatedEditTextView firstName = (ValidatedEditTextView) view(demographics, "firstNameInput");
        // The labels show that emailInput holds the postcode, so the variable is named by its
        // role.
        ValidatedEditTextView postcode = (ValidatedEditTextView) view(demographics, "emailInput");
        assertLabels(driver, new int[] {R.string.hint_contact_details_first_name, R.string.hint_contact_details_last_name, R.string.hint_contact_details_postcode},
                firstName, view(demographics, "lastNameInput"), postcode);
        // The form is filled in from the server's account, with the stored gender preselected.
        assertEquals("Jane", firstName.getText());
        assertEquals("Doe", ((ValidatedEditTextView) view(demographics, "lastNameInput")).getText());
        assertEquals("RV1 2AB", postcode.getText());
        assertTrue(((CompoundButton) driver.current.findViewById(R.id.rb_female)).isChecked());
        type(driver, firstName, "Janet");
        assertTrue(firstName.getError(), !firstName.hasError());
        // A value with letters only is rejected as a postcode, and a postcode-shaped value clears
        // the error.
        type(driver, postcode, "RIVERSIDE");
        assertTrue(postcode.hasError());
        type(driver, postcode, "RV1 3CD");
        assertTrue(postcode.getError(), !postcode.hasError());
        AppDriver.tap(view(demographics, "saveButton"));
        driver.follow();
        // Saving writes the edited name and postcode, and the date of birth and gender, which the
        // test did not touch, are sent back unchanged.
        JsonObject account = driver.server().state().snapshot("account").getAsJsonObject();
        assertEquals("Janet", account.get("firstName").getAsString());
        assertEquals("RV1 3CD", account.getAsJsonObject("contactDetails").getAsJsonObject("address").get("postcode").getAsString());
        assertEquals("1984-03-12T00:00:00", account.get("dateOfBirth").getAsString());
        assertEquals("Female", account.get("gender").getAsString());

        // createIntentForScreen opens the profile activity on a named screen, here phone
        // verification, without going through the menu.
        driver.open(ProfileActivity.createIntentForScreen(driver.app, "VERIFY_PHONE_SCREEN"));
        driver.follow();
        Fragment verify = driver.visibleFragment();
        assertTrue(driver.describe(), verify instanceof VerifyPhoneFragment);
        // The subtitle's link is clicked, and the test then reads the expected code from the
        // server's verification state.
        clickLink((TextView) view(verify, "subtitleText"));
        driver.settle();
        String code = driver.server().state().snapshot("verification").getAsJsonObject().get("phoneCode").getAsString();
        ValidatedEditTextView field = (ValidatedEditTextView) view(verify, "validatedEditText");

        // Submitting an empty code sets the field's error before the right code is tried.
        type(driver, field, "");
        AppDriver.tap(view(verify, "button"));
        driver.settle();
        assertTrue(field.hasError());
        type(driver, field, code);
        AppDriver.pauseBetweenTaps();
        AppDriver.tap(view(verify, "button"));
        driver.follow();
        // Only the correct code marks the mobile as verified on the server.
        assertTrue(driver.server().state().snapshot("contact").getAsJsonObject().get("isMobileVerified").getAsBoolean());
    }

    @Test
    public void accountIsDeletedOnceThePasswordIsConfirmed() {
        AppDriver driver = openProfile();
        Fragment details = openAccountDetails(driver);
        // labelSeventeen's link opens the deletion prompt as a child fragment of the details
        // screen under the tag looked up below.
        clickLink((TextView) view(details, "labelSeventeen"));
        driver.settle();
        CoordinatorLayoutBinding prompt = binding(details.getChildFragmentManager().findFragmentByTag("AccountDeletion Prompt"));
        // The first delete button in the prompt reveals the password container, which the
        // assertion below checks.
        AppDriver.tap(prompt.btnDeleteAccount);
        driver.settle();
        IncludedToolbarBinding password = (IncludedToolbarBinding) prompt.confirmPwd;
        assertEquals(View.VISIBLE, password.pwdContentContainer.getVisibility());

        // The text is set directly, without the focus change used by type, since only the button
        // press is under test.
        AppDriver.views(password.etConfirmByPassword, EditText.class).get(0).setText("wrong-password");
        AppDriver.tap(password.btnDeleteAccount);
        driver.settle();
        // A wrong password shows a dialog and the server's user gets no deleted flag.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!driver.server().state().snapshot("user").getAsJsonObject().has("deleted"));

        // The dialog is dismissed before the retry, so getLatestDialog does not later find this
        // one still showing.
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.views(password.etConfirmByPassword, EditText.class).get(0).setText("Passw0rd!");
        AppDriver.tap(password.btnDeleteAccount);
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AccountDeletionSuccessFragment);
        assertTrue(driver.server().state().snapshot("user").getAsJsonObject().get("deleted").getAsBoolean());
    }

    /** The account settings' prescribingEnabled off: the contact details offer their edit entry only then (PatientDetailsPresenter). */
    private static AppDriver withContactEditing(AppDriver driver) {
        // Changed before sign-in and before the profile opens, so the contact details load with
        // prescribingEnabled false.
        JsonObject settings = driver.server().state().snapshot("accountSettings").getAsJsonObject();
        settings.addProperty("prescribingEnabled", false);
        driver.server().state().replace("accountSettings", settings);
        return driver;
    }

    @Test
    public void contactDetailsAreEditedAndSaved() {
        AppDriver driver = openProfile(withContactEditing(new AppDriver()));
        assertTrue(driver.click(driver.app.getString(R.string.text_profile_option_contact_details)));
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("jane.doe@example.com"));
        ContactDetailsFragment details = (ContactDetailsFragment) driver.visibleFragment();
        // The binding is read as PracticeInfoBinding, and its titleView is the entry that opens
        // the edit form.
        AppDriver.tap(((app.databinding.PracticeInfoBinding) binding(details)).titleView);
        driver.follow();
        EditContactDetailsFragment edit = (EditContactDetailsFragment) driver.visibleFragment();
        ValidatedFormBinding6 form = binding(edit);
        assertEquals("jane.doe@example.com", form.secondField.getText());
        // Each field's hint is the label of the input layout that holds its text.
        TextInputLayout label = AppDriver.views(form.secondField, TextInputLayout.class).get(0);
        assertTrue(label.getEditText() == AppDriver.views(form.secondField, EditText.class).get(0));
        assertEquals(driver.app.getString(R.string.hint_contact_details_email), String.valueOf(label.getHint()));

        // An address cut off after the @ is rejected, and a full address clears the error.
        type(driver, form.secondField, "jane.doe@");
        assertTrue(form.secondField.hasError());
        type(driver, form.secondField, "jane.new@example.com");
        assertTrue(form.secondField.getError(), !form.secondField.hasError());
        AppDriver.tap(form.submitButton);
        driver.follow();

        // The saved email is read from the server's account contactDetails, not from the screen.
        JsonObject contact = driver.server().state().snapshot("account").getAsJsonObject().getAsJsonObject("contactDetails");
        assertEquals("jane.new@example.com", contact.get("email").getAsString());

        // A new street waits for the practice: the details offer to cancel that request instead of Edit.
        app.databinding.PracticeInfoBinding shown = binding(driver.visibleFragment());
        // The details screen's titleView is tapped again, after a pause, to open the form a second
        // time.
        AppDriver.pauseBetweenTaps();
        AppDriver.tap(shown.titleView);
        driver.follow();
        form = binding(driver.visibleFragment());
        // Changing the street is not applied at once: the server records it as pending contact
        // details.
        type(driver, form.thirdField, "Brook Street");
        AppDriver.tap(form.submitButton);
        driver.follow();
        assertTrue(driver.server().state().snapshot("account").getAsJsonObject().get("hasPendingContactDetails").getAsBoolean());
        shown = binding(driver.visibleFragment());
        String cancel = driver.app.getString(R.string.action_delete_request);
        // While a request is pending the screen offers the cancel action and the edit entry is not
        // tappable.
        assertTrue(driver.texts().toString(), driver.texts().contains(cancel) && !AppDriver.tappable(shown.titleView));
        // textTwo starts the cancel, and the dialog's yes answer removes the request.
        AppDriver.tap(shown.textTwo);
        driver.settle();
        assertTrue(driver.click(driver.app.getString(R.string.text_contact_details_delete_request_dialog_yes)));
        driver.follow();
        JsonObject account = driver.server().state().snapshot("account").getAsJsonObject();
        // Once cancelled, nothing is pending, the server's street is the earlier value, and the
        // edit entry is offered again.
        assertTrue(!account.get("hasPendingContactDetails").getAsBoolean());
        assertEquals("Mill Lane", account.getAsJsonObject("contactDetails").getAsJsonObject("address").get("numberStreet").getAsString());
        assertTrue(driver.texts().toString(), !driver.texts().contains(cancel) && AppDriver.tappable(shown.titleView));
    }

    /** The user also acts for Tom Doe, a child at their practice. */
    private static AppDriver withProxyPatient(AppDriver driver) {
        // Adds a second patient to the server's list with associationType 2, sets associationType
        // 1 on the record at index 0, the user's own, and marks that proxy patients exist.
        JsonObject patients = driver.server().state().snapshot("patients").getAsJsonObject();
        patients.getAsJsonArray("patients").add(JsonParser.parseString("{\"patientId\": \"P-200300\", \"associationType\": 2,"
                + " \"title\": \"Master\", \"forename\": \"Tom\", \"surname\": \"Doe\", \"practiceCode\": \"Y12345\", \"age\": 9}"));
        patients.getAsJsonArray("patients").get(0).getAsJsonObject().addProperty("associationType", 1);
        patients.addProperty("hasProxyPatients", true);
        driver.server().state().replace("patients", patients);
        return driver;
    }

    @Test
    public void aboutAndSwitchingToAndBackFromAProxyPatient() {
        AppDriver driver = withProxyPatient(new AppDriver());
        // The proxy patient is on the server before sign-in, and the test then goes back to the
        // home activity so the More menu starts from home.
        openProfile(driver);
        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        driver.click(driver.app.getString(R.string.text_navigation_more));
        driver.follow();
        AppDriver.tap(driver.current.findViewById(R.id.section_about));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AboutFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_about_option_terms_of_use)));
        // The version line is the app's version string formatted with the value the build shows.
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_app_version, "2.9.0.1")));

        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        driver.click(driver.app.getString(R.string.text_navigation_more));
        driver.follow();
        // footerView on the More screen opens the list of people the user can act for.
        AppDriver.tap(view(driver.visibleFragment(), "footerView"));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof ProxyUsersActivity);
        assertTrue(driver.texts().toString(), driver.click("Tom Doe"));
        driver.follow();
        // The banner text is formatted with the chosen person's name, and it must show on home and
        // on the profile while acting for them.
        String banner = driver.app.getString(R.string.alert_proxy_user, "Tom Doe");
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains(banner));
        // Switching is stored on the server as currentPatientId.
        assertEquals("P-200300", driver.server().state().snapshot("patients").getAsJsonObject().get("currentPatientId").getAsString());
        driver.openProfile();
        assertTrue(driver.texts().toString(), driver.texts().contains(banner));
        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_repeat_medication)));
        driver.follow();
        // Selecting the second tab of the repeat medication screen brings up a reminder for the
        // person being acted for, as a dialog fragment under its class name.
        AppDriver.views(driver.current.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(1).select();
        driver.settle();
        FragmentManager fragments = ((FragmentActivity) driver.current).getSupportFragmentManager();
        Fragment reminder = fragments.findFragmentByTag(CustomDialogFragment.class.getName());
        assertTrue(String.valueOf(fragments.getFragments()), reminder != null);
        List<String> shown = new ArrayList<>();
        for (TextView text : AppDriver.views(reminder.getView(), TextView.class)) {
            shown.add(text.getText().toString());
        }
        assertTrue(shown.toString(), shown.contains(driver.app.getString(R.string.text_proxy_reminder_description, "Tom Doe")));
        // Every text view reading Continue is tapped, and the reminder fragment must then be gone.
        for (TextView text : AppDriver.views(reminder.getView(), TextView.class)) {
            if (text.getText().toString().equals(driver.app.getString(R.string.text_continue))) {
                AppDriver.tap(text);
            }
        }
        driver.settle();
        assertTrue(fragments.findFragmentByTag(CustomDialogFragment.class.getName()) == null);

        driver.click(driver.app.getString(R.string.text_navigation_more));
        driver.follow();
        AppDriver.tap(view(driver.visibleFragment(), "footerView"));
        driver.follow();
        // Switching back to the user's own record removes the banner and restores their own
        // patient id on the server.
        assertTrue(driver.texts().toString(), driver.click("Jane Doe"));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
        assertTrue(driver.texts().toString(), !driver.texts().contains(banner));
        assertEquals("P-100245", driver.server().state().snapshot("patients").getAsJsonObject().get("currentPatientId").getAsString());
    }

    /** Waits, settling the app, until the condition holds or a generous bound has passed. */
    private static boolean until(AppDriver driver, java.util.function.BooleanSupplier condition) {
        // Checks the condition before each round, so a condition already true costs no settling.
        // Otherwise it runs at most 150 rounds of settle plus a 100 ms sleep, about 15 seconds of
        // sleep in total.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            driver.settle();
            sleep();
        }
        // Checked once more after the loop, so a condition that became true during the last round
        // still counts.
        return condition.getAsBoolean();
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared, and the caller's loop goes
            // on.
            Thread.currentThread().interrupt();
        }
    }

    /** The latest alert's message, after which its one button (OK) is tapped. */
    private static String answerAlert(AppDriver driver) {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before any button is tapped, since tapping closes the alert.
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        View ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button is tapped when it is tappable, and otherwise the neutral one,
        // covering alerts that carry their single button in either place.
        AppDriver.tap(AppDriver.tappable(ok) ? ok : alert.getButton(DialogInterface.BUTTON_NEUTRAL));
        driver.settle();
        return message;
    }

    @Test
    public void anotherPersonIsLinkedWithTheLetterFromTheirPractice() {
        AppDriver driver = withProxyPatient(new AppDriver());
        driver.keepSessionOpen();
        driver.signIn();
        // closeWidgetTip is called right after sign-in, before the More menu is used.
        driver.closeWidgetTip();
        // The user acts for Tom and back for themself (Switch user stores each choice, PatientSaver), then links another person.
        for (String person : new String[] {"Tom Doe", "Jane Doe"}) {
            driver.click(driver.app.getString(R.string.text_navigation_more));
            driver.follow();
            AppDriver.tap(view(driver.visibleFragment(), "footerView"));
            driver.follow();
            assertTrue(driver.texts().toString(), driver.click(person));
            driver.follow();
        }
        driver.openProfile();
        // labelTwelve starts linking another person with a practice search.
        AppDriver.tap(view(openAccountDetails(driver), "labelTwelve"));
        driver.follow();
        Fragment search = driver.visibleFragment();
        assertTrue(driver.describe(), search instanceof app.linkage.PracticeSearchFragment);
        com.rennevo.base.widget.LocationSearchView searchView = AppDriver.views(search.getView(), com.rennevo.base.widget.LocationSearchView.class).get(0);
        // The search text is set on the EditText inside LocationSearchView, and its button is
        // reached through the view's private binding field, since the button is not exposed
        // otherwise.
        AppDriver.views(searchView, EditText.class).get(0).setText("Riverside");
        driver.settle();
        try {
            Field field = com.rennevo.base.widget.LocationSearchView.class.getDeclaredField("binding");
            field.setAccessible(true);
            Object searchBinding = field.get(searchView);
            AppDriver.tap((View) searchBinding.getClass().getField("searchButton").get(searchBinding));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RecyclerView results = AppDriver.views(search.getView(), RecyclerView.class).get(0);
        // Waits until the results list has an adapter and exactly one item, as the search
        // completes asynchronously.
        assertTrue(until(driver, () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1));
        driver.settle();
        AppDriver.tap(results.getChildAt(0));
        assertTrue(driver.describe(), until(driver, () -> driver.visibleFragment() instanceof app.linkage.PersonalDetailsFragment));
        // Back to the practice search names its step, and its result (in the screen's new view) leads forward again.
        driver.back();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.linkage.PracticeSearchFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_linkage_patient_search_postcode_title)));
        // The results are looked up again, because after going back the screen has a new view
        // whose list is not the one held above.
        RecyclerView resultsAgain = AppDriver.views(driver.visibleFragment().getView(), RecyclerView.class).get(0);
        assertTrue(until(driver, () -> resultsAgain.getChildCount() == 1));
        AppDriver.tap(resultsAgain.getChildAt(0));
        assertTrue(driver.describe(), until(driver, () -> driver.visibleFragment() instanceof app.linkage.PersonalDetailsFragment));
        Fragment personal = driver.visibleFragment();
        assertLabels(driver, new int[] {R.string.hint_contact_details_last_name}, view(personal, "inputField"));
        type(driver, (ValidatedEditTextView) view(personal, "inputField"), "Smith");
        AppDriver.tap(view(personal, "datePicker"));
        driver.settle();
        app.datepicker.SpinnerDatePickerDialog picker = (app.datepicker.SpinnerDatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, and the field later shows 12/05/2000.
        picker.getDatePicker().updateDate(2000, 4, 12);
        AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        driver.settle();
        AppDriver.tap(view(personal, "confirmButton"));
        assertTrue(driver.describe(), until(driver, () -> driver.visibleFragment() instanceof app.linkage.LinkageAccountFragment));
        // Back from the account step: each box of personal details shows its own value under its label, and Continue goes on.
        driver.back();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof app.linkage.PersonalDetailsFragment);
        Fragment personalAgain = driver.visibleFragment();
        assertEquals("Smith", ((ValidatedEditTextView) view(personalAgain, "inputField")).getText());
        assertEquals("12/05/2000", ((ValidatedEditTextView) view(personalAgain, "datePicker")).getText());
        assertLabels(driver, new int[] {R.string.hint_contact_details_last_name, R.string.label_birth_date}, view(personalAgain, "inputField"), view(personalAgain, "datePicker"));
        AppDriver.tap(view(personalAgain, "confirmButton"));
        assertTrue(driver.describe(), until(driver, () -> driver.visibleFragment() instanceof app.linkage.LinkageAccountFragment));
        Fragment account = driver.visibleFragment();
        // The user's current server password confirms the account step.
        String password = driver.server().state().getPassword();
        AppDriver.views(view(account, "inputField"), EditText.class).get(0).setText(password);
        AppDriver.tap(view(account, "submitButton"));
        assertTrue(until(driver, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        // The first attempt reports that linking failed, and the flow then moves to the letter
        // step.
        assertEquals(driver.app.getString(R.string.text_linkage_failed), answerAlert(driver));

        assertTrue(driver.describe(), until(driver, () -> driver.visibleFragment() instanceof app.linkage.LinkageRegistrationFragment));
        Fragment letter = driver.visibleFragment();
        // The letter step shows on the bar as the step after the account step.
        android.widget.ProgressBar bar = driver.current.findViewById(R.id.progress_steps);
        // Progress, max and a hidden marker are joined into one string, so a failure shows both
        // the step numbers and whether the bar is shown.
        assertEquals("3/4", bar.getProgress() + "/" + bar.getMax() + (bar.isShown() ? "" : " hidden"));
        // The labels show the field roles in the order first, second, third matching msg1, msg3
        // and msg2.
        assertLabels(driver, new int[] {R.string.label_msg1, R.string.label_msg3, R.string.label_msg2},
                view(letter, "firstInput"), view(letter, "secondInput"), view(letter, "thirdInput"));
        // An all-digit key is answered with the old-key message, and the test then retries with a
        // key in the other format.
        type(driver, (ValidatedEditTextView) view(letter, "firstInput"), "AC-778812");
        type(driver, (ValidatedEditTextView) view(letter, "secondInput"), "12345678");
        type(driver, (ValidatedEditTextView) view(letter, "thirdInput"), "Y12345");
        AppDriver.tap(view(letter, "submitButton"));
        driver.settle();
        assertEquals(driver.app.getString(R.string.text_old_linkage_key_message), answerAlert(driver));
        type(driver, (ValidatedEditTextView) view(letter, "secondInput"), "KX7-PL2Q");
        AppDriver.pauseBetweenTaps();
        AppDriver.tap(view(letter, "submitButton"));
        // A letter that is accepted leads back to the account step, where the password is given
        // again.
        assertTrue(driver.describe(), until(driver, () -> driver.visibleFragment() instanceof app.linkage.LinkageAccountFragment));
        Fragment again = driver.visibleFragment();
        AppDriver.views(view(again, "inputField"), EditText.class).get(0).setText(password);
        AppDriver.tap(view(again, "submitButton"));
        FragmentManager fragments = ((FragmentActivity) driver.current).getSupportFragmentManager();
        // The success dialog is waited for until its view exists, since its texts are read from
        // that view.
        assertTrue(until(driver, () -> fragments.findFragmentByTag(CustomDialogFragment.class.getName()) != null
                && fragments.findFragmentByTag(CustomDialogFragment.class.getName()).getView() != null));
        JsonObject linked = null;
        // The linked person is found on the server by surname, and if several match the last one
        // wins.
        for (JsonElement patient : driver.server().state().snapshot("patients").getAsJsonObject().getAsJsonArray("patients")) {
            if ("Smith".equals(patient.getAsJsonObject().get("surname").getAsString())) {
                linked = patient.getAsJsonObject();
            }
        }
        assertTrue(driver.server().state().snapshot("patients").toString(), linked != null);
        List<String> shown = new ArrayList<>();
        // Every text is collected while the OK button is tapped in the same pass, so the success
        // message is checked from texts read before the tap took effect.
        for (TextView text : AppDriver.views(fragments.findFragmentByTag(CustomDialogFragment.class.getName()).getView(), TextView.class)) {
            shown.add(text.getText().toString());
            if (text.getText().toString().equals(driver.app.getString(R.string.text_ok_got_it))) {
                AppDriver.tap(text);
            }
        }
        assertTrue(shown.toString(), shown.contains(driver.app.getString(R.string.text_link_another_patient_linkage_success)));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof UserSessionActivity);
        driver.click(driver.app.getString(R.string.text_navigation_more));
        driver.follow();
        AppDriver.tap(view(driver.visibleFragment(), "footerView"));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof ProxyUsersActivity);
        // The new person is then offered in the list of people to act for.
        assertTrue(driver.texts().toString(), driver.texts().contains("Smith"));
    }

    /** Taps a switch as a user does (the screens act on pressed switches only). */
    private static void tap(AppDriver driver, CompoundButton toggle) {
        // The press state is set around the tap, since the screens act on pressed switches only,
        // and the app settles before the caller checks the consent.
        toggle.setPressed(true);
        AppDriver.tap(toggle);
        toggle.setPressed(false);
        driver.settle();
    }

    @Test
    public void consentsAreChangedInCommunicationPreferencesAndAdvancedFeatures() {
        AppDriver driver = openProfile();
        assertTrue(driver.texts().toString(), driver.click(driver.app.getString(R.string.text_profile_option_communication_preferences)));
        driver.follow();
        Fragment preferences = driver.visibleFragment();
        assertTrue(driver.describe(), preferences instanceof CommunicationPreferenceFragment);
        // Marketing starts opted out, and a single user-style tap opts in.
        assertTrue(!driver.optedIn("marketing"));
        tap(driver, (CompoundButton) view(preferences, "chMarketingCommunication"));
        assertTrue(driver.optedIn("marketing"));

        driver.open(ProfileActivity.createIntentForScreen(driver.app, "USER_ADVANCED_FEATURES"));
        driver.follow();
        Fragment features = driver.visibleFragment();
        assertTrue(driver.describe(), features instanceof AdvanceFeaturesFragment);
        // The switch bound as swEmail is the one whose consent key is useNhsNumber, so the
        // variable is named by its role.
        CompoundButton nhsNumber = (CompoundButton) view(features, "swEmail");
        assertTrue(!nhsNumber.isChecked());
        tap(driver, nhsNumber);
        assertTrue(driver.optedIn("useNhsNumber"));
    }

    /** The turn-off confirmation, open when the screen turns, is rebuilt and closes; the advanced features screen stays. */
    @Test
    public void turnOffConfirmationOpenWhenTheScreenTurnsCloses() {
        AppDriver driver = openProfile();
        driver.open(ProfileActivity.createIntentForScreen(driver.app, "USER_ADVANCED_FEATURES"));
        driver.follow();
        CompoundButton nhsNumber = (CompoundButton) view(driver.visibleFragment(), "swEmail");
        // The first tap turns the consent on, and the second asks to turn it off, which opens the
        // confirmation as a child fragment.
        tap(driver, nhsNumber);
        tap(driver, nhsNumber);
        String tag = app.linkage.TurnOffConsentDialogFragment.class.getName();
        assertTrue(driver.visibleFragment().getChildFragmentManager().findFragmentByTag(tag) != null);
        // recreate builds a new activity instance, so driver.current is then pointed at the
        // activity of the last controller the driver holds, read by reflection.
        driver.current.recreate();
        driver.settle();
        try {
            Field field = AppDriver.class.getDeclaredField("controllers");
            field.setAccessible(true);
            List<?> controllers = (List<?>) field.get(driver);
            driver.current = ((org.robolectric.android.controller.ActivityController<?>) controllers.get(controllers.size() - 1)).get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AdvanceFeaturesFragment);
        CompoundButton rebuilt = (CompoundButton) view(driver.visibleFragment(), "swEmail");
        // After the rebuild the switch is shown and still on, and the consent is still held, so
        // turning it off was never confirmed.
        assertTrue(rebuilt.isShown() && rebuilt.isChecked() && driver.optedIn("useNhsNumber"));
        // The confirmation is not restored in the rebuilt screen.
        assertEquals(null, driver.visibleFragment().getChildFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void contentPreferencesScreenHidesItsSpinnerOnceTopicsLoad() {
        AppDriver driver = openProfile();
        driver.open(ProfileActivity.createIntentForScreen(driver.app, "CONTENT_PREFERENCES"));
        driver.follow();
        Fragment preferences = driver.visibleFragment();
        assertTrue(driver.describe(), preferences instanceof ContentPreferencesFragment);
        // A loaded topic shows before the spinner is checked, so the GONE check comes after the
        // topics arrived.
        assertTrue(driver.texts().toString(), driver.texts().contains("Sleep"));
        assertEquals(View.GONE, view(preferences, "progressBar").getVisibility());
    }

    @Test
    public void legacyAccountIsMigratedWithANewPassword() {
        AppDriver driver = new AppDriver();
        // The legacy flags and an unverified email are set before openProfile, so the details
        // screen loads as a legacy account.
        JsonObject settings = driver.server().state().snapshot("accountSettings").getAsJsonObject();
        settings.addProperty("isLegacyUser", true);
        settings.addProperty("hasIamAccount", false);
        driver.server().state().replace("accountSettings", settings);
        driver.server().state().setEmailVerified(false);
        openProfile(driver);
        Fragment details = openAccountDetails(driver);
        // labelNine's link sends a verification email, confirmed by the message formatted with the
        // masked address.
        clickLink((TextView) view(details, "labelNine"));
        driver.settle();
        String sent = driver.app.getString(R.string.text_account_details_verify_email_success, "j***@example.com");
        assertTrue(driver.texts().toString(), driver.texts().contains(sent));
        driver.follow();
        // Following the app leaves the same details instance showing.
        assertTrue(driver.describe(), driver.visibleFragment() == details);
        // Every text in the migrated message block that holds a link is clicked, which opens the
        // migration form.
        for (TextView text : AppDriver.views(view(details, "llMigratedMessage"), TextView.class)) {
            if (text.getText() instanceof Spanned && ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
                clickLink(text);
            }
        }
        driver.follow();
        Fragment migration = driver.visibleFragment();
        assertTrue(driver.describe(), migration instanceof AccountMigrationFragment);
        ValidatedEditTextView password = (ValidatedEditTextView) view(migration, "mFourthInput");
        // The form is filled from the account, and mFourthInput, the password, starts empty.
        assertLabels(driver, new int[] {R.string.hint_contact_details_email, R.string.hint_contact_details_first_name, R.string.hint_contact_details_last_name, R.string.label_password},
                view(migration, "mFirstInput"), view(migration, "mSecondInput"), view(migration, "mThirdInput"), password);
        assertEquals("jane.doe@example.com", ((ValidatedEditTextView) view(migration, "mFirstInput")).getText());
        assertEquals("Jane", ((ValidatedEditTextView) view(migration, "mSecondInput")).getText());
        assertEquals("Doe", ((ValidatedEditTextView) view(migration, "mThirdInput")).getText());
        AppDriver.tap(view(migration, "mSubmitButton"));
        driver.settle();
        // Submitting without a password sets its error.
        assertTrue(password.hasError());
        // A lowercase password is refused: the form stays and the server keeps the original
        // password.
        type(driver, password, "newpassword");
        AppDriver.pauseBetweenTaps();
        AppDriver.tap(view(migration, "mSubmitButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() == migration);
        assertEquals("Passw0rd!", driver.server().state().getPassword());
        type(driver, password, "NewPassw0rd");
        AppDriver.pauseBetweenTaps();
        // A password that is accepted completes migration, clears the legacy flag and becomes the
        // server's password.
        AppDriver.tap(view(migration, "mSubmitButton"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AccountMigrationDoneFragment);
        assertTrue(!driver.server().state().snapshot("accountSettings").getAsJsonObject().get("isLegacyUser").getAsBoolean());
        assertEquals("NewPassw0rd", driver.server().state().getPassword());
    }
}
