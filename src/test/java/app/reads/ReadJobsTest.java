/*
 * Runs end-to-end Robolectric journeys through the Read tab, research studies and the flu-jab
 * questionnaire, driven by AppDriver. Each test signs in, navigates by tapping views or visible
 * texts, and calls follow or settle between steps. It then checks both the screen and the server's
 * recorded state through snapshot. Tests that need a different starting state edit a snapshot and
 * write it back with replace before signing in. reset clears the server after every test.
 */
package app.reads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.cdswidget.CdsWidgetActivity;
import com.rennevo.hubs.activity.ReadDetailActivity;
import com.rennevo.validation.widget.ValidatedEditTextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.cds.ui.CdsWebFragment;
import app.cds.ui.FluJabFragment;
import app.garnoza.ClinicalConsentDialog;
import app.garnoza.ClinicalPermissionFragment;
import app.garnoza.EllaZoDialog;
import app.garnoza.PelteNorDetailsFragment;
import app.garnoza.PelteNorFragment;
import app.network.JsBridge;
import app.payment.CustomDialogFragment;
import app.payment.NewsletterDialogFragment;

import uk.co.patient.rennevo.R;

/** Read content from the Read tab, and research studies. */
@RunWith(RobolectricTestRunner.class)
public class ReadJobsTest {

    @After
    public void reset() {
        // Several tests rewrite server state, so it is reset after each one to keep them
        // independent of their order.
        AppDriver.resetServer();
    }

    /**
     * Signs in and taps the Read tab. The tab carries the title of the user's first service
     * category, so it is tapped by its id.
     */
    private static AppDriver openReadTab() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        driver.closeWidgetTip();
        AppDriver.tap(driver.current.findViewById(R.id.navigation_hub));
        driver.follow();
        return driver;
    }

    /**
     * Finds the dialog among the host's child fragments by tag, so it only reaches dialogs shown
     * through that child manager. A wrong tag gives null and a NullPointerException.
     */
    private static void tapInDialog(Fragment host, String tag, int viewId, AppDriver driver) {
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        AppDriver.tap(dialog.getDialog().findViewById(viewId));
        driver.follow();
    }

    @Test
    public void readTabListsTheFeedAndAnArticleOpens() {
        AppDriver driver = openReadTab();
        assertTrue(driver.visibleFragment() instanceof ReadArticlesFragment);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Heart health", "Sleep", "Understanding blood pressure")));
        // Before any preference change, neither "Sleeping better" (switched on in the preferences
        // test) nor the empty-search message may show.
        assertTrue(driver.texts().toString(), !driver.texts().contains("Sleeping better") && !driver.texts().contains("No topics match your search"));
        driver.click("Understanding blood pressure");
        driver.follow();
        assertTrue(driver.current instanceof ReadDetailActivity);
        assertTrue(driver.texts().toString(), driver.texts().contains("Understanding blood pressure"));
        // The article's share and download icons show.
        assertTrue(AppDriver.tappable(driver.current.findViewById(R.id.iv_share_btn)) && AppDriver.tappable(driver.current.findViewById(R.id.iv_download_btn)));
    }

    @Test
    public void contentPreferencesChangeWhatTheFeedShows() {
        AppDriver driver = openReadTab();
        // The cast also checks that the Read tab lands on ReadArticlesFragment.
        ReadArticlesFragment read = (ReadArticlesFragment) driver.visibleFragment();
        AppDriver.tap(read.binding.contentLayout);
        driver.follow();
        // The preference sheet is a child dialog of the Read fragment. Its toggles are searched in
        // the dialog window's decor view, since the dialog draws in its own window.
        DialogFragment dialog = (DialogFragment) read.getChildFragmentManager().findFragmentByTag("Content Preference");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        List<View> toggles = AppDriver.views(sheet, View.class, view -> view.getId() == R.id.switch_toggle);
        // Exactly two topic switches; the second one is flipped and then saved.
        assertEquals(2, toggles.size());
        AppDriver.tap(toggles.get(1));
        AppDriver.tap(sheet.findViewById(R.id.btn_save));
        driver.follow();
        // The save is checked on the server: topic index 1 must now be opted in, and the feed then
        // holds "Sleeping better" beside the earlier article.
        JsonArray topics = driver.server().state().snapshot("topicCategories").getAsJsonArray();
        assertTrue(topics.toString(), topics.get(1).getAsJsonObject().get("isUserOpted").getAsBoolean());
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Understanding blood pressure", "Sleeping better")));
    }

    @Test
    public void readMenuOpensACategory() {
        AppDriver driver = openReadTab();
        // "Sleep" is a category entry here, not an article. It opens CategoryDetailFragment inside
        // ReadDetailActivity.
        driver.click("Sleep");
        driver.follow();
        assertTrue(driver.current instanceof ReadDetailActivity);
        assertTrue(driver.visibleFragment() instanceof CategoryDetailFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains("Sleep"));
    }

    /**
     * Re-reads the server's clinicalStudies on every call, so it reflects the latest join or
     * revoke. Callers build their failure message from the result first, so a missing study fails
     * with a NullPointerException.
     */
    private static JsonObject studyOne(AppDriver driver) {
        for (JsonElement e : driver.server().state().snapshot("clinicalStudies").getAsJsonArray()) {
            if ("STUDY-1".equals(e.getAsJsonObject().get("studyId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The studies list shows only after the research consent; a study is then joined and left again. */
    @Test
    public void studiesNeedConsentThenAStudyIsJoinedAndLeft() {
        AppDriver driver = new AppDriver();
        driver.signIn();
        // The More menu's "Clinical research" entry.
        assertTrue(driver.openMoreOption("Clinical research"));
        assertTrue(driver.describe(), driver.visibleFragment() instanceof PelteNorFragment);
        assertTrue(driver.texts().toString(), !driver.texts().contains("Blood pressure at home"));
        driver.click("I am interested");
        // Consent is given in the EllaZoDialog child tagged by its class name; its access button
        // reveals the list.
        tapInDialog(driver.visibleFragment(), EllaZoDialog.class.getName(), R.id.btn_access_study, driver);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Blood pressure at home", "Sleep and shift work")));
        // The studies list scrolls in one column with the research page's texts and buttons.
        View page = AppDriver.views(driver.visibleFragment().getView(), NestedScrollView.class).get(0);
        assertTrue(page.getParent() == driver.visibleFragment().getView() && !AppDriver.shownViews(page, TextView.class, t -> t.getText().toString().equals("Sleep and shift work")).isEmpty());
        // The switch says what it does; on, it keeps only the studies relevant to the patient.
        assertTrue(driver.texts().toString(), driver.click(driver.app.getString(R.string.label_relevant_studies_only)));
        assertTrue(driver.texts().toString(), driver.texts().contains("Blood pressure at home") && !driver.texts().contains("Sleep and shift work"));
        driver.click("Blood pressure at home");
        driver.follow();
        // The cast also checks that opening a study shows PelteNorDetailsFragment.
        PelteNorDetailsFragment details = (PelteNorDetailsFragment) driver.visibleFragment();
        // The study's title, tabs, page and Take part button scroll as one column.
        View column = ((ViewGroup) details.getView()).getChildAt(0);
        // The details root's first child must be the scroll view. The participate button found
        // inside it must be the binding's continueButton itself.
        assertTrue(column instanceof NestedScrollView && column.findViewById(R.id.btn_participate) == details.getBinding().continueButton);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("Blood pressure at home", "This study is looking for participants.")));
        // Once the study has loaded, no spinner stands over its information.
        assertTrue(AppDriver.shownViews(details.getView(), ProgressBar.class, bar -> true).isEmpty());
        AppDriver.tap(details.getBinding().continueButton);
        driver.follow();
        // The consent dialog is a child of the details fragment, tagged by its class name; its
        // action button registers the patient.
        DialogFragment consent = (DialogFragment) details.getChildFragmentManager().findFragmentByTag(ClinicalConsentDialog.class.getName());
        AppDriver.tap(((ClinicalConsentDialog) consent).getBinding().actionButton);
        driver.follow();
        assertTrue(studyOne(driver).toString(), studyOne(driver).has("registeredOn") && !studyOne(driver).has("revokedOn"));
        // After joining, the tab container is hidden yet still holds three tabs; the third is
        // selected in code rather than tapped.
        assertEquals(View.GONE, details.getBinding().tabContainer.getVisibility());
        assertEquals(3, details.getBinding().tabLayout.getTabCount());
        details.getBinding().tabLayout.getTabAt(2).select();
        driver.follow();
        // The third tab's fragment is looked up among the details fragment's children by the tag
        // "f2".
        ClinicalPermissionFragment permission = (ClinicalPermissionFragment) details.getChildFragmentManager().findFragmentByTag("f2");
        AppDriver.tap(permission.getBinding().footerText);
        driver.settle();
        // The revoke dialog sits on the activity's fragment manager, unlike the consent dialogs
        // above, which are children of fragments.
        DialogFragment revoke = (DialogFragment) ((FragmentActivity) driver.current).getSupportFragmentManager().findFragmentByTag("CLINICAL_RESEARCH_REVOKE");
        AppDriver.tap(revoke.getDialog().findViewById(R.id.revoke));
        driver.follow();
        assertTrue(studyOne(driver).toString(), studyOne(driver).has("revokedOn"));
        // Once revokedOn is recorded, the revoke dialog must be gone.
        assertTrue(!revoke.isAdded());
    }

    /** When the landing call fails, the page shows its error text and link; the link tries again. */
    @Test
    public void aFailedLandingPageShowsItsErrorAndTriesAgain() {
        AppDriver driver = new AppDriver();
        // The landing snapshot is edited and written back with replace. The same object is flipped
        // back later to let the retry succeed.
        JsonObject landing = driver.server().state().snapshot("studiesLandingPage").getAsJsonObject();
        landing.addProperty("unavailable", true);
        driver.server().state().replace("studiesLandingPage", landing);
        driver.signIn();
        assertTrue(driver.openMoreOption("Clinical research"));
        String description = driver.app.getString(R.string.text_research_study_empty_link_description);
        List<TextView> error = AppDriver.shownViews(driver.current.getWindow().getDecorView(), TextView.class, t -> t.getText().toString().startsWith(description));
        assertTrue(driver.texts().toString(), error.size() == 1 && AppDriver.tappable(error.get(0)));
        // Comparing the resource text with the expected wording pins the string itself, not just
        // its presence.
        assertTrue(description, error.get(0).getText().toString().startsWith("The research studies could not be loaded"));
        assertTrue(driver.texts().toString(), !driver.texts().contains("I am interested"));
        landing.addProperty("unavailable", false);
        driver.server().state().replace("studiesLandingPage", landing);
        String again = driver.app.getString(R.string.link_research_study_landing_page_link);
        // The retry link text is pinned to "Try again" so its offset can be found inside the error
        // text.
        assertEquals("Try again", again);
        Spanned text = (Spanned) error.get(0).getText();
        int at = text.toString().indexOf(again);
        // The retry link is a ClickableSpan inside the error text, not its own view. The span
        // covering the link's offset is fetched and its onClick run with the TextView.
        text.getSpans(at, at + again.length(), ClickableSpan.class)[0].onClick(error.get(0));
        for (int i = 0; i < 10 && !driver.texts().contains("I am interested"); i++) {
            driver.settle();
        }
        assertTrue(driver.texts().toString(), driver.texts().contains("I am interested") && !AppDriver.tappable(error.get(0)));
    }

    /**
     * The Read feed's promo banner opens the CDS questionnaire, whose answer leads to the flu jab
     * evaluation; its updates offer takes a legacy account's e-mail address first.
     */
    @Test
    public void aReadPromoOpensTheCdsQuestionnaire() {
        AppDriver driver = new AppDriver();
        // The account's e-mail is blanked before sign-in, so "Keep me updated" later has to ask
        // for an address.
        JsonObject contact = driver.server().state().snapshot("contact").getAsJsonObject();
        contact.addProperty("email", "");
        driver.server().state().replace("contact", contact);
        driver.signIn();
        // The home's promo section asks for the "Dashboard" cards.
        assertTrue(driver.texts().toString(), driver.texts().contains("Flu vaccination"));
        driver.closeWidgetTip();
        AppDriver.tap(driver.current.findViewById(R.id.navigation_hub));
        driver.follow();
        assertTrue(driver.texts().toString(), driver.click("Check if your flu jab is free"));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof CdsWidgetActivity);
        CdsWebFragment cds = (CdsWebFragment) driver.visibleFragment();
        WebView web = cds.binding.webView;
        // Only the start of the loaded address is fixed; the tracking id after it varies.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://app.clinic-app.example/cds/widget/flu?trackingid="));
        // The tracking id is the sign-in's session id, never the user's first name.
        String firstName = driver.server().state().snapshot("account").getAsJsonObject().get("firstName").getAsString();
        // This only matches the first name as the whole trackingid value followed by another
        // parameter.
        assertFalse(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("trackingid=" + firstName + "&"));
        FragmentActivity widget = (FragmentActivity) driver.current;
        // Back shows a CustomDialogFragment, found by class name and dismissed so the widget stays
        // open. The questionnaire's answer is then posted straight to the JavaScript interface
        // registered as cdsMessage. It names the flu questionnaire and a submission marked
        // free-eligible and not excluded.
        widget.getOnBackPressedDispatcher().onBackPressed();
        driver.settle();
        ((DialogFragment) widget.getSupportFragmentManager().findFragmentByTag(CustomDialogFragment.class.getName())).dismiss();
        ((JsBridge) shadowOf(web).getJavascriptInterface("cdsMessage")).postMessage("{questionnaireId:'flu',navigateTo:'65plus',navigation:'services',"
                + "questionnaire:{submissionId:'CDS-1',isNhsFreeEligible:true,isClinicallyExcluded:false}}");
        // settle runs at most ten times until FluJabFragment fills the container; the assertion
        // after it reports the case where it never does.
        for (int i = 0; i < 10 && !(widget.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof FluJabFragment); i++) {
            driver.settle();
        }
        assertTrue(driver.describe(), !widget.isFinishing() && widget.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof FluJabFragment);
        // The evaluation's outcome stays on the screen: its message and the way back home.
        for (int i = 0; i < 10 && !driver.texts().contains("Back to home"); i++) {
            driver.settle();
        }
        // The text says not eligible even though the posted submission was marked free-eligible.
        // Exactly one evaluation must be recorded on the server.
        assertTrue(driver.describe(), !widget.isFinishing() && driver.texts().containsAll(Arrays.asList("You are not eligible for a free flu vaccination.", "Back to home")));
        assertEquals(1, driver.server().state().snapshot("cdsEvaluations").getAsJsonArray().size());
        // Legacy e-mail: with no e-mail on the account, subscribing to updates asks for one first.
        assertTrue(driver.click("Keep me updated"));
        driver.settle();
        // The e-mail prompt is on the widget activity's fragment manager under the tag FLU_JAB.
        NewsletterDialogFragment dialog = (NewsletterDialogFragment) widget.getSupportFragmentManager().findFragmentByTag("FLU_JAB");
        ValidatedEditTextView email = dialog.getDialog().findViewById(R.id.editTextEmail);
        // An address with no domain is flagged, and the button then leaves the dialog open.
        typeEmail(email, "jane.doe", driver);
        assertTrue(email.hasError());
        AppDriver.tap(dialog.getDialog().findViewById(R.id.button));
        driver.settle();
        assertTrue(dialog.isAdded());
        typeEmail(email, "jane.new@example.com", driver);
        AppDriver.tap(dialog.getDialog().findViewById(R.id.button));
        // Waits at most ten settles for the success text. The server must then hold the new e-mail
        // and a ClinicalUpdates opt-in.
        for (int i = 0; i < 10 && !driver.texts().contains(driver.app.getString(R.string.flu_email_success_description)); i++) {
            driver.settle();
        }
        assertEquals("jane.new@example.com", driver.server().state().snapshot("contact").getAsJsonObject().get("email").getAsString());
        // The consent check compares serialised JSON text, so field order and spacing must match
        // exactly.
        assertTrue(driver.server().state().snapshot("consents").toString().contains("{\"consentType\":\"ClinicalUpdates\",\"isOptedIn\":true}"));
        assertTrue(driver.describe(), driver.texts().contains(driver.app.getString(R.string.flu_email_success_description)));
    }

    /** The flu jab's e-mail prompt, open when the screen turns, closes; the evaluation stays and asks again. */
    @Test
    public void fluJabEmailPromptOpenWhenTheScreenTurnsCloses() throws ReflectiveOperationException {
        AppDriver driver = new AppDriver();
        // As in the promo test, no e-mail on the account makes "Keep me updated" open the FLU_JAB
        // prompt.
        JsonObject contact = driver.server().state().snapshot("contact").getAsJsonObject();
        contact.addProperty("email", "");
        driver.server().state().replace("contact", contact);
        driver.signIn();
        driver.closeWidgetTip();
        AppDriver.tap(driver.current.findViewById(R.id.navigation_hub));
        driver.follow();
        assertTrue(driver.texts().toString(), driver.click("Check if your flu jab is free"));
        driver.follow();
        FragmentActivity widget = (FragmentActivity) driver.current;
        WebView web = ((CdsWebFragment) driver.visibleFragment()).binding.webView;
        // Same route as the promo test: back, dismiss the CustomDialogFragment, then post the
        // questionnaire answer through the bridge.
        widget.getOnBackPressedDispatcher().onBackPressed();
        driver.settle();
        ((DialogFragment) widget.getSupportFragmentManager().findFragmentByTag(CustomDialogFragment.class.getName())).dismiss();
        ((JsBridge) shadowOf(web).getJavascriptInterface("cdsMessage")).postMessage("{questionnaireId:'flu',navigateTo:'65plus',navigation:'services',"
                + "questionnaire:{submissionId:'CDS-1',isNhsFreeEligible:true,isClinicallyExcluded:false}}");
        for (int i = 0; i < 10 && !driver.texts().contains("Keep me updated"); i++) {
            driver.settle();
        }
        assertTrue(driver.click("Keep me updated"));
        driver.settle();
        assertTrue(widget.getSupportFragmentManager().findFragmentByTag("FLU_JAB") != null);
        // recreate stands in for the screen turning while the FLU_JAB prompt is open.
        widget.recreate();
        driver.settle();
        // AppDriver keeps its activity controllers in a private list read here by reflection. The
        // last controller's activity is taken as the recreated one and made current.
        Field field = AppDriver.class.getDeclaredField("controllers");
        field.setAccessible(true);
        List<?> controllers = (List<?>) field.get(driver);
        widget = (FragmentActivity) ((ActivityController<?>) controllers.get(controllers.size() - 1)).get();
        driver.current = widget;
        driver.settle();
        // After recreation the prompt is gone, but FluJabFragment stays in the container with its
        // offer still shown.
        assertEquals(null, widget.getSupportFragmentManager().findFragmentByTag("FLU_JAB"));
        assertTrue(driver.describe(), widget.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof FluJabFragment);
        assertTrue(driver.texts().toString(), driver.texts().contains("Keep me updated"));
    }

    /**
     * Writes into the first EditText inside the validated field, then settles before the caller
     * checks the field's error.
     */
    private static void typeEmail(ValidatedEditTextView field, String text, AppDriver driver) {
        AppDriver.views(field, EditText.class).get(0).setText(text);
        driver.settle();
    }
}
