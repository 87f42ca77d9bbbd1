/*
 * Holds direct references to the three views of the archived-prescription description item layout
 * and builds instances by inflating that layout. Callers use the three-argument inflate, which
 * fills in the default binding component and hands off to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class ArchivedPrescriptionBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView descriptionText;

  /**
   * Only subclasses can call this; the views arrive already located and are stored as they are.
   */
  protected ArchivedPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ConstraintLayout rootLayout, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
  }

  public static ArchivedPrescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArchivedPrescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result of inflateInternal is cast to this type, so the layout resource passed here must
    // yield a binding of this class or the cast fails at run time.
    return (ArchivedPrescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_archived_prescription_description, root, attachToRoot, component);
  }
}
