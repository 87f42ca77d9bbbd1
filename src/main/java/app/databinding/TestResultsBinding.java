/*
 * Binds a test results screen's summary string into a subtitle text view inside a NestedScrollView
 * root. setSummary stores the value in the superclass field summaryText, sets bit 0, notifies
 * property id 215 and schedules a rebind. executeBindings snapshots and clears the flags; when bit
 * 0 or bit 1 is set, it writes the summary with TextViewBindingAdapter.setText. The other five id
 * views are only mapped for the superclass and get no bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TestResultsBinding extends SummaryListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final NestedScrollView mScrollView;

  // bit 0: summary changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    ViewDataBinding.IncludedLayouts _sIncludes = null;
    sIncludes = _sIncludes;
    // Ids get slots 2 to 6. Slot 1 is the subtitle view bound below, and slot 0 is the scroll
    // root.
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.content_container, 2);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.chart_container, 3);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_results_history, 4);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_test_results, 5);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_no_test_results, 6);
    sViewsWithIds = _sViewsWithIds;
  }

  public TestResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
  }

  private TestResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
      @NonNull Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order: 3, 2, 5, 4, 6, then the bound
    // text view at slot 1.
    super(bindingComponent, root_, 0
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[5]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        );
    this.mScrollView = (NestedScrollView) bindings[0];
    this.mScrollView.setTag(null);
    // subtitleText is the superclass field holding bindings[1]; its mapping tag is cleared like
    // the root's.
    this.subtitleText.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
    }

    @Override
    public void setSummary(@Nullable String Summary) {
      this.summaryText = Summary;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(215);
      super.requestRebind();
    }

    @Override
    protected void executeBindings() {
      long dirtyFlags = 0;
      // Snapshot and clear under the lock, so a setSummary call made during binding marks the next
      // pass instead of being lost.
      synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
          String androidDatabindingDcurFundsDisplaysSummary = null;
            androidDatabindingDcurFundsDisplaysSummary = summaryText;

      // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is written once even
      // with no summary set. A later setSummary gives 0x1 & 0x3 = 1.
      if ((dirtyFlags & 0x3L) != 0) {

          TextViewBindingAdapter.setText(this.subtitleText, androidDatabindingDcurFundsDisplaysSummary);
      }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for id 215. A non-String value for that id throws ClassCastException
        // at the cast.
        if (215 == variableId) {
            setSummary((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
        // Reads the flag under the same lock that the setters and executeBindings use.
        return mDirtyFlags != 0;
      }
    }

    @Override
    public void invalidateAll() {
      // Overwrites the mask with 0x2 rather than OR-ing it in, which still passes the 0x3 check in
      // executeBindings.
      synchronized (this) {
        mDirtyFlags = 0x2L;
      }
      requestRebind();
    }
  }
