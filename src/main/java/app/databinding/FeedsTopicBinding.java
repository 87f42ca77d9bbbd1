/*
 * Binds a topic feed screen whose only expression shows or hides the container view according to a
 * loading flag. The constructor maps ten slots, wraps the error slot with SummaryHeaderView.bind,
 * passes the views to the base class and marks a full rebind. setLoading stores the flag and sets
 * dirty bit 0x2. executeBindings copies and clears the flags under the lock and, when bit 0x2 or
 * the rebind-all bit 0x4 is set, turns the flag into VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class FeedsTopicBinding extends BaseMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.error_container, 2);
    sViewsWithIds.put(R.id.read_menu_container, 3);
    sViewsWithIds.put(R.id.tv_topic_name, 4);
    sViewsWithIds.put(R.id.iv_follow_icon, 5);
    sViewsWithIds.put(R.id.tv_follow, 6);
    sViewsWithIds.put(R.id.top_divider, 7);
    // Slots 2 to 9 come from this table. Slot 0 is the root layout and slot 1 is found by its
    // binding tag, which gives the array size of 10 used below.
    sViewsWithIds.put(R.id.pcProgressBar, 8);
    sViewsWithIds.put(R.id.rv_feeds, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // dirty bits: 0x2 loading, 0x4 rebind all
  private long pendingFlags = -1L;

  public FeedsTopicBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FeedsTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // When the error slot is empty, the base receives null instead of a SummaryHeaderView binding.
    super(bindingComponent, root, 0
        , (bindings[2] != null ? SummaryHeaderView.bind((android.view.View) bindings[2]) : null)
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.container.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    // The flag is kept in the base field visible, which executeBindings reads back as loading.
    this.visible = loading;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(138);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pendingFlagsCopy = 0;
    int androidxDatabindingViewDataBindingSafeUnboxLoadingVisibility = 0;
    java.lang.Boolean loading = this.visible;
    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

    synchronized(this) {
      pendingFlagsCopy = pendingFlags;
      pendingFlags = 0;
    }

    if ((pendingFlagsCopy & 0x6L) != 0) {
      // safeUnbox turns a null flag into false, so null hides the container just as false does.
      androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
      if((pendingFlagsCopy & 0x6L) != 0) {
        // Example: with loading true after a rebind-all, bit 0x10 is set in the local copy and the
        // result is VISIBLE; false or null sets 0x8 and gives GONE. These bits live only in the
        // copy and are never written back to pendingFlags.
        if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
            pendingFlagsCopy |= 0x10L;
        }
        else {
            pendingFlagsCopy |= 0x8L;
        }
      }

      // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
      androidxDatabindingViewDataBindingSafeUnboxLoadingVisibility = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.VISIBLE) : (View.GONE));
    }
    if ((pendingFlagsCopy & 0x6L) != 0) {
      this.container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingVisibility);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
