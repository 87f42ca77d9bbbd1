/*
 * View binding for a study description layout: a ConstraintLayout root holding a divider, an
 * access button, a button container, four description point containers and several text views.
 * bind is the only way to build one. It looks up each required child by id in a fixed order and
 * either returns a binding holding every view or throws naming the first id not found. There is no
 * dirty state or rebinding, so the fields are plain references fixed at bind time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.patient.rennevo.R;

/**
 * This class holds references to a layout's Views for quick access.
 */
public final class StudyDescriptionBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button accessStudyButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout descPointContainer1;

  @NonNull
  public final LinearLayout descPointContainer2;

  @NonNull
  public final LinearLayout descPointContainer3;

  @NonNull
  public final LinearLayout descPointContainer4;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView descriptionOne;

  @NonNull
  public final TextView descriptionPoint1;

  @NonNull
  public final TextView descriptionPoint2;

  @NonNull
  public final TextView descriptionPoint3;

  @NonNull
  public final TextView descriptionPoint4;

  @NonNull
  public final TextView descriptionPointTitle;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final TextView linkDescription;

  /**
   * Private, so only bind creates instances, and bind's null checks guarantee every field is set.
   */
  private StudyDescriptionBinding2(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull Button accessStudyButton, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout descPointContainer1, @NonNull LinearLayout descPointContainer2,
      @NonNull LinearLayout descPointContainer3, @NonNull LinearLayout descPointContainer4,
      @NonNull TextView description3, @NonNull TextView descriptionOne,
      @NonNull TextView descriptionPoint1, @NonNull TextView descriptionPoint2,
      @NonNull TextView descriptionPoint3, @NonNull TextView descriptionPoint4,
      @NonNull TextView descriptionPointTitle, @NonNull TextView descriptionTwo,
      @NonNull TextView linkDescription) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.accessStudyButton = accessStudyButton;
    this.buttonContainer = buttonContainer;
    this.descPointContainer1 = descPointContainer1;
    this.descPointContainer2 = descPointContainer2;
    this.descPointContainer3 = descPointContainer3;
    this.descPointContainer4 = descPointContainer4;
    this.description3 = description3;
    this.descriptionOne = descriptionOne;
    this.descriptionPoint1 = descriptionPoint1;
    this.descriptionPoint2 = descriptionPoint2;
    this.descriptionPoint3 = descriptionPoint3;
    this.descriptionPoint4 = descriptionPoint4;
    this.descriptionPointTitle = descriptionPointTitle;
    this.descriptionTwo = descriptionTwo;
    this.linkDescription = linkDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDescriptionBinding2 bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view for
    // the error message.
    int id;
    // Every lookup shares this labeled block: a null result breaks out to the throw below instead
    // of nesting an if per view.
    missingId: {
      id = R.id.bottom_divider;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing has the id. The result is cast to the declared type, so a view of another
      // class fails with ClassCastException.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_access_study;
      // Order matters only for the error, because the checks stop at the first failure. Example:
      // bottom_divider is found and btn_access_study is not, so id is R.id.btn_access_study when
      // the block is left, even if later views are missing too.
      Button accessStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (accessStudyButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.desc_point_container_1;
      LinearLayout descPointContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (descPointContainer1 == null) {
        break missingId;
      }

      id = R.id.desc_point_container_2;
      LinearLayout descPointContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (descPointContainer2 == null) {
        break missingId;
      }

      id = R.id.desc_point_container_3;
      LinearLayout descPointContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (descPointContainer3 == null) {
        break missingId;
      }

      id = R.id.desc_point_container_4;
      LinearLayout descPointContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (descPointContainer4 == null) {
        break missingId;
      }

      id = R.id.description_3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.description_one;
      TextView descriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOne == null) {
        break missingId;
      }

      id = R.id.description_point_1;
      TextView descriptionPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPoint1 == null) {
        break missingId;
      }

      id = R.id.description_point_2;
      TextView descriptionPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPoint2 == null) {
        break missingId;
      }

      id = R.id.description_point_3;
      TextView descriptionPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPoint3 == null) {
        break missingId;
      }

      id = R.id.description_point_4;
      TextView descriptionPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPoint4 == null) {
        break missingId;
      }

      id = R.id.description_point_title;
      TextView descriptionPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPointTitle == null) {
        break missingId;
      }

      id = R.id.description_two;
      TextView descriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwo == null) {
        break missingId;
      }

      id = R.id.link_description;
      TextView linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so binding
      // a root of another type throws ClassCastException here.
      return new StudyDescriptionBinding2((ConstraintLayout) rootView, bottomDivider,
          accessStudyButton, buttonContainer, descPointContainer1, descPointContainer2,
          descPointContainer3, descPointContainer4, description3, descriptionOne, descriptionPoint1,
          descriptionPoint2, descriptionPoint3, descriptionPoint4, descriptionPointTitle,
          descriptionTwo, linkDescription);
    }
    // getResourceName turns the missing id into its full package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a partial binding is never returned, so callers see a
    // NullPointerException now rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
