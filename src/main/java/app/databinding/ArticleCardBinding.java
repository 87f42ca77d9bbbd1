/*
 * Concrete binding that renders a CardModel on a promotional card. The title shows the
 * call-to-action text from the card params, and the subtitle's text size and line spacing depend
 * on whether the card is dismissible. setPromo and setVariable store the model, raise dirty bit
 * 0x1 and request a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock and pushes the computed values into the views.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.MerriWeatherFontTextView;

import app.banners.CardModel;
import app.banners.CardParams;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class ArticleCardBinding extends PromoSectionBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each value is the slot in the bindings array that mapBindings fills for that id. These slots
    // must match the casts in the private constructor; for example, slot 4 becomes the card image.
    viewIdMap.put(R.id.cl_card_background, 3);
    viewIdMap.put(R.id.iv_card, 4);
    viewIdMap.put(R.id.title_guideline, 5);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2. Bit 0x1 means
   * the promo changed and 0x2 means rebind everything.
   */
  private long dirtyFlags = -1;

  public ArticleCardBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots cover indexes 0 to 5, which the private constructor casts to the tagged views and
    // the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[3], (CardView) bindings[0], (AppCompatImageView) bindings[4], (Guideline) bindings[5], (MerriWeatherFontTextView) bindings[1]);
    this.titleView.setTag(null);
    this.cardView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Forces a first full binding pass, so the views reflect a null promo until one is set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setter running during this pass raises a
        // fresh dirty bit and triggers another pass, rather than its change being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final CardModel promo = this.promo;
    long promoFlags = dirtyFlags & 0x3L;
    String ctaText = null;
    // The title is hidden only when params are missing or disabled.
    int ctaVisibility = View.VISIBLE;
    float textSize;
    float lineSpacing;

    if (promoFlags != 0) {
        CardParams params;
        boolean dismissible;
        // A null promo acts like a non-dismissible card with no params: the title text is null and
        // hidden, and the subtitle uses font_size_18 and font_line_spacing_9.
        if (promo != null) {
            params = promo.getParams();
            dismissible = promo.isDismissible();
        } else {
            params = null;
            dismissible = false;
        }
        if (promoFlags != 0) {
            if (dismissible) {
                dirtyFlags = dirtyFlags | 0x8L | 0x80L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x40L;
            }
        }
        boolean enabled;
        if (params != null) {
            enabled = params.isEnabled();
            ctaText = params.getCtaText();
        } else {
            enabled = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= enabled ? 0x20L : 0x10L;
        }
        // Dismissible cards use the smaller text size and the wider line spacing
        textSize = subtitleView.getResources().getDimension(dismissible ? R.dimen.font_size_16 : R.dimen.font_size_18);
        Resources resources;
        int spacingId;
        if (dismissible) {
            resources = subtitleView.getResources();
            spacingId = R.dimen.font_line_spacing_10;
        } else {
            resources = subtitleView.getResources();
            spacingId = R.dimen.font_line_spacing_9;
        }
        lineSpacing = resources.getDimension(spacingId);
        if (!enabled) {
            ctaVisibility = View.GONE;
        }
    } else {
        // When neither bit 0x1 nor 0x2 is set, nothing below is applied, so these zeros are never
        // written to the subtitle.
        textSize = 0.0f;
        lineSpacing = 0.0f;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, ctaText);
        this.titleView.setVisibility(ctaVisibility);
        TextViewBindingAdapter.setLineSpacingExtra(this.subtitleView, lineSpacing);
        TextViewBindingAdapter.setTextSize(this.subtitleView, textSize);
    }
  }

  @Override
  public void setPromo(CardModel promo) {
    this.promo = promo;
    synchronized(this) {
        // Bit 0x1 alone is enough for executeBindings, because it tests the mask 0x3.
        dirtyFlags |= 0x1L;
    }
    // 15 is the binding id of the promo variable, the same id setVariable matches.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the model and the dirty bits untouched.
    if (15 == variableId) {
      setPromo((CardModel) variable);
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
    // The local field count passed to the superclass is 0, so no observable field is tracked and
    // there is no change to react to.
    return false;
  }
}
