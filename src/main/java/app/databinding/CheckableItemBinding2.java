/*
 * Abstract binding base for a row that holds a check box, an image and their constraint layout;
 * subclasses supply the views and implement setChecked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final AppCompatImageView imageView;

  public final ConstraintLayout rootLayout;

  protected CheckableItemBinding2(Object bindingComponent, View root, int localFieldCount,
      AppCompatCheckBox checkBox, AppCompatImageView imageView, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  /**
   * Kept here for subclasses to use when binding; because it is a Boolean rather than a boolean,
   * it starts as null.
   */
  protected Boolean checkedState;

  /**
   * Set checked state
   */
  public abstract void setChecked(Boolean checked);
}
