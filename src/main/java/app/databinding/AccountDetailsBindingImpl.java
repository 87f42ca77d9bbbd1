/*
 * Keeps a profile details screen in step with a PaymentAccountState and an isMigrated Boolean.
 * Each setter stores its value, marks a dirty bit under the instance lock, notifies listeners and
 * asks for a rebind. executeBindings later takes and clears those bits in one step and rewrites
 * only the views whose inputs changed. The profile drives card and row visibility, a toggle's
 * checked state and three value texts taken from the profile's options, with the text_hyphen
 * string shown in place of empty text; isMigrated drives two further views. setVariable routes ids
 * 1 and 207 to the same two setters, and invalidateAll forces both groups to rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contact.PaymentAccountState;
import app.contact.ReceiptInfo;

import com.rennevo.profile.widget.MigrationMessageView;

import uk.co.patient.rennevo.R;

/**
 * Binds a PaymentAccountState and an isMigrated flag to the profile details views. Bits of
 * dirtyFlags: 0x1 means the profile changed, 0x8 means isMigrated changed, and 0x10 is a full
 * rebind from invalidateAll(). Higher bits record branch outcomes on the local copy during a pass, and of
 * these only 0x800000 is read back.
 */
public class AccountDetailsBindingImpl extends ProfileDetailsBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Views found by id rather than by binding tag; each id maps to its slot in the array that
        // mapBindings fills, using slots 28 to 50 after the root and tagged views at 0 to 27.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pb_account_details, 28);
        viewsWithIds.put(R.id.txt_email, 29);
        viewsWithIds.put(R.id.tv_account_data_email, 30);
        viewsWithIds.put(R.id.txt_mobile_number, 31);
        viewsWithIds.put(R.id.tv_account_data_phone, 32);
        viewsWithIds.put(R.id.txt_nhs_update_pwd_link, 33);
        viewsWithIds.put(R.id.txt_password_pin_title, 34);
        viewsWithIds.put(R.id.cta_alternate_pwd, 35);
        viewsWithIds.put(R.id.btn_edit_password, 36);
        viewsWithIds.put(R.id.authenticator_title, 37);
        viewsWithIds.put(R.id.authenticator_description, 38);
        viewsWithIds.put(R.id.btn_authenticator, 39);
        viewsWithIds.put(R.id.biometric_enable_section, 40);
        viewsWithIds.put(R.id.notification_cardView, 41);
        viewsWithIds.put(R.id.biometric_not_setup_text, 42);
        viewsWithIds.put(R.id.layout_account_usage_parent, 43);
        viewsWithIds.put(R.id.txt_previous_login_title, 44);
        viewsWithIds.put(R.id.txt_previous_login_date, 45);
        viewsWithIds.put(R.id.txt_account_creation_date_title, 46);
        viewsWithIds.put(R.id.txt_account_creation_date, 47);
        viewsWithIds.put(R.id.txt_account_linked_to_gp_title, 48);
        viewsWithIds.put(R.id.txt_account_linked_to_gp_date, 49);
        viewsWithIds.put(R.id.txt_account_deletion, 50);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * These views, unlike rootLayout, are held only here rather than passed to the superclass, and
     * each is written only in the profile-driven block of executeBindings.
     */
    private final LinearLayout emailRow;
    private final LinearLayout phoneRow;
    private final LinearLayout passwordRow;
    private final LinearLayout authenticatorRow;
    private final TextView biometricTitleText;
    private final CardView biometricCard;
    private final TextView biometricStatusText;
    private final CardView notificationCard;
    private final TextView primaryValueText;
    private final TextView secondaryValueText;
    private final TextView tertiaryValueText;
    private final CardView biometricEnableCard;
    private final LinearLayout biometricNotSetupLayout;

    /**
     * All bits are set until the constructor's invalidateAll() call replaces the value with 0x10.
     */
    private long dirtyFlags = -1 ;

    public AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 51 covers slot 0, the root, through slot 50, the highest id slot
        // registered above; the filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, includes, viewsWithIds));
    }
    private AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views it exposes as fields, each cast from its slot. The 0
        // is the count of observable local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[20]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[36]
                , (androidx.cardview.widget.CardView) bindings[27]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[35]
                , (android.widget.LinearLayout) bindings[43]
                , (androidx.cardview.widget.CardView) bindings[41]
                , (android.widget.ProgressBar) bindings[28]
                , (androidx.appcompat.widget.SwitchCompat) bindings[13]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (com.rennevo.profile.widget.MigrationMessageView) bindings[2]
        );
        // Clears the tag of every view this binding writes to, once mapBindings has placed it in
        // the array.
        this.headerCard.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailRow = (android.widget.LinearLayout) bindings[10];
        this.emailRow.setTag(null);
        this.phoneRow = (android.widget.LinearLayout) bindings[11];
        this.phoneRow.setTag(null);
        this.passwordRow = (android.widget.LinearLayout) bindings[12];
        this.passwordRow.setTag(null);
        this.authenticatorRow = (android.widget.LinearLayout) bindings[14];
        this.authenticatorRow.setTag(null);
        this.biometricTitleText = (android.widget.TextView) bindings[15];
        this.biometricTitleText.setTag(null);
        this.biometricCard = (androidx.cardview.widget.CardView) bindings[16];
        this.biometricCard.setTag(null);
        this.biometricStatusText = (android.widget.TextView) bindings[21];
        this.biometricStatusText.setTag(null);
        this.notificationCard = (androidx.cardview.widget.CardView) bindings[22];
        this.notificationCard.setTag(null);
        this.primaryValueText = (android.widget.TextView) bindings[23];
        this.primaryValueText.setTag(null);
        this.secondaryValueText = (android.widget.TextView) bindings[24];
        this.secondaryValueText.setTag(null);
        this.tertiaryValueText = (android.widget.TextView) bindings[25];
        this.tertiaryValueText.setTag(null);
        this.biometricEnableCard = (androidx.cardview.widget.CardView) bindings[3];
        this.biometricEnableCard.setTag(null);
        this.biometricNotSetupLayout = (android.widget.LinearLayout) bindings[9];
        this.biometricNotSetupLayout.setTag(null);
        this.toggle.setTag(null);
        this.labelEleven.setTag(null);
        this.labelTwelve.setTag(null);
        this.labelThirteen.setTag(null);
        this.labelFourteen.setTag(null);
        this.labelEighteen.setTag(null);
        this.labelSixteen.setTag(null);
        this.labelSeventeen.setTag(null);
        this.llMigratedMessage.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with 0x10, so the first
        // executeBindings pass covers the profile views, the isMigrated views and the migration
        // title.
        invalidateAll();
    }

    /**
     * Sets the variable value to {@code profile}. It'll be auto invalidated.
     * @param profile The new value to be set.
     */
    @Override
    public void setProfile(PaymentAccountState profile) {
        // The field is written outside the lock and only the dirty bit is set inside it;
        // executeBindings reads the field again after taking the bits, so the pass picks up the
        // latest value.
        this.profile = profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        // requestRebind schedules a pass rather than binding at once, so several setter calls made
        // before the pass are handled by one executeBindings run.
        super.requestRebind();
    }
    /**
     * Sets the variable value to {@code isMigrated}. It'll be auto invalidated.
     * @param isMigrated The new value to be set.
     */
    @Override
    public void setMigrated(Boolean isMigrated) {
        // Same pattern as setProfile, but bit 0x8 lets executeBindings skip the profile block and
        // touch only the isMigrated views.
        this.isMigrated = isMigrated;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Id 207 matches the isMigrated branch of setVariable.
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped at the end of this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        PaymentAccountState profile = this.profile;
        Boolean isMigrated = this.isMigrated;
        // These results are declared outside the profile block because later steps read them even
        // when only isMigrated changed; the else branch gives them placeholder values.
        boolean profileIsPayable;
        boolean profileIsPaid;
        boolean profileIsRefundableNegative;
        boolean profileIsEnabled;
        String primaryValue;
        String secondaryValue;
        String tertiaryValue;
        boolean primaryValueEmpty;
        boolean secondaryValueEmpty;
        boolean tertiaryValueEmpty;
        int profileIsApprovedViewVisibleViewGone;
        int profileIsPayableViewVisibleViewGone;
        int profileIsVisibleViewVisibleViewGone;
        int profileIsPayableNowViewVisibleViewGone;
        int profileRequiresActionViewVisibleViewGone;
        int profileNeedsAttentionViewVisibleViewGone;
        int profileIsClosedViewVisibleViewGone;
        int profileIsRefundableViewVisibleViewGone;
        int profileIsRefundableNegativeViewVisibleViewGone;
        int payableNotRefundableViewVisibleViewGone;

        // Runs when the profile was set (0x1) or on a full rebind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            boolean profileIsApproved;
            boolean profileIsVisible;
            boolean profileIsPayableNow;
            ReceiptInfo departure;
            boolean profileRequiresAction;
            boolean profileNeedsAttention;
            boolean profileIsClosed;
            boolean profileIsRefundable;

                // A null profile reads as all flags false and no options. Traced through, every
                // flag-driven view goes GONE and the toggle is unchecked, except emailRow and
                // phoneRow, which turn VISIBLE because not refundable is true; all three value
                // texts get the hyphen string and the notification views go GONE.
                if (profile != null) {
                    profileIsApproved = profile.isApproved();
                    profileIsPayable = profile.isPayable();
                    profileIsVisible = profile.isVisible();
                    profileIsPayableNow = profile.isPayableNow();
                    departure = profile.getOptions();
                    profileRequiresAction = profile.requiresAction();
                    profileIsPaid = profile.isPaid();
                    profileNeedsAttention = profile.needsAttention();
                    profileIsClosed = profile.isClosed();
                    profileIsRefundable = profile.isRefundable();
                    profileIsEnabled = profile.isEnabled();
                } else {
                    profileIsApproved = false;
                    profileIsPayable = false;
                    profileIsVisible = false;
                    profileIsPayableNow = false;
                    departure = null;
                    profileRequiresAction = false;
                    profileIsPaid = false;
                    profileNeedsAttention = false;
                    profileIsClosed = false;
                    profileIsRefundable = false;
                    profileIsEnabled = false;
                }

                // This inner test repeats the outer one and passes every time here; each such step
                // only records in the local copy which side the flag took, and that copy ends with
                // the method.
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsApproved) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsPayable) {
                            dirtyFlags |= 0x10000L | 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L | 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsVisible) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsPayableNow) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileRequiresAction) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsPaid) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileNeedsAttention) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsClosed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsRefundable) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Each flag maps straight to a visibility: VISIBLE when true, GONE when false.
                profileIsApprovedViewVisibleViewGone = ((profileIsApproved) ? (View.VISIBLE) : (View.GONE));
                profileIsPayableViewVisibleViewGone = ((profileIsPayable) ? (View.VISIBLE) : (View.GONE));
                profileIsVisibleViewVisibleViewGone = ((profileIsVisible) ? (View.VISIBLE) : (View.GONE));
                profileIsPayableNowViewVisibleViewGone = ((profileIsPayableNow) ? (View.VISIBLE) : (View.GONE));
                profileRequiresActionViewVisibleViewGone = ((profileRequiresAction) ? (View.VISIBLE) : (View.GONE));
                profileNeedsAttentionViewVisibleViewGone = ((profileNeedsAttention) ? (View.VISIBLE) : (View.GONE));
                profileIsClosedViewVisibleViewGone = ((profileIsClosed) ? (View.VISIBLE) : (View.GONE));
                profileIsRefundableViewVisibleViewGone = ((profileIsRefundable) ? (View.VISIBLE) : (View.GONE));

                // read !profile.isRefundable()
                profileIsRefundableNegative = !profileIsRefundable;
                if ((dirtyFlags & 0x11L) != 0) {
                    if(profileIsRefundableNegative) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // The options object supplies the three value texts: code first, label second,
                // description third. Without options all three stay null.
                if (departure != null) {
                    primaryValue = departure.getCode();
                    secondaryValue = departure.getLabel();
                    tertiaryValue = departure.getDescription();
                } else {
                    tertiaryValue = null;
                    primaryValue = null;
                    secondaryValue = null;
                }

                // The non-short-circuit & acts as a plain logical AND on two booleans already
                // computed; it is true only for a payable profile that is not refundable.
                boolean payableNotRefundable = profileIsPayable & profileIsRefundableNegative;
                // Uses the plain negation while it still holds; a later step narrows this same
                // variable to payable and not refundable, so emailRow and phoneRow follow not
                // refundable alone.
                profileIsRefundableNegativeViewVisibleViewGone = ((profileIsRefundableNegative) ? (View.VISIBLE) : (View.GONE));
                // TextUtils.isEmpty is true for null or a zero-length string, so a value made of a
                // single space counts as present and is shown as it is.
                primaryValueEmpty = TextUtils.isEmpty(primaryValue);
                secondaryValueEmpty = TextUtils.isEmpty(secondaryValue);
                tertiaryValueEmpty = TextUtils.isEmpty(tertiaryValue);
                if ((dirtyFlags & 0x11L) != 0) {
                    if(payableNotRefundable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(primaryValueEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(secondaryValueEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(tertiaryValueEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                payableNotRefundableViewVisibleViewGone = ((payableNotRefundable) ? (View.VISIBLE) : (View.GONE));
        } else {
            // Placeholders only: every view write that uses these runs under the same 0x11 test,
            // so none of them reaches a view when only isMigrated changed.
            profileIsApprovedViewVisibleViewGone = 0;
            profileIsPayableViewVisibleViewGone = 0;
            profileIsVisibleViewVisibleViewGone = 0;
            profileIsPayableNowViewVisibleViewGone = 0;
            profileRequiresActionViewVisibleViewGone = 0;
            profileIsPayable = false;
            tertiaryValue = null;
            profileIsPaid = false;
            profileIsRefundableNegative = false;
            primaryValue = null;
            secondaryValue = null;
            primaryValueEmpty = false;
            secondaryValueEmpty = false;
            tertiaryValueEmpty = false;
            profileNeedsAttentionViewVisibleViewGone = 0;
            profileIsClosedViewVisibleViewGone = 0;
            profileIsEnabled = false;
            profileIsRefundableViewVisibleViewGone = 0;
            payableNotRefundableViewVisibleViewGone = 0;
            profileIsRefundableNegativeViewVisibleViewGone = 0;
        }

        int isMigratedViewVisibleViewGone;
        // Runs when isMigrated was set (0x8) or on a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
                // read isMigrated
                boolean isMigratedGetValue = ViewDataBinding.safeUnbox(isMigrated);
                if ((dirtyFlags & 0x18L) != 0) {
                    if(isMigratedGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // safeUnbox turns a null Boolean into false, so an unset isMigrated hides both
                // migration views.
                isMigratedViewVisibleViewGone = ((isMigratedGetValue) ? (View.VISIBLE) : (View.GONE));
        } else {
            isMigratedViewVisibleViewGone = 0;
        }

        // profile.shouldHideNotification() is only read while profile.isPaid() is false
        boolean profileShouldHideNotification;
        // The null check is needed because a null profile also counts as unpaid and so sets this
        // bit. When only isMigrated changed the bit is clear and the result is false, but nothing
        // reads it on that path.
        if ((0x800000L & dirtyFlags) != 0 && profile != null) {
            profileShouldHideNotification = profile.shouldHideNotification();
        } else {
            profileShouldHideNotification = false;
        }

        String primaryValueOrHyphen;
        String secondaryValueOrHyphen;
        int payableNotRefundableHeaderVisibility;
        // The hyphen choices are made here, before the chain below overwrites the empty flags, so
        // each value text reflects only whether its own value is empty; a paid profile with all
        // three values set still shows its real texts.
        if ((dirtyFlags & 0x11L) != 0) {
            if (tertiaryValueEmpty) {
                // The tertiary text is replaced in tertiaryValue itself, while the other two get
                // separate variables; in every case the hyphen string replaces only an empty
                // value.
                tertiaryValue = this.tertiaryValueText.getResources().getString(R.string.text_hyphen);
            }
            secondaryValueOrHyphen = ((secondaryValueEmpty) ? (this.secondaryValueText.getResources().getString(R.string.text_hyphen)) : (secondaryValue));
            primaryValueOrHyphen = ((primaryValueEmpty) ? (this.primaryValueText.getResources().getString(R.string.text_hyphen)) : (primaryValue));
            // Narrows the flag to payable and not refundable, the same as payableNotRefundable;
            // this has to follow the earlier uses of the plain negation, or emailRow and phoneRow
            // would change meaning.
            if (!profileIsPayable) {
                profileIsRefundableNegative = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(profileIsRefundableNegative) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            // labelFive and labelSix share this visibility: payable true and refundable false
            // gives VISIBLE, while refundable true gives GONE whatever payable is.
            payableNotRefundableHeaderVisibility = ((profileIsRefundableNegative) ? (View.VISIBLE) : (View.GONE));
        } else {
            tertiaryValue = null;
            primaryValueOrHyphen = null;
            payableNotRefundableHeaderVisibility = 0;
            secondaryValueOrHyphen = null;
        }

        // the notification rows are hidden once paid, when the profile asks for it, or when any value is empty;
        // each step below folds the previous condition into the next one
        if ((dirtyFlags & 0x11L) != 0) {
            if (profileIsPaid) {
                profileShouldHideNotification = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(profileShouldHideNotification) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            profileShouldHideNotification = false;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (profileShouldHideNotification) {
                secondaryValueEmpty = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(secondaryValueEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            secondaryValueEmpty = false;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (secondaryValueEmpty) {
                tertiaryValueEmpty = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(tertiaryValueEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            tertiaryValueEmpty = false;
        }
        int notificationViewGoneViewVisible;
        if ((dirtyFlags & 0x11L) != 0) {
            if (tertiaryValueEmpty) {
                primaryValueEmpty = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(primaryValueEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // GONE when the folded condition holds. Example: not paid, no hide request, code "A1",
            // empty label, description "x". The empty label makes tertiary and then primary count
            // as empty, so both notification views go GONE while the label text shows the hyphen
            // string.
            notificationViewGoneViewVisible = ((primaryValueEmpty) ? (View.GONE) : (View.VISIBLE));
        } else {
            notificationViewGoneViewVisible = 0;
        }

        // All profile-driven writes happen together. Several views share one flag: headerCard and
        // labelSixteen follow isClosed, cardTwo and labelEighteen follow isVisible, and
        // authenticatorRow, biometricEnableCard and labelEleven follow isPayable.
        if ((dirtyFlags & 0x11L) != 0) {
            this.headerCard.setVisibility(profileIsClosedViewVisibleViewGone);
            this.labelFive.setVisibility(payableNotRefundableHeaderVisibility);
            this.labelSix.setVisibility(payableNotRefundableHeaderVisibility);
            this.cardTwo.setVisibility(profileIsVisibleViewVisibleViewGone);
            this.emailRow.setVisibility(profileIsRefundableNegativeViewVisibleViewGone);
            this.phoneRow.setVisibility(profileIsRefundableNegativeViewVisibleViewGone);
            this.passwordRow.setVisibility(profileRequiresActionViewVisibleViewGone);
            this.authenticatorRow.setVisibility(profileIsPayableViewVisibleViewGone);
            this.biometricTitleText.setVisibility(profileNeedsAttentionViewVisibleViewGone);
            this.biometricCard.setVisibility(profileNeedsAttentionViewVisibleViewGone);
            this.biometricStatusText.setVisibility(notificationViewGoneViewVisible);
            this.notificationCard.setVisibility(notificationViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryValueText, primaryValueOrHyphen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryValueText, secondaryValueOrHyphen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryValueText, tertiaryValue);
            this.biometricEnableCard.setVisibility(profileIsPayableViewVisibleViewGone);
            this.biometricNotSetupLayout.setVisibility(profileIsRefundableViewVisibleViewGone);
            // The toggle shows isEnabled, so with a null profile it is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, profileIsEnabled);
            this.labelEleven.setVisibility(profileIsPayableViewVisibleViewGone);
            this.labelTwelve.setVisibility(profileIsApprovedViewVisibleViewGone);
            this.labelThirteen.setVisibility(profileIsPayableNowViewVisibleViewGone);
            this.labelFourteen.setVisibility(payableNotRefundableViewVisibleViewGone);
            this.labelEighteen.setVisibility(profileIsVisibleViewVisibleViewGone);
            this.labelSixteen.setVisibility(profileIsClosedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // cardThree and labelSeventeen are the only views that isMigrated drives, and both get
            // the same visibility.
            this.cardThree.setVisibility(isMigratedViewVisibleViewGone);
            this.labelSeventeen.setVisibility(isMigratedViewVisibleViewGone);
        }
        // 0x10 comes only from invalidateAll(), so this constant title is set on full rebinds; a setter alone
        // never triggers it.
        if ((dirtyFlags & 0x10L) != 0) {
            MigrationMessageView migrationMessage = this.llMigratedMessage;
            MigrationMessageView.bindTitle(migrationMessage, migrationMessage.getResources().getString(R.string.text_home_migration_email_title));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known ids, after forwarding to the typed setter. A value
        // of the wrong type fails with ClassCastException at the cast, null passes through to the
        // setter, and any other id returns false without changing anything.
        boolean variableSet = true;
        if (1 == variableId) {
            setProfile((PaymentAccountState) variable);
        }
        else if (207 == variableId) {
            setMigrated((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // The initial all-ones value and any setter bit count as pending; only executeBindings
        // resets the field to zero.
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
            // Assigns rather than ORs, so pending 0x1 or 0x8 bits are dropped, but 0x10 falls
            // inside both the 0x11 and 0x18 tests, so the next pass still rebinds everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the zero local field count passed to the superclass
        // shows, so there is never a field change to act on.
        return false;
    }
}
