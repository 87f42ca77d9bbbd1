/*
 * Abstract data binding for a layout that combines a mode view, a text input with clear and help
 * controls, a number picker, two RecyclerViews, progress and error views, and several labels and
 * buttons. Besides the final view fields, it keeps eight @Bindable variables: title, subtitle,
 * hint, four visibility-style flags and a LocationSearchType view model. Callers change these
 * through the abstract setters at the end, and the subclass supplies both the views and the setter
 * bodies.
 */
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
    /**
     * fourthLabel is typed Button, like cancelButton, so the order of these two constructor
     * arguments decides which button each name refers to.
     */
    @NonNull
    public final android.widget.Button fourthLabel;
    @NonNull
    public final android.widget.Button cancelButton;
    /**
     * There are two TouchWrapper fields (this one and searchBgContainer) and two RecyclerView
     * fields (recyclerView and productRecyclerView). Within each pair only the position in the
     * constructor call tells them apart.
     */
    @NonNull
    public final com.rennevo.util.ui.TouchWrapper secondTouchWrapper;
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton helpButton;
    @NonNull
    public final android.widget.LinearLayout layoutSearchModeContainer;
    @NonNull
    public final android.widget.RelativeLayout pickerLayout;
    @NonNull
    public final com.rennevo.util.ui.customNumberPicker.CustomNumberPicker numberPicker;
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout emptyContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productRecyclerView;
    @NonNull
    public final com.rennevo.util.ui.TouchWrapper searchBgContainer;
    @NonNull
    public final android.widget.LinearLayout progressContainer;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Five TextView fields sit together here, so their argument order at the call site must follow
     * this field order exactly.
     */
    @NonNull
    public final android.widget.TextView searchErrorText;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView txtProductAffiliateDesc;

    /**
     * Boxed Boolean flags start as null and keep that value until a setter runs.
     */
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

    /**
     * Typed LocationSearchType and held by reference. It is null until setViewModel is called.
     */
    @Bindable
    protected app.appointment.LocationSearchType viewModel;

    @Bindable
    protected Boolean showError;

    @Bindable
    protected Boolean showPicker;

    /**
     * The super call passes the binding component, root view and local field count first. The 25
     * view arguments then map by position. Six are LinearLayouts, five are TextViews, and there
     * are same-typed pairs of Buttons, image buttons, TouchWrappers and RecyclerViews, so a swap
     * inside any of these groups compiles but binds the wrong view.
     */
    protected AppointmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rennevo.base.view.AppointmentModeView modeView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , android.widget.Button fourthLabel
        , android.widget.Button cancelButton
        , com.rennevo.util.ui.TouchWrapper secondTouchWrapper
        , android.widget.EditText inputText
        , androidx.appcompat.widget.AppCompatImageView clearImage
        , androidx.appcompat.widget.AppCompatImageButton helpButton
        , android.widget.LinearLayout layoutSearchModeContainer
        , android.widget.RelativeLayout pickerLayout
        , com.rennevo.util.ui.customNumberPicker.CustomNumberPicker numberPicker
        , android.widget.LinearLayout listContainer
        , android.widget.LinearLayout contentLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout emptyContainer
        , androidx.recyclerview.widget.RecyclerView productRecyclerView
        , com.rennevo.util.ui.TouchWrapper searchBgContainer
        , android.widget.LinearLayout progressContainer
        , android.widget.LinearLayout bottomLayout
        , android.widget.TextView searchErrorText
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , android.widget.TextView firstLabel
        , android.widget.TextView txtProductAffiliateDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeView = modeView;
        this.closeButton = closeButton;
        this.fourthLabel = fourthLabel;
        this.cancelButton = cancelButton;
        this.secondTouchWrapper = secondTouchWrapper;
        this.inputText = inputText;
        this.clearImage = clearImage;
        this.helpButton = helpButton;
        this.layoutSearchModeContainer = layoutSearchModeContainer;
        this.pickerLayout = pickerLayout;
        this.numberPicker = numberPicker;
        this.listContainer = listContainer;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.productRecyclerView = productRecyclerView;
        this.searchBgContainer = searchBgContainer;
        this.progressContainer = progressContainer;
        this.bottomLayout = bottomLayout;
        this.searchErrorText = searchErrorText;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstLabel = firstLabel;
        this.txtProductAffiliateDesc = txtProductAffiliateDesc;
    }

    /**
     * All setters are abstract and accept null. How each value reaches the views, and when a
     * rebind is requested, is left to the subclass.
     */
    public abstract void setShowProgress(@Nullable Boolean showProgress);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setHint(@Nullable String hint);

    public abstract void setShowList(@Nullable Boolean showList);

    /**
     * The view model setter is the only one taking an object rather than a Boolean or String.
     */
    public abstract void setViewModel(@Nullable app.appointment.LocationSearchType viewModel);

    public abstract void setShowPicker(@Nullable Boolean showPicker);

    public abstract void setShowError(@Nullable Boolean showError);
}
