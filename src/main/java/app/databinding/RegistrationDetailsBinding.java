/*
 * Binds a registration details form to one view-model object and shows two of its texts.
 * setVariable sends id 173 to setViewModel, which stores the object, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets 0x2. executeBindings copies and clears the mask,
 * then, if either bit is set, writes the description into the title text and the subtitle into the
 * message text. The edit fields, card, button and progress bar are only located here and are never
 * given values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import app.model6.PostalAddress;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model3.CardItem;
import uk.co.patient.rennevo.R;

public class RegistrationDetailsBinding extends ValidatedFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 to 8 hold views found by id; slots 1 and 2 are the tagged texts bound below, and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.pb_registration_details, 3);
    sViewsWithIds.put(R.id.location_card, 4);
    sViewsWithIds.put(R.id.et_linkage_key, 5);
    sViewsWithIds.put(R.id.et_ods_code, 6);
    sViewsWithIds.put(R.id.et_account_id, 7);
    sViewsWithIds.put(R.id.btn_confirm, 8);
  }

  // views
  private final LinearLayout mRoot;

  // General
  private long mDirtyFlags = -1;

  public RegistrationDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RegistrationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,(Button) bindings[8],(ValidatedEditTextView) bindings[7],(ValidatedEditTextView) bindings[5],(ValidatedEditTextView) bindings[6],(CardView) bindings[4],(ProgressBar) bindings[3],(TextView) bindings[2],(TextView) bindings[1]);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only id 173 is accepted, and its value must cast to PostalAddress.
      if (173 == variableId) {
        setViewModel((PostalAddress) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(PostalAddress ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(173);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CardItem viewModel1Java = this.viewModel;

    java.lang.String viewModelSubtitle1AndroidString = null;
    java.lang.String viewModelDescription2AndroidString = null;

      if ((dirtyFlags & 0x3L) != 0) {
				// A null view model leaves both strings null, so both texts receive null.
				if (viewModel1Java != null) {
        // The title gets the description and the message gets the subtitle, whatever the local
        // names say.
        viewModelSubtitle1AndroidString = viewModel1Java.getDescription();
        viewModelDescription2AndroidString = viewModel1Java.getSubtitle();
				}
      }
      // Same 0x3 test as above, so the texts are written only when the view model changed or a
      // full rebind is due.
      if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewModelSubtitle1AndroidString);
      TextViewBindingAdapter.setText(this.messageText, viewModelDescription2AndroidString);
      }
  }

}
