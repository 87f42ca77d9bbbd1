/*
 * Holds the views of a card: a title, a message text, a read-more text and a close image. The card
 * view is itself the root at slot 0, and it is handed to the superclass rather than kept in a
 * field here. Nothing is bound to variables, so the flag cycle only tracks whether a rebind is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class PracticeMessageBinding extends NavigationPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_gp_message_title, 1);
    sViewsWithIds.put(R.id.tv_practice_message, 2);
    sViewsWithIds.put(R.id.tv_practice_message_read_more, 3);
    sViewsWithIds.put(R.id.img_close_practice_message, 4);
  }

  private long dirtyFlags = -1;

  public PracticeMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PracticeMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The close image sits at slot 4 but comes first in the superclass parameters; the card from
    // slot 0 comes second.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[4]
        , (CardView) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // card is the root from slot 0. Its mapping tag is cleared before setRootTag links this
    // binding to the root.
    this.card.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables, so every id is refused.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 marks a pending bind; executeBindings sets it back to 0.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
