package com.rennevo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.databinding.ValidatedFormBinding6;
import app.linkage.AboutFragment;
import app.linkage.ContactDetailsFragment;
import app.linkage.EditContactDetailsFragment;

import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.usersession.UserSessionActivity;
import com.rennevo.validation.widget.ValidatedEditTextView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.patient.rennevo.R;

/** Account, profile and proxy access (issue 16, jobs L1-L18) from the More menu of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in, opens More and taps the profile entry at its top. */
    private static AppDriver openProfile() {
        AppDriver driver = new AppDriver();
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("autoLogoutTimeout", 3600);
        driver.server().state().replace("globalSettings", settings);
        driver.signIn();
        assertTrue(driver.click(driver.app.getString(R.string.text_navigation_more)));
        driver.follow();
        driver.current.findViewById(R.id.tv_open_profile).performClick();
        driver.follow();
        return driver;
    }

    @SuppressWarnings("unchecked")
    private static <T> T binding(Fragment fragment) {
        try {
            Field field = fragment.getClass().getDeclaredField("binding");
            field.setAccessible(true);
            return (T) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types into a form field and leaves it, as a user moving to the next field. */
    private static void type(AppDriver driver, ValidatedEditTextView field, String text) {
        EditText input = input(field);
        input.requestFocus();
        input.setText(text);
        input.clearFocus();
        driver.settle();
    }

    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void profileMenuListsTheAccountOptions() {
        AppDriver driver = openProfile();
        assertTrue(driver.describe(), driver.current instanceof com.rennevo.profile.activity.ProfileActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_profile_option_contact_details)));
        assertTrue(driver.texts().contains(driver.app.getString(R.string.text_profile_option_my_gp_practice)));
    }

    @Test
    public void contactDetailsAreEditedAndSaved() {
        AppDriver driver = openProfile();
        assertTrue(driver.click(driver.app.getString(R.string.text_profile_option_contact_details)));
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("jane.doe@example.com"));
        ContactDetailsFragment details = (ContactDetailsFragment) driver.visibleFragment();
        ((app.databinding.PracticeInfoBinding) binding(details)).titleView.performClick();
        driver.follow();
        EditContactDetailsFragment edit = (EditContactDetailsFragment) driver.visibleFragment();
        ValidatedFormBinding6 form = binding(edit);
        assertEquals("jane.doe@example.com", form.secondField.getText());

        type(driver, form.secondField, "jane.doe@");
        assertTrue(form.secondField.hasError());
        type(driver, form.secondField, "jane.new@example.com");
        assertTrue(form.secondField.getError(), !form.secondField.hasError());
        form.submitButton.performClick();
        driver.follow();

        JsonObject contact = driver.server().state().snapshot("account").getAsJsonObject().getAsJsonObject("contactDetails");
        assertEquals("jane.new@example.com", contact.get("email").getAsString());
    }

    @Test
    public void practiceScreenShowsMyGp() {
        AppDriver driver = openProfile();
        assertTrue(driver.click(driver.app.getString(R.string.text_profile_option_my_gp_practice)));
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Riverside Medical Practice"));
        assertTrue(driver.texts().contains("https://riverside-practice.example"));
    }

    @Test
    public void aboutListsTheAppsInformation() {
        AppDriver driver = openProfile();
        driver.open(new Intent(driver.app, UserSessionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        driver.click(driver.app.getString(R.string.text_navigation_more));
        driver.follow();
        driver.current.findViewById(R.id.section_about).performClick();
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof AboutFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_about_option_terms_of_use)));
    }
}
