/*
 * Drives the visibility, text, colours and backgrounds of a postcode search screen from nine
 * nullable Boolean flags held by the superclass. Each setter, or setVariable with that flag's id,
 * stores the value, sets one dirty bit from 0x1 to 0x100, notifies the property and requests a
 * rebind. invalidateAll sets 0x200, which is part of every mask tested later, so a full pass
 * updates every view. executeBindings copies and clears the flags under the lock, derives each
 * value only when its mask is dirty, and writes it to the views in matching guarded blocks at the
 * end. A null flag is treated as false when unboxed.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.rennevo.util.ui.customNumberPicker.CustomNumberPicker;

public class PostcodeSearchBinding extends SettingsFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_back, 18);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.btn_clear_search, 19);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tx_miles, 20);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_clear_post_code, 21);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_post_code_error_message, 22);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.top_divider, 23);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pbProgressBar, 24);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_services_search_list, 25);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.number_picker_miles, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutPostcodeContainer;
    @NonNull
    private final android.widget.LinearLayout layoutSearchBox;
    @NonNull
    private final android.widget.TextView labelResultsHeader;
    @NonNull
    private final android.widget.TextView labelResultsCount;
    @NonNull
    private final android.widget.RelativeLayout layoutMilesOptionsGroup;
    @NonNull
    private final android.widget.TextView textPostcodeTitle;
    @NonNull
    private final android.widget.TextView textPostcodeMessage;

    /**
     * Bits 0x1 to 0x100 belong to the nine flags (footer 0x1, header 0x2, error 0x4, picker 0x8,
     * charts 0x10, scroll view 0x20, banner 0x40, search 0x80, empty state 0x100); 0x200 means a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public PostcodeSearchBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        // The slot count 27 covers indexes 0 to 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PostcodeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass views are passed in its parameter order; the slot numbers follow the layout,
        // not this order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (AppCompatImageView) bindings[19]
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (EditText) bindings[6]
            , (EditText) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[21]
            , (LinearLayout) bindings[7]
            , (CustomNumberPicker) bindings[26]
            , (ProgressBar) bindings[24]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[25]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[10]
            , (View) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            );
        toolbarLayout.setTag(null);
        saveButton.setTag(null);
        cancelButton.setTag(null);
        nameInput.setTag(null);
        valueInput.setTag(null);
        plusIcon.setTag(null);
        pickerLayout.setTag(null);
        this.layoutPostcodeContainer = (LinearLayout) bindings[0];
        this.layoutPostcodeContainer.setTag(null);
        this.layoutSearchBox = (LinearLayout) bindings[1];
        this.layoutSearchBox.setTag(null);
        this.labelResultsHeader = (TextView) bindings[11];
        this.labelResultsHeader.setTag(null);
        this.labelResultsCount = (TextView) bindings[13];
        this.labelResultsCount.setTag(null);
        this.layoutMilesOptionsGroup = (RelativeLayout) bindings[17];
        this.layoutMilesOptionsGroup.setTag(null);
        this.textPostcodeTitle = (TextView) bindings[8];
        this.textPostcodeTitle.setTag(null);
        this.textPostcodeMessage = (TextView) bindings[9];
        this.textPostcodeMessage.setTag(null);
        listView.setTag(null);
        leftPanel.setTag(null);
        rightPanel.setTag(null);
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 appears in every mask executeBindings tests, so a full refresh runs all
            // derivations and all view writes.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to one flag setter; an unknown id returns false, and a value that is not a
        // Boolean throws ClassCastException at the cast.
        if (33 == variableId) {
            setShowCharts((Boolean) variable);
        }
        else if (133 == variableId) {
            setShowBanner((Boolean) variable);
        }
        else if (117 == variableId) {
            setShowHeader((Boolean) variable);
        }
        else if (118 == variableId) {
            setShowPicker((Boolean) variable);
        }
        else if (85 == variableId) {
            setShowError((Boolean) variable);
        }
        else if (81 == variableId) {
            setShowScrollView((Boolean) variable);
        }
        else if (84 == variableId) {
            setShowEmptyState((Boolean) variable);
        }
        else if (109 == variableId) {
            setShowFooter((Boolean) variable);
        }
        else if (127 == variableId) {
            setShowSearch((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowCharts(@Nullable Boolean ShowCharts) {
        this.mShowCharts = ShowCharts;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setShowBanner(@Nullable Boolean ShowList) {
        // Stores into mShowBanner and marks bit 0x40, which drives the search box cursor and
        // background and feeds the toolbar derivation.
        this.mShowBanner = ShowList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setShowHeader(@Nullable Boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setShowPicker(@Nullable Boolean ShowPicker) {
        this.mShowPicker = ShowPicker;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setShowError(@Nullable Boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setShowScrollView(@Nullable Boolean ShowLocation) {
        this.mShowScrollView = ShowLocation;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setShowEmptyState(@Nullable Boolean ShowEmptyState) {
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(@Nullable Boolean ShowFooter) {
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setShowSearch(@Nullable Boolean ShowSearch) {
        this.mShowSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each flag is read into a local once, so a value cannot change between its derivation and
        // its use in this pass.
        final Boolean showShowFooter = mShowFooter;
        final Boolean showShowHeader = mShowHeader;
        final Boolean showShowError = mShowError;
        final Boolean showShowPicker = mShowPicker;
        final Boolean showShowCharts = mShowCharts;
        final Boolean showShowLocation = mShowScrollView;
        final Boolean showShowList = mShowBanner;
        final Boolean showShowSearch = mShowSearch;
        final Boolean showShowEmptyState = mShowEmptyState;
        int goneVisibility = View.GONE;

        boolean showShowFooter_unboxed;
        boolean showShowHeader_unboxed;
        Drawable layoutMilesFilterBackground;
        int milesOptionsVisibility;
        Drawable layoutSecondFilterBackground;
        // Mask 0x253 is footer, header, charts, banner and full refresh: the inputs of the toolbar
        // and save button visibility. Footer and header are unboxed here because several later
        // blocks need them.
        if ((dirtyFlags & 0x253L) != 0) {
            showShowFooter_unboxed = ViewDataBinding.safeUnbox(showShowFooter);
            showShowHeader_unboxed = ViewDataBinding.safeUnbox(showShowHeader);
            // Bits from 0x400 upward are set only in this local copy, to record which branch a
            // value took; some of them later decide whether another flag is read at all.
            if ((dirtyFlags & 0x201L) != 0) {
                if (showShowFooter_unboxed) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x253L) != 0) {
                if (showShowFooter_unboxed) {
                    dirtyFlags |= 0x8000000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x202L) != 0) {
                if (showShowHeader_unboxed) {
                    dirtyFlags |= 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x253L) != 0) {
                if (showShowHeader_unboxed) {
                    // A false header sets bit 0x10000000000000, which lets the block after the
                    // banner derivation read the banner only when the header alone cannot decide
                    // headerOrList.
                    dirtyFlags |= 0x20000000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                // When the footer is shown, the miles options and cancel button become visible and
                // the left panel gets the active miles background; otherwise both are gone and the
                // panel gets the default background.
                milesOptionsVisibility = showShowFooter_unboxed ? View.VISIBLE : View.GONE;
                Context context = leftPanel.getContext();
                if (showShowFooter_unboxed) {
                    layoutMilesFilterBackground = AppCompatResources.getDrawable(context, uk.co.patient.rennevo.R.drawable.bg_select_miles_active);
                }
                else {
                    layoutMilesFilterBackground = AppCompatResources.getDrawable(context, uk.co.patient.rennevo.R.drawable.bg_select_miles_default);
                }
            }
            else {
                // These values are never applied: the writes that use them run only under the same
                // 0x201 mask.
                layoutMilesFilterBackground = null;
                milesOptionsVisibility = 0;
            }
            if ((dirtyFlags & 0x202L) != 0) {
                Context context = rightPanel.getContext();
                if (showShowHeader_unboxed) {
                    layoutSecondFilterBackground = AppCompatResources.getDrawable(context, uk.co.patient.rennevo.R.drawable.bg_select_miles_active);
                }
                else {
                    layoutSecondFilterBackground = AppCompatResources.getDrawable(context, uk.co.patient.rennevo.R.drawable.bg_select_miles_default);
                }
            }
            else {
                layoutSecondFilterBackground = null;
            }
        }
        else {
            layoutMilesFilterBackground = null;
            layoutSecondFilterBackground = null;
            showShowFooter_unboxed = false;
            showShowHeader_unboxed = false;
            milesOptionsVisibility = 0;
        }

        int resultsVisibility;
        if ((dirtyFlags & 0x204L) != 0) {
            boolean showShowError_unboxed = ViewDataBinding.safeUnbox(showShowError);
            if ((dirtyFlags & 0x204L) != 0) {
                if (showShowError_unboxed) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // A true error flag shows the results header, the results count and the list view;
            // false hides all three.
            if (showShowError_unboxed) {
                resultsVisibility = View.VISIBLE;
            }
            else {
                resultsVisibility = View.GONE;
            }
        }
        else {
            resultsVisibility = 0;
        }

        boolean showShowPicker_unboxed;
        String postcodeMessage;
        String postcodeTitle;
        // Mask 0x388 is picker, search, empty state and full refresh: the inputs that choose
        // between the empty state panel and the scroll view. The picker is unboxed first because
        // it decides whether search is needed.
        if ((dirtyFlags & 0x388L) != 0) {
            showShowPicker_unboxed = ViewDataBinding.safeUnbox(showShowPicker);
            if ((dirtyFlags & 0x208L) != 0) {
                if (showShowPicker_unboxed) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x388L) != 0) {
                if (showShowPicker_unboxed) {
                    // A false picker sets bit 0x4000000, which later allows the search flag, and
                    // through it the empty state flag, to be read.
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // A true picker selects the invalid postcode title and description, false the no
            // results found pair; only the picker feeds these, so the narrower 0x208 mask applies.
            if ((dirtyFlags & 0x208L) != 0) {
                if (showShowPicker_unboxed) {
                    postcodeMessage = textPostcodeMessage.getResources().getString(uk.co.patient.rennevo.R.string.invalid_postcode_description);
                }
                else {
                    postcodeMessage = textPostcodeMessage.getResources().getString(uk.co.patient.rennevo.R.string.text_no_results_found_description);
                }
                postcodeTitle = textPostcodeTitle.getResources().getString(showShowPicker_unboxed
                        ? uk.co.patient.rennevo.R.string.invalid_postcode_title
                        : uk.co.patient.rennevo.R.string.text_no_results_found);
            }
            else {
                postcodeMessage = null;
                postcodeTitle = null;
            }
        }
        else {
            postcodeMessage = null;
            postcodeTitle = null;
            showShowPicker_unboxed = false;
        }

        String oxfordLabelHint;
        Drawable searchLabel;
        int oxfordLabelHintColor;
        int oxfordLabelFontColor;
        // A true scroll view flag gives the current location hint, accent text and hint colours,
        // and the selected GPS icon. False gives the enter postcode hint, the input font colour, a
        // dark gray hint and the default GPS icon.
        if ((dirtyFlags & 0x220L) != 0) {
            boolean showShowLocation_unboxed = ViewDataBinding.safeUnbox(showShowLocation);
            if ((dirtyFlags & 0x220L) != 0) {
                if (showShowLocation_unboxed) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000000000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            oxfordLabelFontColor = ViewDataBinding.getColorFromResource(nameInput,
                    !showShowLocation_unboxed ? uk.co.patient.rennevo.R.color.search_location_view_input_font_color
                    : uk.co.patient.rennevo.R.color.accent);
            if (showShowLocation_unboxed) {
                oxfordLabelHint = nameInput.getResources().getString(uk.co.patient.rennevo.R.string.text_current_location);
            }
            else {
                oxfordLabelHint = nameInput.getResources().getString(uk.co.patient.rennevo.R.string.text_enter_postcode);
            }
            if (showShowLocation_unboxed) {
                searchLabel = AppCompatResources.getDrawable(plusIcon.getContext(), uk.co.patient.rennevo.R.drawable.ic_gps_selected);
            }
            else {
                searchLabel = AppCompatResources.getDrawable(plusIcon.getContext(), uk.co.patient.rennevo.R.drawable.ic_gps_default);
            }
            oxfordLabelHintColor = ViewDataBinding.getColorFromResource(nameInput,
                    showShowLocation_unboxed ? uk.co.patient.rennevo.R.color.accent
                    : uk.co.patient.rennevo.R.color.dark_gray);
        }
        else {
            searchLabel = null;
            oxfordLabelHint = null;
            oxfordLabelFontColor = 0;
            oxfordLabelHintColor = 0;
        }

        Drawable searchAndLabelFooter;
        boolean showShowList_unboxed;
        // A true banner flag gives a visible cursor and the selected search box background; false
        // gives a hidden cursor and the gray background.
        if ((dirtyFlags & 0x240L) != 0) {
            showShowList_unboxed = ViewDataBinding.safeUnbox(showShowList);
            if ((dirtyFlags & 0x240L) != 0) {
                if (showShowList_unboxed) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            searchAndLabelFooter = AppCompatResources.getDrawable(layoutSearchBox.getContext(),
                    showShowList_unboxed ? uk.co.patient.rennevo.R.drawable.bg_search_selected
                    : uk.co.patient.rennevo.R.drawable.bg_search_gray);
        }
        else {
            searchAndLabelFooter = null;
            showShowList_unboxed = false;
        }
        // When only the footer or header changed, the banner was not read above; it is read here
        // if the header is false, because headerOrList then depends on it.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            showShowList_unboxed = ViewDataBinding.safeUnbox(showShowList);
            if ((dirtyFlags & 0x240L) != 0) {
                if (showShowList_unboxed) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }

        boolean showShowSearch_unboxed;
        // Search is read only when bit 0x4000000 was set, that is, when mask 0x388 was dirty and
        // the picker was false; a true picker makes the empty state visible regardless.
        if ((dirtyFlags & 0x4000000L) != 0) {
            showShowSearch_unboxed = ViewDataBinding.safeUnbox(showShowSearch);
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (showShowSearch_unboxed) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
            showShowSearch_unboxed = false;
        }

        boolean actionButtonToBeVisible = true;
        boolean footerOrHeaderToBeVisible;
        if ((dirtyFlags & 0x253L) != 0) {
            // footerOrHeader is footer or header.
            footerOrHeaderToBeVisible = showShowFooter_unboxed ? true : showShowHeader_unboxed;
            if ((dirtyFlags & 0x253L) != 0) {
                if (footerOrHeaderToBeVisible) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            footerOrHeaderToBeVisible = false;
        }
        boolean headerOrListToBeVisible;
        if ((dirtyFlags & 0x253L) != 0) {
            // headerOrList is header or banner; the banner is still false here only if it was
            // never read, which happens only when the header is true and the result is already
            // true.
            headerOrListToBeVisible = showShowHeader_unboxed ? true : showShowList_unboxed;
            if ((dirtyFlags & 0x253L) != 0) {
                if (headerOrListToBeVisible) {
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        }
        else {
            headerOrListToBeVisible = false;
        }
        boolean footerHidden;
        // With headerOrList true, footerHidden is the negated footer; the anyOption block later
        // forces it false when headerOrList is false, so footerHidden ends as (header or banner)
        // and not footer.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            footerHidden = !showShowFooter_unboxed;
        }
        else {
            footerHidden = false;
        }
        // A false footerOrHeader sets 0x10000000, so the banner is read here whenever anyOption
        // will depend on it.
        if ((dirtyFlags & 0x10000000L) != 0) {
            showShowList_unboxed = ViewDataBinding.safeUnbox(showShowList);
            if ((dirtyFlags & 0x240L) != 0) {
                if (showShowList_unboxed) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        boolean emptyStateToBeVisible;
        // Empty state is read only once search has been seen true, which sets bit 0x200000000.
        if ((dirtyFlags & 0x200000000L) != 0) {
            emptyStateToBeVisible = ViewDataBinding.safeUnbox(showShowEmptyState);
        }
        else {
            emptyStateToBeVisible = false;
        }
        boolean anyOptionToBeVisible;
        if ((dirtyFlags & 0x253L) != 0) {
            // anyOption is footer or header or banner.
            anyOptionToBeVisible = footerOrHeaderToBeVisible ? true : showShowList_unboxed;
            if (!headerOrListToBeVisible) {
                footerHidden = false;
            }
            if ((dirtyFlags & 0x253L) != 0) {
                if (anyOptionToBeVisible) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x253L) != 0) {
                if (footerHidden) {
                    dirtyFlags |= 0x80000000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
        }
        else {
            footerHidden = false;
            anyOptionToBeVisible = false;
        }
        // Keeps emptyStateToBeVisible only when the picker was false and search true; with the
        // picker check below, the result is picker or (search and empty state). Example: picker
        // false, search true and empty state true set 0x4000000 and 0x200000000, read both flags
        // as true, and end with pickerLayout VISIBLE and scrollView GONE.
        if ((dirtyFlags & 0x4000000L) == 0 || !showShowSearch_unboxed) {
            emptyStateToBeVisible = false;
        }

        int scrollResultsVisibility;
        int emptyStateVisibility;
        if ((dirtyFlags & 0x388L) != 0) {
            if (showShowPicker_unboxed) {
                emptyStateToBeVisible = true;
            }
            if ((dirtyFlags & 0x388L) != 0) {
                if (emptyStateToBeVisible) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // The empty state panel and the scroll view always get opposite visibility.
            scrollResultsVisibility = emptyStateToBeVisible ? View.GONE : View.VISIBLE;
            emptyStateVisibility = emptyStateToBeVisible ? View.VISIBLE : View.GONE;
        }
        else {
            scrollResultsVisibility = 0;
            emptyStateVisibility = 0;
        }

        boolean showShowCharts_unboxed;
        // Charts is read only when anyOption is false (bit 0x1000000) or footerHidden is false
        // (bit 0x40000000000000), the two cases where it affects a result.
        if ((dirtyFlags & 0x40000001000000L) != 0) {
            showShowCharts_unboxed = ViewDataBinding.safeUnbox(showShowCharts);
        }
        else {
            showShowCharts_unboxed = false;
        }

        int actionsVisibility;
        int primaryActionVisibility;
        if ((dirtyFlags & 0x253L) != 0) {
            // actionsToBeVisible is anyOption or charts; the action button stays visible when
            // footerHidden and otherwise follows charts. Example: footer false, header true and
            // banner false give footerHidden true and anyOption true, so charts is not read and
            // the toolbar and save button are both VISIBLE. With footer true instead, footerHidden
            // is false and charts is read as false, so the toolbar stays VISIBLE but the save
            // button is GONE.
            boolean actionsToBeVisible = anyOptionToBeVisible ? true : showShowCharts_unboxed;
            if (!footerHidden) {
                actionButtonToBeVisible = showShowCharts_unboxed;
            }
            if ((dirtyFlags & 0x253L) != 0) {
                if (actionsToBeVisible) {
                    dirtyFlags |= 0x200000000000L;
                }
                else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x253L) != 0) {
                if (actionButtonToBeVisible) {
                    dirtyFlags |= 0x800000000000L;
                }
                else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            actionsVisibility = actionsToBeVisible ? View.VISIBLE : View.GONE;
            primaryActionVisibility = actionButtonToBeVisible ? View.VISIBLE : goneVisibility;
        }
        else {
            actionsVisibility = 0;
            primaryActionVisibility = 0;
        }

        // View writes use the same masks as the derivations above, so each view is touched only
        // when one of its inputs is dirty.
        if ((dirtyFlags & 0x253L) != 0) {
            toolbarLayout.setVisibility(actionsVisibility);
            saveButton.setVisibility(primaryActionVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The cancel button shares the miles options visibility, both following the footer
            // flag.
            cancelButton.setVisibility(milesOptionsVisibility);
            layoutMilesOptionsGroup.setVisibility(milesOptionsVisibility);
            ViewBindingAdapter.setBackground(leftPanel, layoutMilesFilterBackground);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            nameInput.setHint(oxfordLabelHint);
            nameInput.setTextColor(oxfordLabelFontColor);
            nameInput.setHintTextColor(oxfordLabelHintColor);
            ImageViewBindingAdapter.setImageDrawable(plusIcon, searchLabel);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // valueInput's cursor follows the banner flag directly.
            valueInput.setCursorVisible(showShowList_unboxed);
            ViewBindingAdapter.setBackground(layoutSearchBox, searchAndLabelFooter);
        }
        if ((dirtyFlags & 0x388L) != 0) {
            // The empty state panel and the scroll view are written together from the one
            // emptyStateToBeVisible result.
            pickerLayout.setVisibility(emptyStateVisibility);
            scrollView.setVisibility(scrollResultsVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            labelResultsHeader.setVisibility(resultsVisibility);
            labelResultsCount.setVisibility(resultsVisibility);
            listView.setVisibility(resultsVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Title and message both come from the picker branch, so they always change as a pair.
            TextViewBindingAdapter.setText(textPostcodeTitle, postcodeTitle);
            TextViewBindingAdapter.setText(textPostcodeMessage, postcodeMessage);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // The right panel's background follows the header flag: active when shown, default
            // otherwise.
            ViewBindingAdapter.setBackground(rightPanel, layoutSecondFilterBackground);
        }
    }
}
