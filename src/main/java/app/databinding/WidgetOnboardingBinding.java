/*
 * Binds a widget onboarding screen that has no layout variables: a coordinator root plus twenty
 * views found by id. These are a relative layout, six linear layouts, a nested scroll view, an
 * image view used as a close control, four further image views, five text views, a button and a
 * plain view. The class locates the views once, passes them to the superclass, and keeps only a
 * pending flag, which invalidateAll sets and the empty binding pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class WidgetOnboardingBinding extends ScrollableFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the puts, 1 to 20; slot 0 is left for the root, which
        // is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.sv_content_layout_scroll_container, 4);
        // This title id comes from another package's R class rather than the app's own, so the
        // layout's view must carry that id for the lookup to find it.
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 5);
        sViewsWithIds.put(R.id.text_1, 6);
        sViewsWithIds.put(R.id.iv_bullet_1, 7);
        sViewsWithIds.put(R.id.widget_description_one, 8);
        sViewsWithIds.put(R.id.text_2, 9);
        sViewsWithIds.put(R.id.iv_bullet_2, 10);
        sViewsWithIds.put(R.id.widget_description_two, 11);
        sViewsWithIds.put(R.id.text_3, 12);
        sViewsWithIds.put(R.id.iv_bullet_3, 13);
        sViewsWithIds.put(R.id.widget_description_three, 14);
        sViewsWithIds.put(R.id.text_4, 15);
        sViewsWithIds.put(R.id.iv_bullet_4, 16);
        sViewsWithIds.put(R.id.widget_description_four, 17);
        sViewsWithIds.put(R.id.btn_layout, 18);
        sViewsWithIds.put(R.id.bottom_divider, 19);
        sViewsWithIds.put(R.id.buttonCta, 20);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    public WidgetOnboardingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Twenty-one slots: the root plus the twenty mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough; its only effect is to make hasPendingBindings true and
            // schedule a pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private WidgetOnboardingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments are positional. Each view's slot index comes from the map above, and its
        // place in this list must match the superclass constructor's parameters. For example, slot
        // 5, the title id, is passed sixteenth, as a TextView.
        super(component, root, 0
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // The root is kept in a private field, and it is the only view whose tag is cleared,
        // because every other view was found by id.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the layout has no observed fields.
        return false;
    }
}
