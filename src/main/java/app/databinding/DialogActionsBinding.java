/*
 * Abstract holder for a dialog layout's message text, negative and positive buttons and detail
 * text. A subclass passes the four views to the constructor, which stores them in final public
 * fields once the base class is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView detailText;

  protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, Button negativeButton, Button positiveButton, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.detailText = detailText;
  }
}
