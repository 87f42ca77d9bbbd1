/*
 * Binds an appointment summary screen, where four variables (showDetails, showComment, showPayment
 * and an AppointmentDetails view model) decide the text and visibility of the summary's views.
 * Each setter stores its value, sets its own dirty bit, notifies its property id and requests a
 * rebind. executeBindings later takes and clears the pending bits under the object lock and
 * recomputes only the groups of views whose inputs changed. Inside that pass, extra high bits in
 * the local copy of the flags record which branch each value took, telling later blocks which
 * view-model getters still need reading. Nothing inside the view model is observed, so its changes
 * appear only after it is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.appointment.AppointmentDetails;
import app.model4.AvailabilityStatus;

import com.rennevo.appointments.widget.AppointmentWithClinicianTextView;
import com.rennevo.appointments.widget.DateView;
import com.rennevo.util.ui.LatoBlackTextView;
import com.rennevo.util.ui.MaskedPaymentCardView;

import uk.co.patient.rennevo.R;

public class AppointmentSummaryBinding extends PaymentDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 15 to 38 come from this table,
     * while slots 0 to 14 are views the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.icon_success, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.dateView, 18);
        sViewsWithIds.put(R.id.tv_appointment_time, 19);
        sViewsWithIds.put(R.id.iv_appointment_type, 20);
        sViewsWithIds.put(R.id.tv_service_name, 21);
        sViewsWithIds.put(R.id.appointment_mode, 22);
        sViewsWithIds.put(R.id.appointment_mode_description, 23);
        sViewsWithIds.put(R.id.address_container, 24);
        sViewsWithIds.put(R.id.ic_location_arrow, 25);
        sViewsWithIds.put(R.id.address_text_container, 26);
        sViewsWithIds.put(R.id.locationLayout, 27);
        sViewsWithIds.put(R.id.divider_buttons_container, 28);
        sViewsWithIds.put(R.id.vg_button_container, 29);
        sViewsWithIds.put(R.id.iv_add_calendar, 30);
        sViewsWithIds.put(R.id.tv_add_calendar, 31);
        sViewsWithIds.put(R.id.booking_reason_content, 32);
        sViewsWithIds.put(R.id.tv_booking_reason_title, 33);
        sViewsWithIds.put(R.id.tv_booking_reason_value, 34);
        sViewsWithIds.put(R.id.gpay_img_vw, 35);
        sViewsWithIds.put(R.id.continue_container, 36);
        sViewsWithIds.put(R.id.pc_progress_bar, 37);
        sViewsWithIds.put(R.id.btn_booking_done, 38);
    }

    /**
     * Views from tagged slots that this class updates itself; their binding tags are cleared in
     * the constructor once they are captured.
     */
    private final RelativeLayout addressContainer;
    private final TextView addressText;
    private final TextView locationLabel;
    private final CoordinatorLayout coordinatorRoot;
    private final TextView priceText;
    /**
     * Pending-change bits: 0x1 showDetails, 0x2 showPayment, 0x10 viewModel, 0x20 showComment and
     * 0x40 full invalidation; the field is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    private final TextView statusText;
    private final View dividerView;

    public AppointmentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects all 39 views in one pass over the hierarchy before the private constructor
        // hands them to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private AppointmentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[26],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (LinearLayout) bindings[32],
                (Button) bindings[38],
                (LinearLayout) bindings[36],
                (DateView) bindings[18],
                (View) bindings[28],
                (AppCompatImageView) bindings[35],
                (ImageView) bindings[25],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[20],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[27],
                (MaskedPaymentCardView) bindings[7],
                (RelativeLayout) bindings[6],
                (ProgressBar) bindings[37],
                (LinearLayout) bindings[13],
                (ScrollView) bindings[15],
                (TextView) bindings[31],
                (LatoBlackTextView) bindings[19],
                (TextView) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (AppointmentWithClinicianTextView) bindings[21],
                (TextView) bindings[17],
                (LinearLayout) bindings[29]
        );
        // Every bit is set here until invalidateAll below replaces the value with 0x40, so the
        // first executeBindings evaluates every group.
        mDirtyFlags = -1;
        // These views are already captured, so their binding tags are cleared.
        imageDeleteTwo.setTag(null);
        paymentCard.setTag(null);
        layoutRoot.setTag(null);

        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);

        dividerView = (View) bindings[10];
        dividerView.setTag(null);

        locationLabel = (TextView) bindings[11];
        locationLabel.setTag(null);

        statusText = (TextView) bindings[12];
        statusText.setTag(null);

        priceText = (TextView) bindings[14];
        priceText.setTag(null);

        addressContainer = (RelativeLayout) bindings[8];
        addressContainer.setTag(null);

        addressText = (TextView) bindings[9];
        addressText.setTag(null);

        layoutContent.setTag(null);

        textThree.setTag(null);
        textFour.setTag(null);
        textFive.setTag(null);
        textSix.setTag(null);

        // invalidateAll runs last, after every view field is assigned, so the first scheduled pass
        // never meets a null view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only textFive depends on this flag. The setters below follow the same store, mark, notify
     * and request sequence, each with its own bit and property id.
     */
    @Override
    public void setShowDetails(Boolean showDetails) {
        this.showDetails = showDetails;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);

        super.requestRebind();
    }

    /**
     * Bit 0x20 reaches the payment card (mask 0x62) and the address container (mask 0x72), but not
     * the address text (mask 0x52).
     */
    @Override
    public void setShowComment(Boolean showComment) {
        this.showComment = showComment;

        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);

        super.requestRebind();
    }

    /**
     * Bit 0x2 is in the masks for the address text, the payment card and the address container, so
     * a change re-evaluates all three.
     */
    @Override
    public void setShowPayment(Boolean isFree) {
        this.showPayment = isFree;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in every mask except 0x41 and 0x62, so a new view model recomputes every view
     * except textFive and the payment card.
     */
    @Override
    public void setViewModel(AppointmentDetails viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    /**
     * Routes generic assignments by property id to the typed setters; an unknown id returns false,
     * and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (77 == variableId) {
            setShowDetails((Boolean) variable);
        }
        else if (82 == variableId) {
            setShowComment((Boolean) variable);
        }
        else if (112 == variableId) {
            setShowPayment((Boolean) variable);
        }
        else if (181 == variableId) {
            setViewModel((AppointmentDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites instead of ORing, but 0x40 is part of every mask executeBindings checks, so no
     * pending change is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the pending bits in one locked step; a setter that runs during the pass
        // sets fresh bits and schedules another pass, so its change is not wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean showDetails = this.showDetails;
        Boolean isFree = this.showPayment;
        AppointmentDetails viewModel = this.viewModel;
        Boolean showComment = this.showComment;

        int showDetailsViewNote = 0;

        // safeUnbox turns a null showDetails into false, so textFive is VISIBLE only for
        // Boolean.TRUE.
        if ((dirtyFlags & 0x41L) != 0L) {
            boolean showDetailsJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 0x41L) != 0L) {
                if (showDetailsJavaLangBooleanFalse) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            showDetailsViewNote = showDetailsJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        boolean isFreeJavaLangBooleanFalse = false;
        // showPayment is unboxed (null as false) whenever a view depending on it is dirty; the
        // branch bits record its value so later blocks know whether the provider status must be
        // read again.
        if ((dirtyFlags & 0x72L) != 0L) {
            isFreeJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isFree);

            if ((dirtyFlags & 0x52L) != 0L) {
                if (isFreeJavaLangBooleanFalse) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                if (isFreeJavaLangBooleanFalse) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x72L) != 0L) {
                if (isFreeJavaLangBooleanFalse) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }

        boolean addressTextHidden = true;
        boolean onlineProvider = false;
        AvailabilityStatus availabilityStatus = null;
        boolean availabilityStatusNotFREE = false;
        boolean availabilityStatusOFFLINE = false;
        boolean availabilityStatusFREE = false;
        boolean availabilityStatusONLINE = false;
        int layoutContentVisibility = 0;
        String statusTextString = null;
        int onlineViewsVisibility = 0;
        String location = null;
        int imageVisibility = 0;

        if ((dirtyFlags & 0x50L) != 0L) {
            // With a null view model, location and status stay null and onlineProvider stays
            // false; a null status then counts as not FREE, not NONE, not OFFLINE and not ONLINE.
            if (viewModel != null) {
                location = viewModel.getAddress();
                availabilityStatus = viewModel.getProvider();
                onlineProvider = viewModel.isVirtual();
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                if (onlineProvider) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            boolean availabilityStatusNONE = availabilityStatus == AvailabilityStatus.NONE;
            availabilityStatusNotFREE = availabilityStatus != AvailabilityStatus.FREE;
            availabilityStatusOFFLINE = availabilityStatus == AvailabilityStatus.OFFLINE;
            availabilityStatusFREE = availabilityStatus == AvailabilityStatus.FREE;
            availabilityStatusONLINE = availabilityStatus == AvailabilityStatus.ONLINE;

            // imageDeleteTwo is hidden only for virtual appointments.
            imageVisibility = onlineProvider ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x50L) != 0L) {
                if (availabilityStatusNONE) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                if (availabilityStatusNotFREE) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                if (availabilityStatusOFFLINE) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                if (availabilityStatusFREE) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                if (availabilityStatusONLINE) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            // Example: status NONE makes layoutContent GONE; OFFLINE picks offline_description for
            // statusText, while any other status, null included, picks the paid-online text; only
            // ONLINE shows layoutRoot, dividerView and textSix.
            layoutContentVisibility = availabilityStatusNONE ? View.GONE : View.VISIBLE;
            statusTextString = statusText.getResources().getString(availabilityStatusOFFLINE ? R.string.offline_description : R.string.text_payment_status_paid_online);
            onlineViewsVisibility = availabilityStatusONLINE ? View.VISIBLE : View.GONE;
        }

        String priceTextTextString = null;
        String providerName = null;
        boolean showPrice = false;

        // Second-level reads steered by the branch bits: the site name only when the status is not
        // FREE (0x800), the clinician name only when the appointment is not virtual (0x200000000),
        // and the status again when the price check or the address rules below need it.
        if ((dirtyFlags & 0x4200080c00L) != 0L) {
            if ((dirtyFlags & 0x800L) != 0L) {
                if (viewModel != null) {
                    priceTextTextString = viewModel.getSiteName();
                }
            }

            if ((dirtyFlags & 0x200000000L) != 0L) {
                if (viewModel != null) {
                    providerName = viewModel.getClinicianName();
                }
            }

            if ((dirtyFlags & 0x4000080400L) != 0L) {
                if (viewModel != null) {
                    // Read again because the 0x50 block does not run when only showPayment or
                    // showComment changed, which would leave availabilityStatus null.
                    availabilityStatus = viewModel.getProvider();
                }

                if ((dirtyFlags & 0x400L) != 0L) {
                    // A null status passes this test, so with no view model the price views still
                    // count as shown.
                    showPrice = availabilityStatus != AvailabilityStatus.NONE;
                }

                if ((dirtyFlags & 0x80000L) != 0L) {
                    if (availabilityStatus == AvailabilityStatus.OFFLINE) {
                        availabilityStatusOFFLINE = true;
                    } else {
                        availabilityStatusOFFLINE = false;
                    }

                    if ((dirtyFlags & 0x50L) != 0L) {
                        if (availabilityStatusOFFLINE) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x4000000000L) != 0L) {
                    if (availabilityStatus == AvailabilityStatus.ONLINE) {
                        availabilityStatusONLINE = true;
                    } else {
                        availabilityStatusONLINE = false;
                    }

                    if ((dirtyFlags & 0x50L) != 0L) {
                        if (availabilityStatusONLINE) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                }
            }
        }

        boolean showCommentJavaLangBooleanFalse = false;
        boolean notShowComment = false;
        // Computed only when showPayment is true (bit 0x10000000); a null showComment unboxes to
        // false, which makes notShowComment true.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            showCommentJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showComment);
            notShowComment = !showCommentJavaLangBooleanFalse;
        }

        String priceTextString = null;
        String providerText = null;
        int priceVisibility = 0;
        if ((dirtyFlags & 0x50L) != 0L) {
            // the price is only shown for a status that is neither FREE nor NONE
            if (!availabilityStatusNotFREE) {
                showPrice = false;
            }
            // FREE shows the free label; any other status shows the site name read above, which is
            // null when there is no view model. Virtual appointments show the online-provider
            // label instead of the clinician name.
            priceTextString = availabilityStatusFREE ? priceText.getResources().getString(R.string.free) : priceTextTextString;
            providerText = onlineProvider ? textThree.getResources().getString(R.string.text_online_provider) : providerName;

            if ((dirtyFlags & 0x50L) != 0L) {
                if (showPrice) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            priceVisibility = showPrice ? View.VISIBLE : View.GONE;
        }

        int addressTextVisibility = 0;
        // Worked cases: showPayment false with status OFFLINE hides addressText, and showPayment
        // false with any other status shows it. showPayment true always hides it, because
        // addressTextHidden keeps its initial true.
        if ((dirtyFlags & 0x52L) != 0L) {
            if (!isFreeJavaLangBooleanFalse) {
                addressTextHidden = availabilityStatusOFFLINE;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                if (addressTextHidden) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            addressTextVisibility = addressTextHidden ? View.GONE : View.VISIBLE;
        }

        int paymentCardVisibility = 0;
        // paymentCard is VISIBLE only when showPayment is true and showComment is not true; a
        // false showPayment forces notShowComment to false.
        if ((dirtyFlags & 0x62L) != 0L) {
            if (!isFreeJavaLangBooleanFalse) {
                notShowComment = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                if (notShowComment) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            paymentCardVisibility = notShowComment ? View.VISIBLE : View.GONE;
        }

        // addressContainer needs showPayment true, status ONLINE and showComment true; each
        // failing condition clears the flag carried into the next step.
        if ((dirtyFlags & 0x72L) != 0L) {
            if (!isFreeJavaLangBooleanFalse) {
                availabilityStatusONLINE = false;
            }
            if ((dirtyFlags & 0x72L) != 0L) {
                if (availabilityStatusONLINE) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            availabilityStatusONLINE = false;
        }
        // showComment is unboxed again only when showPayment is true and the status is ONLINE,
        // since in every other case the container stays hidden.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            showCommentJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showComment);
        }

        int addressContainerVisibility = 0;
        if ((dirtyFlags & 0x72L) != 0L) {
            if (!availabilityStatusONLINE) {
                showCommentJavaLangBooleanFalse = false;
            }
            if ((dirtyFlags & 0x72L) != 0L) {
                if (showCommentJavaLangBooleanFalse) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            addressContainerVisibility = showCommentJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }

        // Views are written only for dirty groups, so views outside the changed masks keep what an
        // earlier pass gave them.
        if ((dirtyFlags & 0x50L) != 0L) {
            imageDeleteTwo.setVisibility(imageVisibility);
            layoutRoot.setVisibility(onlineViewsVisibility);
            dividerView.setVisibility(onlineViewsVisibility);
            locationLabel.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(statusText, statusTextString);
            statusText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(priceText, priceTextString);
            layoutContent.setVisibility(layoutContentVisibility);
            TextViewBindingAdapter.setText(textThree, providerText);
            TextViewBindingAdapter.setText(textFour, location);
            textSix.setVisibility(onlineViewsVisibility);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            paymentCard.setVisibility(paymentCardVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0L) {
            addressContainer.setVisibility(addressContainerVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            addressText.setVisibility(addressTextVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            textFive.setVisibility(showDetailsViewNote);
        }
    }
}
