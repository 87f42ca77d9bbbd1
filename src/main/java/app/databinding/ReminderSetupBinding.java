/*
 * Binds a medication reminder setup screen that is driven by nine Boolean variables. Seven of them
 * each decide whether one CheckedTextView is checked and whether one label is shown; one chooses
 * label15Text's string and one chooses label1Text's colour. Each setter stores its value, ORs one
 * bit into dirtyFlags, notifies observers and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the views whose bit, or the full-rebind bit
 * 0x200, is set. A null variable unboxes to false, so it unchecks its box and hides its label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class ReminderSetupBinding extends SettingsSectionBinding {
  
  private static final IncludedLayouts includes = null;
  
  /**
   * The ids here fill slots 17 to 43; slot 0 (the root) and slots 1 to 16 are not listed, and
   * mapBindings is given 44 slots in all.
   */
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  
  private final LinearLayout rootLayout2;
  
  /**
   * Holds -1 only until the constructor's invalidateAll sets it to 0x200; setters and
   * executeBindings read and write it only inside synchronized(this).
   */
  private long dirtyFlags = -1L;

  static {
    viewsIdMap.put(R.id.top_divider, 17);
    viewsIdMap.put(R.id.pcProgressBar, 18);
    viewsIdMap.put(R.id.medication_content_layout, 19);
    viewsIdMap.put(R.id.tv_medication_name, 20);
    viewsIdMap.put(R.id.tv_dosage, 21);
    viewsIdMap.put(R.id.reminder_divider, 22);
    viewsIdMap.put(R.id.sv_setup_reminder, 23);
    viewsIdMap.put(R.id.tv_scheduler_type_title, 24);
    viewsIdMap.put(R.id.tv_scheduler_type_msg, 25);
    viewsIdMap.put(R.id.select_frequency_container, 26);
    viewsIdMap.put(R.id.iv_pink_arrow, 27);
    viewsIdMap.put(R.id.tv_frequency, 28);
    viewsIdMap.put(R.id.daily_regular_features_container, 29);
    viewsIdMap.put(R.id.tv_time_drop_down_title, 30);
    viewsIdMap.put(R.id.container_dropdown_menu, 31);
    viewsIdMap.put(R.id.tv_interval, 32);
    viewsIdMap.put(R.id.specific_features_container, 33);
    viewsIdMap.put(R.id.day_picker_title, 34);
    viewsIdMap.put(R.id.time_picker_title, 35);
    viewsIdMap.put(R.id.rv_add_time, 36);
    viewsIdMap.put(R.id.add_time_container, 37);
    viewsIdMap.put(R.id.date_picker_title, 38);
    viewsIdMap.put(R.id.add_date_container, 39);
    viewsIdMap.put(R.id.tv_start_date, 40);
    viewsIdMap.put(R.id.button_container, 41);
    viewsIdMap.put(R.id.bottom_divider, 42);
    viewsIdMap.put(R.id.btn_continue, 43);
  }

  public ReminderSetupBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, includes, viewsIdMap));
  }

  private ReminderSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Forty-three views are passed in the parent's parameter order; for example, the first
    // argument is slot 39 (add_date_container), the seven CheckedTextViews come from the even
    // slots 2 to 14, and the labels come from the odd slots 1 to 15 and slot 16.
    super(bindingComponent, root, 0, (LinearLayout) bindings[39],(LinearLayout) bindings[37],(View) bindings[42],(Button) bindings[43],(LinearLayout) bindings[41],(CheckedTextView) bindings[10],(CheckedTextView) bindings[2],(CheckedTextView) bindings[12],(CheckedTextView) bindings[14],(CheckedTextView) bindings[8],(CheckedTextView) bindings[4],(CheckedTextView) bindings[6],(LinearLayout) bindings[31],(LinearLayout) bindings[29],(TextView) bindings[38],(TextView) bindings[34],(ImageView) bindings[27],(ConstraintLayout) bindings[19],(ProgressBar) bindings[18],(View) bindings[22],(RecyclerView) bindings[36],(ConstraintLayout) bindings[26],(LinearLayout) bindings[33],(NestedScrollView) bindings[23],(TextView) bindings[35],(View) bindings[17],(TextView) bindings[16],(TextView) bindings[21],(TextView) bindings[28],(TextView) bindings[11],(TextView) bindings[32],(TextView) bindings[20],(TextView) bindings[3],(TextView) bindings[13],(TextView) bindings[25],(TextView) bindings[24],(TextView) bindings[40],(TextView) bindings[15],(TextView) bindings[9],(TextView) bindings[30],(TextView) bindings[1],(TextView) bindings[5],(TextView) bindings[7]);
    // Clears the tags of the sixteen views that executeBindings updates (seven checks and nine
    // labels), and of the root, once each is held in a field.
    this.headerCheck.setTag(null);
    this.footerCheck.setTag(null);
    this.dividerCheck.setTag(null);
    this.emptyCheck.setTag(null);
    this.progressCheck.setTag(null);
    this.errorCheck.setTag(null);
    this.hintCheck.setTag(null);
    this.rootLayout2 = (LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.label1Text.setTag(null);
    this.label4Text.setTag(null);
    this.label7Text.setTag(null);
    this.label8Text.setTag(null);
    this.label12Text.setTag(null);
    this.label13Text.setTag(null);
    this.label15Text.setTag(null);
    this.label16Text.setTag(null);
    this.label17Text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x200 is part of every group mask in executeBindings, so setting only this bit refreshes
      // all nine view groups on the next pass.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout's variables are set through the typed setters; no BR ids exist.
    return false;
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
    return false;
  }

  @Override
  public void setShowHeader(Boolean ShowHeader) {
    // Writes showFooter and sets 0x2, which is the bit whose 0x202 test in executeBindings uses
    // showFooter to choose label15Text's string.
    this.showFooter = ShowHeader;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    // requestRebind schedules the pass rather than running it, so several setter calls in a row
    // can be served by one executeBindings.
    super.requestRebind();
  }

  @Override
  public void setShowFooter(Boolean ShowFooter) {
    // Writes showCancel with bit 0x40; on the next pass headerCheck takes its value, and
    // label4Text is shown only when it is true.
    this.showCancel = ShowFooter;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setShowDivider(Boolean showDivider) {
    // Writes showDivider with bit 0x20, which drives footerCheck and label7Text.
    this.showDivider = showDivider;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  public void setShowEmptyState(Boolean showEmptyState) {
    // Writes showHeader with bit 0x100, which picks label1Text's colour: medium_gray when true,
    // primary when false or null.
    this.showHeader = showEmptyState;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  public void setShowProgress(Boolean ShowProgress) {
    // Writes showHint with bit 0x8, which drives dividerCheck and label8Text.
    this.showHint = ShowProgress;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(128);
    super.requestRebind();
  }

  @Override
  public void setShowError(Boolean showError) {
    // Writes showSaveButton with bit 0x10, which drives emptyCheck and label12Text.
    this.showSaveButton = showError;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }

  @Override
  public void setShowCancel(Boolean ShowCancel) {
    // Writes showError with bit 0x80, which drives progressCheck and label13Text.
    this.showError = ShowCancel;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public void setShowHint(Boolean ShowHint) {
    // Writes showEmptyState with bit 0x1, which drives errorCheck and label16Text.
    this.showEmptyState = ShowHint;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }

  @Override
  public void setShowSaveButton(Boolean ShowSaveButton) {
    // Writes showProgress with bit 0x4, which drives hintCheck and label17Text.
    this.showProgress = ShowSaveButton;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Each low bit marks one changed variable; 0x200 forces a full rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means that a setter running during the view
      // updates leaves its bit set for a later pass instead of having it erased by this one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each field is read once into a local, so every group in this pass works from the same value
    // even if a setter runs meanwhile.
    java.lang.Boolean showEmptyState = this.showEmptyState;
    java.lang.Boolean showFooter = this.showFooter;
    java.lang.Boolean showProgress = this.showProgress;
    java.lang.Boolean showHint = this.showHint;
    java.lang.Boolean showSaveButton = this.showSaveButton;
    java.lang.Boolean showDivider = this.showDivider;
    java.lang.Boolean showCancel = this.showCancel;
    java.lang.Boolean showError = this.showError;
    java.lang.Boolean showHeader = this.showHeader;
    int androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyState1 = false;
    java.lang.String showFooterJavaLangObjectNullLabel15TextAndroidStringTxtEditLorbeRixLabel15TextAndroidStringTxtSetLorbeRix = null;
    int androidxDatabindingViewDataBindingSafeUnboxShowFooterViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowFooter = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowProgress = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowProgressViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowHint1 = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowHintViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowSaveButton = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowSaveButtonViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowDivider = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowDividerViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowCancel = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowCancelViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowError = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowErrorViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxShowHeaderId0Label1TextColorMediumGrayLabel1TextColorPrimary = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowHeader1 = false;
    // safeUnbox turns null into false; all nine variables are unboxed on every pass, even those
    // whose bit is clear.
    boolean androidxDatabindingViewDataBindingSafeUnboxShowHeader = androidxDatabindingViewDataBindingSafeUnboxShowHeader1 = androidx.databinding.ViewDataBinding.safeUnbox(showHeader);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowError1 = androidxDatabindingViewDataBindingSafeUnboxShowError = androidx.databinding.ViewDataBinding.safeUnbox(showError);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowCancel1 = androidxDatabindingViewDataBindingSafeUnboxShowCancel = androidx.databinding.ViewDataBinding.safeUnbox(showCancel);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowDivider1 = androidxDatabindingViewDataBindingSafeUnboxShowDivider = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowSaveButton1 = androidxDatabindingViewDataBindingSafeUnboxShowSaveButton = androidx.databinding.ViewDataBinding.safeUnbox(showSaveButton);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowProgress1 = androidxDatabindingViewDataBindingSafeUnboxShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowFooter1 = androidxDatabindingViewDataBindingSafeUnboxShowFooter = androidx.databinding.ViewDataBinding.safeUnbox(showFooter);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyState2 = androidxDatabindingViewDataBindingSafeUnboxShowEmptyState1 = androidx.databinding.ViewDataBinding.safeUnbox(showEmptyState);
    boolean androidxDatabindingViewDataBindingSafeUnboxShowHint = androidxDatabindingViewDataBindingSafeUnboxShowHint1 = androidx.databinding.ViewDataBinding.safeUnbox(showHint);
    // Mask 0x300 is showHeader's bit 0x100 plus the full-rebind bit 0x200; each group below
    // follows the same pattern with its own low bit.
    if((dirtyFlags & 0x300L) != 0) {
      if((dirtyFlags & 0x300L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowHeader1) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
      // Example: after setShowEmptyState(true), dirtyFlags is 0x100, 0x300 matches and the colour
      // resolves to medium_gray; with false or null it resolves to primary.
      androidxDatabindingViewDataBindingSafeUnboxShowHeaderId0Label1TextColorMediumGrayLabel1TextColorPrimary = androidxDatabindingViewDataBindingSafeUnboxShowHeader ? androidx.databinding.ViewDataBinding.getColorFromResource(this.label1Text, R.color.medium_gray) : androidx.databinding.ViewDataBinding.getColorFromResource(this.label1Text, R.color.primary);
    }
    if((dirtyFlags & 0x280L) != 0) {
      if((dirtyFlags & 0x280L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowError1) {
          dirtyFlags |= 0x2000000L;
        }
        else {
          dirtyFlags |= 0x1000000L;
        }
      }
      // VISIBLE when true and GONE otherwise, so a hidden label takes no layout space.
      androidxDatabindingViewDataBindingSafeUnboxShowErrorViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowError ? View.VISIBLE : View.GONE;
    }
    if((dirtyFlags & 0x240L) != 0) {
      if((dirtyFlags & 0x240L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowCancel1) {
          dirtyFlags |= 0x800000L;
        }
        else {
          dirtyFlags |= 0x400000L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxShowCancelViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowCancel ? View.VISIBLE : View.GONE;
    }
    if((dirtyFlags & 0x220L) != 0) {
      if((dirtyFlags & 0x220L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowDivider1) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxShowDividerViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowDivider ? View.VISIBLE : View.GONE;
    }
    if((dirtyFlags & 0x210L) != 0) {
      if((dirtyFlags & 0x210L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowSaveButton1) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxShowSaveButtonViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowSaveButton ? View.VISIBLE : View.GONE;
    }
    if((dirtyFlags & 0x208L) != 0) {
      if((dirtyFlags & 0x208L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowHint) {
          dirtyFlags |= 0x20000L;
        }
        else {
          dirtyFlags |= 0x10000L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxShowHintViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowHint1 ? View.VISIBLE : View.GONE;
    }
    if((dirtyFlags & 0x204L) != 0) {
      if((dirtyFlags & 0x204L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowProgress1) {
          dirtyFlags |= 0x200000L;
        }
        else {
          dirtyFlags |= 0x100000L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxShowProgressViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowProgress ? View.VISIBLE : View.GONE;
    }
    if((dirtyFlags & 0x202L) != 0) {
      if((dirtyFlags & 0x202L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowFooter1) {
          dirtyFlags |= 0x80000L;
        }
        else {
          dirtyFlags |= 0x40000L;
        }
      }
      // Both strings are read from label15Text's resources each time this group runs:
      // txt_edit_meds_reminder when showFooter is true, txt_set_meds_reminder when it is false or
      // null.
      java.lang.String castStringshowFooter = null;
      if(androidxDatabindingViewDataBindingSafeUnboxShowFooter) {
        castStringshowFooter = this.label15Text.getResources().getString(R.string.txt_edit_meds_reminder);
      }
      else {
        castStringshowFooter = this.label15Text.getResources().getString(R.string.txt_set_meds_reminder);
      }
      showFooterJavaLangObjectNullLabel15TextAndroidStringTxtEditLorbeRixLabel15TextAndroidStringTxtSetLorbeRix = castStringshowFooter;
    }
    if((dirtyFlags & 0x201L) != 0) {
      if((dirtyFlags & 0x201L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowEmptyState2) {
          dirtyFlags |= 0x8000000L;
        }
        else {
          dirtyFlags |= 0x4000000L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = androidxDatabindingViewDataBindingSafeUnboxShowEmptyState1 ? View.VISIBLE : View.GONE;
    }
    // Values are all computed before any view is changed, and each view is then set under the same
    // mask that computed its value, so a view is touched only when its variable changed or a full
    // rebind is pending. Example: after setShowDivider(null), dirtyFlags is 0x20, so only the
    // 0x220 blocks run: footerCheck is unchecked and label7Text becomes GONE, and every other view
    // keeps its state.
    if((dirtyFlags & 0x280L) != 0) {
      this.progressCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxShowError);
      this.label13Text.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowErrorViewVISIBLEViewGONE);
    }
    if((dirtyFlags & 0x240L) != 0) {
      this.headerCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxShowCancel);
      this.label4Text.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCancelViewVISIBLEViewGONE);
    }
    if((dirtyFlags & 0x220L) != 0) {
      this.footerCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxShowDivider);
      this.label7Text.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowDividerViewVISIBLEViewGONE);
    }
    if((dirtyFlags & 0x210L) != 0) {
      this.emptyCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxShowSaveButton);
      this.label12Text.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSaveButtonViewVISIBLEViewGONE);
    }
    if((dirtyFlags & 0x208L) != 0) {
      this.dividerCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxShowHint);
      this.label8Text.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowHintViewVISIBLEViewGONE);
    }
    if((dirtyFlags & 0x204L) != 0) {
      this.hintCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxShowProgress);
      this.label17Text.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowProgressViewVISIBLEViewGONE);
    }
    if((dirtyFlags & 0x201L) != 0) {
      this.errorCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxShowEmptyState1);
      this.label16Text.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowEmptyState);
    }
    if((dirtyFlags & 0x202L) != 0) {
      TextViewBindingAdapter.setText(this.label15Text, showFooterJavaLangObjectNullLabel15TextAndroidStringTxtEditLorbeRixLabel15TextAndroidStringTxtSetLorbeRix);
    }
    if((dirtyFlags & 0x300L) != 0) {
      // setTextColor receives the colour int resolved from the resource, not the resource id.
      this.label1Text.setTextColor(androidxDatabindingViewDataBindingSafeUnboxShowHeaderId0Label1TextColorMediumGrayLabel1TextColorPrimary);
    }
  }
}
