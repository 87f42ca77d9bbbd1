/*
 * Gives typed access to the drug item layout's views and stores its three variables: collapsed,
 * highlighted and the PatientRecord drug. The setters are abstract, so a subclass decides how each
 * new value reaches the views; only the drug has a getter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import messages.model.PatientRecord;
import uk.co.patient.rennevo.R;

public abstract class DrugItemBinding extends ViewDataBinding {
  /**
   * Holds a nested layout's binding, not a view.
   */
  public final SummaryBaseBinding headerInclude;

  public final TextView nameText;

  public final TextView dosageText;

  public final ImageView statusIcon;

  /**
   * Primitive, so it reads false until something assigns it; mHighlighted behaves the same.
   */
  protected boolean mCollapsed;

  protected boolean mHighlighted;

  protected PatientRecord mDrug;

  protected DrugItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryBaseBinding headerInclude, TextView nameText, TextView dosageText,
      ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.nameText = nameText;
    this.dosageText = dosageText;
    this.statusIcon = statusIcon;
  }

  public static DrugItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrugItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DrugItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_drug, root, attachToRoot, component);
  }

  public abstract void setCollapsed(boolean collapsed);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setDrug(PatientRecord drug);

  /**
   * Returns the value last stored in mDrug, or null if none has been stored.
   */
  public PatientRecord getDrug() {
    return mDrug;
  }
}
