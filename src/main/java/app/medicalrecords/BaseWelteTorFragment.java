/*
 * Base screen for a shared record looked up by id. On each start it attaches the view to the
 * lookup presenter and searches with the id stored in its arguments. The presenter then calls back
 * with progress, an empty or cleared lookup, the patient id through showValue, and the record
 * through showData. showData binds the record into the layout. The message text shown in the
 * layout is what the three actions use: copy to the clipboard, open in a web view, or send by
 * email with the patient id in the subject.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import app.booking3.ProfileBase;
import app.databinding.ContentLayoutBinding;
import app.navigation.args.WebViewArguments;
import app.payment.SnackbarFragment;
import app.presenter5.LookupPresenter;
import app.presenter5.LookupView;
import app.ui3.SnackbarHelper;
import app.util.AndroidUtils;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public abstract class BaseWelteTorFragment<T extends ProfileBase> extends SnackbarFragment implements LookupView<T> {

    /**
     * Package-private so that BaseWelteTorInjector can set it; subclasses use it for navigation.
     */
    ScreenTracker navigator;

    protected ContentLayoutBinding binding;

    /**
     * Set only by showValue; until then the email subject is formatted with null.
     */
    private String patientId;

    private void onCopyLink(View view) {
        AnalyticsTracker.trackEvent(EventCategory.MEDICAL_RECORD, EventName.COPY_LINK);

        // The copied text is whatever the layout currently shows in messageText.
        String content = binding.messageText.getText().toString();
        AndroidUtils.copyToClipboard(getContext(), content);
        SnackbarHelper.showNeutral(getView(), getString(R.string.text_copied_grom_clippoard)).show();
    }

    private void onShareWithApp(View view) {
        // Opens a web view with the message text as the first argument and an empty string as the
        // second.
        getRouter().openWebView(getActivity(), new WebViewArguments(binding.messageText.getText().toString(), ""));
    }

    private void onEmailLink(View view) {
        AnalyticsTracker.trackEvent(EventCategory.MEDICAL_RECORD, EventName.EMAIL_LINK);

        // If no app can handle the share, showNoEmailApp shows a neutral snackbar.
        AndroidUtils.shareText(getContext(), getString(R.string.text_share_medical_record_email_subject, patientId), binding.messageText.getText().toString(), getString(R.string.text_shared_record_email_app_title), this::showNoEmailApp);
    }

    private void showNoEmailApp() {
        SnackbarHelper.showNeutral(getView(), getString(R.string.text_shared_record_no_email_app)).show();
    }

    private void setupClickListeners() {
        // Title tap copies the text, subtitle tap opens the web view, and the action button sends
        // an email.
        binding.titleText.setOnClickListener(this::onCopyLink);
        binding.subtitleText.setOnClickListener(this::onShareWithApp);
        binding.actionButton.setOnClickListener(this::onEmailLink);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_shared_medical_records, container, false);
        // Binding must come before the listeners are set, because setupClickListeners reads the
        // binding.
        bindView(root);
        setupClickListeners();
        return root;
    }

    protected void bindView(View root) {
        binding = DataBindingUtil.bind(root);
        // The footer shows the subclass's title resource.
        binding.footerText.setText(getTitleRes());
    }

    public abstract int getTitleRes();

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void clearLookup() {
        binding.buttonContainer.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyLookup() {
        binding.detailText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLookup() {
        binding.detailText.setVisibility(View.GONE);
    }

    @Override
    public void showData(T record) {
        binding.buttonContainer.setVisibility(View.VISIBLE);
        // binds the record to the layout's data variable
        binding.setVariable(196, record);

        // A record with a null photo hides the icon image; any non-null photo shows it.
        boolean hasImage = record.getPhoto() != null;
        binding.iconImage.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        // Forces the pending data binding to apply now, so the record's values are on screen
        // before the hook runs.
        binding.executePendingBindings();

        onRecordShown(record);
    }

    /**
     * Optional hook called after each record is bound; empty by default.
     */
    protected void onRecordShown(T record) {

    }

    @Override
    public void showValue(String value) {
        patientId = value;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached and the search rerun on every start, so returning to the screen
        // reloads the record.
        getPresenter().attachView(this);
        loadRecord();
    }

    private void loadRecord() {
        getPresenter().search(getRecordId());
    }

    protected String getRecordId() {
        // Reads the key that createArgs writes; the two must stay identical.
        return getArguments().getString("id;");
    }

    /**
     * Subclass factories use this so that getRecordId can find the id.
     */
    protected static Bundle createArgs(String id) {
        Bundle args = new Bundle();
        args.putString("id;", id);
        return args;
    }

    public abstract LookupPresenter getPresenter();
}
