/*
 * Abstract binding for a loading screen that holds eleven views as public final fields: two
 * ConstraintLayout containers, an icon, a spinner image, a dot loader, an action button and five
 * text views, one of them a LatoBlackTextView. There are no variables or setters, so any change to
 * these views is made directly on the fields. The constructor only assigns each view and passes
 * the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.DotLoaderView;
import com.rennevo.util.ui.LatoBlackTextView;

public abstract class ProgressLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView spinnerImage;

  @NonNull
  public final DotLoaderView loader;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LatoBlackTextView brandText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Each argument must be the matching view from the layout; the constructor stores them without
   * checks.
   */
  protected ProgressLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, ConstraintLayout contentContainer,
      AppCompatImageView iconImage, Button actionButton, AppCompatImageView spinnerImage,
      DotLoaderView loader, AppCompatTextView titleText, LatoBlackTextView brandText,
      AppCompatTextView subtitleText, AppCompatTextView bodyText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.spinnerImage = spinnerImage;
    this.loader = loader;
    this.titleText = titleText;
    this.brandText = brandText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
