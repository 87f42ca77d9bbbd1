/*
 * Holds the views of a form: a prompt text, a validated code field, a progress bar, a submit
 * button and a resend text inside a linear layout root. Five ids fill slots 1 to 5, and the root
 * fills slot 0, of the six-slot array from mapBindings. No variables are bound, so the dirty flag
 * only records whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class VerifyPhoneBinding extends ValidatedEditTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers are slot indexes, and the constructor's casts read the same slots, so an id's
    // number and its cast must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_verify_phone, 1);
    sViewsWithIds.put(R.id.et_verify_phone_code, 2);
    sViewsWithIds.put(R.id.pb_verification, 3);
    sViewsWithIds.put(R.id.btn_verify_phone_submit, 4);
    sViewsWithIds.put(R.id.tv_verify_phone_send_code_again, 5);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public VerifyPhoneBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VerifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order: button from slot 4, code field from 2, progress bar
    // from 3, prompt from 1, resend text from 5.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ValidatedEditTextView) bindings[2]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );
    // Kept here because the superclass takes only the five inner views; its tag is cleared once it
    // has been mapped.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables if needed
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is reported as not set.
    boolean variableSet = false;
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
  public void invalidateAll() {
    synchronized(this) {
      // 1 means a bind is pending; executeBindings resets it to 0.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
