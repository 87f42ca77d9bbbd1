/*
 * Binds a document list item to an Appointment and shows the appointment's reference text in one
 * text view. setDocument stores the item, sets bit 0, notifies property id 29 and schedules a
 * rebind. executeBindings later snapshots and clears the flags; when bit 0 or bit 1 is set it
 * reads getReference and writes the result to mShowCommentView. setVariable routes id 29 to
 * setDocument, so a generic caller and the typed setter take the same path, while the other mapped
 * views are only handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking3.Appointment;

public class DocumentItemBinding extends ItemCardBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final TextView mShowCommentView;

  // bit 0: document changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    // There are no included layouts. The four ids get fixed slots 2 to 5.
    ViewDataBinding.IncludedLayouts _sIncludes = null;
    sIncludes = _sIncludes;
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.document_wrapper, 2);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.document_container, 3);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_consultant_and_date, 4);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_show_comment, 5);
    sViewsWithIds = _sViewsWithIds;
  }

  public DocumentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    // Six slots: 0 is the card root, 1 the view that receives the reference text, and 2 to 5 the
    // id views listed in the static block.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 6, sIncludes, sViewsWithIds));
  }

  private DocumentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
      @NonNull Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange never marks a change.
    super(bindingComponent, root_, 0
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (CardView) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.mShowCommentView = (TextView) bindings[1];
    this.mShowCommentView.setTag(null);
    // cardView is the superclass field holding bindings[0], the root, so this call clears the
    // root's tag.
    this.cardView.setTag(null);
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

    /**
     * item is assigned before the dirty bit is set, so any rebind that runs afterwards sees the
     * new value. A null Document is accepted and later binds null text.
     */
    public void setDocument(@Nullable Appointment Document) {
      this.item = Document;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(29);
      super.requestRebind();
    }

    @Override
    protected void executeBindings() {
      // Snapshotting and clearing under the lock means a setDocument call made during binding sets
      // fresh bits for the next pass rather than being wiped.
      long dirtyFlags = 0;
      synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
          Appointment documentItemLetterItem = null;
          String androidDatabindingItemReference = null;
            documentItemLetterItem = item;
            // The mask 0x3 covers a document change and a full rebind. After invalidateAll the
            // flags are 0x2, and 0x2 & 0x3 = 2, so the reference is read even before any
            // setDocument call.
            if ((dirtyFlags & 0x3L) != 0) {
              // A null item skips getReference and leaves the text null.
              if (documentItemLetterItem != null) {
                androidDatabindingItemReference = documentItemLetterItem.getReference();
              }
            }

      if ((dirtyFlags & 0x3L) != 0) {

          TextViewBindingAdapter.setText(this.mShowCommentView, androidDatabindingItemReference);
      }
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
        return mDirtyFlags != 0;
      }
    }

    @Override
    public void invalidateAll() {
      // Overwrites the mask with 0x2 instead of OR-ing it in, which still passes the 0x3 check in
      // executeBindings.
      synchronized (this) {
        mDirtyFlags = 0x2L;
      }
      requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (29 == variableId) {
        setDocument((Appointment) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
}
