/*
 * Compose screen that picks a recipient from a spinner, takes a subject and a body, validates them
 * and hands them to a DocumentListPresenter. The presenter is attached and refreshed in onStart,
 * detached in onStop, and answers through the DocumentListView callbacks here. showSchedule
 * prefills the form from the fragment arguments and gives three validation streams to the
 * presenter. A submit click logs analytics, hides the keyboard and calls presenter.filter.
 * showBusy then toasts success and either goes back or moves to the route from getErrorCode.
 */
package app.messages.send;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import analytics2.AnalyticsTracker.EventParameter;
import analytics2.AnalyticsTracker.ScreenName;

import androidx.databinding.DataBindingUtil;

import app.articles.RxBus;
import app.articles.StringUtils;
import app.databinding.FormBinding2;
import app.fields.FieldAction;
import app.fields.ValueState;
import app.messages3.LocationSchedule;
import app.messages3.Recipient;
import app.payment.SnackbarFragment;
import app.ui.messages.RecipientSpinnerAdapter;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.ToastUtils;
import app.util.AndroidUtils;
import app.util.ScreenTracker;
import app.view.documents.DocumentListPresenter;
import app.view.documents.DocumentListView;

import app.events.AppointmentsChangedEvent;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jakewharton.rxbinding4.widget.RxAdapterView;

import uk.co.patient.rennevo.R;

public abstract class MessageSendFragment extends SnackbarFragment implements DocumentListView {
    /**
     * Bundle keys written by createArguments and read back through getStringArgument and
     * getIntArgument.
     */
    private static final String ARG_MESSAGE_BODY = "ARG_MESSAGE_BODY";
    private static final String ARG_MESSAGE_ID = "ARG_MESSAGE_ID";
    private static final String ARG_RECIPIENT_NAME = "ARG_RECIPIENT_NAME";
    private static final String ARG_SUBJECT = "ARG_SUBJECT";
    /**
     * Set in onCreateView and cleared in onDestroy. The form methods dereference it, so they must
     * run while the view exists.
     */
    private FormBinding2 binding;
    /**
     * Package-private so MessageSendFragmentBinder can assign it, and it must be set before
     * onStart calls attach.
     */
    DocumentListPresenter presenter;
    private RecipientSpinnerAdapter recipientAdapter;
    /**
     * Also assigned by MessageSendFragmentBinder. The navigator and eventBus are used only in
     * showBusy and showError.
     */
    ScreenTracker navigator;
    RxBus eventBus;

    /**
     * Values that createArguments copies into the Bundle. The private constructor means instances
     * come only from the builder.
     */
    public static class MessageSendArgs {
        private String recipientName;
        private String subject;
        private String messageBody;
        private int messageId;

        private MessageSendArgs(MessageSendArgsBuilder builder) {
            this.recipientName = builder.recipientName;
            this.subject = builder.subject;
            this.messageBody = builder.messageBody;
            this.messageId = builder.messageId;
        }

        public static MessageSendArgsBuilder builder() {
            return new MessageSendArgsBuilder();
        }

        /**
         * Only body and subject have setters, so a built MessageSendArgs carries a null
         * recipientName and a messageId of 0, which getMessageId turns into null.
         */
        public static final class MessageSendArgsBuilder {
            private String recipientName;
            private String subject;
            private String messageBody;
            private int messageId;

            public MessageSendArgsBuilder setMessageBody(String messageBody) {
                this.messageBody = messageBody;
                return this;
            }

            public MessageSendArgsBuilder setSubject(String subject) {
                this.subject = subject;
                return this;
            }

            public MessageSendArgs build() {
                return new MessageSendArgs(this);
            }
        }
    }

    @Override
    protected int getSoftInputMode() {
        // The window resizes rather than being covered by the keyboard.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * A null argument yields empty strings and id 0. populateForm skips empty subject and body,
     * and id 0 becomes a null message id.
     */
    public static Bundle createArguments(MessageSendArgs messageSendArgs) {
        Bundle newArgs = new Bundle();
        newArgs.putString(ARG_RECIPIENT_NAME, messageSendArgs == null ? "" : messageSendArgs.recipientName);
        newArgs.putString(ARG_SUBJECT, messageSendArgs == null ? "" : messageSendArgs.subject);
        newArgs.putString(ARG_MESSAGE_BODY, messageSendArgs == null ? "" : messageSendArgs.messageBody);
        newArgs.putInt(ARG_MESSAGE_ID, messageSendArgs == null ? 0 : messageSendArgs.messageId);
        return newArgs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_send, container, false);
        // The binding must exist before setUpViews, which reads the spinner and submit button
        // through it.
        this.binding = DataBindingUtil.bind(view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        this.recipientAdapter = new RecipientSpinnerAdapter(getContext());
        this.binding.typeSpinner.setAdapter(this.recipientAdapter);
        this.binding.submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<EventParameter, String> pageNameParameter = new HashMap<>();
                pageNameParameter.put(EventParameter.PAGE_NAME, ScreenName.MESSAGES.getValue());
                // Logs SEND_MESSAGE under the MORE category, with the messages screen as page
                // name, before the form is read.
                AnalyticsTracker.trackEventWithParams(EventCategory.MORE, EventName.SEND_MESSAGE, pageNameParameter);
                AndroidUtils.hideKeyboard(MessageSendFragment.this.getContext(), v);
                // The selected item is cast to Recipient, so the adapter must hold Recipient
                // objects. secondField goes in as the subject and firstField as the body.
                MessageSendFragment.this.sendMessage((Recipient) MessageSendFragment.this.binding.typeSpinner.getSelectedItem(), MessageSendFragment.this.binding.secondField.getText(), MessageSendFragment.this.binding.firstField.getText());
            }
        });
    }

    @Override
    public void onDestroy() {
        // onStop has already detached the presenter by this point in the fragment lifecycle.
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached before refresh so it has a view to deliver results to.
        this.presenter.attach(this);
        this.presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.detach();
    }

    /**
     * Prefills subject and body only when the arguments hold non-empty text, so an empty argument
     * leaves the field as it is.
     */
    private void populateForm(List<Recipient> recipients) {
        String subject = getSubject();
        if (!TextUtils.isEmpty(subject)) {
            this.binding.secondField.setText(subject);
        }
        String messageBody = getMessageBody();
        if (!TextUtils.isEmpty(messageBody)) {
            this.binding.firstField.setText(messageBody);
        }
        int size = recipients.size();
        // Zero or one recipient leaves the spinner disabled. For example, a single recipient gives
        // size 1 and setEnabled(false).
        this.binding.typeSpinner.setEnabled(size > 1);
        this.recipientAdapter.setRecipients(recipients);
        String recipientName = getRecipientName();
        // The search starts at index 1, so position 0 is never picked by name. Recipients [A, B,
        // C] with name C select position 2, and a name with no match leaves the selection
        // unchanged.
        if (recipientName != null && size > 1) {
            for (int ii = 1; ii < size; ii++) {
                if (recipients.get(ii).getName().equals(recipientName)) {
                    this.binding.typeSpinner.setSelection(ii);
                    return;
                }
            }
        }
    }

    /**
     * Each later selection becomes a recipient validation action. Positions that do not hold a
     * Recipient map to Recipient.Empty.
     */
    private Observable<FieldAction> recipientChanges() {
        // skip the selection emitted on subscription
        return RxAdapterView.itemSelections(this.binding.typeSpinner).skip(1).map(integer -> {
            return findRecipient(integer);
        }).map(recipient -> {
            return buildRecipientValidation(recipient);
        });
    }

    /**
     * Failure and empty both show the required-recipient message, and only success hides it.
     */
    private FieldAction buildRecipientValidation(Recipient recipient) throws Throwable {
        return FieldAction.builder().type(FieldAction.FieldType.RECIPIENT_SPINNER).value(new ValueState(recipient, true)).onFailure(() -> {
            showRecipientError();
        }).onSuccess(() -> {
            hideRecipientError();
        }).onEmpty(() -> {
            showRecipientError();
        }).build();
    }

    private Recipient findRecipient(Integer selected) throws Throwable {
        // instanceof rejects both null and other types, so callers always get a non-null
        // Recipient.
        Object object = this.binding.typeSpinner.getItemAtPosition(selected.intValue());
        if (object == null || !(object instanceof Recipient)) {
            return new Recipient.Empty();
        }
        return (Recipient) object;
    }

    private void showRecipientError() {
        this.binding.errorText.setText(getString(R.string.messages_send_recipient_required));
        this.binding.errorText.setVisibility(View.VISIBLE);
    }

    private void hideRecipientError() {
        this.binding.errorText.setText(getString(R.string.messages_send_recipient_required));
        // The text is set anyway, so the view already holds the message when shown again.
        this.binding.errorText.setVisibility(View.GONE);
    }

    private Observable<FieldAction> messageBodyChanges() {
        // Passes only focus-lost events, so the body is validated as the user leaves the field,
        // not on each keystroke.
        return this.binding.firstField.getFocusChangesSource().filter(t -> {
            return isMessageBodyUnfocused(t);
        }).map(t -> {
            return buildMessageBodyResult(t);
        });
    }

    /**
     * True for a focus-lost event. The filter keeps these and drops focus gains.
     */
    private static boolean isMessageBodyUnfocused(Boolean t) throws Throwable {
        return !t.booleanValue();
    }

    /**
     * Same focus-lost test, used for the subject stream.
     */
    private static boolean isSubjectUnfocused(Boolean t) throws Throwable {
        return !t.booleanValue();
    }

    private Observable<FieldAction> subjectChanges() {
        return this.binding.secondField.getFocusChangesSource().filter(t -> {
            return isSubjectUnfocused(t);
        }).map(t -> {
            return buildSubjectResult(t);
        });
    }

    private FieldAction buildMessageBodyResult(Boolean t) throws Throwable {
        // Reads the field text when the event arrives, so the action checks what the user left in
        // the body.
        return FieldAction.builder().type(FieldAction.FieldType.MESSAGE_BODY).value(new ValueState(this.binding.firstField.getText(), true)).onFailure(() -> {
            showMessageBodyError();
        }).onSuccess(() -> {
            clearMessageBodyError();
        }).onEmpty(() -> {
            showMessageBodyError();
        }).build();
    }

    private FieldAction buildSubjectResult(Boolean t) throws Throwable {
        // Reads the subject text at the moment focus leaves the field.
        return FieldAction.builder().type(FieldAction.FieldType.MESSAGE_SUBJECT).value(new ValueState(this.binding.secondField.getText(), true)).onFailure(() -> {
            showSubjectError();
        }).onSuccess(() -> {
            clearSubjectError();
        }).onEmpty(() -> {
            showSubjectError();
        }).build();
    }

    private void showMessageBodyError() {
        // Sets the inline body error, and clearMessageBodyError passes null to remove it.
        this.binding.firstField.setError(getString(R.string.messages_send_message_required));
    }

    private void clearMessageBodyError() {
        this.binding.firstField.setError(null);
    }

    private void showSubjectError() {
        this.binding.secondField.setError(getString(R.string.messages_send_subject_required));
    }

    private void clearSubjectError() {
        this.binding.secondField.setError(null);
    }

    private String getMessageBody() {
        return getStringArgument(ARG_MESSAGE_BODY);
    }

    private String getSubject() {
        return getStringArgument(ARG_SUBJECT);
    }

    private String getRecipientName() {
        return getStringArgument(ARG_RECIPIENT_NAME);
    }

    private Integer getMessageId() {
        // Ids of 0 or below become null. A missing bundle or key gives 0, so no message id reaches
        // the presenter in that case.
        int id = getIntArgument(ARG_MESSAGE_ID);
        if (id <= 0) {
            return null;
        }
        return Integer.valueOf(id);
    }

    private int getIntArgument(String key) {
        Bundle args = getArguments();
        // Bundle.getInt returns 0 for a missing key, which matches the no-bundle result.
        if (args == null) {
            return 0;
        }
        return args.getInt(key);
    }

    private String getStringArgument(String key) {
        Bundle args = getArguments();
        // Bundle.getString returns null for a missing key, which matches the no-bundle result.
        if (args == null) {
            return null;
        }
        return args.getString(key);
    }

    public void sendMessage(Recipient recipient, String subject, String message) {
        // Both fields lose focus first, and the body and subject streams validate on focus loss.
        // The message id is null when none was given.
        this.binding.firstField.clearFocus();
        this.binding.secondField.clearFocus();
        this.presenter.filter(recipient, subject, message, getMessageId());
    }

    @Override
    public void showBusy() {
        String errorCode = getErrorCode();
        // The success toast is shown in both branches.
        ToastUtils.showToast(getContext(), getString(R.string.messages_send_success), R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM, Toast.LENGTH_LONG);
        // A blank code posts AppointmentsChangedEvent with the success text and goes back. Any
        // other code is used as the route to navigate to.
        if (StringUtils.isBlank(errorCode)) {
            this.eventBus.post(new AppointmentsChangedEvent(getString(R.string.messages_send_success)));
            this.navigator.goBack();
            return;
        }
        this.navigator.navigateTo(errorCode);
    }

    @Override
    public void showTitle(String title) {
        // Appends the given text to the disallowed-characters message on the subject field. For
        // example, "#" produces that message followed by "#".
        this.binding.secondField.setError(getString(R.string.text_error_disallowed_chars) + title);
    }

    @Override
    public void showName(String name) {
        // Same message, with the given text, set on the body field.
        this.binding.firstField.setError(getString(R.string.text_error_disallowed_chars) + name);
    }

    @Override
    public void enableSubmit() {
        this.binding.submitButton.setEnabled(false);
    }

    @Override
    public void disableSubmit() {
        this.binding.submitButton.setEnabled(true);
    }

    /**
     * Route supplied by subclasses. showBusy treats a blank value as no redirect.
     */
    public abstract String getErrorCode();

    @Override
    public void showSchedule(LocationSchedule schedules) {
        // Fills the form before subscribing, so the prefilled text and preselected recipient are
        // in place when the streams are handed over.
        populateForm(schedules.getSlots());
        subscribeValidation();
    }

    @Override
    public void showError(String message) {
        // Shows the message in a snackbar, then moves to the message list route.
        SnackbarHelper.showError(getView(), message).show();
        this.navigator.navigateTo("MESSAGES_VIEW_LIST_SCREEN");
    }

    @Override
    public void showNone() {
        // Clears the subject field's error.
        this.binding.secondField.setError(null);
    }

    @Override
    public void showList() {
        // Clears the body field's error.
        this.binding.firstField.setError(null);
    }

    private void subscribeValidation() {
        // The streams are collected in body, subject, recipient order and passed to
        // presenter.showItems.
        List<Observable<FieldAction>> observables = new ArrayList<>(3);
        observables.add(messageBodyChanges());
        observables.add(subjectChanges());
        observables.add(recipientChanges());
        this.presenter.showItems(observables);
    }
}
