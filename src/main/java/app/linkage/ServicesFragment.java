/*
 * Binds a list with vertical spacing to a ServicesAdapter. onStart attaches the presenter and asks
 * it to refresh, and showPractices fills the adapter with what the presenter returns. A tap hands
 * its HomeSection to the session activity's proxy reminder check with a callback. That callback
 * builds a subject and body from the section's title and opens the request screen through the
 * tracker.
 */
package app.linkage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import appointment.mvp.PracticeListPresenter;
import appointment.mvp.PracticeListView;
import app.config.HomeSection;
import app.contact.PaymentSummary;
import app.databinding.ProgressListBinding2;
import app.messages.send.MessageSendFragment;
import app.payment.BaseScreenFragment;
import app.ui3.SnackbarHelper;
import app.ui3.SpacingItemDecoration;
import app.util.ScreenTracker;
import com.rennevo.base.SessionActivity;
import java.util.List;
import uk.co.patient.rennevo.R;
import ui.contentpreference.ServicesAdapter;

/** Lists the available services; picking one opens a prefilled service request message. */
public class ServicesFragment extends BaseScreenFragment implements PracticeListView {

  PracticeListPresenter presenter;
  /**
   * A ScreenTracker, whatever the field name; sendServiceRequest uses it to open the request
   * screen.
   */
  ScreenTracker navigator;
  private ServicesAdapter adapter;
  private ProgressListBinding2 binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_services, container, false);
    bindViews(view);
    return view;
  }

  @Override
  public void onDestroy() {
    binding = null;
    super.onDestroy();
  }

  private void bindViews(View view) {
    binding = DataBindingUtil.bind(view);
    // The adapter calls back with the tapped HomeSection.
    adapter = new ServicesAdapter(this::requestServiceMessage);
    // Card gap in pixels, read from the dimension resource and applied vertically between items.
    int spaceHeight = getResources().getDimensionPixelOffset(R.dimen.service_card_margin_top);
    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spaceHeight, 0,
        SpacingItemDecoration.Orientation.VERTICAL);
    binding.list.addItemDecoration(spacingItemDecoration);
    binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.list.setAdapter(adapter);
  }

  @Override public void onStart() {
    super.onStart();
    presenter.attach(this);
    // Refreshes on every start, so the list is reloaded each time the screen becomes visible
    // again.
    presenter.onRefresh();
  }

  @Override public void onStop() {
    super.onStop();
    presenter.detach();
  }

  private void requestServiceMessage(HomeSection section) {
    // The host is cast to SessionActivity; when the fragment has no activity, the tap is dropped.
    SessionActivity activity = (SessionActivity) getActivity();
    if (activity != null) {
      activity.checkProxyReminder(null, () -> sendServiceRequest(section));
    }
  }

  private void sendServiceRequest(HomeSection section) {
    @StringRes int serviceRes = getServiceTitleRes(section);
    String serviceName = getString(serviceRes);
    // For APPOINTMENTS, the appointments title string is inserted into both the subject template
    // and the body template.
    String subject = getString(R.string.text_message_subject_service, serviceName);
    String body = getString(R.string.text_message_service_body, serviceName);

    MessageSendFragment.MessageSendArgs args = MessageSendFragment.MessageSendArgs.builder()
        .setMessageBody(body)
        .setSubject(subject)
        .build();

    navigator.openScreen("SERVICE_REQUEST_SCREEN", args);
  }

  @StringRes
  private int getServiceTitleRes(HomeSection type) {
    // Any section other than the three listed falls back to the prescribing title.
    switch (type) {
      case APPOINTMENTS:
        return R.string.text_service_appointments;
      case UPDATE_DETAILS:
        return R.string.text_service_change_address;
      case MEDICAL_RECORD:
        return R.string.text_service_medical_record;
      default:
        return R.string.text_service_prescribing;
    }
  }

  public static ServicesFragment newInstance() {
    return new ServicesFragment();
  }

  @Override public void showProgress() {
    binding.progress.setVisibility(View.VISIBLE);
  }

  @Override public void showPractices(List<PaymentSummary> practices) {
    adapter.setItems(practices);
  }

  @Override public void hideProgress() {
    binding.progress.setVisibility(View.GONE);
  }

  @Override public void showErrorMessage(String error) {
    SnackbarHelper.showError(getView(), error).show();
  }
}
