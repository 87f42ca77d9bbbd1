/*
 * Runs the multi-step prescription request flow. Selecting prescriptions, pharmacy agreement,
 * confirmation, request details and deletion are fragments, while pharmacy search, practice
 * message popups, hub, home and RenriZa screens are opened as intents. On creation it subscribes
 * to the navigator's screen stream and, for each key emitted, switches between a step title with
 * divider and the regular action bar. The widget-origin flag travels from createIntentFromWidget
 * through an intent extra to the confirmation fragment. Subscriptions are held in one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.rennevo.prescriptions.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.rennevo.base.PracticeMessageActivity;
import com.rennevo.base.SessionActivity;
import com.rennevo.renriza.activity.RenriZaActivity;
import com.rennevo.alvonia.activity.AlvoNiaActivity;
import com.rennevo.usersession.UserSessionActivity;

import app.articles.RxBus;
import app.prescription2.ConfirmPrescriptionRequestFragment;
import app.prescription2.DeletePrescriptionRequestFragment;
import app.prescription2.PharmacyConfirmationFragment;
import app.prescription2.PrescriptionRequestDetailsFragment;
import app.prescription2.SelectPrescriptionFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.ui3.FragmentBackNavigator;

import uk.co.patient.rennevo.R;

public class RequestPrescriptionActivity extends SessionActivity {

  /**
   * Step heading, shown for titled steps and hidden on the request details screen. Both views are
   * assigned in onCreate before any screen change is handled.
   */
  private TextView stepTitle;
  private View titleDivider;
  private ru.terrakok.cicerone.Navigator screenProvider =
      new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
    @Override
    protected Fragment createFragment(String screen, Object data) {
      switch (screen) {
        case "SELECT_PRESCRIPTIONS_SCREEN":
          return SelectPrescriptionFragment.newInstance();
        case "AGREEMENT_SCREEN":
          // The data is cast to String and passed as the fragment's only argument.
          return PharmacyConfirmationFragment.newInstance((String) data);
        case "CONFIRMATION_SCREEN":
          // Reads the "isFromWidget" extra at the moment the confirmation screen is created,
          // defaulting to false.
          return ConfirmPrescriptionRequestFragment.newInstance(isFromWidget());
        case "REQUEST_DETAILS_SCREEN":
          return PrescriptionRequestDetailsFragment.newInstance();
        case "DELETE_REQUEST_SCREEN":
          return DeletePrescriptionRequestFragment.newInstance((String) data);
        default:
          throw new IllegalArgumentException("Screen doesn't exist: " + screen);
      }
    }

    @Override
    protected Intent createActivityIntent(String screen, Object data) {
      switch (screen) {
        case "FIND_PHARMACY_SCREEN":
        // Both pharmacy keys produce the same intent, which opens AlvoNia with its widget flag
        // false.
        case "NOMINATE_PHARMACY":
          return AlvoNiaActivity.createWidgetIntent(RequestPrescriptionActivity.this, false);
        case "PRACTICE_MESSAGE_DETAILS_SCREEN":
          // The popup title is a fixed string resource, and the data, cast to String, is passed as
          // the third argument.
          return PracticeMessageActivity.createPopupIntent(
              RequestPrescriptionActivity.this,
              getString(R.string.book_prescriptions_practice_message_title),
              (String) data);
        case "HUB_SCREEN":
          return UserSessionActivity.createHomeAppointmentIntent(RequestPrescriptionActivity.this, "HUB_SCREEN");
        case "HOME_SCREEN":
          return UserSessionActivity.createIntent(RequestPrescriptionActivity.this);
        case "AVAILABLE_SERVICES_SCREEN":
          return RenriZaActivity.createIntent(RequestPrescriptionActivity.this, createRenriZaArgs(
              (String) data, true));
        case "APPOINTMENT_BOOK_SCREEN":
          return RenriZaActivity.createIntent(RequestPrescriptionActivity.this, createRenriZaArgs(
              (String) data, false));
      }
      // Keys with no case, including every fragment key, return null.
      return null;
    }
  };

  /**
   * Package-private so RequestPrescriptionFlowInjector, in the same package, can assign it.
   */
  RxBus flowHandler;
  /**
   * Created during construction, so it already exists when onCreate adds the screen-stream
   * subscription.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public static Intent createIntentFromWidget(Context context, boolean isFromWidget) {
    return new Intent(context, RequestPrescriptionActivity.class)
        .putExtra("isFromWidget", isFromWidget);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    stepTitle = findViewById(R.id.tv_prescription_step_title);
    // Sets the title for "SELECT_PRESCRIPTIONS_SCREEN", the start screen, so the first step is
    // labelled before the stream emits anything.
    stepTitle.setText(R.string.text_request_prescription_flow_select_prescriptions);
    titleDivider = findViewById(R.id.title_divider);
    // Both views are looked up before subscribing, because handleScreenChange writes to stepTitle
    // and titleDivider.
    subscribeScreenChanges();
    getOnBackPressedDispatcher().addCallback(this, backCallback);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing ends the screen-stream subscription, so later emissions no longer reach
    // handleScreenChange and the views of the destroyed activity.
    disposables.dispose();
  }

  OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      screenNavigator.navigateBack();
    }
  };

  private void subscribeScreenChanges() {
    disposables.add(screenNavigator.screenStream()
        .subscribe(this::handleScreenChange));
  }

  private void handleScreenChange(String screen) {
    // Keys with no case, such as "DELETE_REQUEST_SCREEN" or "AGREEMENT_SCREEN" reached by back
    // navigation, leave the title and action bar as they were.
    switch (screen) {
      case "REQUEST_DETAILS_SCREEN":
        hideTitle();
        break;
      case "FIND_PHARMACY_SCREEN":
        showTitle(R.string.text_request_prescription_flow_find_pharmacy);
        break;
      case "SELECT_PRESCRIPTIONS_SCREEN":
        showTitle(R.string.text_request_prescription_flow_select_prescriptions);
        break;
      case "PREDEFINED_PHARMACY_SCREEN":
        showTitle(R.string.text_request_prescription_flow_nominated_pharmacy);
        break;
      case "AGREEMENT_SCREEN":
        showTitle(R.string.text_nomination_pharmacy_agreement_title);
        break;
      case "CONFIRMATION_SCREEN":
        showTitle(R.string.text_request_prescription_flow_confirmation);
        break;
    }
  }

  private void showTitle(int title) {
    // A titled step swaps the action bar for the step title and divider; hideTitle reverses all
    // three changes.
    hideActionBar();
    titleDivider.setVisibility(View.VISIBLE);
    stepTitle.setVisibility(View.VISIBLE);
    stepTitle.setText(title);
  }

  private void hideTitle() {
    showActionBar();
    stepTitle.setVisibility(View.GONE);
    titleDivider.setVisibility(View.GONE);
  }

  @Override
  protected String getStartScreen() {
    return "SELECT_PRESCRIPTIONS_SCREEN";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_request_prescription;
  }

  @Override
  protected ru.terrakok.cicerone.Navigator getScreenProvider() {
    return screenProvider;
  }

  @Override
  protected boolean shouldShowHomeUp() {
    return true;
  }

  private RenriZaActivity.RenriZaArgs createRenriZaArgs(String data, Boolean b) {
    RenriZaActivity.RenriZaArgs renriZaArgs =
        new RenriZaActivity.RenriZaArgs(data, false, false,
            "", "", b);

    return renriZaArgs;
  }

  private Boolean isFromWidget() {
    // A missing extra reads as false, so only intents from createIntentFromWidget with true mark
    // the flow as started from a widget.
    return getIntent().getBooleanExtra("isFromWidget", false);
  }

}
