package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.feed.ArticleLink;
import uk.co.patient.rennevo.R;

public class ReadMoreBinding extends CardActionBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_read_more, 3);
        sViewsWithIds.put(R.id.tv_read_more, 4);
        sViewsWithIds.put(R.id.iv_trending_topic, 5);
  }

  /**
   * The field is written before flag 0 is set, so the next executeBindings() pass reads the new view model. notifyPropertyChanged(7)
   * and requestRebind() run after the flag is set.
   */
  @Override
  public void setViewModel(app.home.feed.ArticleLink viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so flags set during this pass are kept for
    // the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String _webArticleLinkTitle = null;
    java.lang.String _webArticleLinkAuthor = null;
    ArticleLink viewModel = this.mViewModel;

    // 0x3 covers flag 0 (viewModel) and flag 1 (the bit set by invalidateAll()). Either a new view model or a
    // full rebind refreshes both texts.
    if ((dirtyFlags & 0x3L) != 0) {
        java.lang.String _webArticleLinkAuthor1 = null;
        java.lang.String _webArticleLinkTitle1 = null;
        // A null view model leaves author and title null, and those nulls are still handed to the
        // text views below.
        if (viewModel != null) {
          // read viewModel.author
          _webArticleLinkAuthor1 = viewModel.getAuthor();
          // read viewModel.title
          _webArticleLinkTitle1 = viewModel.getTitle();
        }
        _webArticleLinkTitle = _webArticleLinkTitle1;
        _webArticleLinkAuthor = _webArticleLinkAuthor1;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, _webArticleLinkAuthor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, _webArticleLinkTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * Sets only bit 0x2, which the 0x3 checks in executeBindings() treat the same as a view model change.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  public ReadMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
  }

  /**
   * Slots 0 to 2 have no entry in the id table, and slots 3 to 5 match it. The cast order follows
   * the superclass parameters, not the slot numbers.
   */
  private ReadMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.rennevo.util.ui.LatoBlackTextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
