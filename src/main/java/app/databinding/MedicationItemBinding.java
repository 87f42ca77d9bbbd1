/*
 * Binds a card item to a ContactDetails2 value, showing its mobile in titleText, its phone in
 * primaryText and its email in tertiaryText. setItem stores the value, sets a dirty bit and
 * requests a rebind; executeBindings snapshots and clears the flags, then writes the three texts.
 * A null mobile, including the case of a null item, shows the text_not_issued string resource in
 * titleText instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking3.ContactDetails2;
import uk.co.patient.rennevo.R;

public class MedicationItemBinding extends LocationItemBinding {
  private static final ViewDataBinding.IncludedLayouts tagKeyIds = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 4 and 5 of the six-slot bindings array are found by these layout ids; the private
    // constructor reads all six slots by fixed index.
    viewIdMap.put(R.id.tv_medication_instructions_title, 4);
    viewIdMap.put(R.id.iv_item_info, 5);
  }

  // bit 0x1: item, bit 0x2: invalidate all
  private long dirtyFlags = -1;

  public MedicationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, tagKeyIds, viewIdMap));
  }

  /**
   * Bit 0x1 alone is enough for executeBindings to rewrite all three texts; 158 is the id that
   * setVariable routes here.
   */
  @Override
  public void setItem(ContactDetails2 item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(158);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContactDetails2 contactDetails = this.item;
    java.lang.String contactDetailsPhone = null;
    java.lang.String contactDetailsEmail = null;
    java.lang.String contactDetailsMobile = null;
    java.lang.String titleTextAndroidStringTextNotIssuedContactDetailsMobile = null;
    boolean contactDetailsMobileNull = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (contactDetails != null) {
        contactDetailsEmail = contactDetails.getEmail();
        contactDetailsMobile = contactDetails.getMobile();
        contactDetailsPhone = contactDetails.getPhone();
      }

      // Only a null mobile falls back to the resource string; an empty string is not null, so it
      // is shown as blank text.
      contactDetailsMobileNull = (contactDetailsMobile) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (contactDetailsMobileNull) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: getMobile returning null gives the text_not_issued string read through
      // titleText's Resources, while a returned number string is shown unchanged.
      titleTextAndroidStringTextNotIssuedContactDetailsMobile = contactDetailsMobileNull ? titleText.getResources().getString(R.string.text_not_issued) : contactDetailsMobile;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringTextNotIssuedContactDetailsMobile);
      TextViewBindingAdapter.setText(this.primaryText, contactDetailsPhone);
      TextViewBindingAdapter.setText(this.tertiaryText, contactDetailsEmail);
    }
  }

  /**
   * Accepts only id 158, casting the value to ContactDetails2 before calling setItem; any other id
   * returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (158 == variableId) {
      setItem((ContactDetails2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the flags to 2, which passes the 0x3 tests in executeBindings, so the next pass rewrites
   * every text.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * Each slot is cast to the type the superclass parameter expects; afterwards the bound views'
   * tags are cleared, the root is tied to this binding, and a full first pass is requested.
   */
  private MedicationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (CardView) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.card.setTag(null);
    this.titleText.setTag(null);
    this.primaryText.setTag(null);
    this.tertiaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
