/*
 * Drives a home screen that a presenter fills in piece by piece. The presenter is attached from
 * onStart to onStop and calls the ProfileView methods. Each of those methods shows or hides part
 * of the data-bound layout, adds a child section fragment, or opens a dialog whose result goes
 * back to the presenter. Child sections and dialogs are looked up by tag first, so a repeated
 * call, or a view restored with its children, is skipped when a copy is already registered. An
 * activity-scoped SessionViewModel can carry a pending reading destination, which onResume opens
 * once and then clears. A bus subscription, live only while the fragment is started, refreshes,
 * scrolls or shows snackbars, and links go through the injected navigator, the inherited router or
 * the SSO service made with each view.
 */
package app.ui.dialog;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.rennevo.base.SessionActivity;
import com.rennevo.profile.activity.LinkageFlowActivity;
import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.registration.activity.LinkedRegistrationActivity;

import app.payment.BaseScreenFragment;
import app.payment.NewsletterDialogFragment;

import app.databinding.ProfileScreenBaseBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.articles.RxBus;
import app.articles.StringUtils;

import app.appointment.AppointmentFlowArgs;
import app.appointment.CareCategoryModel;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import presenters.ProfileView;
import presenters.SectionPresenter;

import kotlin.Unit;

import app.linkage.ContentPreferenceDialog;

import app.util.AndroidUtils;
import app.util.DeviceSupport;
import app.util.HtmlText;
import app.util.Notifications;
import app.util.ScreenTracker;

import app.reads.HubSectionFragment;

import app.banners.BannerStyle;
import app.banners.CardCollection;

import app.contact.ContentPreferenceOption;

import app.config.SupportLink;

import app.arrival.NominatedPharmacyEvent;
import app.arrival.SearchFocusEvent;

import app.imagerow.BooleanPair;

import injection.CardStatus;

import app.messages.send.MessageSendFragment;

import app.di2.SessionViewModel;

import app.session2.Route;

import app.navigation.args.WebViewArguments;
import app.navigation.args.InputBoxDialogArgument;

import app.home.feed.NavigationEvent;

import lorberix.LorbeRixDeletedArgument;
import lorberix.ReminderModel;

import app.booking.messages.OsDeprecationNotice;

import app.pharmacy2.ConsentState;

import app.authorization.SsoAuthorizationService;

import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;

import analytics2.AnalyticsTracker;

import app.events.AppointmentsChangedEvent;

import app.arrival.RefreshEvent;

import app.promo.fragment.PromoSectionFragment;

import uk.co.patient.rennevo.R;

/**
 * Every ProfileView callback dereferences binding without a check. Each one must therefore arrive
 * between onCreateView and onDestroyView, while binding is set.
 */
public class HomeFragment extends BaseScreenFragment implements ProfileView {

    /**
     * Attached in onStart and detached in onStop. It receives the results of the dialogs opened
     * here and the user actions this fragment does not finish itself.
     */
    @Inject
    SectionPresenter presenter;
    /**
     * Destinations are plain string keys such as "AVAILABLE_SERVICES_SCREEN". navigateWithArgs
     * pairs a key with an argument object; navigate sends the key alone.
     */
    @Inject
    ScreenTracker navigator;
    /**
     * Read by observeEvents. handleLoadResult writes to it, posting a pharmacy event after consent
     * is accepted.
     */
    @Inject
    RxBus eventBus;

    /**
     * Set in onCreateView and nulled in onDestroyView. Code that can run after the view is gone,
     * such as a posted runnable or a bus event, checks it for null first.
     */
    private ProfileScreenBaseBinding binding;
    /**
     * Recreated with each view. onCreateView disposes the previous instance and onDestroy disposes
     * the last one, so at most one is live per fragment instance.
     */
    private SsoAuthorizationService authService;
    /**
     * Holds the bus subscription. onStop calls clear rather than dispose, because a cleared
     * CompositeDisposable still accepts additions and observeEvents adds to it again on the next
     * onStart.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Scoped to the host activity, so it outlives this fragment's view and sees navigation
     * arguments the activity set. It stays null if no activity was attached when the view was
     * created, and onResume then skips its work.
     */
    private SessionViewModel viewModel = null;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. The system's answer is delivered to onPermissionGranted.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionGranted);

    public HomeFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated first and then bound below, so the binding wraps this same view
        // tree and that tree is what gets returned.
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Without an activity the lookup is skipped and viewModel keeps its previous value, null
        // on first creation.
        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SessionViewModel.class);
        }
        binding = (ProfileScreenBaseBinding) androidx.databinding.DataBindingUtil.bind(view);
        // A view can be created again on the same instance, and onDestroyView does not release the
        // service. The old one is disposed here before it is replaced.
        if (authService != null) {
            authService.dispose();
        }
        authService = new SsoAuthorizationService(getActivity());
        // These calls use binding, so they must follow the bind above. Each add method checks its
        // tag first, so a child fragment restored with the fragment manager is not added a second
        // time.
        setUpListeners();
        addHubSection();
        addJoinVideoSection();
        setUpServiceDisabledCard();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authService != null) {
            authService.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // Released so the detached view tree is not kept alive. Any later code touching binding
        // must guard against null, as updateMessageExpandButton and scrollToCard do.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes a pending destination left in the shared LiveData, and only when its parameters
        // contain "readId". READ_ARTICLE_VIEW opens the article. READ_HUB_VIEW opens hub detail.
        // Any other screen opens category detail, using the same id as the category.
        if (viewModel != null && viewModel.getUserLiveData().getValue() != null) {
            AppointmentFlowArgs args = viewModel.getUserLiveData().getValue();
            if (args.getParameters() != null && args.getParameters().containsKey("readId")) {
                String readId = args.getParameters().get("readId");
                if (args.getScreen().equals(Route.READ_ARTICLE_VIEW)) {
                    openReadArticle(readId);
                } else {
                    openReadDetail(readId, args.getScreen().equals(Route.READ_HUB_VIEW));
                }
                // Cleared after navigating. Otherwise the next resume, such as returning from the
                // opened screen, would open it again.
                viewModel.getUserLiveData().setValue(null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attachment and the bus subscription are both undone in onStop. The presenter's view and
        // the event handler are therefore bound over the same started window.
        presenter.attachView(this);
        observeEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
        disposables.clear();
    }


    @Override
    public void showProgress() {
        // Switches the empty-state card from the patient-level text set in
        // setUpServiceDisabledCard to the practice-level text. It also hides the request-access
        // button; setRefreshing is the variant that can keep that button visible.
        binding.emptyState.text.setText(R.string.text_service_disabled_at_practice_level);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.emptyState.action.setVisibility(View.GONE);
    }

    @Override
    public void showContact(final String mobileNumber, final String isMobileVerified, final boolean flag) {
        // The two bold spans and the click span are each placed by searching the full message for
        // their substring. The click runs onAlternateCredentialClicked with this call's mobile
        // number and verification flag.
        binding.setShowMigration(flag);
        final SpannableString spannableString = new SpannableString(getString(R.string.alternate_credential_msg));
        SpanUtils.applyBoldSpan(spannableString, spannableString.toString(), getString(R.string.alternate_credential_title));
        SpanUtils.applyBoldSpan(spannableString, spannableString.toString(), getString(R.string.alternate_credential_link));
        SpanUtils.applyClickSpan(spannableString, spannableString.toString(), getString(R.string.alternate_credential_link), ContextCompat.getColor(getContext(), R.color.link_color), () ->
                onAlternateCredentialClicked(mobileNumber, isMobileVerified));
        // LinkMovementMethod is what makes a ClickableSpan react to taps; without it the link
        // would only look styled.
        binding.headerContent.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.headerContent.titleText.setText(spannableString);

    }

    /**
     * Sets the default patient-level content of the empty-state card once per view. showProgress
     * and setRefreshing later change its text or the visibility of its button.
     */
    private void setUpServiceDisabledCard() {
        binding.emptyState.icon.setImageResource(R.drawable.ic_repeat_medication_no_value);
        binding.emptyState.text.setText(R.string.text_service_disabled_at_patient_level);
        binding.emptyState.action.setText(R.string.text_service_request_access);
        binding.emptyState.action.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The cast assumes the host is a SessionActivity. sendRequest is handed over as
                // the continuation, so the message is composed only when checkProxyReminder calls
                // it back.
                SessionActivity sessionActivity = (SessionActivity)getActivity();
                if (sessionActivity != null)
                    sessionActivity.checkProxyReminder(null, this::sendRequest);
            }

            // This is the anonymous listener's own method, which this::sendRequest above refers
            // to; getString inside it still resolves to the fragment.
            private void sendRequest() {
                final String serviceType = getString(R.string.text_service_prescribing);
                // The subject and body each embed the same resource service label, and both are
                // prefilled into the compose screen reached below.
                final String subject = getString(R.string.text_message_subject_service, serviceType);
                final String composeMessage = getString(R.string.text_message_service_body, serviceType);
                final MessageSendFragment.MessageSendArgs messageSendArgs = MessageSendFragment.MessageSendArgs.builder()
                        .setMessageBody(composeMessage)
                        .setSubject(subject)
                        .build();
                navigator.navigateWithArgs("AVAILABLE_SERVICES_SCREEN", messageSendArgs);
            }
        });
    }

    private void addHubSection() {
        // The tag check prevents a second hub section when the fragment manager already holds one
        // from a previous view. The hub id comes from the arguments and is empty when none was
        // set.
        if (getChildFragmentManager().findFragmentByTag("HubSectionFragment") == null) {
            final Fragment fragment = HubSectionFragment.newInstance(getHubId());
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.section_hub_topics, fragment, "HubSectionFragment")
                    .commit();
        }
    }

    @Override
    public void showSummary(CardCollection cardCollection) {
        // Banner first, then cards. Each helper sets its own BannerStyle on the same collection
        // just before building its fragment.
        showPromoBanner(cardCollection);
        showPharmacyPromoCards(cardCollection);
    }

    @Override
    public void setSaveEnabled(final boolean isTabSelected) {
        // Content is shown only when the flag is true and DeviceSupport accepts the device. If
        // either check fails it is hidden.
        if (isTabSelected && DeviceSupport.isSupported(getContext())) {
            binding.contentLayout.setVisibility(View.VISIBLE);

        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTitle(final String mobileNumber) {
        // The button listener captures this call's number, so a later call replaces it with the
        // newer number.
        binding.migrationMessageFour.setVisibility(View.VISIBLE);
        binding.migrationMessageFour.setMigrationButtonListener(() -> onMobileNumberUpdateClicked(mobileNumber));
    }

    @Override
    public void hideKeyboard() {
        // Reveals the container, then adds the appointment section once, built with true. Repeat
        // calls only re-show the frame.
        binding.errorFrame.setVisibility(View.VISIBLE);
        if (getChildFragmentManager().findFragmentByTag(AppointmentSectionFragment.TAG) == null) {
            final Fragment fragment = AppointmentSectionFragment.newInstance(true);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.section_appointment, fragment, AppointmentSectionFragment.TAG)
                    .commit();
        }

    }

    @Override
    public void setFlags(final boolean flags,final boolean value) {
        // The loading flag is always applied. The error flag and the relink message are applied
        // only when value is true; false leaves any earlier error state in place.
        binding.setShowLoading(flags);
        if (value) {
            binding.setErrorFlag(Boolean.TRUE);
            // Passing true also binds the second button, which leads to openLinkageFlow.
            bindMigrationMessage(binding.migrationMessageSix, true);
        }

    }

    @Override
    public void showSubtitle(String message) {
        // Re-shows the newsletter banner and restores the button opacity that
        // onJoinNewsletterClicked lowered to 0.5. It then shows the given message, or the generic
        // API failure text when the message is null or empty.
        binding.bannerView.getRoot().setVisibility(View.VISIBLE);
        binding.bannerView.actionButton.setAlpha(1.0f);
        if (StringUtils.isNotEmpty(message)) {
            SnackbarHelper.showError(getView(), message).show();
        } else {
            SnackbarHelper.showError(getView(), getString(R.string.error_api_failure)).show();
        }
    }

    @Override
    public void showItems(List<ReminderModel> data) {
        // The dialog is keyed by its class name. The presenter is told the reminders were shown
        // even when an existing dialog meant no new one opened.
        if (getChildFragmentManager().findFragmentByTag(DeletedLorbeRixFragment.class.getName()) == null) {
            final DeletedLorbeRixFragment dialog = DeletedLorbeRixFragment.newInstance(new LorbeRixDeletedArgument(data));
            dialog.setCallback(this::onCategorySelected);
            dialog.show(getChildFragmentManager(), DeletedLorbeRixFragment.class.getName());
        }
        presenter.onDeletedRemindersShown();
    }

    @Override
    public void setVisible(final boolean state) {
        // state drives the card through the binding, and the close icon wired below sets it back
        // to false.
        binding.setShowError(state);
        final String content = getString(R.string.nhs_linkgp_msg_card_desc);
        final String subString = getString(R.string.nhs_linkgp_msg_card_hyperlink_txt);
        final SpannableString style = new SpannableString(content);
        SpanUtils.applyBoldSpan(style, style.toString(), subString);
        // The link opens the same overlay as showStatus, but with the fixed flags from
        // onNhsLoginNonGpClicked.
        SpanUtils.applyClickSpan(style, style.toString(), subString, getResources().getColor(R.color.secondary), this::onNhsLoginNonGpClicked);
        binding.menuBar.label.setMovementMethod(LinkMovementMethod.getInstance());
        binding.menuBar.label.setText(style);
        binding.menuBar.icon.setOnClickListener(this::onDismissNhsCard);
    }

    @Override
    public void setEnabled(final boolean status) {
        // A false status does nothing here and does not close a sheet that is already open.
        if (status) {
            if (getChildFragmentManager().findFragmentByTag(WidgetBottomSheetFragment.class.getName()) == null) {
                WidgetBottomSheetFragment.newInstance().show(getChildFragmentManager(), WidgetBottomSheetFragment.class.getName());
            }
        }
    }

    @Override
    public void showDatePicker() {
        // The title is set to empty so only the styled message shows. Closing it asks the
        // presenter to switch the message off through updateOsuMessage(false).
        binding.migrationMessageFive.setTitle("");
        final SpannableString styledString = buildHomeOsuMessage();
        binding.migrationMessageFive.setMessage(styledString);
        binding.migrationMessageFive.setVisibility(View.VISIBLE);
        binding.migrationMessageFive.setCloseButtonListener(this::onOsuDismissed);
    }

    @Override
    public void showTimePicker() {
        // Shows the frame and adds the messages section only if its tag is not yet registered.
        binding.frameBottom.setVisibility(View.VISIBLE);
        if (getChildFragmentManager().findFragmentByTag(MessagesSection.TAG) == null) {
            final Fragment contactFragment = MessagesSection.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.section_messages, contactFragment, MessagesSection.TAG)
                    .commit();
        }

    }

    @Override
    public void clearErrors() {
        // Retry state: progress is hidden and the details text becomes a retry link that calls
        // presenter.retry. showPhoto is the loading state of this block and showContacts hides all
        // of it.
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.detailsText.setText(getString(R.string.text_try_again));
        binding.detailsText.setOnClickListener(this::onRetryClicked);
        binding.detailsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaved() {
        // Confirmation dialog built with the static onNewsletterEmailEntered handler. It is shown
        // on getFragmentManager rather than the child manager, and the banner is hidden straight
        // after.
        final NewsletterDialogFragment dialog = new NewsletterDialogFragment();
        dialog.configure(new InputBoxDialogArgument(
                        getString(R.string.text_news_letter_title),
                        getString(R.string.text_news_letter_description),
                        false,
                        getString(R.string.text_close_button),
                        false,
                        getString(R.string.enter_email_address)), HomeFragment::onNewsletterEmailEntered);
        dialog.show(getFragmentManager(), "NEWS_LETTER_SUCCESS");
        binding.bannerView.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showDiscardPrompt() {
        // Opens the medication manager dialog once, built with false. Whatever value it reports,
        // onPreferenceSaved only notifies the presenter.
        if (getChildFragmentManager().findFragmentByTag(MedicationManagerDialog.class.getName()) == null) {
            final MedicationManagerDialog dialog = MedicationManagerDialog.newInstance(false);
            dialog.setValueCallback(this::onPreferenceSaved);
            dialog.show(getChildFragmentManager(), MedicationManagerDialog.class.getName());
        }
    }

    @Override
    public void showPhone(final String androidVersion) {
        // The version string is mapped to a deprecation notice whose description becomes the
        // banner text, with the support-link phrase made bold and clickable.
        final OsDeprecationNotice findOsVersion = AndroidUtils.findOsVersion(androidVersion);
        // DEFAULT means no notice applies to this version string, so nothing is shown.
        if (findOsVersion != OsDeprecationNotice.DEFAULT) {
            // Example: a notice with version code 26 on a device at SDK 24 shows the banner; on
            // SDK 28 the device is new enough and nothing happens.
            if (Build.VERSION.SDK_INT < findOsVersion.getVersionCode()) {
                final String content = findOsVersion.getVersionDescription();
                final String subString = getString(R.string.text_home_pa_support_link);
                final SpannableString style = new SpannableString(content);
                SpanUtils.applyBoldSpan(style, style.toString(), subString);
                SpanUtils.applyClickSpan(style, style.toString(), subString, ContextCompat.getColor(getContext(), R.color.secondary), this::onReleaseNotesClicked);
                binding.banner.label.setMovementMethod(LinkMovementMethod.getInstance());
                binding.banner.label.setText(style);
                binding.banner.card.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setChecked(final boolean value) {
        // The flag is inverted before binding, so the second relink button is set up only when
        // value is false.
        bindMigrationMessage(binding.migrationMessageTwo, !value);
        binding.migrationMessageTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshing(final boolean enableLocationTracking) {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // The parameter only decides whether the empty-state request button is visible; the card
        // itself is always shown.
        binding.emptyState.action.setVisibility(enableLocationTracking ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMenu() {
        binding.noteFrame.setVisibility(View.VISIBLE);
        // The triage section is added once under its own tag. Its frame, noteFrame, is also where
        // SearchFocusEvent scrolls to.
        if (getChildFragmentManager().findFragmentByTag(HomeTriageFragment.getTAG()) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.section_triage, HomeTriageFragment.newInstance(), HomeTriageFragment.getTAG())
                    .commit();
        }

    }

    @Override
    public void showHelp() {
        // Shows the frame and adds the prescription section only if its tag is not yet registered.
        binding.dateFrame.setVisibility(View.VISIBLE);
        if (getChildFragmentManager().findFragmentByTag(PrescriptionSection.TAG) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.section_prescription, PrescriptionSection.newInstance(), PrescriptionSection.TAG)
                    .commit();
        }

    }

    @Override
    public void showSettings() {
        // Unlike the other dialogs here, this one is not looked up by tag before showing. The
        // presenter is told right after show is queued.
        ContentPreferenceDialog.newInstance(new ContentPreferenceOption.HomePagePreference())
                .show(getChildFragmentManager(), "Content Preference");
        presenter.onContentPreferenceShown();
    }

    @Override
    public void showDialog() {
        final String content = getString(R.string.text_home_migration_email_message);
        final String subString = getString(R.string.text_home_migration_email_message_link);
        final SpannableString style = new SpannableString(content);
        // Only a click span is applied, with no bold. Tapping it closes the message, records that
        // with the presenter, then navigates to email verification.
        SpanUtils.applyClickSpan(style, content, subString, ContextCompat.getColor(getContext(), R.color.link_color), this::onVerifyEmailClicked);
        binding.migrationMessageThree.setMessage(style);
        binding.migrationMessageThree.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHighlighted(final boolean value) {
        // value is captured by the join button listener: false opens the email prompt, true joins
        // directly without an email.
        binding.bannerView.getRoot().setVisibility(View.VISIBLE);
        binding.bannerView.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.bannerView.subtitleText.setText(buildNewsletterText());
        binding.bannerView.actionButton.setOnClickListener(v -> onJoinNewsletterClicked(value, v));
    }

    @Override
    public void showEmail(final String verificationCode) {
        // Only the verification code is carried. The three leading flags are false and the last
        // field is null.
        final LinkedRegistrationActivity.RegistrationLaunchArgs launchArgs = new LinkedRegistrationActivity.RegistrationLaunchArgs(false,
                false,
                false,
                verificationCode,
                null);
        navigator.navigateWithArgs("LINKAGE_OSU_SCREEN", launchArgs);
    }

    @Override
    public void navigateBack() {
        binding.loadingFrame.setVisibility(View.GONE);
    }

    @Override
    public void showAddress() {
        binding.bannerView.getRoot().setVisibility(View.GONE);

    }

    @Override
    public void setLoading(boolean isLoading) {
        // Hides the message that showDatePicker shows.
        binding.migrationMessageFive.setVisibility(View.GONE);
    }

    @Override
    public void showStatus(BooleanPair status) {
        // The pair is swapped here: the second flag fills CardStatus's first slot and the first
        // flag its second, and the last two are false.
        final CardStatus cardStatus = new CardStatus(status.getSecondFlag(), status.getFirstFlag(), false, false);
        navigator.navigateWithArgs("NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN", cardStatus);
    }


    @Override
    public void showName(final String welcomeMessage, final String title) {
        binding.toolbarModel.getRoot().setVisibility(View.VISIBLE);
        // The title gets a trailing colon and is shown only when non-empty. Otherwise its
        // visibility is left as it was.
        if (StringUtils.isNotEmpty(title)) {
            binding.toolbarModel.titleText.setText(title.concat(":"));
            binding.toolbarModel.titleText.setVisibility(View.VISIBLE);
        }
        // The welcome message is parsed as HTML, and the movement method set next makes its links
        // tappable.
        binding.toolbarModel.subtitleText.setText(HtmlText.toSpanned(welcomeMessage));
        binding.toolbarModel.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        // Posted because getLayout returns null until the text view has been laid out, and the
        // line count used for the expand button exists only after that pass.
        binding.toolbarModel.subtitleText.post(this::updateMessageExpandButton);
        binding.toolbarModel.actionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The details screen receives the raw HTML string, not the spanned form shown
                // here.
                navigator.navigateWithArgs("WELCOME_MESSAGE_DETAILS_SCREEN", welcomeMessage);
            }
        });
    }

    @Override
    public void showPhoto() {
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.detailsText.setVisibility(View.GONE);
    }

    @Override
    public void dismissDialog() {
        binding.migrationMessageFour.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // Always shows the generic API failure text.
        SnackbarHelper.showError(getView(), getString(R.string.error_api_failure)).show();
    }

    @Override
    public void showCalendar() {
        // Hides both frames together.
        binding.timeFrame.setVisibility(View.GONE);
        binding.cardFrame.setVisibility(View.GONE);
    }

    @Override
    public void setDirty(final boolean value) {
        // Opens the consent sheet once, built with value. Its result goes to handleLoadResult.
        if (getChildFragmentManager().findFragmentByTag(PharmacyConsentBottomSheet.class.getName()) == null) {
            final PharmacyConsentBottomSheet dialog = PharmacyConsentBottomSheet.newInstance(value);
            dialog.setResultCallback(this::handleLoadResult);
            dialog.show(getChildFragmentManager(), PharmacyConsentBottomSheet.class.getName());
        }
    }

    @Override
    public void showAlert() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        // The debounced listener opens the available-services screen without arguments, unlike the
        // request path in setUpServiceDisabledCard.
        binding.primaryButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                navigator.navigate("AVAILABLE_SERVICES_SCREEN");
            }
        });
    }

    @Override
    public void showRecords() {
        // Shows the frame and adds the nominated pharmacy section only if its tag is not yet
        // registered.
        binding.paymentFrame.setVisibility(View.VISIBLE);
        if (getChildFragmentManager().findFragmentByTag(NominatedPharmacySectionFragment.TAG) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.section_nominated_pharmacy, NominatedPharmacySectionFragment.newInstance(), NominatedPharmacySectionFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void setActive(final boolean enabled) {
        // The prompt appears only when requested and notifications are currently off. In every
        // other case the presenter is told at once that the permission step is handled.
        if (enabled && !Notifications.areNotificationsEnabled(getContext())) {
            showNotificationPrompt();
        } else {
            presenter.onNotificationPermissionHandled();
        }
    }

    @Override
    public void showContacts() {
        binding.detailsLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAllergies() {
        // Opens the research sheet once. Whatever value it reports, onCategoryConfirmed only
        // notifies the presenter.
        if (getChildFragmentManager().findFragmentByTag(ResearchManagerBottomSheet.class.getName()) == null) {
            final ResearchManagerBottomSheet dialog = ResearchManagerBottomSheet.newInstance();
            dialog.setValueCallback(this::onCategoryConfirmed);
            dialog.show(getChildFragmentManager(), ResearchManagerBottomSheet.class.getName());
        }
    }

    @Override
    public void setSelected(final boolean value) {
        binding.actionsLayout.setVisibility(View.VISIBLE);
        // value sets the reminder state on the records list. The button's analytics event and
        // navigation run on each debounced tap.
        binding.recordsList.setReminderOn(value);
        binding.recordsList.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The page name parameter tags the event as coming from the home page.
                HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
                params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventParameter.HOME_PAGE.getValue());
                AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICATION_REMINDERS, AnalyticsTracker.EventName.MEDICATION_REMINDERS, params);
                navigator.navigate("MEDICATION_REMINDERS");
            }
        });
    }

    @Override
    public void showAppointment(final CareCategoryModel careCategory) {
        // careCategory is used only when the fragment is first created. Once it exists, later
        // calls just show the frame and the new category is not applied.
        binding.loadingFrame.setVisibility(View.VISIBLE);
        if (getChildFragmentManager().findFragmentByTag(CategoryServiceFragment.getTAG()) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.category_service_container, CategoryServiceFragment.newInstance(careCategory), CategoryServiceFragment.getTAG())
                    .commit();
        }
    }

    @Override
    public void showNotes() {
        binding.toolbarModel.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showGroups() {
        binding.migrationMessageThree.setVisibility(View.GONE);
    }

    /**
     * The terms and privacy labels fill the description's first and second placeholders. Each is
     * then found again in the formatted text to underline it and attach its click handler.
     */
    private SpannableString buildNewsletterText() {
        final String termsAndConditions = getString(R.string.terms_and_condition);
        final String privacyPolicy = getString(R.string.privacy_policy);
        final String content = String.format(getString(R.string.news_letter_banner_description), termsAndConditions, privacyPolicy);
        final SpannableString style = new SpannableString(content);
        SpanUtils.applyUnderlineSpan(style, content, termsAndConditions);
        SpanUtils.applyClickSpan(style, content, termsAndConditions, getContext().getColor(R.color.primary), this::openTermsOfUse);
        SpanUtils.applyUnderlineSpan(style, content, privacyPolicy);
        SpanUtils.applyClickSpan(style, content, privacyPolicy, getContext().getColor(R.color.primary), this::openPrivacyPolicy);
        return style;
    }

    /**
     * The link phrase is found inside the full message and made clickable. A tap ends in
     * presenter.onOsuLinkClicked through onSectionTapped.
     */
    private SpannableString buildHomeOsuMessage() {
        final String totalMessage = getString(R.string.text_home_message_osu);
        final String searchedMessage = getString(R.string.text_home_message_osu_link);
        final SpannableString styledString = new SpannableString(totalMessage);
        SpanUtils.applyClickSpan(styledString, totalMessage, searchedMessage, ContextCompat.getColor(getContext(), R.color.link_color), this::onSectionTapped);
        return styledString;
    }

    /**
     * Returns "" when there are no arguments or the key is absent, so the hub section always
     * receives a non-null id.
     */
    private String getHubId() {
        String hubId = "";
        if (getArguments() != null) {
            hubId = getArguments().getString("ARG_HUB_ID", "");
        }
        return hubId;
    }

    private void openTermsOfUse() {
        openUrl(SupportLink.TERM_OF_USE.getValue());
    }

    private void openPrivacyPolicy() {
        openUrl(SupportLink.PRIVACY_POLICY.getValue());
    }

    private void onSectionTapped() {
        presenter.onOsuLinkClicked();
    }

    private void observeEvents() {
        // The filter runs before subscribe, so handleEvent only ever sees the three types accepted
        // by isNavigableEvent.
        disposables.add(eventBus.toObservable()
                .filter(HomeFragment::isNavigableEvent)
                .subscribe(this::handleEvent));
    }

    /**
     * The presenter is told before the message is hidden. The same handler runs from the close
     * button and from the verify-email link.
     */
    private void hideEmailVerifyMessage() {
        presenter.onEmailVerifyMessageClosed();
        binding.migrationMessageThree.setVisibility(View.GONE);
    }

    /**
     * Records the dismissal with the presenter, then hides the mobile-number message.
     */
    private void hideMobileNumberMessage() {
        presenter.onMobileNumberMessageClosed();
        binding.migrationMessageFour.setVisibility(View.GONE);
    }


    /**
     * Passes the three types handleEvent handles. NominatedPharmacyEvent, which this fragment
     * posts, is not among them, so its own post is not handled here.
     */
    private static boolean isNavigableEvent(Object event) throws Throwable {
        return event instanceof AppointmentsChangedEvent
                || event instanceof RefreshEvent
            || event instanceof SearchFocusEvent;
    }

    /**
     * Because of the filter, the final branch only receives RefreshEvent.
     */
    private void handleEvent(Object event) throws Throwable {
        if (event instanceof SearchFocusEvent) {
            scrollToCard();
        } else if (event instanceof AppointmentsChangedEvent) {
            final AppointmentsChangedEvent changedEvent = (AppointmentsChangedEvent) event;
            SnackbarHelper.showNeutral(getView(), changedEvent.getMessage()).show();
        } else {
            presenter.refresh();
        }
    }

    /**
     * The presenter hears that the dialog closed whatever the outcome. Only an accepted consent is
     * broadcast on the bus.
     */
    private void handleLoadResult(ConsentState consentState) {
        presenter.onConsentDialogClosed();
        if (consentState.isAccepted()) {
            eventBus.post(new NominatedPharmacyEvent());
        }

    }

    private void onHelpClicked(final View v) {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.SUPPORT_CENTRE);
        openUrl(SupportLink.HELP.getValue());
    }

    /**
     * The system dialog's answer is not inspected. Granted or denied, the presenter only learns
     * that the step is over.
     */
    private void onPermissionGranted(final Boolean granted) {
        presenter.onNotificationPermissionHandled();
    }

    private void onLinkageClicked(final View v) {
        presenter.onLinkageClicked();
    }

    private void onVerifyEmailClicked() {
        hideEmailVerifyMessage();
        navigator.navigate("VERIFY_EMAIL_SCREEN");
    }

    /**
     * false opens the email prompt and true joins straight away. The analytics event fires in both
     * cases.
     */
    private void onJoinNewsletterClicked(final boolean status, final View v) {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.JOIN_NEWS_LETTER);
        if (!status) {
            showEmailPrompt();
        } else {
            presenter.joinNewsletter(true, null);
        }

        // Dimmed after either branch; showSubtitle sets it back to full opacity.
        binding.bannerView.actionButton.setAlpha(0.5f);

    }

    private void onNotificationPermissionResult(final Boolean granted) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (Tiramisu). Below that,
        // or when the user declined this app's own prompt, the system request is skipped and the
        // presenter is told directly.
        if (granted && Notifications.isTiramisuOrAbove()) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            presenter.onNotificationPermissionHandled();
        }
    }

    private void onReleaseNotesClicked() {
        // A fixed page, unlike the other links, which come from SupportLink.
        openUrl("https://support.healthapp.example/release-notes/version-support");
    }

    /**
     * Returns Unit because the dialog callback is a Kotlin function type. The entered email is
     * passed on together with true.
     */
    private Unit onEmailEntered(String email) {
        presenter.joinNewsletter(true, email);
        return Unit.INSTANCE;
    }

    private void onAlternateCredentialClicked(final String mobileNumber, final String isMobileVerified) {
        sendAlternateCredentialMessage(mobileNumber, isMobileVerified);
    }

    /**
     * The article id goes in the third slot and the first slot is empty, the opposite layout to
     * openReadDetail.
     */
    private void openReadArticle(final String reedId) {
        navigator.navigateWithArgs("READ_DETAIL_SCREEN", new NavigationEvent("", "READ_ARTICLE_SCREEN", reedId));
    }

    private void openReadDetail(final String categoryId, final Boolean isHubDetail) {
        // Example: a READ_HUB_VIEW destination arrives with true and goes to
        // "READ_HUB_DETAIL_SCREEN"; any non-article screen other than hub arrives with false and
        // goes to "READ_CATEGORY_DETAIL_SCREEN".
        final String screenName = isHubDetail ? "READ_HUB_DETAIL_SCREEN" : "READ_CATEGORY_DETAIL_SCREEN";
        final NavigationEvent event = new NavigationEvent(categoryId, screenName, "");
        navigator.navigateWithArgs("READ_DETAIL_SCREEN", event);
    }

    private void openLinkedRegistration() {
        // Starts the registration-complete screen with both flags false.
        final Intent intent = LinkedRegistrationActivity.createRegistrationCompleteIntent(getActivity(), false, false);
        startActivity(intent);
    }

    private void onPreferenceSaved(final Boolean granted) {
        presenter.onMedicationManagerResult();
    }

    private static Unit onNewsletterEmailEntered(String email) {
        return Unit.INSTANCE;
    }

    private void onNhsLoginNonGpClicked() {
        final CardStatus cardStatus = new CardStatus(false, true, false, true);
        navigator.navigateWithArgs("NHS_LOGIN_SUCCESS_NON_GP_OVERLAY_SCREEN", cardStatus);
    }

    private void onDismissNhsCard(final View v) {
        binding.setShowError(false);
    }


    private void openLinkageFlow() {
        // Static flags on LinkageFlowActivity are set before it starts, so they must be in place
        // before startActivity.
        LinkageFlowActivity.updateBookingFlowFlag(false);
        LinkageFlowActivity.updateNoPracticeFlag(true);
        startActivity(new Intent(getActivity(), LinkageFlowActivity.class));
    }

    private void onOsuDismissed() {
        presenter.updateOsuMessage(false);
    }

    private void onRetryClicked(final View v) {
        presenter.retry();
    }

    /**
     * The update label from resources is passed as the action for the account page URL.
     */
    private void onMobileNumberUpdateClicked(final String mobileNumber) {
        editOrVerifyMobileNumber(getString(R.string.text_mobile_number_update_mobile_number), mobileNumber);
    }

    private void onCategorySelected(final String itemType) {
        presenter.onDeletedReminderSelected(itemType);
    }

    private void onCategoryConfirmed(final Boolean flag) {
        presenter.onResearchPromptResult();
    }

    /**
     * Stores the id under "ARG_HUB_ID", the key getHubId reads back.
     */
    public static Fragment newInstance(final String hubId) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_HUB_ID", hubId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void sendAlternateCredentialMessage(final String mobileNumber, final String isMobileVerified) {
        try {
            // The URL is built from the alternate-password action label plus the mobile details
            // captured when showContact ran.
            final String url = authService.buildAccountEditUrlWithPostCode(getString(R.string.text_alternate_pwd_action), mobileNumber, isMobileVerified);
            // Opened only while the fragment still has a context, so a late tap after detaching
            // does nothing.
            if (getContext() != null) {
                getRouter().openUrl(requireContext(), new WebViewArguments(url, ""));
            }
        } catch (Exception ex) {
            // A failure to build or open the URL is printed and swallowed, so the tap has no
            // visible effect.
            ex.printStackTrace();
        }
    }

    public void showPromoBanner(final CardCollection cardCollection) {
        final BannerStyle bannerStyle = BannerStyle.BANNER;
        cardCollection.setDisplayScreen(bannerStyle);
        // replace is used, but behind the tag check, so only the first summary creates the banner
        // section and later summaries leave it untouched.
        if (getChildFragmentManager().findFragmentByTag(PromoSectionFragment.getBannerTag()) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.section_promo_banner, PromoSectionFragment.newInstance(bannerStyle, cardCollection), PromoSectionFragment.getBannerTag())
                    .commit();
        }
    }

    private void showNotificationPrompt() {
        // Keyed by class name so a repeated setActive(true) does not stack prompts. The user's
        // answer goes to onNotificationPermissionResult.
        if (getChildFragmentManager().findFragmentByTag(NotificationDialogFragment.class.getName()) == null) {
            final NotificationDialogFragment dialog = NotificationDialogFragment.newInstance();
            dialog.setValueCallback(this::onNotificationPermissionResult);
            dialog.show(getChildFragmentManager(), NotificationDialogFragment.class.getName());
        }
    }

    private void showPharmacyPromoCards(final CardCollection cardCollection) {
        final BannerStyle bannerStyle = BannerStyle.CARD;
        cardCollection.setDisplayScreen(bannerStyle);
        // The content flag is true only when some card is dismissible, and it is set on every call
        // even when the section fragment already exists.
        final boolean hasActiveCards = hasActiveCards(cardCollection);
        binding.setShowContent(hasActiveCards);
        if (getChildFragmentManager().findFragmentByTag(PromoSectionFragment.getCardTag()) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.section_pharmacy_promo_cards, PromoSectionFragment.newInstance(bannerStyle, cardCollection), PromoSectionFragment.getCardTag())
                    .commit();
        }
    }

    public void addJoinVideoSection() {
        // Called from onCreateView, so it reuses an existing video section after a view is
        // recreated.
        final String joinVideoTagName = VideoAppointmentSectionFragment.TAG;
        if (getChildFragmentManager().findFragmentByTag(joinVideoTagName) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.section_join_video_appointment, VideoAppointmentSectionFragment.newInstance(), joinVideoTagName)
                    .commit();
        }
    }

    private void showEmailPrompt() {
        final NewsletterDialogFragment dialog = new NewsletterDialogFragment();
        // Configured with input enabled and a submit label. The entered email goes to
        // onEmailEntered and then to presenter.joinNewsletter.
        dialog.configure(new InputBoxDialogArgument(
                        getString(R.string.email_promtp_title),
                        getString(R.string.email_prompt_description),
                        true,
                        getString(R.string.text_submit),
                        true,
                        getString(R.string.enter_email_address)), this::onEmailEntered);
        // Shown on getFragmentManager, like the confirmation dialog in showSaved, rather than the
        // child manager.
        dialog.show(getFragmentManager(), "EMAIL_PROMPT");
    }

    /** Bind data to the Migration layout
     * @param migrationMessageTwo  Migration Layout
     * @param isFlowTrue True to also show the second migration button
     */
    private void bindMigrationMessage(final MigrationMessageView migrationMessageTwo, final boolean isFlowTrue) {
        // The message and the first button are always set. The first button opens the
        // registration-complete screen.
        migrationMessageTwo.setMessage(getString(R.string.text_home_relink_user_message));
        migrationMessageTwo.setMigrationButtonText(getString(R.string.text_home_closed_user_message_bold_part_1));
        migrationMessageTwo.setMigrationButtonListener(this::openLinkedRegistration);
        // When false, the second button is left as it was, not cleared.
        if (isFlowTrue) {
            migrationMessageTwo.setSecondMigrationButtonText(getString(R.string.text_home_closed_user_message_bold_part_2));
            migrationMessageTwo.setSecondMigrationButtonListener(this::openLinkageFlow);
        }
    }

    private boolean hasActiveCards(final CardCollection cardCollection) {
        // A null collection or an empty list counts as having no active cards.
        if (cardCollection == null || cardCollection.getListCardModel().isEmpty()) {
            return false;
        }
        // Returns at the first dismissible card. Example: three cards where only the second is
        // dismissible returns true at i = 1; none dismissible returns false.
        for (int i = 0; i < cardCollection.getListCardModel().size(); i++) {
            if (cardCollection.getListCardModel().get(i).isDismissible()) {
                return true;
            }
        }
        return false;
    }

    private void updateMessageExpandButton() {
        // The posted runnable can run after onDestroyView, so each link of the chain is checked
        // before use.
        if (binding == null || binding.toolbarModel == null || binding.toolbarModel.subtitleText == null) return;
        final Layout subTitleLayout = binding.toolbarModel.subtitleText.getLayout();
        // Still null if layout has not happened yet; the button is then left unchanged.
        if (subTitleLayout == null) return;
        final int maxLines = subTitleLayout.getLineCount();
        // Example: with a limit of 4 and a message laid out on 6 lines, the "more" action is
        // shown; with 3 lines, or while the fragment is not visible, it is hidden.
        if (isVisible() && maxLines > getResources().getInteger(R.integer.practice_message_max_lines)) {
            binding.toolbarModel.actionText.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarModel.actionText.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the account action page for the given action.
     * @param action Label of the account action
     * @param mobileNumber It represents mobile number
     */
    private void editOrVerifyMobileNumber(final String action, final String mobileNumber) {
        try {
            // The URL comes from the auth service using the action label and the number captured
            // when showTitle ran.
            String url = authService.buildActionUrl(action, mobileNumber);
            if (getContext() != null) {
                getRouter().openUrl(requireContext(), new WebViewArguments(url, ""));
            }
        } catch (Exception ex) {
            // Unlike sendAlternateCredentialMessage, failures here are also reported to analytics
            // with the class and method name before being printed.
            AnalyticsTracker.reportError(ex, this.getClass().getSimpleName(), "editOrVerifyMobileNumber");
            ex.printStackTrace();
        }
    }

    private void openUrl(final String url) {
        // Goes through the router's web view with getActivity, used for the help, terms and
        // privacy pages.
        getRouter().openWebView(getActivity(), new WebViewArguments(url, ""));
    }

    private void setUpListeners() {
        // Wires the static controls once per view. The migration message close buttons route to
        // handlers that notify the presenter before hiding.
        binding.toolbarModel.image.setOnClickListener(this::onLinkageClicked);
        binding.migrationMessageThree.setCloseButtonListener(this::hideEmailVerifyMessage);
        binding.migrationMessageFour.setCloseButtonListener(this::hideMobileNumberMessage);
        binding.secondaryButton.setOnClickListener(this::onHelpClicked);
        // The debounced tap logs the biometrics event and then asks the presenter to enable
        // biometrics with the current context.
        binding.headingText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.ENABLED_BIOMETRICS);
                presenter.enableBiometrics(getContext());
            }
        });
    }

    private void scrollToCard() {
        // Guarded because a bus event can arrive while the binding is gone.
        if (binding != null && binding.noteFrame != null && binding.scrollView != null) {
            final View noteFrame = binding.noteFrame;
            // noteFrame.getTop is relative to its parent, so the parent's top is added. Example:
            // parent at 800 and noteFrame at 40 scrolls to y = 840.
            binding.scrollView.smoothScrollTo(0, ((View) noteFrame.getParent())
                    .getTop() + noteFrame.getTop());

        }
    }
}
