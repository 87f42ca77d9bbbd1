/*
 * Abstract binding for a form layout that holds sixteen views as public final fields: a submit
 * button, a validated text input, a consent checkbox, a progress bar, a list and several text and
 * layout views. It also keeps four nullable Boolean input fields and declares four abstract
 * setters that subclasses implement. The constructor only assigns the views and passes the local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class FormBinding5 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ValidatedEditTextView triageInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatCheckBox consentCheckBox;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View divider;

  /**
   * Nothing in this class writes these four fields, so they stay null until a subclass assigns
   * them.
   */
  protected Boolean confirmVisible;

  protected Boolean commentRequired;

  protected Boolean showDetails;

  protected Boolean pharmacyVisible;

  protected FormBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView statusText, LinearLayout formContainer,
      ValidatedEditTextView triageInput, ImageView iconImage, AppCompatCheckBox consentCheckBox,
      TextView labelText, TextView helperText, TextView errorText, ProgressBar progressBar,
      TextView countText, TextView totalText,
      RelativeLayout headerLayout, LinearLayout contentLayout, RecyclerView itemList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.formContainer = formContainer;
    this.triageInput = triageInput;
    this.iconImage = iconImage;
    this.consentCheckBox = consentCheckBox;
    this.labelText = labelText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.countText = countText;
    this.totalText = totalText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.divider = divider;
  }

  /**
   * Each abstract setter takes a nullable Boolean, so implementations must handle null as well as
   * true and false.
   */
  public abstract void setShowAdvanced(@Nullable Boolean showAdvanced);

  public abstract void setCommentRequired(@Nullable Boolean commentRequired);

  public abstract void setShowDetails(@Nullable Boolean showDetails);

  public abstract void setSelected(@Nullable Boolean selected);

  /**
   * Returns the pharmacyVisible field as it stands, which is null until something assigns it.
   */
  @Nullable
  public Boolean getSelected() {
    return pharmacyVisible;
  }
}
