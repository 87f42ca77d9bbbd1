/*
 * Abstract binding base for a section with header and body linear layouts and a footer text view,
 * carrying a ClinicProfile for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking3.ClinicProfile;

public abstract class ListSectionBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final TextView footerView;

  protected ListSectionBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout headerLayout, LinearLayout bodyLayout, TextView footerView) {
    super(bindingComponent, root, localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerView = footerView;
  }

  /**
   * No setter for this item is declared at this level; as a field it starts null.
   */
  protected ClinicProfile item;
}
