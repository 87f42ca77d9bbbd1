/*
 * Shows one Provider2 value in a consultation header. Three text views get its phone, name and
 * address, and the address view is hidden when the address is empty. setModel stores the model,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings refreshes the
 * texts on either bit but draws the pin icon only on the 0x2 full rebind. The progress bar, list
 * and title views belong to the superclass and are only passed through.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.Provider2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorsalin.sdk.R;
import androidx.appcompat.content.res.AppCompatResources;
import ui.adapters.TextViewBindings;

public class ConsultationDetailsBinding extends ListProgressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView nameView;
    private final TextView addressView;
    private final AppCompatTextView phoneView;
    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind. Starting at -1 keeps hasPendingBindings
     * true until the first bind.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_consultation_details, 5);
        sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_consultations_details, 6);
    }

    public ConsultationDetailsBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable Provider2 value) {
        this.model = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int modelViewGONEVISIBLE;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Provider2 model = this.model;
        String modelName = null;
        String modelAddress = null;
        String modelPhone = null;
        // The 0x3 mask lets either a new model or a full rebind refresh all three texts. With a
        // null model the three strings stay null.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (model != null) {
                modelAddress = model.getAddress();
                modelName = model.getName();
                modelPhone = model.getPhone();
            }
            // TextUtils.isEmpty is true for both null and "", so a null model or a blank address
            // hides phoneView. A non-empty address makes it VISIBLE.
            boolean modelAddressIsEmpty = TextUtils.isEmpty(modelAddress);
            if (((dirtyFlags & 0x3L) != 0)) {
                if (modelAddressIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (modelAddressIsEmpty) {
                modelViewGONEVISIBLE = View.GONE;
            } else {
                modelViewGONEVISIBLE = View.VISIBLE;
            }
        } else {
            // This default is unused, because the write block below checks the same 0x3 mask and
            // is skipped.
            modelViewGONEVISIBLE = View.VISIBLE;
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            // Texts go where this code assigns them: nameView gets the phone, addressView the
            // name, and phoneView the address together with the address-driven visibility.
            TextViewBindingAdapter.setText(this.nameView, modelPhone);
            TextViewBindingAdapter.setText(this.addressView, modelName);
            TextViewBindingAdapter.setText(this.phoneView, modelAddress);
            this.phoneView.setVisibility(modelViewGONEVISIBLE);
        }
        // The pin drawable depends on no variable, so it is set only on the 0x2 full rebind from
        // invalidateAll and not on each setModel.
        if ((dirtyFlags & 0x2L) != 0) {
            AppCompatTextView pinView = this.phoneView;
            TextViewBindings.setStartDrawable(pinView, AppCompatResources.getDrawable(pinView.getContext(),
                    uk.co.patient.rennevo.R.drawable.ic_pin_small_grey));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the model id, the same one setModel announces. Any other id stores nothing and
        // returns false, and a non-Provider2 value for id 19 throws ClassCastException.
        if (19 == variableId) {
            setModel((Provider2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, but nothing is lost, because 0x2 alone passes the 0x3
            // mask and the bind reads the current model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private ConsultationDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots 4 to 6, found by id, go to the superclass. Slots 1 to 3 are the tagged text views
        // that this class binds itself.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (TextView) bindings[2];
        this.addressView.setTag(null);
        this.phoneView = (AppCompatTextView) bindings[3];
        this.phoneView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
