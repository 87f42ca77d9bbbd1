/*
 * Binds a PromoCard to a tile. The header and short title fill two text views, and the featured
 * flag shows or hides the action text. The detail text is marked important for accessibility only
 * when the short title is non-empty. setViewModel marks bit 1 and schedules a rebind,
 * invalidateAll marks bit 2, and executeBindings applies all four outputs whenever either bit is
 * set.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.imagerow.PromoCard;
import uk.co.patient.rennevo.R;

public class OnBoardTileBinding extends ImageTextRowBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    // The image and description have no binding expressions and are found by id. Slots 0 to 3 are
    // the root and the three text views whose tags the constructor clears.
    viewIdMap.put(R.id.iv_on_board, 4);
    viewIdMap.put(R.id.tv_on_board_description, 5);
  }

  public OnBoardTileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private OnBoardTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
        (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      // The flags are taken and cleared under the lock, so changes made during this pass schedule
      // another pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    PromoCard promoCard = this.viewModel;
    String header = null;
    boolean isFeatured = false;
    int actionTextVisibility = 0;

    if ((l & 3L) != 0L) {
      String shortTitle = null;

      // With a null card, the header and short title stay null and isFeatured stays false. Both
      // texts are then cleared, the action text goes invisible and the detail text is marked not
      // important.
      if (promoCard != null) {
        header = promoCard.getHeader();
        isFeatured = promoCard.getFeatured();
        shortTitle = promoCard.getShortTitle();
      }

      if ((l & 3L) != 0L) {
        l |= isFeatured ? 32L : 16L;
      }

      // INVISIBLE, so a non-featured tile keeps the action text's space.
      actionTextVisibility = isFeatured ? View.VISIBLE : View.INVISIBLE;

      boolean hasShortTitle = (shortTitle != null);

      if ((l & 3L) != 0L) {
        if (hasShortTitle) {
          l |= 128L;
        } else {
          l |= 64L;
        }
      }

      // Bit 128 is set only for a non-null shortTitle, so this is true exactly for a non-empty
      // short title; an empty string gives false.
      boolean shouldShowDetail = (((l & 128L) != 0L) && (((shortTitle != null) ? shortTitle.length() : 0) > 0));

      int detailImportantForAccess = 0;

      if ((l & 3L) != 0L) {
        // Example: shortTitle "Tips" gives true and the value 1; "" or null gives false and the
        // value 2.
        boolean isHeader = (hasShortTitle ? shouldShowDetail : false);

        if ((l & 3L) != 0L) {
          l |= isHeader ? 8L : 4L;
        }

        // 1 = important for accessibility, 2 = not important
        detailImportantForAccess = isHeader ? 1 : 2;
      }

      if ((l & 3L) != 0L) {

        TextViewBindingAdapter.setText(this.subtitleText, header);
        TextViewBindingAdapter.setText(this.detailText, shortTitle);

        this.actionText.setVisibility(actionTextVisibility);

        // setImportantForAccessibility exists only from API 16, hence the guard; the texts and
        // visibility are applied on every version.
        if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.JELLY_BEAN) {
          this.detailText.setImportantForAccessibility(detailImportantForAccess);
        }
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 166 is the view model variable id; other ids return false and change nothing.
    if (166 == variableId) {
      setViewModel((PromoCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(PromoCard viewModel) {
    // The card is assigned before the dirty bit is set, so the scheduled pass reads this card.
    this.viewModel = viewModel;

    synchronized (this) {
      this.dirtyFlags |= 1L;
    }

    notifyPropertyChanged(166);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
