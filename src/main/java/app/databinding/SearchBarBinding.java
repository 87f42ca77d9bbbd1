/*
 * Abstract binding for a search bar with a text input, search and clear icons, a title, and left,
 * center and right containers. The constructor only stores these references. Its parameter order
 * differs from the field order: the two icons come before the three containers.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final AppCompatImageView clearIcon;

  public final LinearLayout leftContainer;

  public final AppCompatImageView searchIcon;

  public final LinearLayout centerContainer;

  public final LinearLayout rightContainer;

  public final TextView titleText;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, AppCompatImageView clearIcon, AppCompatImageView searchIcon,
      LinearLayout leftContainer, LinearLayout centerContainer, LinearLayout rightContainer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
  }
}
