/*
 * Abstract holder that exposes two TextViews and two AppCompatTextViews as public final fields,
 * each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Subclasses pass the four views in this order, after the base binding arguments.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView footerText,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
