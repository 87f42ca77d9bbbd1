/*
 * Binds a search bar's query string to the hint of its input field. setQuery stores the value in
 * the superclass field, sets bit 0, notifies property id 50 and schedules a rebind.
 * executeBindings snapshots and clears the flags; when bit 0 or bit 1 is set, it writes the query
 * as the EditText hint. setVariable routes id 50 to setQuery, and the two image buttons are only
 * mapped for the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBarBinding3 extends SearchBarBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final CardView mCardView;

  // bit 0: query changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    ViewDataBinding.IncludedLayouts _sIncludes = null;
    sIncludes = _sIncludes;
    // Only the two buttons have id slots (2 and 3). Slot 1 is the input that carries the bound
    // hint, and slot 0 is the CardView root.
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_search, 2);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_close, 3);
    sViewsWithIds = _sViewsWithIds;
  }

  public SearchBarBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
  }

  private SearchBarBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
      @NonNull Object[] bindings) {
    // Casts follow the superclass parameter order: slot 3, then 2, then 1.
    super(bindingComponent, root_, 0
        , (AppCompatImageButton) bindings[3]
        , (AppCompatImageButton) bindings[2]
        , (EditText) bindings[1]
        );
    this.searchInput.setTag(null);
    this.mCardView = (CardView) bindings[0];
    this.mCardView.setTag(null);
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
    public void setQuery(@Nullable String Query) {
      this.query = Query;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(50);
      super.requestRebind();
    }

    @Override
    protected void executeBindings() {
      long dirtyFlags = 0;
      // Snapshot and clear under the lock, so a setQuery call made during binding sets bits for
      // the next pass instead of being wiped.
      synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
          String androidDatabindingDcurFundsDisplaysQuery = null;
            androidDatabindingDcurFundsDisplaysQuery = query;

      // A fresh binding has flags 0x2 from invalidateAll, and 0x2 & 0x3 = 2, so the hint is set
      // even before any setQuery call. A query-only change gives 0x1 & 0x3 = 1.
      if ((dirtyFlags & 0x3L) != 0) {

          // Only the hint is written; the input's text is not set by this binding.
          this.searchInput.setHint(androidDatabindingDcurFundsDisplaysQuery);
      }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
        return mDirtyFlags != 0;
      }
    }

    @Override
    public void invalidateAll() {
      synchronized (this) {
        // Overwrites the mask with 0x2 rather than OR-ing it in, which still passes the 0x3 check.
        mDirtyFlags = 0x2L;
      }
      requestRebind();
    }
  }
