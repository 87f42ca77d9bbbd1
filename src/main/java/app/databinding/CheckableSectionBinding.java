/*
 * Binds a card that shows one option's label, taken from the checkableItem variable.
 * setCheckableItem stores the option, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later copies and clears the flags under the lock, then writes the label text when either the
 * item bit or the rebind-all bit 0x2 is set. The constructor ends by marking rebind-all, so the
 * first pass always writes the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

import app.booking3.NamedOption;

public class CheckableSectionBinding extends CheckableSectionBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 has no id entry; mapBindings finds the label through its binding tag instead, and
    // slot 0 is the card root.
    sViewsWithIds.put(R.id.section_container, 2);
    sViewsWithIds.put(R.id.checkbox_icon, 3);
  }

  @NonNull
  private final CardView cardRoot;

  // dirty bits: 0x1 checkableItem, 0x2 rebind all
  private long pendingFlags = -1L;

  public CheckableSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CheckableSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.label.setTag(null);
    setRootTag(root);;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setCheckableItem(@Nullable NamedOption checkableItem) {
    this.checkableItem = checkableItem;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    // Uses id 184, the same id setVariable routes to this setter.
    notifyPropertyChanged(184);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pendingFlagsCopy = 0;
    java.lang.String checkableItemLabel = null;
    app.booking3.NamedOption checkableItem = this.checkableItem;

    synchronized(this) {
      // The flags are copied and cleared inside one locked block, so a setter that runs during the
      // rest of this pass sets a fresh bit and gets its own rebind.
      pendingFlagsCopy = pendingFlags;
      pendingFlags = 0;
    }

    if ((pendingFlagsCopy & 0x3L) != 0) {
      // A null item leaves checkableItemLabel null, and that null is what the label receives.
      if (checkableItem != null) {
        // read checkableItem.label
        checkableItemLabel = checkableItem.getLabel();
      }
    }
    if ((pendingFlagsCopy & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, checkableItemLabel);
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (184 == variableId) {
      setCheckableItem((NamedOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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

}
