/*
 * Shows a contact-details screen bound to a PracticeInfoBinding and acts as the view for an
 * AppointmentConfirmPresenter. The presenter and navigator fields are filled from outside before
 * the fragment starts. onStart attaches this view and calls onCancel, and onStop detaches it. The
 * presenter then pushes data through showContactDetails, which picks a message string and binds
 * the record. Tapping the title logs an analytics event and opens the edit screen; tapping the
 * second text asks for confirmation and then calls onConfirm on the presenter.
 */
package app.linkage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import app.booking.TooltipHelper;
import app.contact.PaymentRecord;
import app.databinding.PracticeInfoBinding;
import app.payment.SnackbarFragment;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.util.DialogHelper;
import app.util.ScreenTracker;
import appointment.mvp.AppointmentConfirmPresenter;
import appointment.mvp.AppointmentConfirmView;

import java.util.HashMap;

import uk.co.patient.rennevo.R;

public class ContactDetailsFragment extends SnackbarFragment implements AppointmentConfirmView {

  /**
   * Package-private so ContactDetailsFieldSetter can assign it; it stays null until then, so
   * onStart would fail without it.
   */
  AppointmentConfirmPresenter presenter;
  ScreenTracker navigator;
  private PracticeInfoBinding binding;

  public static Fragment newInstance() {
    return new ContactDetailsFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_contact_details, container, false);

    // Binds the view that was just inflated; the binding lives until onDestroy clears it.
    binding = DataBindingUtil.bind(view);

    // Records an ACCOUNT_SETTINGS event tagged with the personal-details page name, then asks the
    // navigator for the edit screen by its string key.
    binding.titleView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View view) {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.PERSONAL_DETAILS.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.ACCOUNT_SETTINGS, AnalyticsTracker.EventName.EDIT_PERSONAL_DETAILS, params);
        navigator.navigateTo("EDIT_CONTACT_DETAILS_SCREEN");
      }
    });
    // The second text starts the delete-request flow, which shows a confirmation dialog first.
    binding.textTwo.setOnClickListener(this::onDeleteRequestClicked);
    binding.iconView    .setOnClickListener(this::onTooltipClicked);

    return view;
  }

  @Override
  public void onDestroy() {
    // Releases the views. onStop, which detaches the presenter, runs before this in the lifecycle.
    binding = null;
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Attach comes before onCancel so the presenter has a view to push progress and details to.
    presenter.attach(this);
    presenter.onCancel();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach();
  }

  private void onDeleteRequestClicked(View view) {
    confirmDeleteRequest();
  }

  private void onTooltipClicked(View view) {
    // Anchors the biological-sex tooltip to iconView; EditContactDetailsFragment shows the same
    // string.
    TooltipHelper.show(requireActivity(), getString(R.string.text_biological_sex_tooltip), binding.iconView, 4, 300L);
  }

  @Override
  public void showProgress() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showError(String message) {
    SnackbarHelper.showError(getView(), message).show();
  }

  @Override
  public void showConfirmed() {
    // A confirmed result hides the title, and with it the edit tap target wired in onCreateView.
    binding.titleView.setVisibility(View.GONE);
  }

  @Override
  public void showFailed() {
    // Uses a neutral snackbar with the request-deleted text rather than the error style.
    SnackbarHelper.showNeutral(getView(), getString(R.string.text_contact_details_request_deleted_message)).show();
  }

  @Override
  public void showContactDetails(PaymentRecord contactDetails) {
    // Binds both the chosen message and the record itself to the layout.
    binding.setMessage(buildAccessMessage(contactDetails));
    binding.setPractice(contactDetails);
  }

  /**
   * Picks one of four messages from two flags. Matched-unreconciled with direct debit gives the p9
   * tethered text, and matched-unreconciled alone gives the pending-request text. Direct debit
   * alone gives the tethered-with-access text, and neither flag gives the demographic-disabled
   * text.
   */
  private String buildAccessMessage(PaymentRecord contactDetails) {
    if (contactDetails.isMatchedUnreconciled()) {
      if (contactDetails.isDirectDebit()) {
        return getString(R.string.text_contact_details_msg_p9_tethered_user);
      }
      else {
        return getString(R.string.text_contact_details_msg_p9_pending_request);
      }
    }

    if (contactDetails.isDirectDebit()) {
      return getString(R.string.text_contact_details_message_tethered_user_with_access);
    }

    return getString(R.string.text_contact_details_update_msg_demographic_disabled);
  }

  private void confirmDeleteRequest() {
    // Shows the dialog with no title and passes deleteRequest as the callback.
    DialogHelper.showConfirmWithMessage(getContext(),
        null, getString(R.string.text_contact_details_delete_request_dialog_message),
        getString(R.string.text_contact_details_delete_request_dialog_yes),
        getString(R.string.text_contact_details_delete_request_dialog_no),
        this::deleteRequest);
  }

  private void deleteRequest() {
    // Confirmed deletion goes to the presenter's onConfirm.
    presenter.onConfirm();
  }
}
