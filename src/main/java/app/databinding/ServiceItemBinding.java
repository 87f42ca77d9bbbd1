package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBookNow;
    @NonNull
    public final android.widget.Button btnDetailBookNow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAnchor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDetailContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDetailFooterContainer;
    @NonNull
    public final android.view.View dividerCallNow;
    @NonNull
    public final android.view.View dividerFooterTop;
    @NonNull
    public final android.view.View headerDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutDescriptionParent;
    @NonNull
    public final android.widget.RelativeLayout llDetailContainer;
    @NonNull
    public final android.widget.RelativeLayout peekHeightContainer;
    @NonNull
    public final android.widget.TextView tvNhsPharmacyAddress1;
    @NonNull
    public final android.widget.TextView tvNhsPharmacyDescriptionOne;
    @NonNull
    public final android.widget.TextView tvNhsPharmacyDescriptionTwo;
    @NonNull
    public final com.rennevo.util.ui.LatoBlackTextView headerView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomContainer;

    @Bindable
    protected app.appointment.BookingService serviceItem;

    @Bindable
    protected Boolean selected;

    @Bindable
    protected String subtitle;

    protected ServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBookNow
        , android.widget.Button btnDetailBookNow
        , androidx.constraintlayout.widget.ConstraintLayout clAnchor
        , androidx.constraintlayout.widget.ConstraintLayout clDetailContainer
        , androidx.constraintlayout.widget.ConstraintLayout clDetailFooterContainer
        , android.view.View dividerCallNow
        , android.view.View dividerFooterTop
        , android.view.View headerDivider
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.LinearLayoutCompat layoutDescriptionParent
        , android.widget.RelativeLayout llDetailContainer
        , android.widget.RelativeLayout peekHeightContainer
        , android.widget.TextView tvNhsPharmacyAddress1
        , android.widget.TextView tvNhsPharmacyDescriptionOne
        , android.widget.TextView tvNhsPharmacyDescriptionTwo
        , com.rennevo.util.ui.LatoBlackTextView headerView
        , android.widget.TextView titleView
        , android.widget.TextView detailView
        , android.widget.TextView valueView
        , androidx.appcompat.widget.LinearLayoutCompat bottomContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBookNow = btnBookNow;
        this.btnDetailBookNow = btnDetailBookNow;
        this.clAnchor = clAnchor;
        this.clDetailContainer = clDetailContainer;
        this.clDetailFooterContainer = clDetailFooterContainer;
        this.dividerCallNow = dividerCallNow;
        this.dividerFooterTop = dividerFooterTop;
        this.headerDivider = headerDivider;
        this.ivClose = ivClose;
        this.layoutDescriptionParent = layoutDescriptionParent;
        this.llDetailContainer = llDetailContainer;
        this.peekHeightContainer = peekHeightContainer;
        this.tvNhsPharmacyAddress1 = tvNhsPharmacyAddress1;
        this.tvNhsPharmacyDescriptionOne = tvNhsPharmacyDescriptionOne;
        this.tvNhsPharmacyDescriptionTwo = tvNhsPharmacyDescriptionTwo;
        this.headerView = headerView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.bottomContainer = bottomContainer;
    }

    public abstract void setServiceItem(@Nullable app.appointment.BookingService ServiceItem);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setSubtitle(@Nullable String Subtitle);
}
