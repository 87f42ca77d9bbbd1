/*
 * Holds the seven views of a search screen as public final fields, set once by the constructor: a
 * back button, an input, a results list, a loading bar, an empty-state layout and text, and a
 * count text. It has no variables and no inflate method, so a subclass supplies the located views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding4 extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final EditText searchInput;

  public final LinearLayout emptyLayout;

  public final ProgressBar loadingBar;

  public final RecyclerView resultsList;

  public final TextView emptyText;

  public final TextView countText;

  /**
   * Arguments are stored unchanged; the two TextView parameters share a type, so their order must
   * match the caller's.
   */
  protected SearchBarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, EditText searchInput, LinearLayout emptyLayout,
      ProgressBar loadingBar, RecyclerView resultsList, TextView emptyText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
    this.countText = countText;
  }
}
