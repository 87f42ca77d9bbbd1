package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentEditBinding extends ViewDataBinding {
    @NonNull
    public final com.rennevo.base.view.AppointmentModeView modeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final android.widget.Button btnSearchWithRadius;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final com.rennevo.util.ui.TouchWrapper errorContainer;
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton icLocation;
    @NonNull
    public final android.widget.LinearLayout layoutSearchModeContainer;
    @NonNull
    public final android.widget.RelativeLayout pickerLayout;
    @NonNull
    public final com.rennevo.util.ui.customNumberPicker.CustomNumberPicker numberPickerMiles;
    @NonNull
    public final android.widget.LinearLayout numberPickerParent;
    @NonNull
    public final android.widget.LinearLayout parentContainer;
    @NonNull
    public final android.widget.ProgressBar pbPostCodeSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pcCareProviderList;
    @NonNull
    public final android.widget.LinearLayout productAffiliateParent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProdAffiliateList;
    @NonNull
    public final com.rennevo.util.ui.TouchWrapper searchBgContainer;
    @NonNull
    public final android.widget.LinearLayout searchContainer;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView tvEmptyPostcodeError;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final android.widget.TextView txMiles;
    @NonNull
    public final android.widget.TextView txtProductAffiliateDesc;

    @Bindable
    protected Boolean showSpinner;

    @Bindable
    protected String hint;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    @Bindable
    protected Boolean showList;

    @Bindable
    protected app.appointment.LocationSearchType viewModel;

    @Bindable
    protected Boolean showError;

    @Bindable
    protected Boolean showPicker;

    protected AppointmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rennevo.base.view.AppointmentModeView modeView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , android.widget.Button btnSearchWithRadius
        , android.widget.Button cancelButton
        , com.rennevo.util.ui.TouchWrapper errorContainer
        , android.widget.EditText inputText
        , androidx.appcompat.widget.AppCompatImageView clearImage
        , androidx.appcompat.widget.AppCompatImageButton icLocation
        , android.widget.LinearLayout layoutSearchModeContainer
        , android.widget.RelativeLayout pickerLayout
        , com.rennevo.util.ui.customNumberPicker.CustomNumberPicker numberPickerMiles
        , android.widget.LinearLayout numberPickerParent
        , android.widget.LinearLayout parentContainer
        , android.widget.ProgressBar pbPostCodeSearch
        , androidx.recyclerview.widget.RecyclerView pcCareProviderList
        , android.widget.LinearLayout productAffiliateParent
        , androidx.recyclerview.widget.RecyclerView rvProdAffiliateList
        , com.rennevo.util.ui.TouchWrapper searchBgContainer
        , android.widget.LinearLayout searchContainer
        , android.widget.LinearLayout bottomLayout
        , android.widget.TextView tvEmptyPostcodeError
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , android.widget.TextView txMiles
        , android.widget.TextView txtProductAffiliateDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeView = modeView;
        this.closeButton = closeButton;
        this.btnSearchWithRadius = btnSearchWithRadius;
        this.cancelButton = cancelButton;
        this.errorContainer = errorContainer;
        this.inputText = inputText;
        this.clearImage = clearImage;
        this.icLocation = icLocation;
        this.layoutSearchModeContainer = layoutSearchModeContainer;
        this.pickerLayout = pickerLayout;
        this.numberPickerMiles = numberPickerMiles;
        this.numberPickerParent = numberPickerParent;
        this.parentContainer = parentContainer;
        this.pbPostCodeSearch = pbPostCodeSearch;
        this.pcCareProviderList = pcCareProviderList;
        this.productAffiliateParent = productAffiliateParent;
        this.rvProdAffiliateList = rvProdAffiliateList;
        this.searchBgContainer = searchBgContainer;
        this.searchContainer = searchContainer;
        this.bottomLayout = bottomLayout;
        this.tvEmptyPostcodeError = tvEmptyPostcodeError;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.txMiles = txMiles;
        this.txtProductAffiliateDesc = txtProductAffiliateDesc;
    }

    public abstract void setShowProgress(@Nullable Boolean showProgress);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setHint(@Nullable String hint);

    public abstract void setShowList(@Nullable Boolean showList);

    public abstract void setViewModel(@Nullable app.appointment.LocationSearchType viewModel);

    public abstract void setShowPicker(@Nullable Boolean showPicker);

    public abstract void setShowError(@Nullable Boolean showError);
}
