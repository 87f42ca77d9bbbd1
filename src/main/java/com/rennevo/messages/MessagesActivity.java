/*
 * Hosts the messages list, detail and send screens in one fragment container. The start screen
 * comes from a deep-link URI when the launch intent carries one, otherwise from the START_SCREEN
 * extra set by the static intent builders. The navigator turns screen names into fragments. Detail
 * arguments come either from the deep link or, when none are passed, from the launch intent's
 * extras. Back presses are routed to the navigator's exit.
 */
package com.rennevo.messages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.messages.send.MessageDetailFragment;
import app.messages.send.MessageDetailFragment.MessageDetailArgs;
import app.messages.send.MessageSendFragment.MessageSendArgs;
import app.messages.send.MessageSendFragment;
import app.messages.send.MessagesListFragment;
import app.messages.send.MessagesListScreen;

import com.rennevo.base.SessionActivity;

import uk.co.patient.rennevo.R;

import app.ui3.FragmentBackNavigator;

import ru.terrakok.cicerone.Navigator;

public class MessagesActivity extends SessionActivity {

    /**
     * Returned by getScreenProvider, so the base activity navigates through this instance.
     */
    private Navigator screenNavigator6 = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        @Override
        protected Fragment createFragment(String screenName, Object args) {
            switch (screenName) {
                case "MESSAGE_DETAIL_SCREEN":
                    // When a detail screen is opened without arguments, the message id and reply
                    // flag are read back from the launch intent's extras.
                    if (args == null) {
                        args = createDetailArgs(isReplyRequired(), getMessageId());
                    }
                    return MessageDetailFragment.newInstance((MessageDetailArgs) args);

                case "MESSAGES_VIEW_LIST_SCREEN":
                    return MessagesListFragment.newInstance();

                case "MESSAGE_SEND_SCREEN":
                    return MessagesListScreen.newInstance((MessageSendArgs) args);

                // Any screen name not listed here, such as a misspelled START_SCREEN value, fails
                // fast instead of showing an empty container.
                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + screenName);
            }
        }

        @Override
        protected Intent createActivityIntent(String screenName, Object args) {
            // Every screen here is a fragment, so no screen name maps to another activity.
            return null;
        }
    };
    /**
     * Enabled from creation, so it takes every back press once registered in onCreate.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            screenNavigator.exit();
        }
    };

    /**
     * Starts from the list intent and then overwrites its START_SCREEN extra, because putExtra
     * replaces a value stored under the same key.
     */
    public static Intent createMessageDetailIntent(Context context, String messageId, boolean isReplyRequired) {
        Intent intent = createMessagesListIntent(context);
        intent.putExtra("uk.co.patient.rennevo.START_SCREEN", "MESSAGE_DETAIL_SCREEN");
        intent.putExtra("uk.co.patient.rennevo.EXTRA_MESSAGE_ID", messageId);
        intent.putExtra("uk.co.patient.rennevo.EXTRA_MESSAGE_REPLY_REQUIRED", isReplyRequired);
        return intent;
    }

    public static Intent createSendMessageIntent(Context context) {
        Intent intent = createMessagesListIntent(context);
        intent.putExtra("uk.co.patient.rennevo.START_SCREEN", "MESSAGE_SEND_SCREEN");
        return intent;
    }

    public static Intent createMessagesListIntent(Context context) {
        Intent intent = new Intent(context, MessagesActivity.class);
        intent.putExtra("uk.co.patient.rennevo.START_SCREEN", "MESSAGES_VIEW_LIST_SCREEN");
        return intent;
    }

    /**
     * Query parameter names are the same keys as the Intent extras. Detail args are built only for
     * the detail screen. A missing id gives null and a missing reply flag gives false.
     */
    private void handleDeepLink(Uri data) {
        String screenName = data.getQueryParameter("uk.co.patient.rennevo.START_SCREEN");
        // For example, a URI carrying only a message id opens the list screen, and the id is
        // dropped because only the detail screen gets args.
        if (screenName == null) {
            screenName = "MESSAGES_VIEW_LIST_SCREEN";
        }
        String messageId = data.getQueryParameter("uk.co.patient.rennevo.EXTRA_MESSAGE_ID");
        boolean isReplyRequired = data.getBooleanQueryParameter("uk.co.patient.rennevo.EXTRA_MESSAGE_REPLY_REQUIRED", false);

        screenNavigator.navigateTo(screenName, "MESSAGE_DETAIL_SCREEN".equals(screenName)
                ? createDetailArgs(isReplyRequired, messageId) : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    protected void showStartScreen() {
        Uri data = getIntent().getData();
        // URI data takes priority over extras. Without it, the base class's own start handling
        // runs.
        if (data == null) {
            super.showStartScreen();
        } else {
            handleDeepLink(data);
        }
    }

    private MessageDetailArgs createDetailArgs(boolean isReplyRequired, String messageId) {
        // MessageDetailArgs is an inner class, so a fresh MessageDetailFragment is created only to
        // act as its enclosing instance. The constructor takes the id first, the reverse of this
        // method's parameter order.
        return new MessageDetailFragment().new MessageDetailArgs(messageId, isReplyRequired);
    }

    private String getMessageId() {
        return getIntent().getStringExtra("uk.co.patient.rennevo.EXTRA_MESSAGE_ID");
    }

    private boolean isReplyRequired() {
        // Defaults to false when the extra is absent, matching the deep-link default.
        return getIntent().getBooleanExtra("uk.co.patient.rennevo.EXTRA_MESSAGE_REPLY_REQUIRED", false);
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    /** The detail screen puts its print and delete actions in the bar. */
    @Override
    protected boolean shouldHideActionBar() {
        return false;
    }

    @Override
    protected String getStartScreen() {
        // Returns null if the activity was started by an intent that none of the static builders
        // made.
        return getIntent().getStringExtra("uk.co.patient.rennevo.START_SCREEN");
    }

    @Override
    protected Navigator getScreenProvider() {
        return screenNavigator6;
    }
}
