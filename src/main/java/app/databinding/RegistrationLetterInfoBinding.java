/*
 * Binds a patientName string to an information sheet that shows one of two content groups. When
 * the string equals the value of NavigationTargets.LinkageTypes.DEFAULT, emailContainer is shown,
 * notesContainer is hidden and nhsLabel gets the NHS more-info text. Any other value does the
 * reverse and uses the registration-letter text. setPatientName marks bit 1 and schedules a
 * rebind, invalidateAll marks bit 2, and executeBindings applies all three outputs when either bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model6.NavigationTargets;
import uk.co.patient.rennevo.R;

public class RegistrationLetterInfoBinding extends PatientDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    // The 23 views without expressions are found by id into slots 4 to 26. Slots 1 to 3 are the
    // tagged label and containers, and slot 0 is the root.
    viewIdMap.put(R.id.img_close, 4);
    viewIdMap.put(R.id.contentContainer, 5);
    viewIdMap.put(R.id.top_divider, 6);
    viewIdMap.put(R.id.sv_more_info, 7);
    viewIdMap.put(R.id.tv_register_letter_title, 8);
    viewIdMap.put(R.id.tv_no_registration_letter_more_info_1, 9);
    viewIdMap.put(R.id.tv_no_registration_letter_more_info_2, 10);
    viewIdMap.put(R.id.tv_no_registration_letter_more_info_3, 11);
    viewIdMap.put(R.id.tv_register_letter_title2, 12);
    viewIdMap.put(R.id.tv_no_registration_letter_more_contain, 13);
    viewIdMap.put(R.id.tv_msg1, 14);
    viewIdMap.put(R.id.tv_msg2, 15);
    viewIdMap.put(R.id.tv_msg3, 16);
    viewIdMap.put(R.id.tv_footer_msg, 17);

    viewIdMap.put(R.id.tv_nhs_title, 18);
    viewIdMap.put(R.id.tv_nhs_more_info_1, 19);
    viewIdMap.put(R.id.tv_nhs_more_info_2, 20);
    viewIdMap.put(R.id.tv_nhs_title2, 21);
    viewIdMap.put(R.id.tv_nhs_more_info_3, 22);
    viewIdMap.put(R.id.tv_nhs_privacy, 23);

    viewIdMap.put(R.id.btn_layout, 24);
    viewIdMap.put(R.id.bottom_divider, 25);
    viewIdMap.put(R.id.btn_close, 26);
  }

  public RegistrationLetterInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewIdMap));
  }

  private RegistrationLetterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass's parameter list, so a view's position here says nothing
    // about its slot index.
    super(bindingComponent, root, 0, (View) bindings[25], (Button) bindings[26],
        (LinearLayout) bindings[24], (LinearLayout) bindings[5], (AppCompatImageView) bindings[4],
        (LinearLayout) bindings[3], (LinearLayout) bindings[2], (NestedScrollView) bindings[7],
        (View) bindings[6], (TextView) bindings[17], (TextView) bindings[14],
        (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[1], (TextView) bindings[19],
        (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[18],
        (TextView) bindings[21], (TextView) bindings[13], (TextView) bindings[9],
        (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[12]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emailContainer.setTag(null);
    this.notesContainer.setTag(null);
    this.nhsLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // The field is read once into a local, so the whole pass works from one value.
    String patientName = this.patientName;
    boolean isNhsNumberLogin = false;
    boolean isEmailLogin = false;
    String tvText = null;

    if ((l & 3L) != 0L) {
      // ObjectsCompat.equals accepts a null patientName without throwing.
      isNhsNumberLogin = ObjectsCompat.equals(patientName, NavigationTargets.LinkageTypes.DEFAULT.getValue());

      if ((l & 3L) != 0L) {
        if (isNhsNumberLogin) {
          l |= 8L | 0x20L;
          l |= 128L;
        } else {
          l |= 4L | 0x10L;
          l |= 64L;
        }
      }

      // This is always the negation of the first flag, so exactly one of the two containers is
      // visible after a pass.
      isEmailLogin = isNhsNumberLogin ? false : true;
      tvText = isNhsNumberLogin ? this.nhsLabel.getResources().getString(R.string.nhs_more_info_about_tile) :
          this.nhsLabel.getResources().getString(R.string.registration_letter_more_info_about_tile);
    }

    if ((l & 3L) != 0L) {
      // GONE rather than INVISIBLE, so the hidden container takes no layout space.
      this.emailContainer.setVisibility(isNhsNumberLogin ? View.VISIBLE : View.GONE);
      this.notesContainer.setVisibility(isEmailLogin ? View.VISIBLE : View.GONE);

      TextViewBindingAdapter.setText(this.nhsLabel, tvText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 186 is the patientName variable id; any other id returns false and leaves the state
    // untouched.
    if (186 == variableId) {
      setPatientName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 alone passes the 3 mask, so the first pass after construction sets visibility and
      // text even if no name was ever set.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setPatientName(String patientName) {
    // The name is stored before bit 1 is set, so the scheduled pass sees the new name.
    this.patientName = patientName;

    synchronized (this) {
      this.dirtyFlags |= 1L;
    }

    notifyPropertyChanged(186);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
