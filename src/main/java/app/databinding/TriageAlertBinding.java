/*
 * Gives direct access to the action button and message text of the triage alert fragment layout,
 * and inflates that layout into a binding of this type. The three-argument inflate supplies the
 * default binding component and delegates to the four-argument form, which is marked deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class TriageAlertBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView messageText;

  protected TriageAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  public static TriageAlertBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TriageAlertBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast succeeds only if this layout resource yields a binding of this class.
    return (TriageAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_triage_alert, root, attachToRoot, component);
  }
}
