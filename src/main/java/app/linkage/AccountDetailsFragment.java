/*
 * Drives an account settings screen as the view side of a presenter: onStart attaches to
 * ContactCardPresenter and asks it for the card, and the presenter replies through the
 * ContactCardView callbacks, mainly showAccountState. That method fills the data-bound layout from
 * one PaymentAccountState and wires taps that log an analytics event and then do one of three
 * things: navigate by screen key through ScreenTracker, open a web view whose URL
 * SsoAuthorizationService builds, or call back into the presenter. The binding and the URL builder
 * live from onCreateView to onDestroy. The presenter and navigator fields are filled from outside
 * by AccountDetailsFragmentInjector.
 */
package app.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import app.articles.StringUtils;
import app.authorization.SsoAuthorizationService;
import app.contact.NhsLinkDetails;
import app.contact.PaymentAccountState;
import app.databinding.ProfileDetailsBinding;
import app.dates.DateUtils2;
import app.navigation.args.WebViewArguments;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.util.ScreenTracker;
import app.widget.WidgetPrefs;

import appointment.mvp.ContactCardPresenter;
import appointment.mvp.ContactCardView;

import com.rennevo.profile.activity.LinkageFlowActivity;
import com.rennevo.registration.activity.LinkedRegistrationActivity;

import java.util.HashMap;

import uk.co.patient.rennevo.R;

public class AccountDetailsFragment extends SnackbarFragment implements ContactCardView {


  /**
   * Attached in onStart and detached in onStop; the handlers that call onSave, onSkip or
   * saveToContacts reach it directly.
   */
  ContactCardPresenter presenter;
  /**
   * Takes string screen keys; web flows and LinkageFlowActivity are opened another way, through
   * getRouter() or startActivity.
   */
  ScreenTracker navigator;
  /**
   * Builds the web-flow URLs; onCreateView disposes any previous instance before making a new one,
   * and onDestroy disposes the last.
   */
  SsoAuthorizationService mobileNumberEditor;

  /**
   * Set in onCreateView and nulled in onDestroy; the view-touching methods here read it without a
   * null check.
   */
  private ProfileDetailsBinding binding;
  /**
   * Copied from account.isCancellable() on each showAccountState and read by setSaveVisible; false
   * until the first state arrives.
   */
  private boolean hasGpLinked;


  /**
   * Logs under the ACCOUNT_SETTINGS category with the ACCOUNT_DETAILS page name. The next helper
   * switches to the ACCOUNTSETTINGSMFA category and the ACCOUNT_SETTINGS page.
   * trackUpdateMobileNumber keeps this category but uses the ACCOUNT_SETTINGS page and a fixed
   * event.
   */
  private void trackAccountDetailsAction(AnalyticsTracker.EventName eventName) {
    HashMap<AnalyticsTracker.EventParameter, String> values = new HashMap<>();
    values.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.ACCOUNT_DETAILS.getValue());
    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, eventName, values);
  }

  private void trackAccountSettingsAction(AnalyticsTracker.EventName eventName) {
    HashMap<AnalyticsTracker.EventParameter, String> values = new HashMap<>();
    values.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.ACCOUNT_SETTINGS.getValue());
    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNTSETTINGSMFA, eventName, values);
  }

  private void trackUpdateMobileNumber(){
    HashMap<AnalyticsTracker.EventParameter, String> values = new HashMap<>();
    values.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.ACCOUNT_SETTINGS.getValue());
    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, AnalyticsTracker.EventName.CLICKED_UPDATE_MOBILE_NUMBER,values);
  }

  /**
   * Stores both flags under the keys that isTotpSilentSignIn and isFromWidget read back; a null
   * Boolean throws on unboxing in putBoolean. create() gives an instance with no arguments, where
   * both flags read false.
   */
  public static Fragment newInstance(Boolean isFromTotpSilentSign, Boolean isFromWidget) {

    Bundle args = new Bundle();
    args.putBoolean("ARG_TOTP_SILENT_SIGNIN", isFromTotpSilentSign);
    args.putBoolean("ARG_FROM_WIDGET_FROM", isFromWidget);
    Fragment fragment = new AccountDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Asks for strong biometrics and returns whether the biometric switch should be offered. Success
   * and the two setup cases give true, and the setup cases also call showBiometricSetup. Any other
   * status, a null context or a thrown exception gives false, and exceptions are reported to
   * analytics instead of propagating.
   */
  private boolean checkBiometricAvailability() {
    try {
      if (getContext() != null) {
        BiometricManager biometricManager = BiometricManager.from(getContext());
        int value = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        switch (value) {
          case BiometricManager.BIOMETRIC_SUCCESS:
            return true;
          // Hardware busy or nothing enrolled: the switch stays visible but the user is told how to set it up
          case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
          case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
            showBiometricSetup();
            return true;
          default:
            return false;
        }
      }
    } catch (Exception e) {
      AnalyticsTracker
              .reportError(e, getClass().getSimpleName(), "checkIfBiometricCanAuthenticate");
    }
    return false;
  }

  /**
   * Joins two messages with a blank line, then bolds the link phrase and makes it a tappable span
   * that opens the contact details screen. LinkMovementMethod is what lets a TextView pass taps to
   * a click span, so it must be set for the link to work.
   */
  private void showUntetheredMessage() {
    String messageText = getString(R.string.text_account_detail_msg_untethered)
            .concat("\n\n")
            .concat(this.getString(R.string.text_account_details_message_demographics_enabled));

    String linkText = this.getString(R.string.link_text_account_details_demographics_enabled);
    SpannableString message = new SpannableString(messageText);
    @ColorInt int color = ContextCompat.getColor(getContext(), R.color.link_color);

    SpanUtils.applyBoldSpan(message, message.toString(), linkText);
    SpanUtils.applyClickSpan(message, messageText, linkText, color, this::openContactDetailsScreen);
    binding.labelEleven.setMovementMethod(LinkMovementMethod.getInstance());
    binding.labelEleven.setText(message);
  }

  /**
   * Chooses the refundable or standard deletion message, then makes the hyperlink phrase inside it
   * a bold tap target that calls onDeleteAccountClicked. labelSeventeen needs LinkMovementMethod
   * for that tap to register.
   */
  private void setupAccountDeletionText(boolean isRefundable) {
    String text = getString(isRefundable ? R.string.text_account_deletion_nhs : R.string.text_account_deletion);
    String hyperlink = getString(R.string.text_account_deletion_hyperlink);
    SpannableString span = new SpannableString(text);
    int color = ContextCompat.getColor(getContext(), R.color.link_color);
    SpanUtils.applyClickSpan(span, text, hyperlink, color, this::onDeleteAccountClicked);
    SpanUtils.applyBoldSpan(span, text, hyperlink);
    this.binding.labelSeventeen.setMovementMethod(LinkMovementMethod.getInstance());
    this.binding.labelSeventeen.setText(span);
  }

  /**
   * Sets labelEleven by testing the flags in order: refundable first, then not reversed and either
   * paid or not partial, and otherwise the two-part message from showUntetheredMessage. For
   * example, reversed false, paid false and partial true fails the second test and reaches the
   * last branch. Reversed true always reaches the last branch unless the account is refundable.
   */
  private void renderMobileNumberState(PaymentAccountState account) {
    if (account.isRefundable()) {
      binding.labelEleven.setText(getResources()
              .getString(R.string.text_account_detail_msg_untethered));

      // Only this branch gives labelEight a listener, which opens the edit-or-verify flow with the
      // alternate password action, currency and reference. The other branches leave any earlier
      // listener on labelEight in place.
      binding.labelEight.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onSingleClick(View view) {
          AccountDetailsFragment.this.trackAccountDetailsAction(AnalyticsTracker.EventName.UPDATE_MEM_WORD_PASSWORD);
          AccountDetailsFragment.this.openEditOrVerify(
                  getString(R.string.text_alternate_pwd_action),
                  account.getCurrency(), account.getReference());
        }
      });
    } else if (!account.isReversed() && (account.isPaid() || !account.isPartial())) {
      binding.labelEleven.setText(getResources()
              .getString(R.string.text_account_details_message_demographics_disabled));

    } else {
      showUntetheredMessage();
    }
  }

  /**
   * Acts only when the account has a payment plan: it sets the migrated flag on the binding and
   * fills the link title and text. With no plan nothing is changed here, so the migrated flag
   * keeps whatever value the binding already had.
   */
  private void showNhsLoginLink(PaymentAccountState account) {
    if (account.getPaymentPlan() != null) {
      binding.setMigrated(Boolean.TRUE);
      NhsLinkDetails link = account.getPaymentPlan();

      ((TextView) binding.getRoot().findViewById(R.id.txt_nhs_login_link_title)).setText(link.getTitle());
      TextView linkView = binding.getRoot().findViewById(R.id.txt_nhs_login_link);
      linkView.setText(link.getLinkText());
      linkView.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
          try {
            // The web view opens only when the URL passes StringUtils.isValid, and the analytics
            // event is sent after it. An exception here is printed, not reported to analytics.
            if(getContext() != null && StringUtils.isValid(link.getUrl())) {
              getRouter().openWebView(getContext(), new WebViewArguments(link.getUrl(), ""));
              HashMap<AnalyticsTracker.EventParameter, String> values = new HashMap<>();
              values.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS.getValue());
              AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.LOGIN_VIA_NHS, AnalyticsTracker.EventName.NHS_SETTINGS_LINK_CLICKED, values);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  /**
   * Each of the three web-flow openers asks mobileNumberEditor for a URL and, when a context
   * exists, opens it in a web view with an empty second argument. Any exception is reported and
   * printed instead of thrown. They differ in the builder they call: this one uses
   * buildAccountEditUrl, openEditOrVerify uses buildAccountEditUrlWithPostCode, and
   * openMobileNumberFlow uses buildActionUrl with no key.
   */
  private void openMobileWebFlow(String mobileNumbActionType, String currency, String key) {
    try {
      String editOrVerifyUrl = mobileNumberEditor.buildAccountEditUrl(mobileNumbActionType, currency, key);
        if (getContext() != null) {
          getRouter().openWebView(requireContext(), new WebViewArguments(editOrVerifyUrl, ""));
        }
    } catch (Exception e) {
      AnalyticsTracker.reportError(e, getClass().getSimpleName(), "editOrVerifyMobileNumber");
      e.printStackTrace();
    }
  }

  private void openEditOrVerify(String action, String authority, String key) {
    try {
      String editOrVerifyUrl = mobileNumberEditor.buildAccountEditUrlWithPostCode(action, authority, key);
        if(getContext() != null) {
          getRouter().openWebView(requireContext(), new WebViewArguments(editOrVerifyUrl, ""));
        }
    } catch (Exception e) {
      AnalyticsTracker.reportError(e, getClass().getSimpleName(), "editOrVerifyListener");
      e.printStackTrace();
    }
  }

  private void openMobileNumberFlow(String actionType, String authority) {
    try {
      String mobileNumberEditorUrl = mobileNumberEditor.buildActionUrl(actionType, authority);
        if (getContext() != null) {
          getRouter().openWebView(requireContext(), new WebViewArguments(mobileNumberEditorUrl, ""));
        }
    } catch (Exception e) {
      // Shares its error tag with openMobileWebFlow.
      AnalyticsTracker.reportError(e, getClass().getSimpleName(), "editOrVerifyMobileNumber");
      e.printStackTrace();
    }
  }

  /**
   * isMobile picks the pair used: the card number with the forced flag, or the payer name with the
   * required flag. A field equal to the not-specified text is returned plain, with no hint.
   * Otherwise the verified or verify hint is appended after two spaces, so field abc gives abc,
   * two spaces, then the hint. The hint is bolded, coloured with the verified or link colour by
   * state, and made tappable through handleVerifyClick.
   */
  private SpannableString buildVerifiedText(PaymentAccountState account, Boolean isMobile) {
    String field = isMobile ? account.getCardNumber() : account.getPayerName();
    boolean verified = isMobile ? account.isForced() : account.isRequired();
    boolean notSpecified = isMobile ? account.getCardNumber().equals(getString(R.string.text_account_details_not_specified)) : account.getPayerName().equals(getString(R.string.text_account_details_not_specified));
    if (notSpecified) {
      return new SpannableString(field);
    }
    String hint = getString(verified ? R.string.text_account_details_verified : R.string.text_account_details_verify);
    String text = field + "  " + hint;
    SpannableString message = new SpannableString(text);
    int color = ContextCompat.getColor(getContext(), verified ? R.color.verified_color : R.color.link_color);

    SpanUtils.applyBoldSpan(message, message.toString(), hint);
    SpanUtils
            .applyClickSpan(message, text, hint, color,
                    () -> handleVerifyClick(verified, isMobile, account));
    return message;
  }

  /**
   * Runs on every showAccountState; each setOnClickListener call replaces the previous listener,
   * so repeated calls do not stack handlers. labelNineteen uses a plain method reference, without
   * the debounce wrapper the other three have.
   */
  private void bindClickListeners() {
    binding.labelNineteen.setOnClickListener(this::onLinkToGpClicked);
    binding.labelTwelve.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        // setSaveVisible(false) starts LinkageFlowActivity with the booking flag false and the
        // stored hasGpLinked value.
        AccountDetailsFragment.this.trackAccountDetailsAction(AnalyticsTracker.EventName.LINK_ANOTHER_PATIENT);
          AccountDetailsFragment.this.setSaveVisible(false);
      }
    });
    binding.labelSix.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        AccountDetailsFragment.this.trackAccountDetailsAction(AnalyticsTracker.EventName.UPDATE_SIGN_IN_DETAILS);
        navigator.navigateTo("EDIT_ACCOUNT_DETAILS_SCREEN");
      }
    });
    binding.labelSeven.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        AccountDetailsFragment.this.trackAccountDetailsAction(AnalyticsTracker.EventName.CHANGE_PASSWORD);
          navigator.navigateTo("CHANGE_PASSWORD_SCREEN");
      }
    });
  }

  /**
   * Does nothing once verified. Unverified mobile opens the verify web flow with an empty key;
   * unverified non-mobile logs VERIFY_EMAIL and calls presenter.onSkip. The two tests exclude each
   * other, so at most one branch runs.
   */
  private void handleVerifyClick(boolean verified, Boolean isMobile, PaymentAccountState account) {
    if (!verified && isMobile) {

      AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, AnalyticsTracker.EventName.VERIFY_MOBILE);
      openEditOrVerify(getString(R.string.text_mobile_number_verify_action), account.getCurrency(), "");
    }
    if (!verified && !isMobile) {

      trackAccountDetailsAction(AnalyticsTracker.EventName.VERIFY_EMAIL);
      presenter.onSkip();
    }
  }

  /**
   * Logs LINK_TO_GP and hands the action to presenter.onSave.
   */
  private void onLinkToGpClicked(View clicked) {
    trackAccountDetailsAction(AnalyticsTracker.EventName.LINK_TO_GP);
    presenter.onSave();
  }

  /**
   * The analytics event records the new checked value and is sent before the pressed check, so a
   * reverted programmatic change is logged as well.
   */
  private void onBiometricToggled(CompoundButton button, boolean b) {
    HashMap<AnalyticsTracker.EventParameter, String> values = new HashMap<>();
    values.put(AnalyticsTracker.EventParameter.PAGE_NAME,AnalyticsTracker.ScreenName.ACCOUNT_DETAILS.getValue());
    values.put(AnalyticsTracker.EventParameter.ENABLE_BIOMETRIC,String.valueOf(b));
    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, AnalyticsTracker.EventName.ENABLE_BIOMETRIC_LOGIN,values);
    // Only a change made by the user's touch is saved; any other change is reverted
    if (binding.toggle.isPressed()) {
      presenter.saveToContacts(b, requireContext());
    } else {
      binding.toggle.setChecked(!b);
    }
  }

  /**
   * Shows the deletion prompt through this fragment's child fragment manager under a fixed tag.
   */
  private void onDeleteAccountClicked() {
    trackAccountDetailsAction(AnalyticsTracker.EventName.DELETE_ACCOUNT);
    AccountDeletionPromptFragment.newInstance()
            .show(getChildFragmentManager(), "AccountDeletion Prompt");
  }

  @Override
  public void showAccountState(PaymentAccountState account) {
    hasGpLinked = account.isCancellable();
    bindClickListeners();
    // Order matters: the toggle and cardFour are reset before checkBiometricAvailability, because
    // its setup branch calls showBiometricSetup, which disables the toggle and shows cardFour
    // again. Resetting them afterwards would hide the setup card.
    binding.toggle.setClickable(true);
    binding.cardFour.setVisibility(View.GONE);
    // The availability result is stored on the account before setProfile, so the
    // executePendingBindings pass that follows binds with it.
    account.setVisible(checkBiometricAvailability());
    binding.setProfile(account);
    // Applies pending bindings now, before the manual setText calls below.
    binding.executePendingBindings();

    ((TextView) binding.getRoot().findViewById(R.id.txt_communication_prefs)).setText(buildCommunicationPrefText(account.getInvoiceNumber()));
    binding.labelFifteen.setText(formatEmail(account.getReceiptNumber()));
    binding.labelEighteen.setText(formatGpSurgery(account.getTransactionId(),
            account.isCancellable(), account.isPaid()));

    setupBiometricSwitch();
    renderMobileNumberState(account);
    showNhsLoginLink(account);
    setupAccountDeletionText(account.isRefundable());
    binding.labelNine.setMovementMethod(LinkMovementMethod.getInstance());
    binding.labelNine.setText(buildVerifiedText(account, Boolean.FALSE));
    binding.labelTen.setMovementMethod(LinkMovementMethod.getInstance());
    binding.labelTen.setText(buildVerifiedText(account, Boolean.TRUE));
    binding.labelTwo.setText(getTwoFactorTitle(account.isLocked()));
    binding.labelOne.setText(getAuthenticatorDescription(account.isLocked()));
    binding.labelFour.setText(getAuthenticatorButtonText(account.isLocked()));
    // Reads isLocked from the captured account at tap time. Both branches open the same update web
    // flow and differ only in the event name and path key: locked passes /account/settings and
    // unlocked passes /account/settings/totp.
    binding.labelFour.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        if (account.isLocked()) {
          trackAccountSettingsAction(AnalyticsTracker.EventName.CLICKEDCHANGETOTP);
          openMobileWebFlow(getString(R.string.text_update_totp),
                  account.getCurrency(),
                  "/account/settings");
        } else {
          trackAccountSettingsAction(AnalyticsTracker.EventName.CLICKEDSETUPTOTP);
          openMobileWebFlow(getString(R.string.text_update_totp),
                  account.getCurrency(),
                  "/account/settings/totp");
        }
      }
    });
    binding.labelFive.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        trackUpdateMobileNumber();
        openMobileNumberFlow(getString(R.string.text_mobile_number_update_mobile_number),
                account.getCurrency());
      }
    });
  }

  /**
   * Disables taps on the toggle and shows cardFour with setup text whose switch-name phrase is
   * bold. showAccountState undoes both at its start, before deciding whether to call this again.
   */
  public void showBiometricSetup() {
    binding.toggle.setClickable(false);
    String setupBiometricText = getString(R.string.biometric_setup_description);
    SpannableString biometricString = new SpannableString(setupBiometricText);
    String clickSpannableText = getString(R.string.biometrics_switch_enable_disable);
    SpanUtils.applyBoldSpan(biometricString, setupBiometricText, clickSpannableText);
    binding.labelThree.setText(biometricString);
    binding.cardFour.setVisibility(View.VISIBLE);
  }

  /**
   * Passes the email into the registration launch arguments for the LINKAGE_OSU_SCREEN route.
   */
  @Override
  public void showEmailError(String email) {
    navigator.navigateWithArgs("LINKAGE_OSU_SCREEN", new LinkedRegistrationActivity.RegistrationLaunchArgs(false, Boolean.FALSE, false, email, null));
  }

  /**
   * Logs a widget event with the biometric state only when opened from the widget, but requests a
   * widget refresh on every call.
   */
  @Override
  public void setSaveEnabled(boolean isBiometricEnabled) {
    if (isFromWidget()) {
      HashMap<AnalyticsTracker.EventParameter, String> values = new HashMap<>();
      values.put(AnalyticsTracker.EventParameter.ENABLED_BIOMETRIC, String.valueOf(isBiometricEnabled));
      AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.WIDGET,
              AnalyticsTracker.EventName.ORDER_TRACKING_WIDGET, values);
    }
    WidgetPrefs.Helper.sendWidgetRefresh(requireContext());
  }

  @Override
  public void showPhoneError(String phone) {
    SnackbarHelper.showNeutral(getView(), getString(R.string.text_account_details_verify_email_success, phone)).show();
  }

  /**
   * Shows the migrated-message banner, whose link phrase opens the account migration screen; the
   * close listener is set to null.
   */
  @Override
  public void showSaved() {
    String message = getString(R.string.text_home_migration_email_message);
    String hyperlink = getString(R.string.text_home_migration_email_message_link);
    SpannableString span = new SpannableString(message);
    int color = ContextCompat.getColor(getContext(), R.color.link_color);

    SpanUtils
            .applyClickSpan(span, message, hyperlink, color, this::openAccountMigrationScreen);
    binding.llMigratedMessage.setMessage(span);
    binding.llMigratedMessage.setCloseButtonListener(null);
    binding.llMigratedMessage.setVisibility(View.VISIBLE);
  }

  /**
   * Stores two static values on LinkageFlowActivity before starting it;
   * LinkageRegistrationFragment reads LinkageFlowActivity.isBookingFlow() when it builds its view.
   */
  @Override
  public void setSaveVisible(boolean visible) {
    LinkageFlowActivity.updateBookingFlowFlag(visible);
    LinkageFlowActivity.updateNoPracticeFlag(hasGpLinked);
    startActivity(new Intent(getActivity(), LinkageFlowActivity.class));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View fragment = inflater.inflate(R.layout.fragment_account_details, container, false);
    binding = DataBindingUtil.bind(fragment);
    // onCreateView can run again for the same fragment when its view is recreated, so the previous
    // service is disposed before the replacement is made.
    if (mobileNumberEditor != null) {
      mobileNumberEditor.dispose();
    }
    mobileNumberEditor = new SsoAuthorizationService(getActivity());
    return fragment;
  }

  @Override
  public void onDestroy() {
    binding = null;
    if (mobileNumberEditor != null) {
      mobileNumberEditor.dispose();
    }
    super.onDestroy();
  }

  /**
   * Attaches before updateCard so the view is registered when the card is requested. The
   * placeholder passed is the same not-specified resource that buildVerifiedText compares fields
   * against.
   */
  @Override
  public void onStart() {
    super.onStart();
    presenter.attach(this);
    presenter.updateCard(getString(R.string.text_account_details_not_specified), isTotpSilentSignIn());
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach();
  }

  public static Fragment create() {
    return new AccountDetailsFragment();
  }

  private void setupBiometricSwitch() {
    binding.toggle.setOnCheckedChangeListener(this::onBiometricToggled);
  }

  private String getAuthenticatorButtonText(boolean isLocked) {
    return getString(isLocked ? R.string.text_change_your_authenticator_app
            : R.string.text_set_up_an_authenticator_app);
  }

  private String getAuthenticatorDescription(boolean isLocked) {
    return getString(isLocked ? R.string.text_two_factor_authenticator_description
            : R.string.text_set_up_authentication_description);
  }

  private String getTwoFactorTitle(boolean isLocked) {
    return getString(isLocked ? R.string.text_two_factor_authenticator_app
            : R.string.text_set_up_two_factor_authentication);
  }

  /**
   * Reads the value as a date and shows day-month-year; a null or empty value shows a hyphen.
   */
  private String formatEmail(String email) {
    return !TextUtils.isEmpty(email) ? DateUtils2.toDayMonthYear(email)
            : getString(R.string.text_hyphen);
  }

  /**
   * For a non-empty value the result is the formatted day, the literal " at ", then the time of
   * day taken from the same value.
   */
  private String buildCommunicationPrefText(String invoiceNumber) {
    if(!TextUtils.isEmpty(invoiceNumber)) {
      return DateUtils2.toDayMonthYear(invoiceNumber) + " at " + DateUtils2.toTimeOfDay(invoiceNumber);
    } else {
      return getString(R.string.text_hyphen);
    }
  }

  /**
   * A non-empty transaction id is shown as a date. Without one, the hyphen appears only when both
   * flags are false; for example, cancellable false and paid true gives the not-linked text.
   */
  private String formatGpSurgery(String transactionId, boolean cancellable, boolean paid) {
    return !TextUtils.isEmpty(transactionId) ? DateUtils2.toDayMonthYear(transactionId)
            : getString(!cancellable && !paid ? R.string.text_hyphen
            : R.string.not_currently_linked_to_gp);
  }

  /**
   * Both argument readers return false when there are no arguments or the key is absent, as with
   * create().
   */
  private boolean isFromWidget() {
    return getArguments() != null && getArguments().getBoolean("ARG_FROM_WIDGET_FROM", false);
  }

  private boolean isTotpSilentSignIn() {
    return getArguments() != null && getArguments().getBoolean("ARG_TOTP_SILENT_SIGNIN", false);
  }
  private void openAccountMigrationScreen() {
    this.navigator.navigateTo("ACCOUNT_MIGRATION_SCREEN");
  }

  private void openContactDetailsScreen() {
    this.navigator.navigateTo("CONTACT_DETAILS_SCREEN");
  }

  @Override
  public void showProgress() {
    binding.progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    binding.progress.setVisibility(View.GONE);
  }

  /**
   * Starts the widget intent from LinkedRegistrationActivity with an empty string.
   */
  @Override
  public void showLoading() {
    startActivity(LinkedRegistrationActivity.createWidgetIntent(getActivity(), ""));


  }

  @Override
  public void showErrorMessage(String error) {
    SnackbarHelper.showNeutral(getView(), error).show();
  }
}
