package com.rennevo.triage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.triage.activity.TriageActivity;
import com.rennevo.triage.activity.TriageFormActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.triage.EmergencyContactFragment;
import app.triage.TriageResourcesFragment;
import app.triage.TriageSummaryFragment;
import app.triage.TriageTopicsFragment;

import uk.co.patient.rennevo.R;

/** Health advice (jobs H1-H6), reached from the home screen's health-advice search card. */
@RunWith(RobolectricTestRunner.class)
public class TriageJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in and searches the home card for a topic, as a user types it and presses search. */
    private static AppDriver searchFromHome(String term) {
        AppDriver driver = new AppDriver();
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("autoLogoutTimeout", 3600);
        driver.server().state().replace("globalSettings", settings);
        driver.signIn();
        TextView search = driver.current.findViewById(R.id.et_home_topic_search);
        search.setText(term);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.follow();
        return driver;
    }

    /** The user walks from the home card's search to the start page of the topic's form. */
    private static AppDriver openFormStart() {
        AppDriver driver = searchFromHome("Cough");
        driver.click("Cough");
        driver.click("Send a form to your practice");
        driver.follow();
        return driver;
    }

    private static EditText firstInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstInput(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void searchFromHomeListsTopicsAndATopicShowsItsResources() {
        AppDriver driver = searchFromHome("Cough");
        assertTrue(driver.current instanceof TriageActivity);
        assertTrue(driver.visibleFragment() instanceof TriageTopicsFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains("Coughs and chest symptoms"));
        driver.click("Cough");
        assertTrue(driver.visibleFragment() instanceof TriageResourcesFragment);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Ask the practice about a cough", "Cough advice")));
    }

    @Test
    public void formNeedsItsRequiredAnswerThenIsSentToThePractice() {
        AppDriver driver = openFormStart();
        assertTrue(driver.current instanceof TriageFormActivity);
        driver.click("Start the form icon");
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Answer a few questions about your cough. Your practice reads the form and replies."));
        driver.click("Continue");
        driver.follow();
        driver.click("Continue");
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Please tell us how long you have had the cough."));
        EditText duration = firstInput(driver.visibleFragment().getView());
        duration.requestFocus();
        duration.setText("Two weeks");
        duration.clearFocus();
        driver.click("No");
        driver.follow();
        driver.click("Continue");
        driver.follow();
        assertTrue(driver.visibleFragment() instanceof TriageSummaryFragment);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Are you coughing up blood?", "No",
                driver.app.getString(R.string.text_triage_send_form))));
    }

    @Test
    public void startPageUrgentLinkOpensEmergencyAdvice() {
        AppDriver driver = openFormStart();
        TextView warning = null;
        for (View v : driver.current.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(driver.app.getString(R.string.text_start_page_urgent_link))) {
                warning = (TextView) v;
            }
        }
        android.text.Spanned text = (android.text.Spanned) warning.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(warning);
        driver.settle();
        assertNotNull(driver.visibleFragment().getChildFragmentManager().findFragmentByTag(EmergencyContactFragment.class.getName()));
    }
}
