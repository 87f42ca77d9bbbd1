/*
 * Abstract binding that holds a container, a progress bar and a list view for a concrete subclass.
 * It declares no variables and only stores the references after passing the component, root and
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  protected ProgressRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
