/*
 * Binds one CardItem to a location row: its span count, subtitle and description become the text
 * of three TextViews. setItem stores the item and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. Either bit makes the next executeBindings read the item and push all three texts. The
 * description container is passed up to SingleLayoutBinding2, while the root and the three text
 * views stay private here.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model3.CardItem;
import uk.co.patient.rennevo.R;

public class LocationDetailsBinding3 extends SingleLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    @NonNull
    private final LinearLayout locationsContainer;


    @NonNull
    private final TextView distanceText;


    @NonNull
    private final TextView nameText;


    @NonNull
    private final TextView addressText;

    private long dirtyFlags = -1;

    public LocationDetailsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: slots 0 to 3 are the root and the text views, found through their layout
        // tags, and slot 4 is the container, found through its id in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    private LocationDetailsBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (LinearLayout) objects[4]
        );
        this.locationsContainer = (LinearLayout) objects[0];
        this.locationsContainer.setTag(null);
        this.distanceText = (TextView) objects[1];
        this.distanceText.setTag(null);
        this.nameText = (TextView) objects[2];
        this.nameText.setTag(null);
        this.addressText = (TextView) objects[3];
        this.addressText.setTag(null);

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
        boolean variableSet = true;
        // Only id 156 is taken. The value is cast to CardItem, so passing another type under that
        // id throws ClassCastException.
        if (156 == variableId) {
            setItem((CardItem) variable);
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
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable CardItem item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the same id 156 that setVariable accepts to property listeners before the
        // rebind is scheduled.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means that a setItem landing after
            // this point sets its bit again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int itemSpanCount = 0;
        CardItem item = mItem;
        String itemSubtitle = null;
        String javaLangStringValueOfItemSpanCount = null;
        String itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item, the span count stays 0 and both strings stay null, so the distance
            // view shows "0" and the other two views get null text.
            if (item != null) {
                itemSpanCount = item.getSpanCount();
                itemSubtitle = item.getSubtitle();
                itemDescription = item.getDescription();
            }


            // For example, a span count of 3 becomes the string "3".
            javaLangStringValueOfItemSpanCount = String.valueOf(itemSpanCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, javaLangStringValueOfItemSpanCount);
            TextViewBindingAdapter.setText(this.nameText, itemSubtitle);
            TextViewBindingAdapter.setText(this.addressText, itemDescription);
        }
    }

    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.locations_description_container, 4);
    }
}
