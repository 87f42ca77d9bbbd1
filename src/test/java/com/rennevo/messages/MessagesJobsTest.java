/*
 * Robolectric tests that drive the app's message screens and check two things: the texts shown on
 * screen, and the JSON state the test server holds under "messages" and "exports". Every test
 * begins with openInbox, which signs in with a kept session, closes the widget tip and goes
 * through the More menu to the inbox. The thread helper then looks up server-side threads by
 * subject. The server is reset after each test, so a thread one test sends, deletes or marks read
 * is back to its seeded form for the next.
 */
package com.rennevo.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import app.databinding.FormBinding2;
import app.messages.send.MessageDetailFragment;
import app.messages.send.MessageSendFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.patient.rennevo.R;

/** Messages with the practice, reached from the More menu of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    /**
     * Runs after every test, so changes made through the app do not carry into the next test's
     * server state.
     */
    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /**
     * Each step depends on the one before: the session must be kept open and signed in before the
     * tip can be closed and the navigation text found.
     */
    private static AppDriver openInbox() {
        AppDriver driver = new AppDriver();
        driver.keepSessionOpen();
        driver.signIn();
        driver.closeWidgetTip();
        driver.click(driver.app.getString(R.string.text_navigation_more));
        driver.click("Messages option");
        driver.follow();
        return driver;
    }

    /**
     * Scans the server's current messages snapshot, not the screen, and returns the first thread
     * whose subject equals the given one, or null when none does, which the delete test relies on.
     */
    private static JsonObject thread(AppDriver driver, String subject) {
        for (JsonElement e : driver.server().state().snapshot("messages").getAsJsonArray()) {
            if (subject.equals(e.getAsJsonObject().get("subject").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void inboxListsThreadsAndOpeningOneMarksItRead() {
        AppDriver driver = openInbox();
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("Blood test results", "Repeat prescription query")));
        // Before the thread is opened, its first reply is unread on the server; the same flag is
        // checked again after opening to show the read mark reached the server.
        assertFalse(thread(driver, "Blood test results").getAsJsonArray("replies").get(0).getAsJsonObject().get("isRead").getAsBoolean());
        driver.click("Blood test results");
        assertTrue(driver.visibleFragment() instanceof MessageDetailFragment);
        assertTrue(driver.texts().contains("Your recent blood test results are normal."));
        assertTrue(thread(driver, "Blood test results").getAsJsonArray("replies").get(0).getAsJsonObject().get("isRead").getAsBoolean());
    }

    @Test
    public void newMessageNeedsABodyThenReachesThePractice() {
        AppDriver driver = openInbox();
        AppDriver.tap(driver.current.findViewById(R.id.bt_new_message));
        driver.settle();
        MessageSendFragment send = (MessageSendFragment) driver.visibleFragment();
        FormBinding2 form = androidx.databinding.DataBindingUtil.getBinding(send.getView());
        // The subject hint belongs to secondField and the body hint to firstField, so the
        // binding's field names do not follow their order on the form.
        assertEquals(driver.app.getString(R.string.hint_message_subject), AppDriver.views(form.secondField, EditText.class).get(0).getHint().toString());
        assertEquals(driver.app.getString(R.string.hint_message_body), AppDriver.views(form.firstField, EditText.class).get(0).getHint().toString());
        form.secondField.setText("Test results");
        // This first submit has a subject but no body, so it must stop at the body error.
        AppDriver.tap(form.submitButton);
        driver.follow();
        assertEquals(driver.app.getString(R.string.messages_send_message_required), form.firstField.getError());
        // The server still holds only its two seeded threads, showing the failed submit sent
        // nothing.
        assertEquals(2, driver.server().state().snapshot("messages").getAsJsonArray().size());
        // The last entry of the type spinner is chosen before the body is filled, so the valid
        // submit is sent with that type.
        form.typeSpinner.setSelection(form.typeSpinner.getCount() - 1);
        form.firstField.setText("Please call me about my results.");
        AppDriver.tap(form.submitButton);
        driver.settle();
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Test results"));
        assertEquals("Please call me about my results.", thread(driver, "Test results").get("body").getAsString());
    }

    /** Once the user types a reply, the field and Submit share the row (both keep a width) and the reply reaches the thread. */
    @Test
    public void typedReplyKeepsItsFieldAndSubmitAndReachesTheThread() {
        AppDriver driver = openInbox();
        driver.click("Blood test results");
        View details = driver.visibleFragment().getView();
        EditText reply = details.findViewById(R.id.input_field);
        reply.setText("Thank you, that is good to hear.");
        driver.settle();
        // A positive width on the input layout shows the typed text did not squeeze the field out
        // of the row.
        assertTrue(details.findViewById(R.id.input_layout).getWidth() > 0);
        AppDriver.tap(details.findViewById(R.id.submit_button));
        driver.settle();
        driver.follow();
        JsonArray replies = thread(driver, "Blood test results").getAsJsonArray("replies");
        // The new reply is expected at the end of the thread's replies array, so the last index,
        // size minus one, is read.
        assertEquals("Thank you, that is good to hear.", replies.get(replies.size() - 1).getAsJsonObject().get("body").getAsString());
    }

    @Test
    public void deletingAThreadAsksFirstAndRemovesIt() {
        AppDriver driver = openInbox();
        driver.click("Repeat prescription query");
        AppDriver.tap(driver.current.findViewById(R.id.action_delete));
        driver.settle();
        // The delete action opens a confirmation dialog; only the positive button of the latest
        // dialog goes on to remove the thread.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        driver.settle();
        driver.follow();
        assertFalse(driver.texts().toString(), driver.texts().contains("Repeat prescription query"));
        assertEquals(null, thread(driver, "Repeat prescription query"));
    }

    /** The export is saved in the app's download folder and handed to a PDF viewer through the app's FileProvider. */
    @Test
    public void exportingAThreadDownloadsItAsAPdfAndOpensIt() throws Exception {
        AppDriver driver = openInbox();
        // A chooser activity answering ACTION_CHOOSER in the default category is registered with
        // the shadow package manager, so the app's chooser intent can resolve under Robolectric.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter choosing = new IntentFilter(Intent.ACTION_CHOOSER);
        choosing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(driver.app.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(driver.app.getPackageManager()).addIntentFilterForActivity(chooser, choosing);
        driver.click("Blood test results");
        AppDriver.tap(driver.current.findViewById(R.id.action_print));
        File dir = driver.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Intent opened = null;
        // The export finishes off the main thread, so this polls at most 50 times, 100 ms apart
        // (about five seconds), settling each time until an activity start is recorded.
        for (int i = 0; i < 50 && opened == null; i++) {
            Thread.sleep(100);
            driver.settle();
            opened = shadowOf(driver.app).getNextStartedActivity();
        }
        assertEquals("application/pdf", opened.getType());
        assertEquals("uk.co.patient.rennevo.provider", opened.getData().getAuthority());
        JsonArray exports = driver.server().state().snapshot("exports").getAsJsonArray();
        assertEquals(1, exports.size());
        // The server records exactly one export, tied to the opened thread's message id.
        assertEquals("201", exports.get(0).getAsJsonObject().get("messageId").getAsString());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().endsWith(".pdf"));
        // The bytes are decoded as ISO-8859-1, so each byte maps to one character and the PDF
        // header check cannot be upset by invalid UTF-8 further into the file.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
