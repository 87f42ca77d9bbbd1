/*
 * Registration form for the letter question. Four text fields each recompute a readiness flag on
 * every edit, and the debounced submit button sends their trimmed values plus the change-GP
 * argument to RegistrationLetterPresenter.submitDetails. The presenter is attached in onStart and
 * detached in onStop. Each start also rebuilds the heading link and asks for the session and
 * feedback, which come back through onSessionLoaded and showFeedback. Field views are reached only
 * through the data binding, which exists from onCreateView until onDestroyView. LetterArgs carries
 * the two flags into the arguments bundle through newInstance.
 */
package app.gp.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.payment.SnackbarFragment;

import app.databinding.PatientDetailsFormBinding2;

import app.model6.ProfileSession;

import app.registration.RegistrationResponse;

import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;

import com.rennevo.login.RegistrationLetterPresenter;
import com.rennevo.login.RegistrationLetterView;

public class RegistrationLetterFragment extends SnackbarFragment implements RegistrationLetterView {

    /**
     * Argument keys written by newInstance. The change-GP flag is read at submit time, and the
     * registration-flow flag is removed then.
     */
    private static final String ARG_CHANGE_GP_FLOW = "ARG_CHANGE_GP_FLOW";
    private static final String ARG_REG_FLOW = "ARG_REG_FLOW";

    ScreenTracker tracker;

    RegistrationLetterPresenter presenter;

    /**
     * Null outside the view's lifetime: set in onCreateView, cleared in onDestroyView and again in
     * onDestroy.
     */
    private PatientDetailsFormBinding2 binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_letter_question, container, false);
        // Resize mode shrinks the window when the keyboard opens, so lower fields and the submit
        // button can scroll into view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DataBindingUtil.bind(view);
        // Must follow the bind call, because bindViews reads the binding's fields.
        bindViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching before initView means the view is in place before loadSession and loadFeedback
        // are requested.
        presenter.attach(this);
        initView();
    }

    private void initView() {
        setupNonEnglandLink();
        presenter.loadSession();
        presenter.loadFeedback();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the attach in onStart, so the presenter holds this view only while the
        // fragment is started.
        presenter.detach();
    }

    @Override
    public void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
       binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        SnackbarHelper.showError(getView(), error).show();
    }

    @Override
    public void trackPersonalDetails(String nhsNumber) {
        tracker.navigateTo("REGISTRATION_PERSONAL_DETAILS_SCREEN", nhsNumber);
    }

    @Override
    public void onSessionLoaded(ProfileSession session) {
        // Only the ALREADY_REGISTERED step enables the fields; any other step leaves their enabled
        // state unchanged.
        if (session.getBuilder() == RegistrationResponse.RegistrationStep.ALREADY_REGISTERED) {
            binding.setFieldsEnabled(true);
        }
    }

    private void bindViews() {
        // Runs once before the watchers exist, so the initial visibility and readiness match
        // whatever text the fields already hold.
        toggleGpFieldVisibility();
        updateNextButtonState();

        // Only the first field's watcher, flagged true, also re-evaluates the extra field's
        // visibility.
        addTextWatcher(binding.emailField.findViewById(R.id.edit_text), true);
        addTextWatcher(binding.postcodeField.findViewById(R.id.edit_text), false);
        addTextWatcher(binding.nameField.findViewById(R.id.edit_text), false);
        addTextWatcher(binding.phoneField.findViewById(R.id.edit_text), false);

        binding.submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The registration-flow argument is removed before submitting, so later reads of
                // the bundle no longer see it.
                removeRegFlowArg();

                // Arguments go in this order: first field, name, extra field, postcode. A hidden
                // extra field was cleared, so it sends an empty string.
                presenter.submitDetails(
                        RegistrationLetterFragment.this.binding.emailField.getText().trim(),
                        RegistrationLetterFragment.this.binding.nameField.getText().trim(),
                        RegistrationLetterFragment.this.binding.phoneField.getText().trim(),
                        RegistrationLetterFragment.this.binding.postcodeField.getText().trim(),
                        hasChangeGpFlowArg()
                );
            }
        });
    }

    private void setupNonEnglandLink() {
        String fullText = getString(R.string.no_register_letter_title);
        String linkText = getString(R.string.text_practice_non_england_link);

        SpannableString spannable = new SpannableString(fullText);
        SpanUtils.applyBoldSpan(spannable, spannable.toString(), linkText);

        SpanUtils.applyClickSpan(spannable, spannable.toString(), linkText,
                getResources().getColor(R.color.secondary),
                () -> onNonEnglandLinkClicked());

        // LinkMovementMethod is required for the clickable span in the heading to receive taps.
        binding.heading.setMovementMethod(LinkMovementMethod.getInstance());
        binding.heading.setText(spannable);
    }

    private void removeRegFlowArg() {
        Bundle args = getArguments();
        // Arguments are null when the fragment was created without newInstance, so the key is
        // removed only when a bundle holds it.
        if (args != null && args.containsKey(ARG_REG_FLOW)) {
            args.remove(ARG_REG_FLOW);
        }
    }

    private void addTextWatcher(TextView textView, boolean isEmailField) {
        textView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is updated first because updateNextButtonState checks whether the
                // extra field is visible.
                if (isEmailField) {
                    toggleGpFieldVisibility();
                }
                updateNextButtonState();
            }
        });
    }

    // The extra field is only shown while the first field holds digits only.
    private void toggleGpFieldVisibility() {
        String input = binding.emailField.getText().trim();
        // For example, "12345" makes the extra field VISIBLE. "12a" or an empty string hides it,
        // since the pattern needs one or more digits and nothing else.
        int visibility = input.matches("[0-9]+") ? View.VISIBLE : View.GONE;
        binding.phoneField.setVisibility(visibility);

        if (visibility == View.GONE) {
            // Clearing on hide keeps stale text out of submitDetails. The clear also fires that
            // field's watcher, which recomputes readiness.
            binding.phoneField.setText("");
        }

        // The error text follows the extra field's visibility exactly.
        binding.errorText.setVisibility(visibility);
    }

    private boolean hasChangeGpFlowArg() {
        Bundle args = getArguments();
        // getBoolean yields false when the key is absent.
        return args != null && args.getBoolean(ARG_CHANGE_GP_FLOW);
    }

    private boolean isChiVisible() {
        return binding.phoneField.getVisibility() == View.VISIBLE;
    }

    private void updateNextButtonState() {
        String email = binding.emailField.getText().trim();
        String name = binding.nameField.getText().trim();
        String postCode = binding.postcodeField.getText().trim();
        String chi = binding.phoneField.getText().trim();

        // For example, first field "123", name "A" and postcode "X" make this true. Because the
        // extra field is then visible and empty, the check below turns it false until that field
        // is filled.
        boolean isEnabled = !email.isEmpty() && !name.isEmpty() && !postCode.isEmpty();
        if (isChiVisible()) {
            isEnabled = isEnabled && !chi.isEmpty();
        }

        // The readiness result is passed to the binding's saving property.
        binding.setSaving(isEnabled);
    }

    private void onNonEnglandLinkClicked() {
        // Goes to the link-GP-with-login screen, the same route PracticeSearchFragment's link flow
        // uses.
        tracker.navigateTo("REGISTRATION_LINK_GP_WITH_NHS_LOGIN_SCREEN");
    }

    @Override
    public void showFeedback(boolean show) {
        // The title is blanked. The message variant depends on whether the extra field is visible
        // at the moment this is called.
        binding.migrationMessage.setTitle("");
        binding.migrationMessage.setMessage(
                isChiVisible() ? getString(R.string.reg_letter_feedback_chi_msg)
                        : getString(R.string.reg_letter_feedback_msg)
        );
        // Closing only hides the banner; nothing is reported to the presenter.
        binding.migrationMessage.setCloseButtonListener(() -> hideFeedback());
        binding.migrationMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void hideFeedback() {
        binding.migrationMessage.setVisibility(View.GONE);
    }

    /**
     * Both flags are stored as booleans under the keys above.
     */
    public static Fragment newInstance(LetterArgs args) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_CHANGE_GP_FLOW, args.isChangeGpFlow());
        bundle.putBoolean(ARG_REG_FLOW, args.isRegFlow());

        Fragment fragment = new RegistrationLetterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the two flags with no setters, so values are fixed at construction.
     */
    public static class LetterArgs {
        private boolean changeGpFlow;
        private boolean regFlow;

        public LetterArgs(boolean changeGpFlow, boolean regFlow) {
            this.changeGpFlow = changeGpFlow;
            this.regFlow = regFlow;
        }

        public boolean isChangeGpFlow() {
            return changeGpFlow;
        }

        public boolean isRegFlow() {
            return regFlow;
        }
    }

    @Override
    public void trackSubscribeForEmailScreen() {
        tracker.navigateTo("REGISTRATION_SUBSCRIBE_FOR_EMAIL_SCREEN");
    }
}
