/*
 * Shows the messages card on the home screen. onStart attaches the fragment as the presenter's
 * view and asks for a refresh, and the presenter then drives visibility through showLoading,
 * showContent, showPreviews, showEmpty and the progress and error callbacks. showPreviews passes
 * the preview list back through presenter.loadAllergies, and showAllergies is where the items
 * finally reach the adapter. Every tap that leaves the card first goes through the activity's
 * checkProxyReminder, and navigation happens only in the callback handed to it. The presenter and
 * navigator fields are set from outside through MessagesSectionInjector.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import com.rennevo.base.SessionActivity;

import app.databinding.CardListBinding;

import app.schedule.dialog.BaseView;

import java.util.List;

import messages.MessageHomeAdapter;

import app.messages3.MessagePreview;
import app.messages3.MessagePreviewList;

import app.payment.SnackbarFragment;

import presenters.AllergiesPresenter;
import presenters.AllergiesView;

import app.messages.send.MessageDetailFragment;

import app.ui3.DebouncedClickListener;
import app.ui3.SpacingItemDecoration;

import uk.co.patient.rennevo.R;

import app.util.ScreenTracker;

public class MessagesSection extends SnackbarFragment implements AllergiesView {
    public static final String TAG = "s1";

    /**
     * Package-private so MessagesSectionInjector can assign it; it must be set before onStart,
     * which calls attach and refreshAllergies on it.
     */
    AllergiesPresenter presenter;

    /**
     * Set by MessagesSectionInjector; every navigation in this class goes through it by a
     * screen-name string.
     */
    ScreenTracker navigator;

    private MessageHomeAdapter adapter;
    private CardListBinding binding;
    /**
     * Copied from MessagePreviewList.isHasMore in showPreviews and forwarded into the detail
     * screen's arguments; it stays false until the first showPreviews call.
     */
    private boolean isUnreadOnly;

    public static Fragment newInstance() {
        return new MessagesSection();
    }

    private void openMessage(MessagePreview item) {
        // MessageDetailArgs is an inner class, so a fresh MessageDetailFragment is created only to
        // act as its enclosing instance; the args carry the preview id and the isUnreadOnly flag.
        MessageDetailFragment.MessageDetailArgs args =
                new MessageDetailFragment().new MessageDetailArgs(item.getId(), isUnreadOnly);
        navigator.navigateWithArgs("MESSAGE_DETAILS_SCREEN", args);
    }

    private void onMessageClicked(MessagePreview item) {
        SessionActivity activity = (SessionActivity) getActivity();
        if (activity != null) {
            // openMessage runs only if the activity invokes this callback; when the fragment has
            // no activity, getActivity returns null and the tap is ignored.
            activity.checkProxyReminder(null, () -> openMessage(item));
        }
    }

    private void openNewMessage() {
        // Records NEW_MESSAGE on every call, in addition to any event the calling listener records
        // before the proxy check.
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE,
                AnalyticsTracker.EventName.NEW_MESSAGE);
        navigator.navigateTo("SEND_MESSAGE_SCREEN");
    }

    private void bindEmptyState() {
        // Fills the header with the no-messages icon, text and new-message button label; it
        // dereferences binding, so onCreateView calls it only after DataBindingUtil.bind.
        binding.header.icon.setImageResource(
                R.drawable.ic_message_no_value);
        binding.header.text.setText(R.string.text_home_empty_messages_message);
        binding.header.action.setText(R.string.messages_new_message);
    }

    @Override
    public void showProgress() {
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showAllergies(List<MessagePreview> list) {
        adapter.setItems(list);
    }

    @Override
    public void showEmpty() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPreviews(MessagePreviewList messagePreviewList) {
        // Undoes the GONE set by showEmpty before the new previews are handled.
        binding.contentLayout.setVisibility(View.VISIBLE);
        isUnreadOnly = messagePreviewList.isHasMore();
        // Items are not put in the adapter here; the presenter receives them, and the adapter is
        // filled in showAllergies.
        presenter.loadAllergies(messagePreviewList.getMessagePreviews());
    }

    @Override
    public void showLoading() {
        // showLoading and showContent toggle the same three views in opposite directions:
        // iconImage against the card and header.
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.cardView.setVisibility(View.GONE);
        binding.header.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Hides the card and footer that showOrderSummary, reached through showErrorState, makes
        // visible.
        binding.cardView.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
    }

    private void showOrderSummary(String messageCount) {
        binding.cardView.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        binding.iconImage.setVisibility(View.GONE);
        binding.cardView.setVisibility(View.VISIBLE);
        binding.header.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorState(BaseView.ErrorModel errorModel) {
        // The error state only shows the card and footer again; the string argument is empty here.
        showOrderSummary("");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_section_messages, container, false);
        // The adapter is built first so it can be attached to itemsList right after bind; each row
        // click is routed to onMessageClicked.
        adapter = new MessageHomeAdapter(this::onMessageClicked);
        binding = DataBindingUtil.bind(view);
        binding.itemsList.setAdapter(adapter);

        SpacingItemDecoration spacingItemDecoration =
                new SpacingItemDecoration(0, 0, SpacingItemDecoration.Orientation.VERTICAL);
        binding.itemsList.addItemDecoration(spacingItemDecoration);

        binding.iconImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // This listener records NEW_MESSAGE before the proxy check, and openNewMessage
                // records it again when the callback runs.
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE,
                        AnalyticsTracker.EventName.NEW_MESSAGE);
                SessionActivity activity = (SessionActivity) getActivity();
                if (activity != null) {
                    activity.checkProxyReminder(null, this::onProxyChecked);
                }
            }

            private void onProxyChecked() {
                openNewMessage();
            }
        });

        binding.header.action.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                SessionActivity activity = (SessionActivity) getActivity();
                if (activity != null) {
                    activity.checkProxyReminder(null, this::onProxyChecked);
                }
            }

            private void onProxyChecked() {
                openNewMessage();
            }
        });

        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                SessionActivity activity = (SessionActivity) getActivity();
                if (activity != null) {
                    activity.checkProxyReminder(null, this::openAllMessages);
                }
            }

            private void openAllMessages() {
                // Tracked inside the callback, so the event is recorded only when the activity
                // lets navigation proceed.
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE,
                        AnalyticsTracker.EventName.VIEW_ALL_MESSAGES);
                navigator.navigateTo("MESSAGES_SCREEN");
            }
        });
        bindEmptyState();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released so the binding does not outlive its view; the presenter is detached earlier, in
        // onStop, which the fragment lifecycle runs before this.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach comes before refresh so the presenter has a view to call back into; it is paired
        // with detach in onStop.
        presenter.attach(this);
        presenter.refreshAllergies();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

}
