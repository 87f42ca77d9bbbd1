/*
 * Colours a single time TextView according to a nullable selected flag, with the view and its
 * container passed to TimeHolderBinding. setSelected stores the flag and sets bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings choose a colour and set it on the
 * text. No ids are listed, so both views are found through their layout tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class StatusTextBinding extends TimeHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long dirtyFlags = -1;

    public StatusTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the container at slot 0 and the time text at slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    private StatusTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (LinearLayout) objects[0]
                , (TextView) objects[1]
        );
        this.mContainer.setTag(null);
        this.mTime.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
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
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 116 to listeners before the rebind is scheduled.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setSelected call that lands
            // after this point schedule its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean selected = mSelected;
        int timeAndroidDrawableButtonFlatMediumGrayTextColorAndroidJavaLangObjectTimeTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset or null flag picks the primary colour.
            // For example, setSelected(true) picks medium_gray.
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Grey text when selected, primary colour otherwise
            timeAndroidDrawableButtonFlatMediumGrayTextColorAndroidJavaLangObjectTimeTextColor = selectedBoolean ?
                    ViewDataBinding.getColorFromResource(this.mTime, R.color.medium_gray) : ViewDataBinding.getColorFromResource(this.mTime, R.color.primary);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs after every setSelected or invalidateAll, so the colour follows whatever flag
            // is stored when the pass runs.
            this.mTime.setTextColor(timeAndroidDrawableButtonFlatMediumGrayTextColorAndroidJavaLangObjectTimeTextColor);
        }
    }

    /**
     * Null because no view in this layout is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
