/*
 * Binds a booking-confirmation screen's views to a BookingConfirmation model, four Boolean flags,
 * a LiveData<Boolean> and one included layout. Each setter stores its input, sets one bit in
 * mDirtyFlags under the object lock and asks the base class for a rebind. LiveData and
 * included-binding changes arrive through onFieldChange and set bits the same way. executeBindings
 * later takes and clears those bits and derives visibilities, texts and drawables only for the
 * inputs that changed. It then writes them to the views and runs the included binding's pending
 * work, while invalidateAll sets the one bit that forces every part of that pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.appointment.BookingConfirmation;
import app.model4.AvailabilityStatus;

import com.rennevo.util.ui.MaskedPaymentCardView;
import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

public class BookingConfirmBinding extends PaymentCardBinding3 {

    /**
     * Describes the single included layout (googlepay_button, placed at binding slot 24) that
     * mapBindings turns into a child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout view ids to slots 25 to 71 of the 72-entry bindings array that mapBindings
     * fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views with no public field in the base class are held here so their tags can be cleared and,
     * apart from mboundView0, so executeBindings can write to them.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView19;

    @NonNull
    private final RelativeLayout mboundView2;

    @NonNull
    private final TextView mboundView20;

    @NonNull
    private final TextView mboundView22;
    /**
     * One bit per changed input, read and cleared by executeBindings, and accessed only inside
     * synchronized(this). Bit 0 is the LiveData, 1 the included binding, 2 the primaryFlag field
     * (written by setTertiaryFlag), 3 paymentModel, 4 the tertiaryFlag field (written by
     * setPrimaryFlag), 5 quaternaryFlag, 6 secondaryFlag and 7 everything.
     */
    private long mDirtyFlags;

    static {
        // The include sits inside the view at slot 1 and is registered by its tag name and layout
        // resource; whatever mapBindings puts in slot 24 is cast to RelativeContainerBinding in
        // the private constructor.
        String[] includeNames = new String[1];
        includeNames[0] = "googlepay_button";
        int[] includeIndexes = new int[1];
        includeIndexes[0] = 24;
        int[] includeLayouts = new int[1];
        includeLayouts[0] = R.layout.googlepay_button;
        // 72 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(72);
        sIncludes.setIncludes(1, includeNames, includeIndexes, includeLayouts);
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The slot numbers here line up with the indexes cast in the private constructor, for
        // example slot 25 becomes the ProgressBar argument.
        viewsWithIds.put(R.id.pb_confirm_appointment, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.tv_terms_of_use, 27);
        sViewsWithIds.put(R.id.scv_appointment_book_properties, 28);
        sViewsWithIds.put(R.id.tv_enter_reason_description, 29);
        sViewsWithIds.put(R.id.tv_warning_message, 30);
        sViewsWithIds.put(R.id.telephone_divider, 31);
        sViewsWithIds.put(R.id.telephone_label, 32);
        sViewsWithIds.put(R.id.et_vw_telephone, 33);
        sViewsWithIds.put(R.id.email_mobile_divider, 34);
        sViewsWithIds.put(R.id.email_mobile_required_description, 35);
        sViewsWithIds.put(R.id.tv_email_address, 36);
        sViewsWithIds.put(R.id.et_vw_email, 37);
        sViewsWithIds.put(R.id.tv_mobile_number, 38);
        sViewsWithIds.put(R.id.et_vw_mobile_number, 39);
        sViewsWithIds.put(R.id.special_access_container, 40);
        sViewsWithIds.put(R.id.cb_special_access, 41);
        sViewsWithIds.put(R.id.tv_special_access_required, 42);
        sViewsWithIds.put(R.id.tv_additional_comments, 43);
        sViewsWithIds.put(R.id.et_additional_comments, 44);
        sViewsWithIds.put(R.id.groupBookingReason, 45);
        sViewsWithIds.put(R.id.tv_booking_reason_title, 46);
        sViewsWithIds.put(R.id.et_booking_reason, 47);
        sViewsWithIds.put(R.id.gpay_img_vw, 48);
        sViewsWithIds.put(R.id.zero_divider, 49);
        sViewsWithIds.put(R.id.tv_date_time_label, 50);
        sViewsWithIds.put(R.id.tv_duration_value, 51);
        sViewsWithIds.put(R.id.btn_date_time_edit, 52);
        sViewsWithIds.put(R.id.divider_date_and_time, 53);
        sViewsWithIds.put(R.id.tv_selected_service, 54);
        sViewsWithIds.put(R.id.service_container, 55);
        sViewsWithIds.put(R.id.iv_service_type, 56);
        sViewsWithIds.put(R.id.btn_selected_service_edit, 57);
        sViewsWithIds.put(R.id.one_divider, 58);
        sViewsWithIds.put(R.id.group_service_type, 59);
        sViewsWithIds.put(R.id.tv_selected_service_type, 60);
        sViewsWithIds.put(R.id.service_type_container, 61);
        sViewsWithIds.put(R.id.service_mode, 62);
        sViewsWithIds.put(R.id.service_mode_description, 63);
        sViewsWithIds.put(R.id.group_location, 64);
        sViewsWithIds.put(R.id.btn_service_type_edit, 65);
        sViewsWithIds.put(R.id.divider_selected_service, 66);
        sViewsWithIds.put(R.id.tv_location_label, 67);
        sViewsWithIds.put(R.id.btn_location_edit, 68);
        sViewsWithIds.put(R.id.divider_provider_between_location, 69);
        sViewsWithIds.put(R.id.provider_label, 70);
        sViewsWithIds.put(R.id.btn_provider_edit, 71);
    }

    /**
     * Collects all 72 views and the include into an Object array indexed by slot, then hands it to
     * the private constructor, which only casts and stores.
     */
    public BookingConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 2 as localFieldCount, giving the base class room for the two observed fields that
     * onFieldChange dispatches as ids 0 and 1. The casts must agree with the view types in the
     * inflated layout, or construction throws ClassCastException.
     */
    private BookingConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (Button) bindings[5], (Button) bindings[4], (TextView) bindings[52], (RelativeContainerBinding) bindings[24], (TextView) bindings[68], (TextView) bindings[17], (TextView) bindings[71], (TextView) bindings[57], (TextView) bindings[65], (AppCompatCheckBox) bindings[41], (CardView) bindings[6], (View) bindings[26], (View) bindings[53], (View) bindings[69], (View) bindings[66], (ConstraintLayout) bindings[9], (View) bindings[34], (TextView) bindings[35], (ValidatedEditTextView) bindings[44], (ValidatedEditTextView) bindings[47], (ValidatedEditTextView) bindings[37], (ValidatedEditTextView) bindings[39], (ValidatedEditTextView) bindings[33], (LinearLayout) bindings[1], (AppCompatImageView) bindings[48], (Group) bindings[45], (Group) bindings[64], (Group) bindings[59], (AppCompatImageView) bindings[56], (ImageView) bindings[22], (MaskedPaymentCardView) bindings[13], (RelativeLayout) bindings[12], (View) bindings[58], (View) bindings[10], (ProgressBar) bindings[25], (TextView) bindings[70], (TextView) bindings[23], (ScrollView) bindings[28], (TextView) bindings[19], (LinearLayout) bindings[55], (TextView) bindings[62], (TextView) bindings[63], (LinearLayout) bindings[61], (LinearLayout) bindings[40], (TextView) bindings[8], (ConstraintLayout) bindings[7], (View) bindings[31], (TextView) bindings[32], (TextView) bindings[20], (TextView) bindings[43], (TextView) bindings[46], (TextView) bindings[50], (TextView) bindings[18], (TextView) bindings[51], (TextView) bindings[36], (TextView) bindings[29], (TextView) bindings[21], (TextView) bindings[67], (TextView) bindings[38], (TextView) bindings[11], (TextView) bindings[54], (TextView) bindings[60], (TextView) bindings[42], (TextView) bindings[15], (TextView) bindings[27], (TextView) bindings[30], (View) bindings[49]);
        this.mDirtyFlags = -1L;
        // Each bound view's tag is set to null once the view is held in a field.
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        // Links the included binding to this one as its child.
        this.setContainedBinding(this.cardMessageBinding);
        this.cardContainer.setTag((Object) null);
        this.fieldsLayout.setTag((Object) null);
        this.overlayLayout.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.cardImage.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        // mboundView0 is the root from slot 0; the other four come from slots 14, 16, 2 and 3,
        // whatever their suffixes say.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (RelativeLayout) bindings[14];
        this.mboundView2.setTag((Object) null);
        this.mboundView20 = (TextView) bindings[16];
        this.mboundView20.setTag((Object) null);
        this.mboundView19 = (LinearLayout) bindings[2];
        this.mboundView19.setTag((Object) null);
        this.mboundView22 = (TextView) bindings[3];
        this.mboundView22.setTag((Object) null);
        this.overlayBottom.setTag((Object) null);
        this.errorText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.extraText.setTag((Object) null);
        this.bottomLayout.setTag((Object) null);
        this.bottomLabel.setTag((Object) null);
        this.currencyText.setTag((Object) null);
        this.feeText.setTag((Object) null);
        this.debitText.setTag((Object) null);
        this.receiptText.setTag((Object) null);
        // Registers this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        // Sets bit 7 so the first executeBindings pass writes every view, and invalidates the
        // included binding as well.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 1. Only fieldId 0 counts as a change. It sets
     * bit 1, which no branch of executeBindings tests but which keeps hasPendingBindings true
     * until the next pass clears it, and returning true lets the base class schedule that pass.
     */
    private boolean onChangeInfo(RelativeContainerBinding info, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Reached for local field 0, the LiveData registered by setLiveFlag. fieldId 0 sets bit 0,
     * which mask 129 in executeBindings turns into a fresh getValue() and a new secondary button
     * background. Any other fieldId is ignored.
     */
    private boolean onChangeAvailability(LiveData<Boolean> availability, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Routes a change by the local slot it was registered under, and any slot other than 0 or 1
     * reports no change. The casts assume slot 0 holds a LiveData<Boolean> and slot 1 the included
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeAvailability((LiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeInfo((RelativeContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to the included binding too, so both observe LiveData under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardMessageBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Writes the tertiaryFlag field, not primaryFlag, and sets bit 4 (16). executeBindings reads
     * that field for both the primary button's visibility and the secondary button's. Property id
     * 55 is the same id setVariable routes here.
     */
    @Override
    public void setPrimaryFlag(@Nullable Boolean value) {
        this.tertiaryFlag = value;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Sets bit 6 (64), which drives mboundView2, subtitleText and the secondary button; property
     * id 82 matches setVariable.
     */
    @Override
    public void setSecondaryFlag(@Nullable Boolean value) {
        this.secondaryFlag = value;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Writes the primaryFlag field and sets bit 2 (4). executeBindings unboxes that field into
     * primaryValue, which governs cardContainer, receiptText and subtitleText.
     */
    @Override
    public void setTertiaryFlag(@Nullable Boolean value) {
        this.primaryFlag = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Sets bit 3 (8), and every model-derived text, icon and visibility is recomputed from it
     * under mask 136. A null model is accepted and yields false flags and null texts.
     */
    @Override
    public void setPaymentModel(@Nullable BookingConfirmation value) {
        this.paymentModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(181);
        super.requestRebind();
    }

    /**
     * Sets bit 5 (32), which affects only fieldsLayout's visibility.
     */
    @Override
    public void setQuaternaryFlag(@Nullable Boolean value) {
        this.quaternaryFlag = value;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(198);
        super.requestRebind();
    }

    /**
     * Registers the LiveData under local field 0 before storing it, so later value changes reach
     * onChangeAvailability. Bit 0 makes the next pass read its current value.
     */
    @Override
    public void setLiveFlag(@Nullable LiveData<Boolean> value) {
        this.updateLiveDataRegistration(0, value);
        this.liveFlag = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Derives values for each dirty input group, then writes only to views whose masks meet the
     * snapshot. Later steps test the branch bits set earlier in the same pass to decide whether a
     * value must be read again.
     */
    @Override
    protected void executeBindings() {
        // Bits 0-7 mark changed inputs (bit 7: everything); higher bits record which branch each expression took.
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a setter that runs during this pass marks a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reads each input once into a local, so the whole pass works from one set of values.
        Boolean primary = this.primaryFlag;
        BookingConfirmation model = this.paymentModel;
        Boolean tertiary = this.tertiaryFlag;
        LiveData<Boolean> live = this.liveFlag;
        Boolean quaternary = this.quaternaryFlag;
        Boolean secondary = this.secondaryFlag;
        int gone = View.GONE;
        boolean primaryValue;
        int cardContainerVisibility;
        // Mask 204 is bits 2, 3, 6 and 7, because primaryValue also feeds results that depend on
        // the model (140) and on secondaryFlag (196). safeUnbox turns a null Boolean into false.
        if ((204L & dirtyFlags) != 0L) {
            primaryValue = ViewDataBinding.safeUnbox(primary);
            if ((dirtyFlags & 140L) != 0L) {
                if (primaryValue) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            if ((dirtyFlags & 132L) != 0L) {
                if (primaryValue) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                if (primaryValue) {
                    dirtyFlags |= 140737488355328L;
                } else {
                    dirtyFlags |= 70368744177664L;
                }
            }

            // cardContainer is hidden only when primaryValue is false. For example,
            // setTertiaryFlag(null) unboxes to false and gives GONE. When bits 2 and 7 are both
            // clear the result is unused, because the write below also tests mask 132.
            if ((dirtyFlags & 132L) != 0L && !primaryValue) {
                cardContainerVisibility = View.GONE;
            } else {
                cardContainerVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never written: cardContainer is updated only under mask 132, and
            // the later readers of primaryValue run only under masks 140 and 196, all inside 204.
            primaryValue = false;
            cardContainerVisibility = 0;
        }

        // Mask 136 is bits 3 and 7, meaning the model changed or everything was invalidated.
        long modelDirty = dirtyFlags & 136L;
        boolean hideSecondaryButton = true;
        String providerText = null;
        boolean required;
        boolean online;
        boolean free;
        String serviceName;
        int offlineVisibility;
        String sessionId;
        int paidVisibility;
        AvailabilityStatus paymentType;
        int onlineVisibility;
        Drawable locationIcon;
        int memberVisibility;
        String telephoneDescription;
        String appointmentId;
        String clinicName;
        int refundableVisibility;
        boolean offline;
        if (modelDirty != 0L) {
            Boolean refundable;
            String locale;
            Boolean freeBoxed;
            boolean member;
            boolean paid;
            // With a null model the visibility flags below come out GONE, the plain texts are
            // null, the icon is ic_location_navy and extraText gets the description without a
            // number.
            if (model != null) {
                refundable = model.getRefundable();
                paymentType = model.getPaymentType();
                paid = model.getPaid();
                locale = model.getLocale();
                freeBoxed = model.getFree();
                sessionId = model.getSessionId();
                required = model.getRequired();
                online = model.getOnline();
                appointmentId = model.getAppointmentId();
                clinicName = model.getClinicName();
                member = model.getMember();
                serviceName = model.getServiceName();
            } else {
                paid = false;
                required = false;
                online = false;
                member = false;
                paymentType = null;
                refundable = null;
                locale = null;
                freeBoxed = null;
                sessionId = null;
                appointmentId = null;
                clinicName = null;
                serviceName = null;
            }

            // These branch bits only record the outcome; for example bit 34 (17179869184), set for
            // a false required, is what later allows the patient name to be read.
            if (modelDirty != 0L) {
                if (paid) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (required) {
                    dirtyFlags |= 34359738368L | 2199023255552L;
                } else {
                    dirtyFlags |= 17179869184L | 1099511627776L;
                }
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (online) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (member) {
                    dirtyFlags |= 562949953421312L;
                } else {
                    dirtyFlags |= 281474976710656L;
                }
            }

            // getRefundable and getFree return Boolean and may be null, and safeUnbox maps null to
            // false.
            boolean refundableValue = ViewDataBinding.safeUnbox(refundable);
            // An identity comparison with the enum constant, so a null payment type counts as not
            // OFFLINE.
            offline = paymentType == AvailabilityStatus.OFFLINE;

            // Each model flag maps straight to a visibility: true gives VISIBLE and false gives
            // GONE.
            if (paid) {
                paidVisibility = View.VISIBLE;
            } else {
                paidVisibility = View.GONE;
            }

            boolean hasLocale = locale != null;
            free = ViewDataBinding.safeUnbox(freeBoxed);
            // getRequired() picks the icon: true loads ic_online_provider and false loads
            // ic_location_navy, resolved with cardImage's context.
            locationIcon = AppCompatResources.getDrawable(this.cardImage.getContext(),
                    required ? R.drawable.ic_online_provider : R.drawable.ic_location_navy);
            if (online) {
                onlineVisibility = View.VISIBLE;
            } else {
                onlineVisibility = View.GONE;
            }

            if (member) {
                memberVisibility = View.VISIBLE;
            } else {
                memberVisibility = View.GONE;
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (refundableValue) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (offline) {
                    dirtyFlags |= 536870912L;
                } else {
                    dirtyFlags |= 268435456L;
                }
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (hasLocale) {
                    dirtyFlags |= 8796093022208L;
                } else {
                    dirtyFlags |= 4398046511104L;
                }
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (free) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }

            if (refundableValue) {
                refundableVisibility = View.VISIBLE;
            } else {
                refundableVisibility = View.GONE;
            }

            if (offline) {
                offlineVisibility = View.VISIBLE;
            } else {
                offlineVisibility = View.GONE;
            }

            // A non-null getLocale() picks the description string that includes a telephone
            // number, and null picks the one without; the text is read from extraText's resources
            // and later set on extraText.
            if (hasLocale) {
                telephoneDescription = this.extraText.getResources()
                        .getString(R.string.telephone_appointment_description_with_telephone_no);
            } else {
                telephoneDescription = this.extraText.getResources()
                        .getString(R.string.telephone_appointment_description_without_telephone_no);
            }
        } else {
            // Most of these are read only under mask 136; offline is re-derived below when the
            // flag changed without the model.
            memberVisibility = 0;
            refundableVisibility = 0;
            offlineVisibility = 0;
            free = false;
            offline = false;
            required = false;
            online = false;
            paidVisibility = 0;
            onlineVisibility = 0;
            locationIcon = null;
            clinicName = null;
            appointmentId = null;
            paymentType = null;
            telephoneDescription = null;
            sessionId = null;
            serviceName = null;
        }

        // Mask 144 is bits 4 and 7, and tertiary here is the field written by setPrimaryFlag.
        long tertiaryDirty = dirtyFlags & 144L;
        boolean tertiaryValue;
        int primaryButtonVisibility;
        if (tertiaryDirty != 0L) {
            tertiaryValue = ViewDataBinding.safeUnbox(tertiary);
            if (tertiaryDirty != 0L) {
                if (tertiaryValue) {
                    dirtyFlags |= 8589934592L;
                } else {
                    dirtyFlags |= 4294967296L;
                }
            }

            // The primary button is shown only for a true value, and null counts as false.
            if (tertiaryValue) {
                primaryButtonVisibility = View.VISIBLE;
            } else {
                primaryButtonVisibility = View.GONE;
            }
        } else {
            primaryButtonVisibility = 0;
            tertiaryValue = false;
        }

        // Mask 129 is bits 0 and 7. A null LiveData and a null current value both count as false,
        // which selects bg_pink_disabled_round.
        long liveDirty = dirtyFlags & 129L;
        Drawable secondaryButtonBackground;
        if (liveDirty != 0L) {
            boolean liveValue = ViewDataBinding.safeUnbox(live != null ? live.getValue() : null);
            if (liveDirty != 0L) {
                if (liveValue) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            if (liveValue) {
                secondaryButtonBackground = AppCompatResources.getDrawable(this.secondaryButton.getContext(), R.drawable.bg_pink_round);
            } else {
                secondaryButtonBackground = AppCompatResources.getDrawable(this.secondaryButton.getContext(), R.drawable.bg_pink_disabled_round);
            }
        } else {
            secondaryButtonBackground = null;
        }

        // Mask 160 is bits 5 and 7, and fieldsLayout is visible only for a true quaternary flag.
        long quaternaryDirty = dirtyFlags & 160L;
        int fieldsLayoutVisibility;
        if (quaternaryDirty != 0L) {
            boolean quaternaryValue = ViewDataBinding.safeUnbox(quaternary);
            if (quaternaryDirty != 0L) {
                if (quaternaryValue) {
                    dirtyFlags |= 35184372088832L;
                } else {
                    dirtyFlags |= 17592186044416L;
                }
            }

            if (!quaternaryValue) {
                fieldsLayoutVisibility = View.GONE;
            } else {
                fieldsLayoutVisibility = View.VISIBLE;
            }
        } else {
            fieldsLayoutVisibility = 0;
        }

        boolean secondaryValue;
        int mboundView2Visibility;
        // Mask 208 (bits 4, 6, 7) covers the secondary button, which also needs the tertiary
        // field. mboundView2 needs only secondaryFlag, so its visibility is computed only under
        // mask 192 (bits 6, 7).
        if ((dirtyFlags & 208L) != 0L) {
            secondaryValue = ViewDataBinding.safeUnbox(secondary);
            if ((dirtyFlags & 192L) != 0L) {
                if (secondaryValue) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            if ((dirtyFlags & 208L) != 0L) {
                if (secondaryValue) {
                    dirtyFlags |= 137438953472L;
                } else {
                    dirtyFlags |= 68719476736L;
                }
            }

            if ((dirtyFlags & 192L) != 0L) {
                mboundView2Visibility = secondaryValue ? View.VISIBLE : View.GONE;
            } else {
                mboundView2Visibility = 0;
            }
        } else {
            secondaryValue = false;
            mboundView2Visibility = 0;
        }

        String patientName;
        // Runs when the 140 block recorded a false primaryValue (bit 18) or the model block
        // recorded a false required (bit 34). With a false primaryValue the payment type is read
        // again from the model, because when only bit 2 changed the model block was skipped and
        // offline still holds its false default.
        if ((dirtyFlags & 17180131328L) != 0L) {
            if ((dirtyFlags & 262144L) != 0L) {
                offline = (model != null ? model.getPaymentType() : paymentType) == AvailabilityStatus.OFFLINE;
                if ((dirtyFlags & 136L) != 0L) {
                    if (offline) {
                        dirtyFlags |= 536870912L;
                    } else {
                        dirtyFlags |= 268435456L;
                    }
                }
            }

            // The patient name is fetched only for a false required, because a true required
            // replaces the text with a fixed string further down.
            if ((dirtyFlags & 17179869184L) != 0L && model != null) {
                patientName = model.getPatientName();
            } else {
                patientName = null;
            }
        } else {
            patientName = null;
        }

        boolean notSecondary;
        // Bit 47 means primaryValue was true under mask 196. secondaryFlag is unboxed again
        // because the 208 block does not run when only bit 2 changed.
        if ((dirtyFlags & 140737488355328L) != 0L) {
            secondaryValue = ViewDataBinding.safeUnbox(secondary);
            if ((dirtyFlags & 192L) != 0L) {
                if (secondaryValue) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            if ((dirtyFlags & 208L) != 0L) {
                if (secondaryValue) {
                    dirtyFlags |= 137438953472L;
                } else {
                    dirtyFlags |= 68719476736L;
                }
            }

            notSecondary = !secondaryValue;
        } else {
            notSecondary = false;
        }

        boolean notOnline;
        // Bit 23 is set only when the model block saw free as true, and only then does online
        // matter for the overlay.
        if ((dirtyFlags & 8388608L) != 0L) {
            notOnline = !online;
        } else {
            notOnline = false;
        }

        // Mask 140 is bits 2, 3 and 7. A true primaryValue forces offline, so receiptText is GONE
        // when primaryValue is true or the payment type is OFFLINE. For example, primaryValue
        // false with a non-OFFLINE model leaves it VISIBLE.
        long receiptDirty = dirtyFlags & 140L;
        int receiptTextVisibility;
        if (receiptDirty != 0L) {
            if (primaryValue) {
                offline = true;
            }

            if (receiptDirty != 0L) {
                if (offline) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }

            if (offline) {
                receiptTextVisibility = View.GONE;
            } else {
                receiptTextVisibility = View.VISIBLE;
            }
        } else {
            receiptTextVisibility = 0;
        }

        // The overlay shows only when free is true and online is false. free true with online
        // false leaves notOnline true and gives VISIBLE, while free false clears notOnline and
        // gives GONE.
        long overlayDirty = dirtyFlags & 136L;
        int overlayVisibility;
        if (overlayDirty != 0L) {
            if (!free) {
                notOnline = false;
            }

            // feeText gets the online_provider string when required is true and otherwise the
            // patient name, which is null for a null model.
            if (required) {
                patientName = this.feeText.getResources().getString(R.string.online_provider);
            }

            providerText = patientName;
            if (overlayDirty != 0L) {
                if (notOnline) {
                    dirtyFlags |= 549755813888L;
                } else {
                    dirtyFlags |= 274877906944L;
                }
            }

            if (!notOnline) {
                overlayVisibility = View.GONE;
            } else {
                overlayVisibility = View.VISIBLE;
            }
        } else {
            overlayVisibility = 0;
        }

        // subtitleText needs primaryValue true and secondaryFlag false. Primary true with
        // secondary false leaves notSecondary true and gives VISIBLE, while a false primaryValue
        // forces GONE.
        long paymentCardDirty = dirtyFlags & 196L;
        int paymentCardVisibility;
        if (paymentCardDirty != 0L) {
            if (!primaryValue) {
                notSecondary = false;
            }

            if (paymentCardDirty != 0L) {
                if (notSecondary) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            if (!notSecondary) {
                paymentCardVisibility = View.GONE;
            } else {
                paymentCardVisibility = View.VISIBLE;
            }
        } else {
            paymentCardVisibility = 0;
        }

        // Bit 36 means secondaryFlag was false under mask 208. The tertiary field is unboxed again
        // because the 144 block is skipped when only bit 6 changed, which would leave
        // tertiaryValue at its false default.
        if ((dirtyFlags & 68719476736L) != 0L) {
            tertiaryValue = ViewDataBinding.safeUnbox(tertiary);
            if ((dirtyFlags & 144L) != 0L) {
                if (tertiaryValue) {
                    dirtyFlags |= 8589934592L;
                } else {
                    dirtyFlags |= 4294967296L;
                }
            }
        }

        // hideSecondaryButton starts true, so a true secondaryFlag hides the button; when that
        // flag is false the tertiary field decides. The button is visible only when both are
        // false.
        long secondaryButtonDirty = dirtyFlags & 208L;
        int secondaryButtonVisibility;
        if (secondaryButtonDirty != 0L) {
            if (!secondaryValue) {
                hideSecondaryButton = tertiaryValue;
            }

            if (secondaryButtonDirty != 0L) {
                if (hideSecondaryButton) {
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 1073741824L;
                }
            }

            secondaryButtonVisibility = !hideSecondaryButton ? View.VISIBLE : gone;
        } else {
            secondaryButtonVisibility = 0;
        }

        // Each write below is guarded by the mask of the inputs its value came from, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 144L) != 0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }

        if ((dirtyFlags & 129L) != 0L) {
            ViewBindingAdapter.setBackground(this.secondaryButton, secondaryButtonBackground);
        }

        if ((dirtyFlags & 208L) != 0L) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }

        if ((dirtyFlags & 132L) != 0L) {
            this.cardContainer.setVisibility(cardContainerVisibility);
        }

        if ((dirtyFlags & 160L) != 0L) {
            this.fieldsLayout.setVisibility(fieldsLayoutVisibility);
        }

        // All model-driven views update together, and memberVisibility is shared by rootLayout,
        // overlayBottom and debitText.
        if ((dirtyFlags & 136L) != 0L) {
            this.overlayLayout.setVisibility(overlayVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.cardImage, locationIcon);
            this.rootLayout.setVisibility(memberVisibility);
            this.mboundView20.setVisibility(offlineVisibility);
            this.mboundView19.setVisibility(refundableVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, clinicName);
            this.overlayBottom.setVisibility(memberVisibility);
            TextViewBindingAdapter.setText(this.errorText, appointmentId);
            TextViewBindingAdapter.setText(this.footerText, sessionId);
            TextViewBindingAdapter.setText(this.extraText, telephoneDescription);
            this.bottomLayout.setVisibility(onlineVisibility);
            this.bottomLabel.setVisibility(paidVisibility);
            TextViewBindingAdapter.setText(this.currencyText, serviceName);
            TextViewBindingAdapter.setText(this.feeText, providerText);
            this.debitText.setVisibility(memberVisibility);
        }

        if ((dirtyFlags & 196L) != 0L) {
            this.subtitleText.setVisibility(paymentCardVisibility);
        }

        if ((dirtyFlags & 192L) != 0L) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }

        if ((dirtyFlags & 140L) != 0L) {
            this.receiptText.setVisibility(receiptTextVisibility);
        }

        // Runs the included binding's pending bindings inside this pass, so the child is current
        // when this method returns.
        ViewDataBinding.executeBindingsOn(this.cardMessageBinding);
    }

    /**
     * Maps generated property ids to the typed setters, and an unknown id returns false so the
     * caller can tell the variable is not handled here. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setPrimaryFlag((Boolean) variable);
        }
        else if (82 == variableId) {
            setSecondaryFlag((Boolean) variable);
        }
        else if (112 == variableId) {
            setTertiaryFlag((Boolean) variable);
        }
        else if (181 == variableId) {
            setPaymentModel((BookingConfirmation) variable);
        }
        else if (198 == variableId) {
            setQuaternaryFlag((Boolean) variable);
        }
        else if (221 == variableId) {
            setLiveFlag((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * True while any dirty bit is set, including bit 1, which no view update reads, or while the
     * included binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.cardMessageBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Assigns bit 7 rather than ORing it in; every input mask in executeBindings contains that
     * bit, so the next pass recomputes and writes everything. The child binding is invalidated
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.cardMessageBinding.invalidateAll();
        this.requestRebind();
    }
}
