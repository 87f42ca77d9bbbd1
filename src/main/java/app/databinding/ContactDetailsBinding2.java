/*
 * Shows a record's address, telephone and bank account details, plus a separate message string, in
 * a scrollable layout of paired label and value views. setPractice and setMessage, or setVariable
 * with ids 28 and 215, store the value, set dirty bit 0x1 or 0x2 and request a rebind;
 * invalidateAll sets 0x4. executeBindings reads the record once, hides each label and value pair
 * whose string is empty, picks the heading text and works out two direct-debit panels. It writes
 * those views only when 0x1 or 0x4 is set, while the message view depends on 0x2 or 0x4.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactDetailsBinding2 extends PracticeInfoBinding {

  
  /**
   * With no included layouts, mapBindings resolves only the root, the tagged views and the ids
   * listed in sViewsWithIds.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * The root LinearLayout from slot 0; beyond clearing its tag, nothing is bound to it.
   */
  private final LinearLayout rootLayout;
  
  /**
   * Shows the message variable, written under bit 0x2 or 0x4 independently of the record.
   */
  private final TextView messageView;
  
  private final TextView addressLine2View;
  
  private final TextView countryLabelView;
  
  private final TextView descriptionLabelView;
  
  private final LinearLayout descriptionContainer;
  
  private final TextView sortCodeLabelView;
  
  private final TextView ibanLabelView;
  
  /**
   * Visible only when the record has direct debit and isAuthorised is true.
   */
  private final LinearLayout authorisedContainer;
  
  private final TextView bicLabelView;
  
  private final TextView accountNumberLabelView;
  
  private final TextView paymentReferenceLabelView;
  
  private final TextView paymentReferenceView;
  
  private final TextView telephoneLabelView;
  
  private final TextView cityLabelView;
  
  /**
   * Its visibility is not set here; its text is one of two string resources picked by
   * isAuthorised.
   */
  private final TextView headingView;
  
  private final TextView postcodeLabelView;
  
  private final TextView countyLabelView;
  
  private final TextView accountHolderLabelView;
  
  private final LinearLayout addressLine1Container;
  
  private final TextView addressLine1View;
  
  private final TextView addressLine2LabelView;

  /**
   * Bits 0x1, 0x2 and 0x4 mark the record, the message and a full rebind. The higher bits are set
   * only on the local copy inside executeBindings.
   */
  private long dirtyFlags = -1;
  public ContactDetailsBinding2(DataBindingComponent bindingComponent, View root) {
    // There are 38 slots: views in slots 34 to 37 are found by id through sViewsWithIds, and the
    // rest by layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private ContactDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor takes sixteen views in its own parameter order, not slot order, so
    // each cast must match the parameter it feeds.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[37]
        , (ProgressBar) bindings[34]
        , (TextView) bindings[14]
        , (TextView) bindings[36]
        , (TextView) bindings[29]
        , (TextView) bindings[33]
        , (TextView) bindings[17]
        , (TextView) bindings[31]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[27]
        , (TextView) bindings[19]
        , (TextView) bindings[23]
        , (TextView) bindings[21]
        , (ScrollView) bindings[35]
        );
    // Views bound below have their layout tags cleared once mapBindings has put them in slots.
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView = (TextView) bindings[1];
    this.messageView.setTag(null);
    this.addressLine2View = (TextView) bindings[10];
    this.addressLine2View.setTag(null);
    this.countryLabelView = (TextView) bindings[11];
    this.countryLabelView.setTag(null);
    this.descriptionLabelView = (TextView) bindings[13];
    this.descriptionLabelView.setTag(null);
    this.descriptionContainer = (LinearLayout) bindings[15];
    this.descriptionContainer.setTag(null);
    this.sortCodeLabelView = (TextView) bindings[16];
    this.sortCodeLabelView.setTag(null);
    this.ibanLabelView = (TextView) bindings[18];
    this.ibanLabelView.setTag(null);
    this.authorisedContainer = (LinearLayout) bindings[2];
    this.authorisedContainer.setTag(null);
    this.bicLabelView = (TextView) bindings[20];
    this.bicLabelView.setTag(null);
    this.accountNumberLabelView = (TextView) bindings[22];
    this.accountNumberLabelView.setTag(null);
    this.paymentReferenceLabelView = (TextView) bindings[24];
    this.paymentReferenceLabelView.setTag(null);
    this.paymentReferenceView = (TextView) bindings[25];
    this.paymentReferenceView.setTag(null);
    this.telephoneLabelView = (TextView) bindings[26];
    this.telephoneLabelView.setTag(null);
    this.cityLabelView = (TextView) bindings[28];
    this.cityLabelView.setTag(null);
    this.headingView = (TextView) bindings[3];
    this.headingView.setTag(null);
    this.postcodeLabelView = (TextView) bindings[30];
    this.postcodeLabelView.setTag(null);
    this.countyLabelView = (TextView) bindings[32];
    this.countyLabelView.setTag(null);
    this.accountHolderLabelView = (TextView) bindings[5];
    this.accountHolderLabelView.setTag(null);
    this.addressLine1Container = (LinearLayout) bindings[7];
    this.addressLine1Container.setTag(null);
    this.addressLine1View = (TextView) bindings[8];
    this.addressLine1View.setTag(null);
    this.addressLine2LabelView = (TextView) bindings[9];
    this.addressLine2LabelView.setTag(null);
    // These parent fields are the value views whose text and visibility executeBindings sets from
    // the record's strings.
    this.textOne.setTag(null);
    this.textThree.setTag(null);
    this.textFour.setTag(null);
    this.textFive.setTag(null);
    this.textSix.setTag(null);
    this.textSeven.setTag(null);
    this.textEight.setTag(null);
    this.textNine.setTag(null);
    this.textTen.setTag(null);
    this.textEleven.setTag(null);
    this.textTwelve.setTag(null);
    setRootTag(root);
    // Forces the first pass, so the views start out matching a null record and a null message.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 rather than OR-ing it replaces any pending bits, since 0x4 alone matches
        // both the 0x5 and 0x6 masks.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 28 expects a PaymentRecord and id 215 a String. A value of the wrong type throws
    // ClassCastException, and any other id returns false with no change to state.
    if (28 == variableId) {
      setPractice((app.contact.PaymentRecord) variable);
    }
    else if (215 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the -1 start value, counts as pending until executeBindings
        // clears it.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setPractice(app.contact.PaymentRecord Practice) {
    // Stores the record before marking bit 0x1, so the requested pass sees it;
    // notifyPropertyChanged then reports id 28 to this binding's listeners.
    this.mPractice = Practice;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setMessage(String Message) {
    // Bit 0x2 on its own rebinds only the message view, because the record block needs 0x1 or 0x4.
    this.mMessage = Message;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock; the branch bits OR-ed in below live only in
    // this copy and are gone after the pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String practiceCountry = null;
    String practiceTelephone = null;
    String practiceAddressLine2 = null;
    String practiceSortCode = null;
    String practiceAccountNumber = null;
    String practiceCounty = null;
    String practicePostcode = null;
    boolean practiceHasDirectDebit = false;
    boolean practiceIsDirectDebitAuthorised = false;
    int practiceAddressLine2Visibility21 = 0;
    // Visibility locals default to 0, which equals View.VISIBLE. They keep that value only when
    // the 0x5 block is skipped, and in that case they are not applied.
    int practiceCountyVisibility1 = 0;
    int practiceSortCode_Practice_Visibility10 = 0;
    String practiceBic = null;
    String practiceAddressLine1 = null;
    int practiceBicVisibility11 = 0;
    int practiceTelephoneVisibility12 = 0;
    int practiceCountryVisibility13 = 0;
    int practiceDescriptionVisibility15 = 0;
    int practiceDescriptionEmptyVisibility = 0;
    int practiceAccountNumberVisibility16 = 0;
    String practiceAccountHolder = null;
    int practicePostcodeVisibility5 = 0;
    String practiceIban = null;
    int practiceIban_Practice_Visibility17 = 0;
    String practiceCity = null;
    int practiceAddressLine1Visibility18 = 0;
    int practiceCityVisibility19 = 0;
    String practiceDescription = null;
    String practiceIsDirectDebitAuthorised_Practice_Pending_NotAuthorised = null;
    int practiceAccountHolderVisibility7 = 0;
    int practiceAuthorisedVisibility = 0;
    String practicePaymentReference = null;
    int practicePaymentReferenceVisibility = 0;
    boolean practiceAwaitingAuthorisation = false;
    int practiceAwaitingAuthorisationVisibility = 0;
    // Each variable is read once into a local, so a setter called during the pass cannot swap the
    // record or the message halfway through.
    app.contact.PaymentRecord practice = mPractice;
    String message = mMessage;

    // Mask 0x5 matches a record change (0x1) or a full rebind (0x4). A message-only change (0x2)
    // skips all record work and leaves the record views as they were.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null record leaves every string null and both booleans false. All field labels and
        // values are then hidden, the description container is shown, and the heading uses the
        // text_contact_details_title_not_pending string.
        if (practice != null) {
          // read practice.isDirectDebit()
          practiceHasDirectDebit = practice.isDirectDebit();
          // read practice.accountHolder
          practiceAccountHolder = practice.getAccountHolder();
          // read practice.addressLine1
          practiceAddressLine1 = practice.getAddressLine1();
          // read practice.sortCode
          practiceSortCode = practice.getSortCode();
          // read practice.county
          practiceCounty = practice.getCounty();
          // read practice.bic
          practiceBic = practice.getBic();
          // read practice.telephone
          practiceTelephone = practice.getTelephone();
          // read practice.addressLine2
          practiceAddressLine2 = practice.getAddressLine2();
          // read practice.description
          practiceDescription = practice.getDescription();
          // read practice.country
          practiceCountry = practice.getCountry();
          // read practice.paymentReference
          practicePaymentReference = practice.getPaymentReference();
          // read practice.isAuthorised()
          practiceIsDirectDebitAuthorised = practice.isAuthorised();
          // read practice.postcode
          practicePostcode = practice.getPostcode();
          // read practice.iban
          practiceIban = practice.getIban();
          // read practice.city
          practiceCity = practice.getCity();
          // read practice.accountNumber
          practiceAccountNumber = practice.getAccountNumber();
        }
        // each condition marks the branch it took in the local dirty flags
        if ((dirtyFlags & 0x5L) != 0) {
          // Bit 0x400 records that the record has direct debit; it is the only branch bit in this
          // method that is tested again, and it decides whether awaiting authorisation is
          // computed.
          if (practiceHasDirectDebit) {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x100000L;
          }
          else {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x80000L;
          }
        }
        // This pair and the branch bits set below are not read again, so they do not affect any
        // view.
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceIsDirectDebitAuthorised) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }

        // TextUtils.isEmpty treats both null and a zero-length string as empty; a string of spaces
        // counts as present and stays visible.
        boolean practiceAccountHolderEmpty = TextUtils.isEmpty(practiceAccountHolder);
        boolean practiceAddressLine1Empty = TextUtils.isEmpty(practiceAddressLine1);
        boolean practiceSortCodeEmpty = TextUtils.isEmpty(practiceSortCode);
        boolean practiceCountyEmpty = TextUtils.isEmpty(practiceCounty);
        boolean practiceBicEmpty = TextUtils.isEmpty(practiceBic);
        boolean practiceTelephoneEmpty = TextUtils.isEmpty(practiceTelephone);
        boolean practiceAddressLine2Empty = TextUtils.isEmpty(practiceAddressLine2);
        boolean practiceDescriptionEmpty = TextUtils.isEmpty(practiceDescription);
        boolean practiceCountryEmpty = TextUtils.isEmpty(practiceCountry);
        boolean practicePaymentReferenceEmpty = TextUtils.isEmpty(practicePaymentReference);
        // The heading is chosen from the raw isAuthorised value before that value is cleared for
        // records without direct debit further down. So a record with isAuthorised true but no
        // direct debit still gets the text_contact_details_title_pending string.
        practiceIsDirectDebitAuthorised_Practice_Pending_NotAuthorised = this.headingView.getResources()
            .getString(practiceIsDirectDebitAuthorised
                ? uk.co.patient.rennevo.R.string.text_contact_details_title_pending
                : uk.co.patient.rennevo.R.string.text_contact_details_title_not_pending);
        boolean practicePostcodeEmpty = TextUtils.isEmpty(practicePostcode);
        boolean practiceIbanEmpty = TextUtils.isEmpty(practiceIban);
        boolean practiceCityEmpty = TextUtils.isEmpty(practiceCity);
        boolean practiceAccountNumberEmpty = TextUtils.isEmpty(practiceAccountNumber);
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceAccountHolderEmpty) {
                dirtyFlags |= 0x40000000L;
          }
          else {
                dirtyFlags |= 0x20000000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceAddressLine1Empty) {
                dirtyFlags |= 0x400000L;
          }
          else {
                dirtyFlags |= 0x200000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceSortCodeEmpty) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceCountyEmpty) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceBicEmpty) {
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceTelephoneEmpty) {
                dirtyFlags |= 0x10000000L;
          }
          else {
                dirtyFlags |= 0x8000000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceAddressLine2Empty) {
                dirtyFlags |= 0x100000000L;
          }
          else {
                dirtyFlags |= 0x80000000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceDescriptionEmpty) {
                dirtyFlags |= 0x4000000L;
                dirtyFlags |= 0x4000000000L;
          }
          else {
                dirtyFlags |= 0x2000000L;
                dirtyFlags |= 0x2000000000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceCountryEmpty) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practicePaymentReferenceEmpty) {
                dirtyFlags |= 0x400000000L;
          }
          else {
                dirtyFlags |= 0x200000000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practicePostcodeEmpty) {
                dirtyFlags |= 0x10000000000L;
          }
          else {
                dirtyFlags |= 0x8000000000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceIbanEmpty) {
                dirtyFlags |= 0x1000000L;
          }
          else {
                dirtyFlags |= 0x800000L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceCityEmpty) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceAccountNumberEmpty) {
                dirtyFlags |= 0x40000L;
          }
          else {
                dirtyFlags |= 0x20000L;
          }
        }

        // An empty value is removed from the layout rather than leaving blank space.
        practiceAccountHolderVisibility7 = practiceAccountHolderEmpty ? View.GONE : View.VISIBLE;
        practiceAddressLine1Visibility18 = practiceAddressLine1Empty ? View.GONE : View.VISIBLE;
        practiceSortCode_Practice_Visibility10 = practiceSortCodeEmpty ? View.GONE : View.VISIBLE;
        practiceCountyVisibility1 = practiceCountyEmpty ? View.GONE : View.VISIBLE;
        practiceBicVisibility11 = practiceBicEmpty ? View.GONE : View.VISIBLE;
        practiceTelephoneVisibility12 = practiceTelephoneEmpty ? View.GONE : View.VISIBLE;
        practiceAddressLine2Visibility21 = practiceAddressLine2Empty ? View.GONE : View.VISIBLE;
        practiceDescriptionVisibility15 = practiceDescriptionEmpty ? View.GONE : View.VISIBLE;
        // the description container is shown only when there is no description
        practiceDescriptionEmptyVisibility = practiceDescriptionEmpty ? View.VISIBLE : View.GONE;
        practiceCountryVisibility13 = practiceCountryEmpty ? View.GONE : View.VISIBLE;
        practicePaymentReferenceVisibility = practicePaymentReferenceEmpty ? View.GONE : View.VISIBLE;
        practiceIban_Practice_Visibility17 = practiceIbanEmpty ? View.GONE : View.VISIBLE;
        practiceCityVisibility19 = practiceCityEmpty ? View.GONE : View.VISIBLE;
        practiceAccountNumberVisibility16 = practiceAccountNumberEmpty ? View.GONE : View.VISIBLE;
        practicePostcodeVisibility5 = practicePostcodeEmpty ? View.GONE : View.VISIBLE;
    }
    // For a record with direct debit, awaiting authorisation is the negation of isAuthorised;
    // otherwise it keeps its false default.
    if ((dirtyFlags & 0x400L) != 0) {

        // read !practice.isAuthorised()
        practiceAwaitingAuthorisation = !practiceIsDirectDebitAuthorised;
    }

    if ((dirtyFlags & 0x5L) != 0) {

        // This must run after the heading was chosen, because it overwrites the isAuthorised
        // local. The authorised panel then shows only when both flags are true; for example,
        // direct debit false with isAuthorised true gives GONE.
        if (!practiceHasDirectDebit) {
            practiceIsDirectDebitAuthorised = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceIsDirectDebitAuthorised) {
                dirtyFlags |= 0x1000000000L;
          }
          else {
                dirtyFlags |= 0x800000000L;
          }
        }
        // The authorised panel and titleView cannot both be visible, since one needs isAuthorised
        // true and the other needs it false.
        practiceAuthorisedVisibility = practiceIsDirectDebitAuthorised ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // After this, awaiting is direct debit and not isAuthorised. Direct debit true with
        // isAuthorised false gives true and makes titleView VISIBLE; any other pair gives GONE.
        if (!practiceHasDirectDebit) {
            practiceAwaitingAuthorisation = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (practiceAwaitingAuthorisation) {
                dirtyFlags |= 0x40000000000L;
          }
          else {
                dirtyFlags |= 0x20000000000L;
          }
        }
        practiceAwaitingAuthorisationVisibility = practiceAwaitingAuthorisation ? View.VISIBLE : View.GONE;
    }
    // Views fed from the same record field share one visibility value, so a label and its value
    // appear or disappear together.
    if ((dirtyFlags & 0x5L) != 0) {

      this.titleView.setVisibility(practiceAwaitingAuthorisationVisibility);
      // TextViewBindingAdapter.setText returns early when the new text matches what the view
      // already shows, so repeated passes with the same record do not reset the views.
      TextViewBindingAdapter.setText(this.addressLine2View, practiceAddressLine2);
      this.addressLine2View.setVisibility(practiceAddressLine2Visibility21);
      this.countryLabelView.setVisibility(practiceCountryVisibility13);
      this.descriptionLabelView.setVisibility(practiceDescriptionVisibility15);
      this.descriptionContainer.setVisibility(practiceDescriptionEmptyVisibility);
      this.sortCodeLabelView.setVisibility(practiceSortCode_Practice_Visibility10);
      this.ibanLabelView.setVisibility(practiceIban_Practice_Visibility17);
      this.authorisedContainer.setVisibility(practiceAuthorisedVisibility);
      this.bicLabelView.setVisibility(practiceBicVisibility11);
      this.accountNumberLabelView.setVisibility(practiceAccountNumberVisibility16);
      this.paymentReferenceLabelView.setVisibility(practicePaymentReferenceVisibility);
      TextViewBindingAdapter.setText(this.paymentReferenceView, practicePaymentReference);
      this.paymentReferenceView.setVisibility(practicePaymentReferenceVisibility);
      this.telephoneLabelView.setVisibility(practiceTelephoneVisibility12);
      this.cityLabelView.setVisibility(practiceCityVisibility19);
      TextViewBindingAdapter.setText(this.headingView, practiceIsDirectDebitAuthorised_Practice_Pending_NotAuthorised);
      this.postcodeLabelView.setVisibility(practicePostcodeVisibility5);
      this.countyLabelView.setVisibility(practiceCountyVisibility1);
      this.accountHolderLabelView.setVisibility(practiceAccountHolderVisibility7);
      this.addressLine1Container.setVisibility(practiceAddressLine1Visibility18);
      TextViewBindingAdapter.setText(this.addressLine1View, practiceAddressLine1);
      this.addressLine1View.setVisibility(practiceAddressLine1Visibility18);
      this.addressLine2LabelView.setVisibility(practiceAddressLine2Visibility21);
      TextViewBindingAdapter.setText(this.textOne, practiceDescription);
      this.textOne.setVisibility(practiceDescriptionVisibility15);
      TextViewBindingAdapter.setText(this.textThree, practiceCity);
      this.textThree.setVisibility(practiceCityVisibility19);
      TextViewBindingAdapter.setText(this.textFour, practiceCounty);
      this.textFour.setVisibility(practiceCountyVisibility1);
      TextViewBindingAdapter.setText(this.textFive, practiceSortCode);
      this.textFive.setVisibility(practiceSortCode_Practice_Visibility10);
      TextViewBindingAdapter.setText(this.textSix, practicePostcode);
      this.textSix.setVisibility(practicePostcodeVisibility5);
      TextViewBindingAdapter.setText(this.textSeven, practiceAccountHolder);
      this.textSeven.setVisibility(practiceAccountHolderVisibility7);
      TextViewBindingAdapter.setText(this.textEight, practiceCountry);
      this.textEight.setVisibility(practiceCountryVisibility13);
      TextViewBindingAdapter.setText(this.textNine, practiceTelephone);
      this.textNine.setVisibility(practiceTelephoneVisibility12);
      TextViewBindingAdapter.setText(this.textTen, practiceIban);
      this.textTen.setVisibility(practiceIban_Practice_Visibility17);
      TextViewBindingAdapter.setText(this.textEleven, practiceAccountNumber);
      this.textEleven.setVisibility(practiceAccountNumberVisibility16);
      TextViewBindingAdapter.setText(this.textTwelve, practiceBic);
      this.textTwelve.setVisibility(practiceBicVisibility11);
    }
    // The message view is written on a message change or a full rebind, independently of the
    // record block.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.messageView, message);
    }
  }

  /**
   * Returns false because this binding observes no fields (local field count 0), so there are no
   * change callbacks to handle.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    // Slots 34 to 37 (a progress bar, the scroll container, a text view and an image) are located
    // by id; all other slots rely on layout tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_contact_details, 34);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.vg_contact_details, 35);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_contact_details_delete_request, 36);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_info_sex, 37);
  }
}
