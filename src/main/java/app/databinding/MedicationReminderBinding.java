/*
 * Binds a medication reminder screen to a MedicationItem view model. The dosage goes into
 * detailOne and the name into detailThree, and each of the three detail views is visible only when
 * its string is not empty by StringUtils.isEmpty. The public constructor maps 35 views once, and
 * the private one passes them to SummaryDetailsBinding and schedules a first pass. setViewModel
 * and invalidateAll mark dirty bits and request a rebind. executeBindings then reads and clears
 * those bits under the lock, and it writes to the views only when one of those two calls has
 * marked a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MedicationReminderBinding extends SummaryDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids take slots 4 to 34; slots 1 to 3 are not listed, so mapBindings fills them from
        // tagged views, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title, 4);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.btn_container, 5);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.top_divider, 6);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.pcProgressBar, 7);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.scrollable_container, 8);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.meds_details_container, 9);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.reminder_time_container, 10);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_next_reminder_title, 11);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_next_reminder_date, 12);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.reminder_schedule_container, 13);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_reminder_schedule_title, 14);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_reminder_schedule, 15);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.rv_reminder_time, 16);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.meds_reminder_description, 17);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_point_title, 18);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.desc_point_container_1, 19);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_point_1, 20);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.desc_point_container_2, 21);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_point_2, 22);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.desc_point_container_3, 23);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_point_3, 24);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.desc_point_container_4, 25);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_point_4, 26);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.desc_point_container_5, 27);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_point_5, 28);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.desc_point_container_6, 29);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_point_6, 30);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.description_3, 31);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.button_container, 32);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.bottom_divider, 33);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.btn_set_reminder, 34);
    }

    private final LinearLayout rootLayout;

    /**
     * -1 marks every bit dirty until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * 35 is the slot count: the root, three tagged detail views and 31 id-mapped views.
     */
    public MedicationReminderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewsWithIds));
    }

    private MedicationReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must name
        // the view the superclass expects at that position; a wrong index stores the wrong view or
        // fails with ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[33]
                , (ConstraintLayout) bindings[5]
                , (Button) bindings[34]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (TextView) bindings[18]
                , (CardView) bindings[9]
                , (CardView) bindings[17]
                , (ProgressBar) bindings[7]
                , (ConstraintLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[16]
                , (NestedScrollView) bindings[8]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings matched on the root and on the three detail views, which are
        // the views executeBindings writes to.
        this.rootLayout.setTag(null);
        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);
        this.detailThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1, so a pass runs even before a view
        // model arrives.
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
            // Bit 0x2 means everything; together with bit 0x1 from setViewModel it forms the 3L
            // mask that executeBindings tests, so either call leads to a full write.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one synchronized step, so a setter that runs during the
        // pass sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local; a null view model leaves both strings null, and
        // they still go through StringUtils.isEmpty and setText.
        lorberix.MedicationItem viewModel = this.viewModel;
        java.lang.String medicationName = null;
        int nameVisibility = 0;
        java.lang.String medicationDosage = null;
        int dosageVisibility = 0;

        // Mask 3L covers setViewModel (0x1) and invalidateAll (0x2); when neither bit is set, the
        // pass leaves every view untouched.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                medicationName = viewModel.getName();
                // read viewModel.dosage
                medicationDosage = viewModel.getDosage();
            }
            // read StringUtils.isEmpty(viewModel.name)
            boolean nameEmpty = app.articles.StringUtils.isEmpty(medicationName);
            // read !StringUtils.isEmpty(viewModel.name)
            boolean nameNotEmpty = !nameEmpty;
            // read StringUtils.isEmpty(viewModel.dosage)
            boolean dosageEmpty = app.articles.StringUtils.isEmpty(medicationDosage);
            // read !StringUtils.isEmpty(viewModel.dosage)
            boolean dosageNotEmpty = !dosageEmpty;
            if ((dirtyFlags & 3L) != 0) {
                if (nameNotEmpty) {
                    dirtyFlags |= 0x4L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (dosageNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read !StringUtils.isEmpty(viewModel.name)? View.VISIBLE : View.GONE
            nameVisibility = nameNotEmpty ? View.VISIBLE : View.GONE;
            // read !StringUtils.isEmpty(viewModel.dosage)? View.VISIBLE : View.GONE
            dosageVisibility = dosageNotEmpty ? View.VISIBLE : View.GONE;
        }

        // Example: if the dosage counts as empty and the name does not, detailOne and detailTwo
        // get GONE and detailThree gets VISIBLE.
        if ((dirtyFlags & 3L) != 0) {
            // detailTwo gets no text, only the dosage visibility, so it hides and shows together
            // with detailOne.
            TextViewBindingAdapter.setText(this.detailOne, medicationDosage);
            this.detailOne.setVisibility(dosageVisibility);
            this.detailTwo.setVisibility(dosageVisibility);
            TextViewBindingAdapter.setText(this.detailThree, medicationName);
            this.detailThree.setVisibility(nameVisibility);
        }
    }

    /**
     * Returns false because no observable fields are registered; the superclass was given a
     * localFieldCount of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable lorberix.MedicationItem ViewModel) {
        // Stores the item before marking bit 0x1, so the pass that requestRebind schedules reads
        // the new value; notifyPropertyChanged(22) tells property listeners that the variable with
        // that id changed.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}
