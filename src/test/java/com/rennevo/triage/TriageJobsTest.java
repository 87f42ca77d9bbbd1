/*
 * Robolectric tests that drive the health-advice flow through AppDriver against a fake server.
 * They cover searching from the home card, filling a form and sending it, conditional pages, a
 * paused form's email notice and the start page's urgent link. Several tests first read a named
 * server collection with snapshot, edit the JSON and put it back with replace, and only then sign
 * in, so the app loads the edited data. The last test uses no driver: it builds TriageFormEntity
 * objects with the field and page helpers and checks the mappers and converter directly.
 */
package com.rennevo.triage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.triage.activity.TriageActivity;
import com.rennevo.triage.activity.TriageFormActivity;
import com.rennevo.triage.activity.TriageFormSentActivity;
import com.rennevo.validation.widget.ValidatedEditTextView;

import java.text.MessageFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.form.model.QuestionModel;
import app.forms.mapping.QuestionMapper;
import app.forms.mapping.SectionMapper;
import app.forms.model.FormFieldType;
import app.mapper3.FormConverter;
import app.triage.EmergencyContactFragment;
import app.triage.TriageResourcesFragment;
import app.triage.TriageSummaryFragment;
import app.triage.TriageTopicsFragment;

import triage.TriageFormEntity;
import uk.co.patient.rennevo.R;

/** Health advice, reached from the home screen's health-advice search card. */
@RunWith(RobolectricTestRunner.class)
public class TriageJobsTest {

    @After
    public void reset() {
        // Server state is reset after every test, so forms, resources and submissions edited or
        // recorded by one test do not carry into the next.
        AppDriver.resetServer();
    }

    /** Signs in and searches the home card for a topic, as a user types it and presses search. */
    private static AppDriver searchFromHome(String term) {
        return searchFromHome(new AppDriver(), term);
    }

    /**
     * This overload takes an existing driver so a test can change server state before signing in;
     * the session is kept open before sign-in, and that order is kept here.
     */
    private static AppDriver searchFromHome(AppDriver driver, String term) {
        driver.keepSessionOpen();
        driver.signIn();
        TextView search = driver.current.findViewById(R.id.et_home_topic_search);
        search.setText(term);
        // Firing IME_ACTION_SEARCH stands in for the keyboard's search key; follow() then moves
        // the driver on to the screen the search opened.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.follow();
        return driver;
    }

    /** The user walks from the home card's search to the start page of the topic's form. */
    private static AppDriver openFormStart() {
        // Clicking the topic opens its resources, and the resource link leads to the form's start
        // page.
        AppDriver driver = searchFromHome("Cough");
        driver.click("Cough");
        driver.click("Send a form to your practice");
        driver.follow();
        return driver;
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
        // The start page's number is the Cough form's response period (2 working days), not a count of tries.
        assertTrue(driver.texts().toString(), driver.texts().contains("Your GP practice will reply within 2 working days."));
        // The start control is found by its description text rather than a visible label.
        driver.click("Start the form icon");
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Answer a few questions about your cough. Your practice reads the form and replies."));
        // The first Continue leaves the intro page.
        driver.click("Continue");
        driver.follow();
        // The second Continue is pressed with the duration still empty, so the page stays and the
        // required-answer message asserted next is shown.
        driver.click("Continue");
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Please tell us how long you have had the cough."));
        // The first EditText in the visible fragment is the duration answer.
        EditText duration = AppDriver.views(driver.visibleFragment().getView(), EditText.class).get(0);
        // Focus is gained before typing and dropped after it, as when a user taps into the field,
        // types and leaves it.
        duration.requestFocus();
        duration.setText("Two weeks");
        duration.clearFocus();
        // Choosing "No" answers the blood question, which the summary later lists together with
        // its answer.
        driver.click("No");
        driver.follow();
        driver.click("Continue");
        driver.follow();
        assertTrue(driver.visibleFragment() instanceof TriageSummaryFragment);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Are you coughing up blood?", "No",
                driver.app.getString(R.string.text_triage_send_form))));
        driver.click(driver.app.getString(R.string.text_triage_send_form));
        driver.follow();
        assertTrue(driver.current instanceof TriageFormSentActivity);
        // The submitted-advice string is filled with 2, the Cough form's response period in
        // working days.
        assertTrue(driver.texts().toString(), driver.texts().contains(MessageFormat.format(driver.app.getString(R.string.text_for_submitted_advice), 2)));
        assertTrue(driver.texts().toString(), driver.texts().contains("You will hear back within 2 working days"));
        // The server must have recorded exactly one submission, and its JSON must hold the typed
        // duration as an answer.
        JsonArray sent = driver.server().state().snapshot("triageSubmissions").getAsJsonArray();
        assertEquals(1, sent.size());
        assertTrue(sent.toString(), sent.toString().contains("\"answer\":\"Two weeks\""));
    }

    /** A page that asks for the "No" answer of the blood question opens once the user gives that answer. */
    @Test
    public void pageConditionalOnAnEarlierAnswerOpensWhenThatAnswerIsGiven() {
        // A fresh driver is built first so the form list can be changed before the search signs
        // in.
        AppDriver driver = new AppDriver();
        JsonArray forms = driver.server().state().snapshot("triageForms").getAsJsonArray();
        // The added page has one condition, row q2 with option "2", joined by "and", and holds a
        // single editable Paragraph field kept out of the summary.
        JsonObject page = new Gson().fromJson("{\"name\":\"Cough details\",\"operator\":\"and\",\"conditions\":[{\"formRow\":\"q2\",\"formRowOption\":\"2\"}],"
                + "\"fields\":[{\"id\":\"q3\",\"type\":\"Paragraph\",\"readOnly\":false,\"options\":{\"label\":\"Tell us if the cough is dry or chesty.\"},\"summaryDisplay\":false}]}", JsonObject.class);
        // The page is appended to the first form's pages, after its existing pages, so it can only
        // be reached once the blood question is answered.
        forms.get(0).getAsJsonObject().getAsJsonArray("pages").add(page);
        driver.server().state().replace("triageForms", forms);
        searchFromHome(driver, "Cough");
        driver.click("Cough");
        driver.click("Send a form to your practice");
        driver.follow();
        driver.click("Start the form icon");
        driver.follow();
        // Only one Continue is needed here, because no empty-answer attempt is made before typing
        // the duration.
        driver.click("Continue");
        driver.follow();
        EditText duration = AppDriver.views(driver.visibleFragment().getView(), EditText.class).get(0);
        duration.requestFocus();
        duration.setText("Two weeks");
        duration.clearFocus();
        driver.click("No");
        driver.follow();
        driver.click("Continue");
        driver.follow();
        // With the condition met, the next page is the added one rather than the summary.
        assertFalse(driver.visibleFragment() instanceof TriageSummaryFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains("Tell us if the cough is dry or chesty."));
    }

    @Test
    public void pausedFormTakesAnEmailToNotifyWhenItIsBack() {
        AppDriver driver = new AppDriver();
        JsonArray forms = driver.server().state().snapshot("triageForms").getAsJsonArray();
        // Form 21 is marked disabled with a resume date, so its start page offers an email notice
        // instead of the form.
        for (int i = 0; i < forms.size(); i++) {
            if (forms.get(i).getAsJsonObject().get("id").getAsInt() == 21) {
                forms.get(i).getAsJsonObject().addProperty("isDisabled", true);
                forms.get(i).getAsJsonObject().addProperty("resumeOnDate", "2027-01-11T09:00:00Z");
            }
        }
        driver.server().state().replace("triageForms", forms);
        JsonArray resources = driver.server().state().snapshot("triageResources").getAsJsonArray();
        // Resource 21 gets a known description; it appears on the start page and is used below as
        // the title area that the thank-you message must not cover.
        for (int i = 0; i < resources.size(); i++) {
            if (resources.get(i).getAsJsonObject().get("id").getAsInt() == 21) {
                resources.get(i).getAsJsonObject().addProperty("description", "Tell us why you need a fit note");
            }
        }
        driver.server().state().replace("triageResources", resources);
        searchFromHome(driver, "Sick");
        driver.click("Sick note");
        driver.click("Request a fit note");
        driver.follow();
        View start = driver.visibleFragment().getView();
        // The first visible ValidatedEditTextView is the email input, and the notify button is the
        // first visible Button under the same parent.
        ValidatedEditTextView email = AppDriver.views(start, ValidatedEditTextView.class, view -> view.getVisibility() == View.VISIBLE).get(0);
        Button notify = AppDriver.views((View) email.getParent(), Button.class, view -> view.getVisibility() == View.VISIBLE).get(0);
        // A checked address changed to one that is not valid is refused, and the checked one is not sent.
        email.setText("patient@example.com");
        email.setText("patient-at-example");
        AppDriver.tap(notify);
        driver.settle();
        // The error is compared with the exact invalid-email string from resources.
        assertEquals(driver.app.getString(R.string.text_triage_invalid_email_error), email.getError());
        email.setText("patient@example.com");
        AppDriver.tap(notify);
        driver.settle();
        // Only the valid second attempt reaches the server, so one notification is recorded,
        // holding that address.
        JsonArray sent = driver.server().state().snapshot("triageNotifications").getAsJsonArray();
        assertEquals(1, sent.size());
        assertEquals("patient@example.com", sent.get(0).getAsJsonObject().get("emailAddress").getAsString());
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(R.string.text_thank_you_msg)));
        // Both areas are measured on screen; overlapping rectangles would mean the thank-you text
        // is drawn over the title.
        Rect thanks = shownArea(start, driver.app.getString(R.string.text_thank_you_msg));
        Rect title = shownArea(start, "Tell us why you need a fit note");
        assertFalse(thanks + " over " + title, Rect.intersects(thanks, title));
    }

    /** Where the shown text stands on the screen. */
    private static Rect shownArea(View root, String text) {
        // Only views shown on screen whose whole text equals the given text match; get(0) throws
        // if none does.
        TextView view = AppDriver.shownViews(root, TextView.class, shown -> text.equals(shown.getText().toString())).get(0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The rectangle runs from the view's on-screen top-left corner across its width and
        // height.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void startPageUrgentLinkOpensEmergencyAdvice() {
        AppDriver driver = openFormStart();
        TextView warning = null;
        // Touchable views of the whole window are scanned for the TextView holding the urgent-link
        // text; if several match, the last one is kept.
        for (View v : driver.current.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(driver.app.getString(R.string.text_start_page_urgent_link))) {
                warning = (TextView) v;
            }
        }
        // The warning text is read as Spanned so its link can be found and its first ClickableSpan
        // invoked directly.
        android.text.Spanned text = (android.text.Spanned) warning.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(warning);
        driver.settle();
        // Emergency advice is shown as a child fragment of the visible fragment, added under its
        // class name as the tag.
        assertNotNull(driver.visibleFragment().getChildFragmentManager().findFragmentByTag(EmergencyContactFragment.class.getName()));
    }

    private static TriageFormEntity.Field field(FormFieldType type, String label, String value, boolean summary) {
        // Builds a field with the given type, label, value and summary flag; the other constructor
        // arguments are fixed empty or null values shared by every test field.
        return new TriageFormEntity.Field(type, label, true, null, Collections.emptyList(), null, null, Collections.emptyMap(), false, value,
                new HashSet<>(), summary, null, Collections.emptyList());
    }

    private static TriageFormEntity.Page page(String name, boolean skipped, Object key, TriageFormEntity.Field... fields) {
        LinkedHashMap<Object, TriageFormEntity.Field> map = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i++) {
            // Keys are the page key followed by the index, so "s" gives s0, s1, s2; the
            // LinkedHashMap keeps fields in the order passed.
            map.put(key + "" + i, fields[i]);
        }
        // Pages use the "and" operator with no conditions; skipped marks the page as passed over.
        return new TriageFormEntity.Page(map, name, Collections.emptyList(), "and", new HashSet<>(), skipped);
    }

    /** Answers go back under their field keys; the sent form and the summary leave out the intro and skipped pages. */
    @Test
    public void answersKeepTheirFieldKeysAndOnlyAnsweredPagesAreSent() {
        // The intro page holds only a Paragraph, the symptoms page a Text, an Email and a Header
        // field, and the skipped page an answered Text field.
        TriageFormEntity.Page intro = page("About", false, "a", field(FormFieldType.Paragraph, "Read this first", null, false));
        TriageFormEntity.Page symptoms = page("Symptoms", false, "s", field(FormFieldType.Text, "How long?", null, true),
                field(FormFieldType.Email, "Your e-mail", "pat@example.com", false), field(FormFieldType.Header, "More", null, false));
        TriageFormEntity.Page skipped = page("Follow-up", true, "f", field(FormFieldType.Text, "Which side?", "Left", true));
        TriageFormEntity form = new TriageFormEntity(11, "form", "Cough", 1, "Cough", null, null, null, null, null, null,
                Arrays.asList(intro, symptoms, skipped), false, "", 2, null, 1);

        QuestionMapper mapper = new QuestionMapper();
        // All three symptom fields, the header included, are mapped to questions.
        List<QuestionModel> shown = mapper.mapQuestions(symptoms.getFields());
        assertEquals(3, shown.size());
        shown.get(0).setAnswer("Two weeks");
        // The answer set on the first question is carried back through mapToSource to the entity's
        // s0 field, which is what the converter reads.
        symptoms.getFields().get("s0").setValue(mapper.mapToSource(shown).get("s0").getValue());

        String sent = new Gson().toJson(new FormConverter().convert(form));
        // The Email field is sent with type Text, and both answered fields keep their original
        // keys.
        assertTrue(sent, sent.contains("{\"id\":\"s0\",\"type\":\"Text\",\"value\":\"Two weeks\""));
        assertTrue(sent, sent.contains("{\"id\":\"s1\",\"type\":\"Text\",\"value\":\"pat@example.com\""));
        // The Header field s2, the skipped page's question and the intro paragraph must all be
        // absent from the sent JSON.
        assertTrue(sent, !sent.contains("Which side?") && !sent.contains("\"s2\"") && !sent.contains("Read this first"));
        // The summary questions begin with the one field flagged for the summary, "How long?".
        assertTrue(sent, sent.contains("\"summaryQuestions\":[{\"question\":\"How long?\""));
        // Grouping by section yields only the Symptoms page, leaving out both the intro and the
        // skipped page.
        assertEquals(Collections.singletonList("Symptoms"), new java.util.ArrayList<>(new SectionMapper().groupBySection(form).keySet()));
    }
}
