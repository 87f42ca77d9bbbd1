/*
 * Abstract data-binding base for a layout with an icon, a progress bar inside a FrameLayout,
 * title, subtitle and action text views, and a TextSwitcher. The constructor forwards the
 * component, root and local field count to ViewDataBinding, then stores the seven views a concrete
 * subclass supplies as public final fields, fixing each reference for the lifetime of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextSwitcherBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final FrameLayout progressFrame;

  public final ProgressBar loadingBar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final TextSwitcher textSwitcher;

  public final AppCompatTextView actionText;

  protected TextSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, FrameLayout progressFrame, ProgressBar loadingBar,
      AppCompatTextView titleText, AppCompatTextView subtitleText, TextSwitcher textSwitcher,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.progressFrame = progressFrame;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textSwitcher = textSwitcher;
    this.actionText = actionText;
  }
}
