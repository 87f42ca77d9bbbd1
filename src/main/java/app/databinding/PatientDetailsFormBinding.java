/*
 * Declares the views of a patient details form, and one boxed Boolean flag set through the
 * abstract setShowProgress. The form holds four validated text fields, a validated date picker,
 * two radio groups with three radio buttons and a message view. It also holds a nested binding for
 * an included toolbar layout. Views come in through the constructor and are stored once in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;
import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class PatientDetailsFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  /**
   * Boxed, so null stays apart from false; subclasses implementing setShowProgress decide how each
   * case shows.
   */
  @Nullable
  protected Boolean showProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioOptionThree;

  @NonNull
  public final RadioButton radioOptionTwo;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RadioButton radioOptionOne;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView footerText;

  /**
   * The four ValidatedEditTextView fields share one type, so the constructor order is all that
   * tells them apart.
   */
  @NonNull
  public final ValidatedEditTextView lastNameField;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ValidatedEditTextView phoneField;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ValidatedEditTextView emailField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RadioGroup radioGroupSecondary;

  /**
   * A nested binding for an included layout; its own views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final MigrationFormBinding toolbarInclude;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ValidatedDatePickerView dateOfBirthPicker;

  @NonNull
  public final ValidatedEditTextView firstNameField;

  @NonNull
  public final MigrationMessageView migrationMessage;

  @NonNull
  public final TextView bodyText;

  /**
   * Eight of the arguments are TextView, four are ValidatedEditTextView and two are RadioGroup. A
   * swap within any of these type groups compiles but stores the wrong view, so subclasses must
   * follow this parameter order, which differs from the field order above.
   */
  protected PatientDetailsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, View overlay, AppCompatImageView closeIcon,
      MigrationFormBinding toolbarInclude, ProgressBar progressBar,
      RadioButton radioOptionOne, RadioButton radioOptionTwo, RadioButton radioOptionThree,
      RadioGroup radioGroup, RadioGroup radioGroupSecondary, ScrollView scrollView,
      TextView headingText, TextView bodyText, TextView hintText, TextView errorText,
      TextView noteText, TextView subtitleText, TextView footerText,
      ValidatedDatePickerView dateOfBirthPicker, ValidatedEditTextView firstNameField,
      ValidatedEditTextView lastNameField, ValidatedEditTextView emailField,
      ValidatedEditTextView phoneField, FrameLayout loadingContainer,
      MigrationMessageView migrationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.overlay = overlay;
    this.closeIcon = closeIcon;
    this.toolbarInclude = toolbarInclude;
    this.progressBar = progressBar;
    this.radioOptionOne = radioOptionOne;
    this.radioOptionTwo = radioOptionTwo;
    this.radioOptionThree = radioOptionThree;
    this.radioGroup = radioGroup;
    this.radioGroupSecondary = radioGroupSecondary;
    this.scrollView = scrollView;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.dateOfBirthPicker = dateOfBirthPicker;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.loadingContainer = loadingContainer;
    this.migrationMessage = migrationMessage;
  }

  /**
   * Abstract: each subclass decides how a new value reaches the views.
   */
  public abstract void setShowProgress(@Nullable Boolean showProgress);
}
