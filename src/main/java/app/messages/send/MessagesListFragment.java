/*
 * Shows a list of message previews and routes taps to the detail or send screens. While started,
 * the fragment is attached to an UploadPresenter, which reports back through the UploadView
 * callbacks. showMessages fills the adapter and records the reply flag passed in each detail's
 * arguments, while the loading and footer callbacks toggle views. The instance is retained across
 * configuration changes, so the adapter survives while the binding is rebuilt with each view.
 */
package app.messages.send;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics2.AnalyticsTracker;

import app.databinding.ListScreenBinding3;
import app.messages3.MessagePreview;
import app.messages3.MessagePreviewList;
import app.payment.SnackbarFragment;
import app.ui.messages.MessagePreviewAdapter;
import app.ui3.DebouncedClickListener;
import app.ui3.ListDividerDecoration;
import app.ui3.SnackbarHelper;
import app.util.ScreenTracker;
import app.view.documents.UploadPresenter;
import app.view.documents.UploadView;

import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public class MessagesListFragment extends SnackbarFragment
    implements UploadView {

    /**
     * Copied from the latest previews list and passed with every message opened afterwards; false
     * until showMessages runs.
     */
    private boolean replyEnabled;
    private ListScreenBinding3 binding;
    private MessagePreviewAdapter adapter;
    UploadPresenter presenter;
    ScreenTracker navigator;

    private void setupList() {
        // Reused when the view is recreated, because the retained fragment keeps its fields; a
        // decoration is still added each time because the RecyclerView itself is new.
        if (adapter == null) {
            adapter = new MessagePreviewAdapter(this::openMessage, this::scrollToPositionIfVisible);
        }
        DividerDecoration divider = new DividerDecoration(getActivity());
        binding.list.addItemDecoration(divider);
        binding.list.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages_list, container, false);
        binding = DataBindingUtil.bind(view);
        setupList();
        // Each accepted click logs a NEW_MESSAGE event before navigating to the send screen.
        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                trackEvent(AnalyticsTracker.EventName.NEW_MESSAGE);
                navigator.openScreen("MESSAGE_SEND_SCREEN");
            }
        });
        return view;
    }

    private void openMessage(MessagePreview messagePreview) {
        // MessageDetailArgs is an inner class, so an enclosing fragment instance is created just
        // to construct it.
        MessageDetailFragment.MessageDetailArgs args = new MessageDetailFragment().new
            MessageDetailArgs(messagePreview.getId(), replyEnabled);
        navigator.navigateTo("MESSAGE_DETAIL_SCREEN", args);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
        // Refreshing on every start reloads the previews whenever the screen becomes visible
        // again.
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showPicker() {
        binding.footer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDone() {
        binding.footer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        SnackbarHelper.showError(getView(), error).show();
    }

    /**
     * Supplies the row view id and colour resource that the base divider decoration works from,
     * for a vertical list.
     */
    private static class DividerDecoration extends ListDividerDecoration {
        private DividerDecoration(Context context) {
            super(context, LinearLayoutManager.VERTICAL);
        }

        @Override
        public int getDividerViewId(int position) {
            return R.id.locations_description_container;
        }

        @Override
        public int getDividerColorRes() {
            return R.color.default_divider;
        }
    }

    private List<MessagePreview> items;

    /**
     * Every event is tagged with the messages screen as its page name and filed under the MORE
     * category.
     */
    private void trackEvent(AnalyticsTracker.EventName eventName) {
        HashMap<AnalyticsTracker.EventParameter, String> eventParams = new HashMap<>();
        eventParams.put(AnalyticsTracker.EventParameter.PAGE_NAME,
            AnalyticsTracker.ScreenName.MESSAGES.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MORE, eventName,
            eventParams);
    }

    public static MessagesListFragment newInstance() {
        MessagesListFragment f = new MessagesListFragment();
        // Retaining keeps fields such as the adapter and items across configuration changes.
        f.setRetainInstance(true);
        return f;
    }

    /**
     * Scrolls only when the reported position is the first fully visible row: with row 0 first
     * visible, position 0 scrolls to 0, while position 3 does nothing. The cast requires a
     * LinearLayoutManager on the list.
     */
    private void scrollToPositionIfVisible(int position) {
        LinearLayoutManager tlm = (LinearLayoutManager) binding.list.getLayoutManager();
        if (tlm.findFirstCompletelyVisibleItemPosition() == position) {
            tlm.scrollToPosition(position);
        }
    }

    @Override
    public void showMessages(MessagePreviewList messagePreviews) {
        this.items = messagePreviews.getMessagePreviews();
        this.replyEnabled = messagePreviews.isHasMore();
        adapter.setItems(this.items);
    }
}
