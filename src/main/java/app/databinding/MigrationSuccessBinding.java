/*
 * Binds a migration success screen with one variable, the title. setTitle (or setVariable with id
 * 31) stores the title and marks it dirty. executeBindings then formats it into the message string
 * and sets that text on the message view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class MigrationSuccessBinding extends ButtonTitleBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // The button is the only view found by id and lands in slot 2 of three. Slots 0 and 1 hold the
    // root and the tagged message view.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.btn_got_it, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView messageText;

  /**
   * Bit 0x1 marks a new title and 0x2 marks a full invalidation. The initial -1 keeps both set
   * until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  public MigrationSuccessBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.titleValue = title;
        synchronized(this) {
        dirtyFlags |= 0x1L;
    }
        notifyPropertyChanged(31);
        super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String titleValue = this.titleValue;
    java.lang.String messageTextResourcesGetStringTextMigrationSuccessMessageTitleString = null;
    android.content.res.Resources messageTextResources = null;
    java.lang.String messageTextResourcesGetStringTextMigrationSuccessMessageString = null;

    // Mask 0x3 covers both bits, so the text is rebuilt after setTitle and after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {



              // read messageText.getResources().getString(R.string.text_migration_success_message, title)
              messageTextResources = messageText.getResources();
              // The title is the format argument of the message resource, so the whole sentence is
              // rebuilt from the resource on each pass.
              messageTextResourcesGetStringTextMigrationSuccessMessageTitleString = messageTextResources.getString(R.string.text_migration_success_message, titleValue);

              messageTextResourcesGetStringTextMigrationSuccessMessageString = messageTextResourcesGetStringTextMigrationSuccessMessageTitleString;
    }
    if ((dirtyFlags & 0x3L) != 0) {

              androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextResourcesGetStringTextMigrationSuccessMessageString);
    }
  }

  /**
   * Only id 31 is accepted, and it is routed through setTitle so the dirty bit and notification
   * still happen. Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (31 == variableId) {
      setTitle((String) variable);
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

  /**
   * Sets 0x2 and replaces any pending 0x1. Nothing is lost, because the same 0x3 mask rebuilds the
   * text from the current title.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags=2;
        }
    requestRebind();
  }

  private MigrationSuccessBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText = (android.widget.TextView) bindings[1];
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
        }
  }
}
