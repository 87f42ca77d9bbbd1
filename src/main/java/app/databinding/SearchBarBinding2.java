/*
 * Holds references to a text input and two image buttons, plus the protected query string behind
 * the abstract setQuery(). The constructor stores the three views after passing the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {
  public final AppCompatImageButton clearButton;

  public final AppCompatImageButton searchButton;

  public final EditText searchInput;

  protected String query;

  protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton clearButton, AppCompatImageButton searchButton, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  public abstract void setQuery(String query);
}
