/*
 * Abstract binding for an item layout: it stores references to twenty views and declares three
 * bindable values, a BookingService, a nullable Boolean and a String. The getters are concrete and
 * read the protected fields, while the matching setters are abstract, so a subclass decides how
 * each value is stored and when the layout is rebound. The accessor names differ from the field
 * names: getSeviceItem reads serviceItem, getHomeDelivery reads selected and getHeading reads
 * subtitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAnchor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout endContainer;
    @NonNull
    public final android.view.View dividerCallNow;
    @NonNull
    public final android.view.View dividerFooterTop;
    @NonNull
    public final android.view.View headerDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageShare;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutDescriptionParent;
    @NonNull
    public final android.widget.RelativeLayout llDetailContainer;
    @NonNull
    public final android.widget.RelativeLayout cardLayout;
    @NonNull
    public final android.widget.TextView tvNhsPharmacyAddress1;
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView modeView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView textProvider;
    @NonNull
    public final android.widget.TextView value;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomContainer;

    @Bindable
    protected app.appointment.BookingService serviceItem;

    /**
     * It is a Boolean rather than a boolean, so null is a third state, and getHomeDelivery passes
     * it through unchanged.
     */
    @Bindable
    protected Boolean selected;

    /**
     * Read through getHeading and set through setHeading; there are no accessors named after
     * subtitle.
     */
    @Bindable
    protected String subtitle;

    protected ServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , androidx.constraintlayout.widget.ConstraintLayout clAnchor
        , androidx.constraintlayout.widget.ConstraintLayout detailLayout
        , androidx.constraintlayout.widget.ConstraintLayout endContainer
        , android.view.View dividerCallNow
        , android.view.View dividerFooterTop
        , android.view.View headerDivider
        , androidx.appcompat.widget.AppCompatImageView imageShare
        , androidx.appcompat.widget.LinearLayoutCompat layoutDescriptionParent
        , android.widget.RelativeLayout llDetailContainer
        , android.widget.RelativeLayout cardLayout
        , android.widget.TextView tvNhsPharmacyAddress1
        , android.widget.TextView desc
        , android.widget.TextView label
        , com.rennevo.util.ui.LatoBlackTextView modeView
        , android.widget.TextView titleView
        , android.widget.TextView textProvider
        , android.widget.TextView value
        , androidx.appcompat.widget.LinearLayoutCompat bottomContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.clAnchor = clAnchor;
        this.detailLayout = detailLayout;
        this.endContainer = endContainer;
        this.dividerCallNow = dividerCallNow;
        this.dividerFooterTop = dividerFooterTop;
        this.headerDivider = headerDivider;
        this.imageShare = imageShare;
        this.layoutDescriptionParent = layoutDescriptionParent;
        this.llDetailContainer = llDetailContainer;
        this.cardLayout = cardLayout;
        this.tvNhsPharmacyAddress1 = tvNhsPharmacyAddress1;
        this.desc = desc;
        this.label = label;
        this.modeView = modeView;
        this.titleView = titleView;
        this.textProvider = textProvider;
        this.value = value;
        this.bottomContainer = bottomContainer;
    }

    /**
     * This is abstract, so storing into serviceItem and requesting a rebind are left to the
     * subclass; nothing in this class changes the field.
     */
    public abstract void setSeviceItem(@Nullable app.appointment.BookingService ServiceItem);

    /**
     * Paired with getHomeDelivery, which reads selected; the argument may be null.
     */
    public abstract void setHomeDelivery(@Nullable Boolean Selected);

    @Nullable
    public app.appointment.BookingService getSeviceItem() {
        return serviceItem;
    }

    @Nullable
    public Boolean getHomeDelivery() {
        // Null until a subclass setter stores a value, and a setter may also store null on
        // purpose.
        return selected;
    }

    @Nullable
    public String getHeading() {
        return subtitle;
    }

    /**
     * Counterpart of getHeading; the subclass decides whether and how it writes subtitle.
     */
    public abstract void setHeading(@Nullable String Subtitle);
}
