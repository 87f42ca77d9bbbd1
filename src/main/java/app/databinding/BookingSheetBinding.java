/*
 * Binds a BookingService, a nullable Boolean and a heading string onto a booking sheet. Each
 * setter stores its value in a superclass field, sets its own dirty bit and requests a rebind: 0x1
 * for the service item, 0x2 for the Boolean and 0x4 for the heading, with 0x8 marking a full
 * refresh. executeBindings snapshots the bits and updates only the views tied to them. The service
 * item drives service name, practice and availability, the Boolean drives bottomContainer
 * visibility, and the heading drives titleView text; a null Boolean or availability counts as
 * false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.patient.rennevo.R;

public class BookingSheetBinding extends app.databinding.ServiceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Slots 6 to 20 hold views that only have ids; slots 0 to 5 are the root and the five views
     * that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_anchor, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.peek_height_container, 8);
        sViewsWithIds.put(R.id.header_divider, 9);
        sViewsWithIds.put(R.id.btn_book_now, 10);
        sViewsWithIds.put(R.id.divider_call_now, 11);
        sViewsWithIds.put(R.id.ll_detail_container, 12);
        sViewsWithIds.put(R.id.cl_detail_container, 13);
        sViewsWithIds.put(R.id.layout_description_parent, 14);
        sViewsWithIds.put(R.id.tv_nhs_pharmacy_description_one, 15);
        sViewsWithIds.put(R.id.tv_nhs_pharmacy_description_two, 16);
        sViewsWithIds.put(R.id.btn_detail_book_now, 17);
        sViewsWithIds.put(R.id.cl_detail_footer_container, 18);
        sViewsWithIds.put(R.id.divider_footer_top, 19);
        sViewsWithIds.put(R.id.tv_nhs_pharmacy_address1, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 21 is the highest slot index, 20, plus one; mapBindings returns that many entries for the
     * private constructor to cast.
     */
    public BookingSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludedViews, sViewsWithIds));
    }

    private BookingSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, so each slot index must line up
        // with the declared type of its parameter.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.rennevo.util.ui.LatoBlackTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        // The root LinearLayout is kept here only so its tag can be cleared; no binding expression
        // writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeView.setTag(null);
        this.titleView.setTag(null);
        this.textProvider.setTag(null);
        this.value.setTag(null);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in all three masks tested in executeBindings (0x9, 0xa and 0xc),
                // so it refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setSeviceItem((app.appointment.BookingService) variable);
        }
        else if (119 == variableId) {
            setHomeDelivery((Boolean) variable);
        }
        else if (193 == variableId) {
            setHeading((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSeviceItem(@Nullable app.appointment.BookingService ServiceItem) {
        this.serviceItem = ServiceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHomeDelivery(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setHeading(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter racing with this pass sets a
        // fresh bit that triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.appointment.BookingService serviceItem = this.serviceItem;
        java.lang.Boolean selected = this.selected;
        java.lang.String subtitle = this.subtitle;

        java.lang.String serviceItemPractice = null;
        java.lang.String serviceItemServiceName = null;
        java.lang.Boolean serviceItemAvailable = null;
        int valueViewAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int bottomContainerAndroidViewViewGoneBottomContainerAndroidViewViewVisible = 0;
        boolean androidViewViewGone = false;
        boolean selectedSafeUnbox = false;

        // Runs when the service item changed or on a full refresh. If serviceItem is null, name,
        // practice and availability all stay null, so value is hidden.
        if ((dirtyFlags & 0x9L) != 0) {



                if (serviceItem != null) {
                    // read serviceItem.serviceName
                    serviceItemServiceName = serviceItem.getServiceName();
                    // read serviceItem.available
                    serviceItemAvailable = serviceItem.getAvailable();
                    // read serviceItem.practice
                    serviceItemPractice = serviceItem.getPractice();
                }
            // safeUnbox turns a null Boolean into false, so unknown availability hides value.
            // Despite its name, this variable holds availability.
            androidViewViewGone = androidx.databinding.ViewDataBinding.safeUnbox(serviceItemAvailable);
            // 0x10/0x20 here and 0x40/0x80 below only record the branch taken within this pass;
            // nothing reads them back.
            if((dirtyFlags & 0x9L) != 0) {
                if(androidViewViewGone) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read safeUnbox(serviceItem.available) ? View.VISIBLE : View.GONE
            valueViewAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidViewViewGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setHomeDelivery(true) alone leaves 0x2. Since 0x2 & 0x9 and 0x2 & 0xc are 0,
        // only this block and the bottomContainer write run, making bottomContainer VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

            // read safeUnbox(selected)
            selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedSafeUnbox) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read safeUnbox(selected) ? View.VISIBLE : View.GONE
            bottomContainerAndroidViewViewGoneBottomContainerAndroidViewViewVisible = ((selectedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // modeView gets setText directly, while textProvider goes through TextViewBindingAdapter;
        // both receive null when there is no service item.
        if ((dirtyFlags & 0x9L) != 0) {

            this.modeView.setText(serviceItemServiceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProvider, serviceItemPractice);
            this.value.setVisibility(valueViewAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // titleView depends only on the heading, so a service item change does not rewrite it.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomContainer.setVisibility(bottomContainerAndroidViewViewGoneBottomContainerAndroidViewViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;
}
