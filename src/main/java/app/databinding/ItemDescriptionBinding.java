/*
 * Binds a description row from a StringPair: the first string goes to the title text and the
 * second to the description text. setDescriptionModel stores the pair, sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock. When bit 0x1 or
 * the rebind-all bit 0x2 is set, it reads both strings and writes them to the two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDescriptionBinding extends ItemDescriptionBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There is no id table: the root and both text views, slots 0 to 2, are all located through the
   * layout's binding tags, hence the array size of 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView titleText;

  // dirty bits: 0x1 descriptionModel, 0x2 rebind all
  private long pendingFlags = -1L;

  public ItemDescriptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    // The title view is kept here rather than in the base class, which only receives the root
    // layout and the description text.
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setDescriptionModel(@Nullable app.message.model.StringPair descriptionModel) {
    this.descriptionModel = descriptionModel;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    // Uses id 47, the same id setVariable routes to setDescriptionModel.
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pendingFlagsCopy = 0;
    java.lang.String descriptionModelSecond = null;
    app.message.model.StringPair descriptionModel = this.descriptionModel;
    java.lang.String descriptionModelFirst = null;

    synchronized(this) {
      pendingFlagsCopy = pendingFlags;
      pendingFlags = 0;
    }

    if ((pendingFlagsCopy & 0x3L) != 0) {
      // With a null pair both strings stay null, and null is passed to both text views.
      if (descriptionModel != null) {
        // read descriptionModel.second
        descriptionModelSecond = descriptionModel.getSecond();
        // read descriptionModel.first
        descriptionModelFirst = descriptionModel.getFirst();
      }
    }
    if ((pendingFlagsCopy & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, descriptionModelFirst);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionModelSecond);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id is left alone, and false tells the caller the variable does not belong to this
    // layout.
    if (47 == variableId) {
      setDescriptionModel((app.message.model.StringPair) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
