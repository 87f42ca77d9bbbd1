/*
 * Concrete binding for a medication card that maps a PrescriptionItem and two Boolean flags onto
 * the card, checkbox, texts and an included header layout. Each setter stores its value, ORs its
 * own dirty bit (enabled 0x2, selected 0x4, item 0x8), reports its variable id and requests a
 * rebind. invalidateAll sets 0x10, which every group in executeBindings also tests, and
 * invalidates the header. executeBindings snapshots and clears the bits under the lock, derives
 * values only for the groups whose bits are set, writes them, then runs the header binding. A
 * change inside the header sets bit 0x1.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import messages.model.PrescriptionItem;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MedicationDetailsBinding2 extends CheckableItemBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

  /**
   * Slot 0 of the mapped views. Its background colour and elevation follow the item's controlled
   * or blocked state.
   */
  private final CardView card;

  /**
   * Slot 1. The header layout is registered as an include under this index.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Visible when the enabled flag is false and hidden when it is true, the reverse of the footer
   * text.
   */
  private final LinearLayout detailsContainer;

  /**
   * Shown only for controlled or blocked items. Its wording depends on isControlled alone.
   */
  private final TextView pendingText;

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1;

  static {
    // Sixteen slots match the count passed to mapBindings. The header layout included under view 1
    // is bound into slot 8.
    INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    INCLUDES.setIncludes(1, new String[] {"card_medication_repeat_dispensing_message"}, new int[] {8}, new int[] {uk.co.patient.rennevo.R.layout.card_medication_repeat_dispensing_message});
    VIEW_IDS = new SparseIntArray();
    // Slots 9 to 15 come from these ids. Slots 2 to 7 are read by the constructor without entries
    // here.
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.medications_details_container, 9);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.iv_drug, 10);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_medication_issued_date, 11);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_medication_quantity, 12);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_medication_duration, 13);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_medication_next_issue, 14);
    VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_medication_review, 15);
  }

  public MedicationDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
  }

  private MedicationDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the header binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (AppCompatCheckBox) bindings[2]
        , (AppCompatImageView) bindings[10]
        , (LinearLayout) bindings[9]
        , (MessageViewModel) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[4]
        );
    this.checkBox.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.detailsContainer = (LinearLayout) bindings[5];
    this.detailsContainer.setTag(null);
    this.pendingText = (TextView) bindings[7];
    this.pendingText.setTag(null);
    // Registers the header as a nested binding so its changes reach onFieldChange as field 0.
    setContainedBinding(this.headerView);
    this.statusText.setTag(null);
    this.titleText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // The header is invalidated too, so a full rebind also refreshes the included layout.
    this.headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return false
    // and change nothing, and a value of the wrong type fails the cast with ClassCastException.
    if (123 == variableId) {
      setSelectedFlag((Boolean) variable);
    }
    else if (150 == variableId) {
      setEnabledFlag((Boolean) variable);
    }
    else if (175 == variableId) {
      setItem((PrescriptionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header also counts, so callers see true until both bindings have run.
    if (this.headerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setSelectedFlag(Boolean selectedFlag) {
    this.mSelectedFlag = selectedFlag;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }

  @Override
  public void setEnabledFlag(Boolean enabledFlag) {
    this.mEnabledFlag = enabledFlag;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(150);
    super.requestRebind();
  }

  @Override
  public void setItem(PrescriptionItem item) {
    this.mItem = item;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderView((MessageViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderView(MessageViewModel HeaderView, int fieldId) {
    // Only fieldId 0 marks bit 0x1. Other field ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a setter that runs during this pass sets
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabledFlag = mEnabledFlag;
    java.lang.Boolean selectedFlag = mSelectedFlag;
    PrescriptionItem item = mItem;

    // 0x12 combines the enabled bit 0x2 with the full-invalidate bit 0x10, so this group is
    // recomputed on either.
    long enabledFlagDirty = dirtyFlags & 0x12L;
    int enabledFlagViewVISIBLEViewGONE;
    int enabledFlagViewGONEViewVISIBLE;
    if (enabledFlagDirty != 0) {
      // safeUnbox maps null to false, so a null enabled flag shows the details container and hides
      // the footer.
      boolean enabledFlagBoolean = ViewDataBinding.safeUnbox(enabledFlag);
      if (enabledFlagDirty != 0) {
        dirtyFlags |= enabledFlagBoolean ? 0x400L : 0x200L;
      }
      enabledFlagViewVISIBLEViewGONE = enabledFlagBoolean ? View.VISIBLE : View.GONE;
      boolean notEnabledFlag = !enabledFlagBoolean;
      if ((dirtyFlags & 0x12L) != 0) {
        dirtyFlags |= notEnabledFlag ? 0x100L : 0x80L;
      }
      enabledFlagViewGONEViewVISIBLE = notEnabledFlag ? View.VISIBLE : View.GONE;
    } else {
      // These zeros are never written when the group is clean, because the setVisibility calls
      // below test the same bits.
      enabledFlagViewGONEViewVISIBLE = 0;
      enabledFlagViewVISIBLEViewGONE = 0;
    }

    // 0x14 pairs the selected bit with 0x10. The result drives only the header's visibility.
    long selectedFlagDirty = dirtyFlags & 0x14L;
    int selectedFlagViewVISIBLEViewGONE;
    if (selectedFlagDirty != 0) {
      // A null selected flag unboxes to false and hides the header.
      boolean selectedFlagBoolean = ViewDataBinding.safeUnbox(selectedFlag);
      if (selectedFlagDirty != 0) {
        dirtyFlags |= selectedFlagBoolean ? 0x1000L : 0x800L;
      }
      if (!selectedFlagBoolean) {
        selectedFlagViewVISIBLEViewGONE = View.GONE;
      } else {
        selectedFlagViewVISIBLEViewGONE = View.VISIBLE;
      }
    } else {
      selectedFlagViewVISIBLEViewGONE = 0;
    }

    // 0x18 pairs the item bit 0x8 with 0x10. The state block below tests the same mask.
    long itemDirty = dirtyFlags & 0x18L;
    java.lang.String textString = null;
    boolean itemIsRequestBlocked;
    boolean itemIsSelected;
    java.lang.String checkBoxDescription;
    java.lang.String pendingTextString;
    java.lang.String footerString;
    java.lang.String detailsString;
    boolean itemIsControlled;
    if (itemDirty != 0) {
      // A null item leaves every text null and every state false. The checkbox is then visible and
      // unchecked, the pending text is hidden, and the card takes its non-controlled colour and
      // elevation.
      if (item != null) {
        textString = item.getInstructions();
        itemIsControlled = item.isControlled();
        footerString = item.getQuantity();
        // isRepeatDispensing feeds the blocked state, which is folded into the controlled state
        // further down.
        itemIsRequestBlocked = item.isRepeatDispensing();
        detailsString = item.getName();
        itemIsSelected = item.isSelected();
      } else {
        footerString = null;
        detailsString = null;
        itemIsSelected = false;
        itemIsControlled = false;
        itemIsRequestBlocked = false;
      }
      if (itemDirty != 0) {
        if (itemIsControlled) {
          dirtyFlags |= 0x10000L | 0x1000000L;
        } else {
          dirtyFlags |= 0x8000L | 0x800000L;
        }
      }
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= itemIsRequestBlocked ? 0x4000000L : 0x2000000L;
      }
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= itemIsSelected ? 0x40L : 0x20L;
      }
      // The string is chosen from isControlled before blocked items are folded in. A blocked item
      // that is not controlled therefore gets the cannot-request string.
      pendingTextString = this.pendingText.getResources()
          .getString(itemIsControlled ? uk.co.patient.rennevo.R.string.text_prescriptions_medication_pending
          : uk.co.patient.rennevo.R.string.text_cannot_request_medication);
      // The checkbox content description follows isSelected, so the selected and unselected states
      // are announced with different wording.
      checkBoxDescription = this.checkBox.getResources()
          .getString(itemIsSelected ? uk.co.patient.rennevo.R.string.text_selected_medication
          : uk.co.patient.rennevo.R.string.text_select_medication);
    } else {
      textString = null;
      checkBoxDescription = null;
      footerString = null;
      detailsString = null;
      pendingTextString = null;
      itemIsSelected = false;
      itemIsControlled = false;
      itemIsRequestBlocked = false;
    }

    long itemStateDirty = dirtyFlags & 0x18L;
    int cardBackgroundColor;
    float cardElevation;
    int checkBoxVisibility;
    int pendingTextVisibility;
    if (itemStateDirty != 0) {
      // the item cannot be requested when it is controlled or blocked
      boolean itemIsControlledOrBlocked;
      if (itemIsControlled) {
        itemIsControlledOrBlocked = true;
      } else {
        itemIsControlledOrBlocked = itemIsRequestBlocked;
      }
      // From here on, itemIsControlled also covers blocked items. Example: with isControlled false
      // and isRepeatDispensing true, the checkbox is GONE, the pending text is VISIBLE, and the
      // card takes the light_gray colour and the no_size elevation.
      if (itemIsRequestBlocked) {
        itemIsControlled = true;
      }
      if (itemStateDirty != 0) {
        dirtyFlags |= itemIsControlledOrBlocked ? 0x400000L : 0x200000L;
      }
      if ((dirtyFlags & 0x18L) != 0) {
        if (itemIsControlled) {
          dirtyFlags |= 0x4000L | 0x40000L | 0x100000L;
        } else {
          dirtyFlags |= 0x2000L | 0x20000L | 0x80000L;
        }
      }
      checkBoxVisibility = itemIsControlledOrBlocked ? View.GONE : View.VISIBLE;
      pendingTextVisibility = itemIsControlled ? View.VISIBLE : View.GONE;
      cardBackgroundColor = ViewDataBinding.getColorFromResource(this.card,
          itemIsControlled ? uk.co.patient.rennevo.R.color.light_gray : uk.co.patient.rennevo.R.color.white);
      cardElevation = itemIsControlled ? this.card.getResources().getDimension(uk.co.patient.rennevo.R.dimen.no_size)
          : this.card.getResources().getDimension(uk.co.patient.rennevo.R.dimen.card_elevation);
    } else {
      cardElevation = 0.0f;
      checkBoxVisibility = 0;
      cardBackgroundColor = 0;
      pendingTextVisibility = 0;
    }

    // All item-derived values are written together, so an item change or a full invalidate
    // refreshes the whole card.
    if ((dirtyFlags & 0x18L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
      this.checkBox.setVisibility(checkBoxVisibility);
      this.card.setCardBackgroundColor(cardBackgroundColor);
      this.card.setCardElevation(cardElevation);
      TextViewBindingAdapter.setText(this.pendingText, pendingTextString);
      this.pendingText.setVisibility(pendingTextVisibility);
      TextViewBindingAdapter.setText(this.statusText, textString);
      TextViewBindingAdapter.setText(this.titleText, detailsString);
      TextViewBindingAdapter.setText(this.footerText, footerString);
      if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
        this.checkBox.setContentDescription(checkBoxDescription);
      }
    }
    // Enabled and disabled swap these two views: enabled shows the footer and hides the details
    // container, and disabled does the reverse.
    if ((0x12L & dirtyFlags) != 0) {
      this.detailsContainer.setVisibility(enabledFlagViewGONEViewVISIBLE);
      this.footerText.setVisibility(enabledFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.headerView.getRoot().setVisibility(selectedFlagViewVISIBLEViewGONE);
    }
    // Runs the header binding after this layout's own views have been written.
    ViewDataBinding.executeBindingsOn(this.headerView);
  }
}
