/*
 * Binds the three string values of an app.contact.FormField into three validated text inputs, and
 * passes a button, a checkbox, a fourth validated input and a progress bar to the parent binding's
 * constructor. A setter stores the field, marks a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the object's lock and pushes the values into the inputs.
 * The constructor ends with invalidateAll, so the first pass runs even before any field is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class AccountMigrationBinding extends ValidatedFormBinding2 {

  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final LinearLayout rootLayout;

  /**
   * 0x2 marks a new field and 0x4 marks a full rebind; the -1 start value is overwritten by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1;
  public AccountMigrationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AccountMigrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (AppCompatCheckBox) bindings[6]
        , (ValidatedEditTextView) bindings[3]
        , (ValidatedEditTextView) bindings[1]
        , (ValidatedEditTextView) bindings[2]
        , (ValidatedEditTextView) bindings[5]
        , (ProgressBar) bindings[4]
        );
    this.mFirstInput.setTag(null);
    this.mSecondInput.setTag(null);
    this.mThirdInput.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 162 is accepted. A value that is not a FormField throws ClassCastException, and any
    // other id returns false with no change to state.
    if (162 == variableId) {
      setFormField((app.contact.FormField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setFormField(app.contact.FormField FormField) {
    // Null is accepted, and the next pass then calls setText(null) on all three inputs.
    this.mField = FormField;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing the flags in one locked step means a setter called during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String formFieldFirstValue = null;
    String formFieldThirdValue = null;
    String formFieldSecondValue = null;
    app.contact.FormField formField = mField;

    // Mask 0x6 matches a new field (0x2) or a full rebind (0x4); with flags at 0 no input is
    // touched.
    if ((dirtyFlags & 0x6L) != 0) {



        if (formField != null) {
          // read formField.firstValue
          formFieldFirstValue = formField.getFirstValue();
          // read formField.thirdValue
          formFieldThirdValue = formField.getThirdValue();
          // read formField.secondValue
          formFieldSecondValue = formField.getSecondValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mFirstInput.setText(formFieldFirstValue);
      this.mSecondInput.setText(formFieldSecondValue);
      this.mThirdInput.setText(formFieldThirdValue);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb_account_migration, 4);
    sViewsWithIds.put(R.id.et_password, 5);
    sViewsWithIds.put(R.id.ch_marketing_email_consent, 6);
    sViewsWithIds.put(R.id.btn_submit, 7);
  }
}
