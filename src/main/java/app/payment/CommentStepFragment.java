/*
 * Abstract form step where the user types a comment, driven by a CancelReasonPresenter that the
 * subclass supplies. On each start the presenter is attached and asked to reload and load details.
 * It then fills the view back through showComment, setMaxCounterLength and the error callbacks,
 * and it is detached on stop. Both the debounced action button and the keyboard's Done action send
 * the trimmed input to saveComment; the button first logs a NEXT analytics event and hides the
 * keyboard. The progress and generic error callbacks do nothing.
 */
package app.payment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import analytics2.AnalyticsTracker;

import app.databinding.FormBinding4;
import app.ui3.DebouncedClickListener;
import app.util.AccessibilityHelper;
import app.util.AndroidUtils;

import app.articles.StringUtils;

import com.rennevo.appointments.model.LabelledFlag;

import app.presenters.CancelReasonPresenter;
import reason.CancelReasonView;

import uk.co.patient.rennevo.R;

public abstract class CommentStepFragment extends SnackbarFragment implements CancelReasonView {

    protected FormBinding4 binding;
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_comment_step, container, false);
        binding = DataBindingUtil.bind(view);

        binding.titleText.setText(getString(getTitleResId()));

        setupListeners();

        return view;
    }

    protected abstract int getTitleResId();

    @Override
    public void onDestroyView() {
        // binding is null from here until the next onCreateView; the presenter is already
        // detached, because onStop runs before onDestroyView.
        binding = null;
        super.onDestroyView();
    }

    private void setupListeners() {
        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.APPOINTMENT_BOOKING_FLOW, AnalyticsTracker.EventName.NEXT);
                AndroidUtils.hideKeyboard(getContext(), binding.getRoot());
                submitComment();
            }
        });
        binding.inputField.setOnEditorActionListener(this::onEditorAction);
    }


    @Override
    public void showProgress() {
        //Do nothing
    }

    @Override
    public void hideProgress() {
        //Do nothing
    }

    @Override
    public void showError(String message) {
        //Do nothing
    }

    @Override
    public void showDisallowedCharsError(String validCharacters) {
        // The error text is the disallowed-chars message with the allowed characters appended
        // directly, with no separator.
        binding.inputField
                .setError(getString(R.string.text_error_disallowed_chars) + validCharacters);
        AccessibilityHelper.focusView(binding.inputField);
        // Focus goes to the input and the button stops taking focus, so focus and accessibility
        // land on the field that shows the error.
        binding.actionButton.setFocusable(false);
        binding.inputField.setFocusable(true);
    }

    @Override
    public void showEmptyReasonError() {
        binding.inputField.setError(R.string.error_reason_empty);
        AccessibilityHelper.focusView(binding.inputField);
        binding.actionButton.setFocusable(false);
        binding.inputField.setFocusable(true);
    }

    @Override
    public void setMaxCounterLength(Integer max) {
        binding.inputField.setCustomCounterMaxLength(max);
    }

    @Override
    public void showComment(LabelledFlag comment) {

        // An empty label leaves the field's current text as it is; the enabled flag still sets the
        // submit state.
        if (!StringUtils.isEmpty(comment.getLabel())) {
            binding.inputField.setText(comment.getLabel());
        }
        setSubmitEnabled(comment.isEnabled());
    }
    @Override
    public void clearError() {
        binding.inputField.setError(null);
    }

    protected abstract void setSubmitEnabled(boolean b);

    @Override
    public void onStart() {
        super.onStart();

        // Attach comes first so that the view receives any callbacks that reload and loadDetails
        // trigger.
        this.getPresenter().attach(this);
        this.getPresenter().reload();
        getPresenter().loadDetails();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getPresenter().detach();
    }

    /**
     * Returns false for every action, so the event is not consumed and TextView's own handling
     * still runs.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitComment();
        }

        return false;
    }

    private void submitComment() {
        getPresenter().saveComment(binding.inputField.trimText());
    }

    protected abstract CancelReasonPresenter getPresenter();
}
