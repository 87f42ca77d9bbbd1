/*
 * Holds a header text, a LinearLayout container and three further text views. It has no bound
 * variables, and the constructor stores each view after passing the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryDetailsBinding2 extends ViewDataBinding {
  public final TextView headerText;

  public final LinearLayout container;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  protected SummaryDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout container, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
