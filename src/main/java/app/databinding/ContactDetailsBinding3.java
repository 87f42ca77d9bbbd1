/*
 * Binds a contact card layout to two variables, a PaymentRecord and a name string. Each setter
 * stores its value, sets a dirty bit under the object lock, fires a property change and requests a
 * rebind. executeBindings later snapshots and clears those bits, writes the record's account
 * holder, address lines and telephone into text views, and hides views whose value is null or
 * empty. The constructor maps the inflated views into slots, hands most of them to the superclass,
 * clears their tags and calls invalidateAll so the first pass binds everything.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contact.PaymentRecord;
import uk.co.patient.rennevo.R;

public class ContactDetailsBinding3 extends PractitionerBinding {
  private static final ViewDataBinding.IncludedLayouts tagKeyIds = null;

  /**
   * Ties six views, found by their layout ids, to slots 10 to 15 of the 16-slot bindings array;
   * the private constructor casts each slot by that fixed index.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_title, 10);
    viewIdMap.put(R.id.divider, 11);
    viewIdMap.put(R.id.pb_contact_details, 12);
    viewIdMap.put(R.id.edit_container, 13);
    viewIdMap.put(R.id.btn_contact_details_edit, 14);
    viewIdMap.put(R.id.iv_info_sex, 15);
  }

  private final ConstraintLayout contactCard;

  private final TextView nameText;

  private final LinearLayout detailsContainer;

  private final TextView addressText;

  private final TextView phoneText;

  private final TextView addressLine2Text;

  private final TextView dobText;

  // bit 0x1: practitioner, bit 0x2: name, bit 0x4: invalidate all
  private long dirtyFlags = -1;

  public ContactDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, tagKeyIds, viewIdMap));
  }

  /**
   * The record is stored before bit 0x1 is set, so the rebind that follows sees the new value. Bit
   * 0x1 makes executeBindings redo every record-driven text and visibility. 28 is the id that
   * setVariable routes to this setter.
   */
  @Override
  public void setPractitioner(PaymentRecord practitioner) {
    this.practitioner = practitioner;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  /**
   * Same sequence as setPractitioner, but with bit 0x2 and id 215; only primaryText depends on
   * this bit.
   */
  @Override
  public void setName(String name) {
    this.name = name;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }

  /**
   * Example: after invalidateAll the flags are 4, so both the 0x5 test and the 0x6 test pass and
   * every view is written. After only setName the flags are 2, so only primaryText changes.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a setter running during this pass
    // marks bits that survive for the next pass, instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PaymentRecord practitioner = this.practitioner;
    java.lang.String name = this.name;
    java.lang.String practitionerAccountHolder = null;
    java.lang.String practitionerTelephone = null;
    java.lang.String practitionerAddressLine1 = null;
    java.lang.String practitionerAddressLine2 = null;
    int practitionerAccountHolderAndroidIntEmptyPractitionerAccountHolder = 0;
    boolean practitionerAccountHolderEmpty = false;
    boolean practitionerAddressLine1Empty = false;
    int practitionerDetailsContainerAndroidIntEmptyPractitionerAddressLine1 = 0;
    boolean practitionerTelephoneEmpty = false;
    int practitionerTelephoneAndroidIntEmptyPractitionerTelephone = 0;
    boolean practitionerAddressLine2Empty = false;
    int practitionerAddressLine2AndroidIntEmptyPractitionerAddressLine2 = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null record leaves all four strings null, which isEmpty treats as empty, so every
      // record-driven view is hidden and gets null text.
      if (practitioner != null) {
        practitionerAccountHolder = practitioner.getAccountHolder();
        practitionerAddressLine1 = practitioner.getAddressLine1();
        practitionerTelephone = practitioner.getTelephone();
        practitionerAddressLine2 = practitioner.getAddressLine2();
      }

      // isEmpty is true for both null and a zero-length string, so an empty address line hides its
      // views just like a missing one.
      practitionerAccountHolderEmpty = TextUtils.isEmpty(practitionerAccountHolder);
      practitionerAddressLine1Empty = TextUtils.isEmpty(practitionerAddressLine1);
      practitionerTelephoneEmpty = TextUtils.isEmpty(practitionerTelephone);
      practitionerAddressLine2Empty = TextUtils.isEmpty(practitionerAddressLine2);
      if ((dirtyFlags & 0x5L) != 0) {
        if (practitionerAccountHolderEmpty) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }

      if ((dirtyFlags & 0x5L) != 0) {
        if (practitionerAddressLine1Empty) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      if ((dirtyFlags & 0x5L) != 0) {
        if (practitionerTelephoneEmpty) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }

      if ((dirtyFlags & 0x5L) != 0) {
        if (practitionerAddressLine2Empty) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }

      // empty values hide their views
      practitionerAccountHolderAndroidIntEmptyPractitionerAccountHolder = practitionerAccountHolderEmpty ? View.GONE : View.VISIBLE;
      practitionerDetailsContainerAndroidIntEmptyPractitionerAddressLine1 = practitionerAddressLine1Empty ? View.GONE : View.VISIBLE;
      practitionerTelephoneAndroidIntEmptyPractitionerTelephone = practitionerTelephoneEmpty ? View.GONE : View.VISIBLE;
      practitionerAddressLine2AndroidIntEmptyPractitionerAddressLine2 = practitionerAddressLine2Empty ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      nameText.setVisibility(practitionerAccountHolderAndroidIntEmptyPractitionerAccountHolder);
      detailsContainer.setVisibility(practitionerDetailsContainerAndroidIntEmptyPractitionerAddressLine1);
      TextViewBindingAdapter.setText(this.addressText, practitionerAddressLine1);
      this.addressText.setVisibility(practitionerDetailsContainerAndroidIntEmptyPractitionerAddressLine1);
      this.phoneText.setVisibility(practitionerAddressLine2AndroidIntEmptyPractitionerAddressLine2);
      TextViewBindingAdapter.setText(this.addressLine2Text, practitionerAddressLine2);
      this.addressLine2Text.setVisibility(practitionerAddressLine2AndroidIntEmptyPractitionerAddressLine2);
      this.dobText.setVisibility(practitionerTelephoneAndroidIntEmptyPractitionerTelephone);
      TextViewBindingAdapter.setText(this.secondaryText, practitionerAccountHolder);
      this.secondaryText.setVisibility(practitionerAccountHolderAndroidIntEmptyPractitionerAccountHolder);
      TextViewBindingAdapter.setText(this.detailText, practitionerTelephone);
      this.detailText.setVisibility(practitionerTelephoneAndroidIntEmptyPractitionerTelephone);
    }
    // Bit 0x2 or the invalidate-all bit 0x4 rewrites primaryText from name; name is not checked
    // for null before it is passed on.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.primaryText, name);
    }
  }

  /**
   * Ids 28 and 215 go to the typed setters, where a value of the wrong type fails the cast with
   * ClassCastException; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (28 == variableId) {
      setPractitioner((PaymentRecord) variable);
    }
    else if (215 == variableId) {
      setName((String) variable);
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
   * Replaces the flags with 4 rather than ORing it in; 4 is accepted by both tests in
   * executeBindings, so the next pass rewrites every view.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  /**
   * Slots 1, 3 and 9 to 15 go to the superclass; slots 0, 2 and 4 to 8 stay in this class's
   * fields. invalidateAll comes last, so the first bind sees every field assigned.
   */
  private ContactDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[14]
        , (View) bindings[11]
        , (LinearLayout) bindings[13]
        , (AppCompatImageView) bindings[15]
        , (ProgressBar) bindings[12]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        );
    this.contactCard = (ConstraintLayout) bindings[0];
    this.contactCard.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.detailsContainer = (LinearLayout) bindings[4];
    this.detailsContainer.setTag(null);
    this.addressText = (TextView) bindings[5];
    this.addressText.setTag(null);
    this.phoneText = (TextView) bindings[6];
    this.phoneText.setTag(null);
    this.addressLine2Text = (TextView) bindings[7];
    this.addressLine2Text.setTag(null);
    this.dobText = (TextView) bindings[8];
    this.dobText.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The local field count passed up is 0, so no observable field is registered and this always
   * reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
