/*
 * Concrete binding for a selectable payment card: the Boolean checked variable picks the border
 * background drawn on the inner ConstraintLayout. setChecked and setVariable store the value, set
 * dirty bit 0x1 and request a rebind. executeBindings copies and clears the bits under the lock,
 * resolves the drawable through AppCompatResources, and applies it when bit 0x1 or the full-rebind
 * bit 0x2 is set. The checkbox and the icon are only id-mapped and receive no bound values.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import uk.co.patient.rennevo.R;

public class PaymentCardBinding6 extends BasePaymentBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.payment_icon_img_vw, 2);
    viewIdMap.put(R.id.checkbox_icon, 3);
  }

  private final CardView cardView;

  private long dirtyFlags = -1;

  public PaymentCardBinding6(DataBindingComponent bindingComponent, View root) {
    // Four slots: the card at 0, the inner layout at 1, and the icon and checkbox at 2 and 3 from
    // the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private PaymentCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[3], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1]);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final Boolean checkedState = this.checkedState;
    long checkedFlags = dirtyFlags & 0x3L;
    Drawable background;

    if (checkedFlags != 0) {
        // safeUnbox turns a null Boolean into false. So an unset state, as in the constructor's
        // first pass, shows the default border.
        boolean checked = safeUnbox(checkedState);
        if (checkedFlags != 0) {
            dirtyFlags |= checked ? 0x8L : 0x4L;
        }
        // Focused border when checked, default border otherwise
        Context context;
        int drawableId;
        if (checked) {
            context = rootLayout.getContext();
            drawableId = R.drawable.bg_payment_card_focused_border;
        } else {
            context = rootLayout.getContext();
            drawableId = R.drawable.bg_payment_card_default_border;
        }
        // AppCompatResources resolves the drawable with compatibility support, such as vector
        // drawables on older platform versions.
        background = AppCompatResources.getDrawable(context, drawableId);
    } else {
        // Left null only when no bit in 0x3 is set, and in that case the background is not touched
        // below.
        background = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, background);
    }
  }

  @Override
  public void setChecked(Boolean checked) {
    this.checkedState = checked;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 212 is the id that setVariable matches for this variable.
    notifyPropertyChanged(212);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (212 == variableId) {
      // A non-Boolean argument fails this cast with a ClassCastException. Null passes through and
      // later unboxes to false.
      setChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
