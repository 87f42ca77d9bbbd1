/*
 * Shows a ReminderDrugModel's name and dosage and a search string in a reminder detail layout, and
 * hides each text view whose value counts as empty. setSearchModel and setSearchText store their
 * value, mark a bit under the lock, notify listeners and request a rebind. executeBindings then
 * takes and clears the bits and updates only the views of the input that changed. The model drives
 * tvBubbleFour, tvBubbleThree and tvBoxTwo, and the search text drives resultsContainer and
 * tvBoxFour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.articles.StringUtils;
import lorberix.ReminderDrugModel;
import uk.co.patient.rennevo.R;

/**
 * Binds a ReminderDrugModel and a search string to the detail form views. Bits of dirtyFlags: 0x1
 * means the model changed, 0x2 means the search text changed, and 0x4 is a full rebind requested
 * by invalidateAll().
 */
public class ReminderBindingImpl extends DetailFormBinding  {

    /**
     * No included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Views located by id fill slots 6 to 23 of the binding array, after the root at 0 and the
        // five tagged views at 1 to 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_close, 6);
        viewsWithIds.put(R.id.button_container, 7);
        viewsWithIds.put(R.id.bottom_divider, 8);
        viewsWithIds.put(R.id.progressBar, 9);
        viewsWithIds.put(R.id.btn_close_reminder, 10);
        viewsWithIds.put(R.id.top_divider, 11);
        viewsWithIds.put(R.id.svContent, 12);
        viewsWithIds.put(R.id.contentContainer, 13);
        viewsWithIds.put(R.id.tv_next_reminder_title, 14);
        viewsWithIds.put(R.id.reminder_schedule_container, 15);
        viewsWithIds.put(R.id.tv_reminder_schedule_title, 16);
        viewsWithIds.put(R.id.tv_reminder_schedule, 17);
        viewsWithIds.put(R.id.rv_reminder_time, 18);
        viewsWithIds.put(R.id.reminder_pause_container, 19);
        viewsWithIds.put(R.id.tv_pause_reminder, 20);
        viewsWithIds.put(R.id.ch_pause_reminders, 21);
        viewsWithIds.put(R.id.tv_edit_reminder, 22);
        viewsWithIds.put(R.id.tv_delete_reminder, 23);
    }

    // views
    private final CoordinatorLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll() call replaces the value with 0x4.
     */
    private long dirtyFlags = -1 ;

    public ReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 24 covers slots 0 through 23, the highest slot registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }
    private ReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means no observable fields are tracked, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (android.widget.Button) bindings[10],
                (android.widget.LinearLayout) bindings[7]
                , (android.widget.Switch) bindings[21]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag of the root and of every view that executeBindings writes, once each is
        // captured.
        this.rootLayout.setTag(null);
        this.resultsContainer.setTag(null);
        this.tvBubbleFour.setTag(null);
        this.tvBubbleThree.setTag(null);
        this.tvBoxTwo.setTag(null);
        this.tvBoxFour.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x4 so the first pass binds both the model views and the search
        // views.
        invalidateAll();
    }

    /**
     * Sets the variable value to {@code model}. It'll be auto invalidated.
     * @param searchModel The new value to be set.
     */
    @Override
    public void setSearchModel(ReminderDrugModel searchModel) {
        // The field is written before the bit is set under the lock, and executeBindings reads the
        // field only after taking the bits, so the pass picks up the latest model.
        this.searchModel = searchModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Sets the variable value to {@code searchText}. It'll be auto invalidated.
     * @param searchText The new value to be set.
     */
    @Override
    public void setSearchText(String searchText) {
        // Bit 0x2 limits the next pass to resultsContainer and tvBoxFour.
        this.searchText = searchText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits together lets a setter that runs mid-pass mark work for the
        // next pass rather than having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchModel.getDosage()
        String searchModelDosage = null;
        // searchModel
        ReminderDrugModel searchModel = this.searchModel;
        // searchModel.getName()
        String searchModelName = null;
        // searchText
        String searchText = this.searchText;
        // isEmpty(searchModel.dosage) ? View.GONE : View.VISIBLE
        int searchModelDosageEmptyViewGoneViewVisible = 0;
        // isEmpty(searchModel.name) ? View.GONE : View.VISIBLE
        int searchModelNameEmptyViewGoneViewVisible = 0;
        // isEmpty(searchText) ? View.GONE : View.VISIBLE
        int searchTextEmptyViewGoneViewVisible = 0;

        // 0x5 means the model changed or a full rebind. With a null model both strings stay null,
        // so the views get null text and their visibility follows what StringUtils.isEmpty returns
        // for null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (searchModel != null) {
                    // read searchModel.getDosage()
                    searchModelDosage = searchModel.getDosage();
                    // read searchModel.getName()
                    searchModelName = searchModel.getName();
                }

                // read isEmpty(searchModel.dosage)
                boolean searchModelDosageEmpty = StringUtils.isEmpty(searchModelDosage);
                // read isEmpty(searchModel.name)
                boolean searchModelNameEmpty = StringUtils.isEmpty(searchModelName);
                // Branch outcomes go into the local copy only and end with the method.
                if((dirtyFlags & 0x5L) != 0) {
                    if(searchModelDosageEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(searchModelNameEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Inverted mapping: GONE when empty, VISIBLE otherwise.
                searchModelDosageEmptyViewGoneViewVisible = ((searchModelDosageEmpty) ? (View.GONE) : (View.VISIBLE));
                searchModelNameEmptyViewGoneViewVisible = ((searchModelNameEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x6 means the search text changed or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isEmpty(searchText)
                boolean searchTextEmpty = StringUtils.isEmpty(searchText);
                if((dirtyFlags & 0x6L) != 0) {
                    if(searchTextEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                searchTextEmptyViewGoneViewVisible = ((searchTextEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // resultsContainer shows only when the search text does not count as empty, and
            // tvBoxFour displays that same text.
            this.resultsContainer.setVisibility(searchTextEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoxFour, searchText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // tvBubbleFour and tvBubbleThree share the name's visibility and tvBoxTwo follows the
            // dosage. If the dosage counts as empty but the name does not, both name views show
            // while tvBoxTwo is GONE, though its text is still set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBubbleFour, searchModelName);
            this.tvBubbleFour.setVisibility(searchModelNameEmptyViewGoneViewVisible);
            this.tvBubbleThree.setVisibility(searchModelNameEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoxTwo, searchModelDosage);
            this.tvBoxTwo.setVisibility(searchModelDosageEmptyViewGoneViewVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, since the field starts all ones and then
        // holds 0x4, and again after any setter until executeBindings clears it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping pending 0x1 or 0x2 bits, yet 0x4 falls inside both
            // the 0x5 and 0x6 tests, so the next pass still binds every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change is ever reported.
        return false;
    }
}
