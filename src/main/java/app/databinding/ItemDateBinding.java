/*
 * Abstract binding for the date list item that exposes its container, checkable date view and date
 * text. Static inflate helpers build the binding from the item_date layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDateBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final CheckedTextView dateCheck;

  public final TextView dateText;

  protected ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CheckedTextView dateCheck, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dateCheck = dateCheck;
    this.dateText = dateText;
  }

  /**
   * Uses the default binding component registered with DataBindingUtil, then delegates to the
   * four-argument overload.
   */
  public static ItemDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ItemDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates item_date into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout. The cast assumes that layout binds to this
    // class.
    return (ItemDateBinding)ViewDataBinding.inflateInternal(inflater, uk.co.patient.rennevo.R.layout.item_date, root, attachToRoot, bindingComponent);
  }
}
