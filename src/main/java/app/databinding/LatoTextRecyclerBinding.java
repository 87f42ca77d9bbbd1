/*
 * Abstract binding that only stores a list view and a title text supplied by a subclass, passing
 * the binding component, root and field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.util.ui.LatoBlackTextView;

public abstract class LatoTextRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LatoBlackTextView titleText;

  protected LatoTextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LatoBlackTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
