/*
 * Connects an inflated ScrollView-rooted filter layout to ListScreenBinding5, holding eleven views
 * located by id and no bound variables. mapBindings fills a twelve-slot array with the root in
 * slot 0. The private constructor casts each slot into the parent's parameter order and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the
 * instance lock, and a binding pass does nothing but reset it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class AppointmentFiltersBinding extends ListScreenBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These slot numbers index the array the private constructor reads. Adding a view needs a
        // new slot, a larger size in the mapBindings call and a matching cast.
        viewIdMap.put(R.id.btn_filter_close, 1);
        viewIdMap.put(R.id.tv_appointment_filters_title, 2);
        viewIdMap.put(R.id.tv_appointment_filters_clinician_title, 3);
        viewIdMap.put(R.id.filter_clinicians_container, 4);
        viewIdMap.put(R.id.filter_clinicians_spinner, 5);
        viewIdMap.put(R.id.tv_appointment_filters_gender_title, 6);
        viewIdMap.put(R.id.rv_filter_genders, 7);
        viewIdMap.put(R.id.tv_appointment_filters_language_title, 8);
        viewIdMap.put(R.id.rv_filter_languages, 9);
        viewIdMap.put(R.id.divider, 10);
        viewIdMap.put(R.id.btn_book_appointment_apply_filters, 11);
    }

    private final ScrollView root;

    public AppointmentFiltersBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includes, viewIdMap));
    }

    private AppointmentFiltersBinding(DataBindingComponent component, View root, final Object[] bindings) {
        // The first argument is slot 11, the view with id btn_book_appointment_apply_filters,
        // because the parent takes that button first. The Spinner and the two RecyclerViews come
        // from slots 5, 7 and 9.
        super(component, root, 0
                , (android.widget.Button) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (android.view.View) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Spinner) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.ScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Accepts any id and value by returning true without storing anything, since no variable is
     * bound here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
