/*
 * Abstract binding for a section with a container plus title, subtitle and note text views, bound
 * to a String and a PatientInfo through two setters that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking3.PatientInfo;

public abstract class SectionTextBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView noteView;

  protected SectionTextBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout container, TextView titleView, TextView subtitleView, TextView noteView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.noteView = noteView;
  }

  /**
   * Both variables are kept here for subclasses to read; as fields they start null.
   */
  protected String text;

  protected PatientInfo item;

  public abstract void setText(String text);

  public abstract void setItem(PatientInfo item);
}
