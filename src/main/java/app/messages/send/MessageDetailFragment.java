/*
 * Shows one message thread as a list of slots with a reply box, and lets the user reply, delete
 * the thread or pick a file to upload. The message id and reply flag arrive as fragment arguments
 * from newInstance. The view is bound in onCreateView, and the DocumentPresenter is attached and
 * asked to load the thread in onStart, then detached in onStop. The presenter answers through the
 * DocumentView callbacks, and showMessageDetails keeps the loaded details so a later send can read
 * the selected location and token from them.
 */
package app.messages.send;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments.AttachmentPicker;
import app.databinding.SearchFormBinding;
import app.articles.RxBus;
import app.messages3.RegistrationRequest;
import app.payment.SnackbarFragment;
import app.ui.messages.MessageDetailsAdapter;
import app.ui3.LayoutUtils;
import app.ui3.SnackbarHelper;
import app.ui3.SpacingItemDecoration;
import app.ui3.ToastUtils;
import app.util.AndroidUtils;
import app.util.ScreenTracker;
import app.view.documents.DocumentPresenter;
import app.view.documents.DocumentView;

import java.io.File;

import uk.co.patient.rennevo.R;

/**
 * TextWatcher is implemented on the fragment itself so afterTextChanged can resize the reply row
 * as the user types.
 */
public class MessageDetailFragment extends SnackbarFragment implements DocumentView, TextWatcher {

    private MessageDetailsAdapter adapter;

    private static final String ARG_MESSAGE_ID = "ARG_MESSAGE_ID";
    private static final String ARG_IS_MSG_REPLY_ENABLED = "ARG_IS_MSG_REPLY_ENABLED";
    private RegistrationRequest messageDetails;

    private SearchFormBinding binding;
    private AttachmentPicker attachmentPicker;

    /**
     * Package-private so MessageDetailInjector can set them; presenter must be set before onStart
     * uses it.
     */
    DocumentPresenter presenter;
    ScreenTracker navigator;
    RxBus helper;

    /**
     * Created on the first delete request and reused until the view is destroyed.
     */
    private AlertDialog deleteDialog;

    /**
     * Uses binding, so it runs only after onCreateView has bound the inflated layout.
     */
    private void setupViews() {
        int spacing = getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        binding.resultsList.addItemDecoration(
                new SpacingItemDecoration(spacing, 0, SpacingItemDecoration.Orientation.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.resultsList.setLayoutManager(llm);
        adapter = new MessageDetailsAdapter();
        binding.resultsList.setAdapter(adapter);
        binding.submitButton.setOnClickListener(this::onSendClicked);
        binding.setEnabled(isReplyEnabled());
        binding.inputField.addTextChangedListener(this);
        // Focusing the reply box schedules the non-urgent warning; the listener is removed once
        // that warning shows.
        binding.inputField.setOnFocusChangeListener(this::onReplyFocusChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_details, container, false);

        binding = DataBindingUtil.bind(view);


        setupViews();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Created once per fragment instance, before any view exists, so permission results and
        // file picks can reach it.
        attachmentPicker = new AttachmentPicker(this);
    }

    private void onReplyFocusChanged(View v, boolean hasFocus) {
        scheduleWarning();
    }

    /**
     * Returns null when the fragment has no arguments bundle; a bundle without the key yields
     * false.
     */
    private Boolean getBooleanArgument(String arg) {
        Bundle args = getArguments();
        return args == null ? null : args.getBoolean(arg);
    }

    private String getMessageId() {
        return getStringArgument(ARG_MESSAGE_ID);
    }

    private String getStringArgument(String arg) {
        Bundle args = getArguments();
        return args == null ? null : args.getString(arg);
    }

    private Boolean isReplyEnabled() {
        return getBooleanArgument(ARG_IS_MSG_REPLY_ENABLED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach comes before load so the presenter has a view to report the loaded thread to.
        presenter.attach(this);
        loadMessage();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view hierarchy it was shown over;
        // the null reset makes the next request build a fresh one.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading3() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void scrollToPositionSmoothly(final int position) {
        // The vertical snap preference of 1 is LinearSmoothScroller.SNAP_TO_END, so the target row
        // ends aligned with the bottom of the list.
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return 1;
                    }
                };
        smoothScroller.setTargetPosition(position);
        binding.resultsList.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @Override
    public void clear() {
        // Undoes showName: empties the reply box, hides the header and restores the normal input
        // background.
        binding.inputField.setText("");
        binding.headerText.setVisibility(View.GONE);
        binding.inputLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edittext));
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showApiError(String s) {
        // Ignores the text passed in and shows the generic API failure message.
        SnackbarHelper.showError(getView(), getString(R.string.error_api_failure)).show();
    }

    @Override
    public void showMessageDetails(RegistrationRequest details) {
        // Targets the position equal to the slot count, and the scroll starts before the adapter
        // receives the new slots.
        scrollToPositionSmoothly(details.getSlots().size());
        adapter.setItems(details.getSlots());
        binding.footerText.setText(details.getToken());
        // Kept for sendReply, which reads the selected location from it.
        this.messageDetails = details;
    }

    @Override
    public void showName(String name) {
        // Prefixes the given name with the disallowed-characters message and switches the input to
        // its error background.
        binding.headerText.setText(getString(R.string.text_error_disallowed_chars) + name);
        binding.headerText.setVisibility(View.VISIBLE);
        binding.inputLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edittext_error));
    }

    @Override
    public void showLoading() {
        // After the send-success toast, the thread is fetched again through the presenter.
        showToast(R.string.messages_send_success, Gravity.BOTTOM);
        loadMessage();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Only the positive button calls this, so confirming deletes the thread identified by the
        // argument id.
        presenter.delete(getMessageId());
    }

    @Override
    public void showEmpty() {
        SnackbarHelper.showNeutral(getView(),
                getString(R.string.message_delete_thread_success)).show();
        navigator.backTo("MESSAGES_VIEW_LIST_SCREEN");
    }

    /**
     * The send is silently skipped unless every guard passes: a bound view, loaded details with a
     * location, input text and a message id. The id must also parse as an int, or Integer.parseInt
     * throws NumberFormatException.
     */
    private void sendReply() {
        if (binding != null) {
            if (messageDetails != null
                && messageDetails.getSelectedLocation() != null
                && binding.inputField.getText() != null
                && getMessageId() != null) {
                // Sends the selected location, the token shown in the footer by
                // showMessageDetails, the typed reply and the numeric id, in that order.
                presenter.save(messageDetails.getSelectedLocation(),
                    binding.footerText.getText().toString(),
                    binding.inputField.getText().toString(),
                    Integer.parseInt(getMessageId()));
            }
        }
    }

    private void onSendClicked(View view) {
        sendReply();
    }

    private void uploadPermittedAttachment(File file) {
        presenter.upload(getMessageId(), file);
    }

    private void uploadAttachment(File file) {
        presenter.upload(getMessageId(), file);
    }

    private void loadMessage() {
        presenter.load(getMessageId());
    }

    private void onPrintRequested() {
        // Picks a file and passes it to the presenter for upload under this message id.
        attachmentPicker.requestFile(this::uploadAttachment);
    }

    private AlertDialog buildDeleteDialog() {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delete_thread_dialog_title)
                .setMessage(R.string.delete_thread_dialog_text)
                .setPositiveButton(R.string.delete_thread_dialog_positive_btn_txt,
                        this::onDeleteConfirmed)
                .setNegativeButton(R.string.delete_thread_dialog_negative_btn_txt, null)
                .setCancelable(false)
                .create();
    }

    private void showDeleteDialog() {
        // Builds the dialog lazily, and returns instead of showing it twice when it is already on
        // screen.
        if (deleteDialog == null) {
            deleteDialog = buildDeleteDialog();
        } else if (deleteDialog.isShowing()) {
            return;
        }
        deleteDialog.show();
    }

    /**
     * Packs the args into the bundle that getMessageId and isReplyEnabled read back; the shared
     * key constants tie both sides together.
     */
    public static Fragment newInstance(MessageDetailArgs args) {
        Bundle b = new Bundle();
        b.putString(ARG_MESSAGE_ID, args.getMessageId());
        b.putBoolean(ARG_IS_MSG_REPLY_ENABLED, args.isReplyEnabled());
        Fragment fragment = new MessageDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility depends on the trimmed text, so whitespace alone keeps the send button
        // hidden.
        if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().length() >= 1) {
            binding.submitButton.setVisibility(View.VISIBLE);
            // Weights of 0.5 for the button and 1.5 for the input add up to 2, the same total the
            // input gets on its own when the button is gone.
            LinearLayout.LayoutParams lp = LayoutUtils.createWeighted(0.5f, 10);
            lp.gravity = Gravity.BOTTOM;
            binding.submitButton.setLayoutParams(lp);
            binding.inputLayout.setLayoutParams(LayoutUtils.createWeighted(1.5f, 0));

        } else {
            binding.submitButton.setVisibility(View.GONE);
            binding.inputLayout.setLayoutParams(LayoutUtils.createWeighted(2f, 0));
        }
    }

    /**
     * Clearing the focus listener means later focus changes schedule no further warnings.
     */
    private void showNonUrgentWarning() {
        showToast(R.string.non_urgent_queries_warning_message, Gravity.TOP);
        binding.inputField.setOnFocusChangeListener(null);
    }

    private void showToast(int text, int gravity) {
        // The warning runs a second after it is posted, when the fragment may already be detached;
        // getString would then throw IllegalStateException, so this returns early.
        if (!isAdded()) {
            return;
        }
        ToastUtils.showToast(getContext(), getString(text), R.drawable.bg_toast_primary, Color.WHITE,
                gravity, Toast.LENGTH_LONG);
    }

    private void scheduleWarning() {
        binding.inputField.postDelayed(this::showNonUrgentWarning, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the results to the picker together with an upload callback for a permitted
        // file.
        attachmentPicker.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this::uploadPermittedAttachment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both items use action views, so their listeners go on those views rather than through
        // onOptionsItemSelected; getActionView must not be null for either item.
        inflater.inflate(R.menu.menu_message, menu);

        MenuItem printButton = menu.findItem(R.id.action_print);
        printButton.setVisible(true);
        printButton.getActionView().setOnClickListener(this::onPrintClicked);

        MenuItem deleteButton = menu.findItem(R.id.action_delete);
        deleteButton.setVisible(true);
        deleteButton.getActionView().setOnClickListener(this::onDeleteClicked);
    }

    private void onPrintClicked(View view) {
        onPrintRequested();
    }

    private void onDeleteClicked(View view) {
        showDeleteDialog();
    }

    @Override
    public void showFile(File file) {
        AndroidUtils.openPdf(getActivity(), getString(R.string.text_shared_pdf_title), file,
                this::showNoPdfViewerError);
    }

    private void showNoPdfViewerError() {
        SnackbarHelper.showError(getView(), getString(R.string.error_no_pdf_viewer)).show();
    }

    /**
     * A non-static inner class, so callers need an enclosing MessageDetailFragment instance to
     * create one; newInstance reads both fields.
     */
    public class MessageDetailArgs {

        private String messageId;
        private boolean replyEnabled;

        public MessageDetailArgs(String messageId, boolean replyEnabled) {
            this.messageId = messageId;
            this.replyEnabled = replyEnabled;
        }

        public String getMessageId() {
            return messageId;
        }

        public boolean isReplyEnabled() {
            return replyEnabled;
        }
    }
}
