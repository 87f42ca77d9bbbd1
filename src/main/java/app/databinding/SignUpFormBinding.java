/*
 * Binds a sign-up form in a RelativeLayout. It holds a title and divider, and a scroll view with
 * validating email, phone and password fields and their labels. Below them sit terms-of-use and
 * marketing-consent check boxes in their rows, a create-account button and a progress bar. With no
 * variables or observable fields, the binding maps 21 slots once and keeps a one-bit dirty flag
 * that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedEditTextView;
import uk.co.patient.rennevo.R;

public class SignUpFormBinding extends ProfileFormBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  
  private final RelativeLayout rootLayout;
  
  private long dirtyFlags = -1L;

  static {
    // This id comes from a library's R class rather than the app's; the other ids all come from
    // the app's R.
    viewsIdMap.put(com.dorsalin.sdk.R.id.title, 1);
    viewsIdMap.put(R.id.divider, 2);
    viewsIdMap.put(R.id.sv, 3);
    viewsIdMap.put(R.id.tv_your_email_label, 4);
    viewsIdMap.put(R.id.vet_email, 5);
    viewsIdMap.put(R.id.tv_phone_label, 6);
    viewsIdMap.put(R.id.vet_phone_number, 7);
    viewsIdMap.put(R.id.tv_we_need_label, 8);
    viewsIdMap.put(R.id.tv_password_label, 9);
    viewsIdMap.put(R.id.vet_password, 10);
    viewsIdMap.put(R.id.tv_password_has_to_contain_label, 11);
    viewsIdMap.put(R.id.vg_terms_of_use, 12);
    viewsIdMap.put(R.id.ch_terms_of_use, 13);
    viewsIdMap.put(R.id.tv_terms_of_use, 14);
    viewsIdMap.put(R.id.vg_marketing_email_consent, 15);
    viewsIdMap.put(R.id.ch_marketing_email_consent, 16);
    viewsIdMap.put(R.id.tv_marketing_email_consent, 17);
    viewsIdMap.put(R.id.vg_button_next, 18);
    viewsIdMap.put(R.id.bt_create_account, 19);
    viewsIdMap.put(R.id.progress_bar, 20);
  }

  public SignUpFormBinding(DataBindingComponent bindingComponent, View root) {
    // 21 is the slot count: the root at 0 and the twenty mapped ids at 1 to 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsIdMap));
  }

  private SignUpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: the button from slot 19 comes first, then the
    // consent check boxes from 16 and 13, and the three validating fields come from slots 5, 10
    // and 7 (email, password, phone). A view type in the layout that no longer matches its cast
    // fails here with ClassCastException.
    super(bindingComponent, root, 0, (Button) bindings[19],(AppCompatCheckBox) bindings[16],(AppCompatCheckBox) bindings[13],(View) bindings[2],(ProgressBar) bindings[20],(ScrollView) bindings[3],(TextView) bindings[1],(TextView) bindings[17],(TextView) bindings[11],(TextView) bindings[9],(TextView) bindings[6],(TextView) bindings[14],(TextView) bindings[8],(TextView) bindings[4],(ValidatedEditTextView) bindings[5],(ValidatedEditTextView) bindings[10],(ValidatedEditTextView) bindings[7],(FrameLayout) bindings[18],(LinearLayout) bindings[15],(LinearLayout) bindings[12]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a rebind, replacing the initial -1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, because the layout declares no variables.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, no change notice can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the flag, and hasPendingBindings then returns
      // false.
      this.dirtyFlags = 0;
    }
  }
}
