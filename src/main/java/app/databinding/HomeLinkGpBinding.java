/*
 * Gives typed access to the views of a GP-linking home layout. inflate builds the layout and
 * passes the root to bind. bind looks up each required child by id and either returns an instance
 * holding all of them or throws, naming the first id it could not find. Every reference is final
 * and is set once by the private constructor, which only bind calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.rennevo.util.ui.LatoBlackTextView;

import uk.co.patient.rennevo.R;

public final class HomeLinkGpBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnLinkGpPractice;

  public final ImageView icNhsProvidingServices;

  public final NestedScrollView registrationCompleteScrollView;

  public final TextView tvActOnBehalf;

  public final TextView tvAdditionalFeatureLabel;

  public final TextView tvBookGpAppt;

  public final LatoBlackTextView tvLinkGpProfileLabel;

  public final TextView tvMedicalRecord;

  public final TextView tvMessageYourGp;

  public final TextView tvRepeatMedication;

  public final TextView tvSupportWarningLabel;

  private HomeLinkGpBinding(ConstraintLayout rootView,
      Button btnLinkGpPractice, ImageView icNhsProvidingServices,
      NestedScrollView registrationCompleteScrollView,
      TextView tvActOnBehalf, TextView tvAdditionalFeatureLabel,
      TextView tvBookGpAppt, LatoBlackTextView tvLinkGpProfileLabel,
      TextView tvMedicalRecord, TextView tvMessageYourGp,
      TextView tvRepeatMedication, TextView tvSupportWarningLabel) {
    this.rootView = rootView;
    this.btnLinkGpPractice = btnLinkGpPractice;
    this.icNhsProvidingServices = icNhsProvidingServices;
    this.registrationCompleteScrollView = registrationCompleteScrollView;
    this.tvActOnBehalf = tvActOnBehalf;
    this.tvAdditionalFeatureLabel = tvAdditionalFeatureLabel;
    this.tvBookGpAppt = tvBookGpAppt;
    this.tvLinkGpProfileLabel = tvLinkGpProfileLabel;
    this.tvMedicalRecord = tvMedicalRecord;
    this.tvMessageYourGp = tvMessageYourGp;
    this.tvRepeatMedication = tvRepeatMedication;
    this.tvSupportWarningLabel = tvSupportWarningLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeLinkGpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so attachment happens only below and only when asked.
    View root = inflater.inflate(R.layout.fragment_home_link_gp, parent, false);
    // With attachToParent true, parent must not be null or addView throws; with false, a null
    // parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a view that is already inflated. Lookups run in field order and stop
   * at the first absent view. For example, if tv_book_gp_appt is missing, id keeps that value, the
   * block is left, and the exception names that resource even if later views are missing too.
   */
  public static HomeLinkGpBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLinkGpPractice;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing has that id.
      Button btnLinkGpPractice = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnLinkGpPractice == null) {
        break missingId;
      }

      id = R.id.ic_nhs_providing_services;
      ImageView icNhsProvidingServices = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icNhsProvidingServices == null) {
        break missingId;
      }

      id = R.id.registration_complete_scroll_view;
      NestedScrollView registrationCompleteScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (registrationCompleteScrollView == null) {
        break missingId;
      }

      id = R.id.tv_act_on_behalf;
      TextView tvActOnBehalf = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvActOnBehalf == null) {
        break missingId;
      }

      id = R.id.tv_additional_feature_label;
      TextView tvAdditionalFeatureLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFeatureLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_gp_appt;
      TextView tvBookGpAppt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBookGpAppt == null) {
        break missingId;
      }

      id = R.id.tv_link_gp_profile_label;
      LatoBlackTextView tvLinkGpProfileLabel = (LatoBlackTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLinkGpProfileLabel == null) {
        break missingId;
      }

      id = R.id.tv_medical_record;
      TextView tvMedicalRecord = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecord == null) {
        break missingId;
      }

      id = R.id.tv_message_your_gp;
      TextView tvMessageYourGp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessageYourGp == null) {
        break missingId;
      }

      id = R.id.tv_repeat_medication;
      TextView tvRepeatMedication = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatMedication == null) {
        break missingId;
      }

      id = R.id.tv_support_warning_label;
      TextView tvSupportWarningLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWarningLabel == null) {
        break missingId;
      }

      return new HomeLinkGpBinding((ConstraintLayout) rootView, btnLinkGpPractice,
          icNhsProvidingServices, registrationCompleteScrollView, tvActOnBehalf,
          tvAdditionalFeatureLabel, tvBookGpAppt, tvLinkGpProfileLabel, tvMedicalRecord,
          tvMessageYourGp, tvRepeatMedication, tvSupportWarningLabel);
    }
    // Reached only through a break, because the successful path returns from inside the block;
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here, at bind time, so no instance with a null view
    // field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
