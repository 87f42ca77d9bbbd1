package com.rennevo.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;

import app.databinding.FormBinding2;
import app.messages.send.MessageDetailFragment;
import app.messages.send.MessageSendFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennevo.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.patient.rennevo.R;

/** Messages with the practice (jobs G1-G4), reached from the More menu of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    private static AppDriver openInbox() {
        AppDriver driver = new AppDriver();
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("autoLogoutTimeout", 3600);
        driver.server().state().replace("globalSettings", settings);
        driver.signIn();
        driver.click(driver.app.getString(R.string.text_navigation_more));
        driver.click("Messages option");
        driver.follow();
        return driver;
    }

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
        assertFalse(thread(driver, "Blood test results").getAsJsonArray("replies").get(0).getAsJsonObject().get("isRead").getAsBoolean());
        driver.click("Blood test results");
        assertTrue(driver.visibleFragment() instanceof MessageDetailFragment);
        assertTrue(driver.texts().contains("Your recent blood test results are normal."));
        assertTrue(thread(driver, "Blood test results").getAsJsonArray("replies").get(0).getAsJsonObject().get("isRead").getAsBoolean());
    }

    @Test
    public void newMessageNeedsABodyThenReachesThePractice() {
        AppDriver driver = openInbox();
        driver.current.findViewById(R.id.bt_new_message).performClick();
        driver.settle();
        MessageSendFragment send = (MessageSendFragment) driver.visibleFragment();
        FormBinding2 form = androidx.databinding.DataBindingUtil.getBinding(send.getView());
        form.secondField.setText("Test results");
        form.submitButton.performClick();
        driver.follow();
        assertEquals(driver.app.getString(R.string.messages_send_message_required), form.firstField.getError());
        assertEquals(2, driver.server().state().snapshot("messages").getAsJsonArray().size());
        form.typeSpinner.setSelection(form.typeSpinner.getCount() - 1);
        form.firstField.setText("Please call me about my results.");
        form.submitButton.performClick();
        driver.settle();
        driver.follow();
        assertTrue(driver.texts().toString(), driver.texts().contains("Test results"));
        assertEquals("Please call me about my results.", thread(driver, "Test results").get("body").getAsString());
    }

    @Test
    public void deletingAThreadAsksFirstAndRemovesIt() {
        AppDriver driver = openInbox();
        driver.click("Repeat prescription query");
        Menu menu = shadowOf(driver.current).getOptionsMenu();
        menu.findItem(R.id.action_delete).getActionView().performClick();
        driver.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        driver.follow();
        assertFalse(driver.texts().toString(), driver.texts().contains("Repeat prescription query"));
        assertEquals(null, thread(driver, "Repeat prescription query"));
    }
}
