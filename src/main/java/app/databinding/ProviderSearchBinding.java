/*
 * Binds a location search screen. Eight setters feed a search-mode value, three strings and four
 * flags, and executeBindings turns these into view visibility, input text color, two drawables, an
 * input hint and two label texts. Each setter writes one inherited field, sets one bit in
 * mDirtyFlags under the lock, notifies its property id and requests a rebind. Bit 0x200 is the
 * full-refresh bit: invalidateAll sets it, the constructor calls invalidateAll, and every mask in
 * executeBindings includes it. Null Booleans unbox to false, and a null search type matches
 * neither geolocation value.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.base.view.AppointmentModeView;
import com.rennevo.util.ui.TouchWrapper;
import com.rennevo.util.ui.customNumberPicker.CustomNumberPicker;

import app.appointment.LocationSearchType;
import uk.co.patient.rennevo.R;

/**
 * Holds only the root layout and the dirty bits; every other view and bound value is an inherited
 * field.
 */
public class ProviderSearchBinding extends AppointmentEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view resource ids to slots 10 to 25 of the 26-slot bindings array. Slots 0 to 9 are
        // not listed and include the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 10);
        sViewsWithIds.put(R.id.layout_search_mode_container, 11);
        sViewsWithIds.put(R.id.search_container, 12);
        sViewsWithIds.put(R.id.ic_location, 13);
        sViewsWithIds.put(R.id.tv_empty_postcode_error, 14);
        sViewsWithIds.put(R.id.tx_miles, 15);
        sViewsWithIds.put(R.id.pb_post_code_search, 16);
        sViewsWithIds.put(R.id.search_bg_container, 17);
        sViewsWithIds.put(R.id.error_container, 18);
        sViewsWithIds.put(R.id.pc_care_provider_list, 19);
        sViewsWithIds.put(R.id.product_affiliate_parent, 20);
        sViewsWithIds.put(R.id.txt_product_affiliate_desc, 21);
        sViewsWithIds.put(R.id.rv_prod_affiliate_list, 22);
        sViewsWithIds.put(R.id.number_picker_parent, 23);
        sViewsWithIds.put(R.id.btn_search_with_radius, 24);
        sViewsWithIds.put(R.id.number_picker_miles, 25);
    }

    // views
    @NonNull
    private final CoordinatorLayout mRoot;
    /**
     * Setter bits are 0x1, 0x2, 0x4, 0x8, 0x20, 0x40, 0x80 and 0x100, plus 0x200 for a full
     * refresh. The -1 start value is replaced by invalidateAll before any pass.
     */
    private long mDirtyFlags = -1;

    public ProviderSearchBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View view) {
        this(bindingComponent, view,
            ViewDataBinding.mapBindings(
                bindingComponent, view, 26, sIncludes, sViewsWithIds)
        );
    }
    private ProviderSearchBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View view, @NonNull Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0
                , (AppointmentModeView) bindings[5]
                , (AppCompatImageButton) bindings[2]
                , (Button) bindings[24]
                , (Button) bindings[8]
                , (TouchWrapper) bindings[18]
                , (EditText) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageButton) bindings[13]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[9]
                , (CustomNumberPicker) bindings[25]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[10]
                , (ProgressBar) bindings[16]
                , (RecyclerView) bindings[19]
                , (LinearLayout) bindings[20]
                , (RecyclerView) bindings[22]
                , (TouchWrapper) bindings[17]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[21]
        );
        this.modeView.setTag(null);
        this.closeButton.setTag(null);
        this.cancelButton.setTag(null);
        this.inputText.setTag(null);
        this.clearImage.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.pickerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        // Ties the binding to its root view and then schedules the first full pass.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setShowProgress(@Nullable Boolean showProgress) {
        // Stored into showSpinner under bit 0x80; it only controls modeView visibility.
        this.showSpinner = showProgress;
        synchronized (this) {
            mDirtyFlags |= 0x0080L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Stored into the hint field under bit 0x40, which sets secondLabel's text.
        this.hint = title;
        synchronized (this) {
            mDirtyFlags |= 0x0040L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Bit 0x100, which sets thirdLabel's text.
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x0100L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String hint) {
        // Stored into the title field under bit 0x2, which becomes the hint of inputText.
        this.title = hint;
        synchronized (this) {
            mDirtyFlags |= 0x0002L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setShowList(@Nullable Boolean showList) {
        // Bit 0x4, which selects the active or default background of bottomLayout.
        this.showList = showList;
        synchronized (this) {
            mDirtyFlags |= 0x0004L;
        }
        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LocationSearchType viewModel) {
        // Bit 0x1, which drives close-button visibility, inputText color and the clearImage
        // drawable.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x0001L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setShowPicker(@Nullable Boolean showPicker) {
        // Stored into the showError field under bit 0x20, which sets cancelButton and pickerLayout
        // visibility.
        this.showError = showPicker;
        synchronized (this) {
            mDirtyFlags |= 0x0020L;
        }
        this.notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setShowError(@Nullable Boolean showError) {
        // Stored into the showPicker field under bit 0x8, which sets bottomLayout visibility.
        this.showPicker = showError;
        synchronized (this) {
            mDirtyFlags |= 0x0008L;
        }
        this.notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and zeroed under the lock so that setters called during the
        // pass schedule a new pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
        LocationSearchType viewModel = this.viewModel;
        String title = this.title;
        Boolean showList = this.showList;
        Boolean showPicker = this.showPicker;
        Boolean showError = this.showError;
        String hint = this.hint;
        Boolean showSpinner = this.showSpinner;
        String subtitle = this.subtitle;
        Drawable backgroundMilesatus = null;
        Drawable DrawableRefCurrent = null;
        int isVisibleVisibility = 0;
        int bottomLayoutVisibility = 0;
        int showErrorVisibility = 0;
        int selectedGEOVisibility = 0;
        boolean locationIsGeo = false;
        // finalError starts at 0, the value of View.VISIBLE, and is only ever reassigned to GONE.
        // The close button therefore shows unless a geolocation type matched.
        int finalError = 0;

        boolean isShowError = false;
        // Mask 0x280 is showSpinner (0x80) or full refresh. True shows modeView; false or null
        // hides it.
        if ((dirtyFlags & 0x280L) != 0) {

                isShowError = safeUnbox(showSpinner);
            if((dirtyFlags & 0x280L) != 0) {
                if(isShowError) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }

            if(isShowError) {
                isVisibleVisibility = View.VISIBLE;
            }
            else {
                isVisibleVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // For GEOLOCATION this gives the accent text color and the selected GPS drawable. Any
            // other type, including null, gives the default color and drawable.
            locationIsGeo = viewModel == LocationSearchType.GEOLOCATION;

            if(locationIsGeo) {
                dirtyFlags |= 0x0800L;
            }
            else {
                dirtyFlags |= 0x0400L;
            }
            if(locationIsGeo) {
                dirtyFlags |= 0x080000L;
            }
            else {
                dirtyFlags |= 0x040000L;
            }


            if(locationIsGeo) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                // Bit 0x1000000 marks a non-GEOLOCATION type. It is set only in this block, so the
                // custom-geolocation check below can only be true on a pass where the view model
                // is dirty.
                dirtyFlags |= 0x1000000L;
            }


            int colorRef = 0;

                if(locationIsGeo) {
                    // The color is resolved through inputText's context. It is held in
                    // selectedGEOVisibility and applied with setTextColor, not as a visibility.
                    colorRef = getColorFromResource(inputText, R.color.accent);
                }
                else {
                    colorRef = getColorFromResource(inputText, R.color.search_location_view_input_font_color);
                }


                Context contextCurrent;
                if(locationIsGeo) {
                    contextCurrent = clearImage.getContext();
                }
                else {
                    contextCurrent = clearImage.getContext();
                }

                if(locationIsGeo) {
                    DrawableRefCurrent = AppCompatResources.getDrawable(contextCurrent, R.drawable.ic_gps_selected);
                }
                else {
                    DrawableRefCurrent = AppCompatResources.getDrawable(contextCurrent, R.drawable.ic_gps_default);
                }

            selectedGEOVisibility = colorRef;
        }
        boolean showListBoolean = false;
        // Mask 0x204 is showList (0x4) or full refresh; only the drawable choice depends on it.
        if ((dirtyFlags & 0x204L) != 0) {

                showListBoolean = safeUnbox(showList);
            if((dirtyFlags & 0x204L) != 0) {
                if(showListBoolean) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

            Context contextCurrent;
            if(showListBoolean) {
                contextCurrent = bottomLayout.getContext();
            }
            else {
                contextCurrent = bottomLayout.getContext();
            }

            if(showListBoolean) {
                backgroundMilesatus = AppCompatResources.getDrawable(contextCurrent, R.drawable.bg_select_miles_active);
            }
            else {
                backgroundMilesatus = AppCompatResources.getDrawable(contextCurrent, R.drawable.bg_select_miles_default);
            }
        }
        boolean pickerValue = false;
        // Mask 0x208 is the showPicker field (bit 0x8) or full refresh.
        if ((dirtyFlags & 0x208L) != 0) {

                pickerValue = safeUnbox(showPicker);
            if((dirtyFlags & 0x208L) != 0) {
                if(pickerValue) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }

            // bottomLayout is visible when showPicker is true and gone otherwise.
            if(pickerValue) {
                bottomLayoutVisibility = View.VISIBLE;
            }
            else {
                bottomLayoutVisibility = View.GONE;
            }
        }
        boolean showErrorBoolean = false;
        // Mask 0x220 is the showError field (bit 0x20) or full refresh. Its one visibility value
        // is shared by cancelButton and pickerLayout.
        if ((dirtyFlags & 0x220L) != 0) {

                showErrorBoolean = safeUnbox(showError);
            if((dirtyFlags & 0x220L) != 0) {
                if(showErrorBoolean) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if(showErrorBoolean) {
                showErrorVisibility = View.VISIBLE;
            }
            else {
                showErrorVisibility = View.GONE;
            }
        }
        // Short-circuits on the bit, so for GEOLOCATION the second comparison is never reached.
        // For example, CUSTOM_GEO_LOCATION on a viewModel-dirty pass gives true, while null gives
        // false.
        boolean customGeoLocation = (dirtyFlags & 0x1000000L) != 0
                && viewModel == LocationSearchType.CUSTOM_GEO_LOCATION;
        if ((dirtyFlags & 0x201L) != 0) {

            // The close button is hidden for both geolocation search types.
            boolean errorShow = locationIsGeo || customGeoLocation;

            if((dirtyFlags & 0x201L) != 0) {
                if(errorShow) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if(errorShow) {
                finalError = View.GONE;
            }
        }

        if ((dirtyFlags & 0x280L) != 0) {


            this.modeView.setVisibility(isVisibleVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {


            // Both geolocation types give GONE. Any other type leaves finalError at 0, which shows
            // the button.
            this.closeButton.setVisibility(finalError);
            this.inputText.setTextColor(selectedGEOVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.clearImage, DrawableRefCurrent);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.cancelButton.setVisibility(showErrorVisibility);
            this.pickerLayout.setVisibility(showErrorVisibility);
        }
        // Mask 0x202 ties the input hint to the title field, which setHint writes.
        if ((dirtyFlags & 0x202L) != 0) {

            this.inputText.setHint(title);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // The background is always replaced with one of two drawables, so a null showList
            // still applies the default one.
            ViewBindingAdapter.setBackground(this.bottomLayout, backgroundMilesatus);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        // Mask 0x240 ties secondLabel to the hint field, which setTitle writes.
        if ((dirtyFlags & 0x240L) != 0) {

            TextViewBindingAdapter.setText(this.secondLabel, hint);
        }
        // Mask 0x300 ties thirdLabel to subtitle (0x100) or full refresh.
        if ((dirtyFlags & 0x300L) != 0) {

            TextViewBindingAdapter.setText(this.thirdLabel, subtitle);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a property id to its setter and returns false for unknown ids without changing
        // state. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (32 == variableId) {
            setShowProgress((Boolean) variable);
        }
        else if (34 == variableId) {
            setTitle((String) variable);
        }
        else if (35 == variableId) {
            setSubtitle((String) variable);
        }
        else if (50 == variableId) {
            setHint((String) variable);
        }
        else if (109 == variableId) {
            setShowList((Boolean) variable);
        }
        else if (189 == variableId) {
            setViewModel((LocationSearchType) variable);
        }
        else if (191 == variableId) {
            setShowPicker((Boolean) variable);
        }
        else if (211 == variableId) {
            setShowError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x0200L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so only the setters can mark this binding dirty.
        return false;
    }

}
