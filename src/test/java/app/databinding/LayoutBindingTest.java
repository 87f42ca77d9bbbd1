/*
 * Inflates real app layouts under Robolectric and checks that binding classes hand out the
 * expected views. One binding is built by hand over an inflated root, one comes from its generated
 * inflate method, and one comes from DataBindingUtil with an included binding inside it.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.patient.rennevo.R;

/** The resource pipeline and a binding class meet: the app's layout inflates into its own binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingTest {

    @Test
    public void appointmentFilterLayoutInflatesIntoItsBinding() {
        // A bare AppCompatActivity is built and started only to give the inflater a themed
        // context.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_appointment_filter, null);

        // The first argument is null and the binding wraps the root already inflated, which
        // getRoot must return as the same object.
        AppointmentFiltersBinding binding = new AppointmentFiltersBinding(null, root);

        assertSame(root, binding.getRoot());
        // Field names and ids differ: backButton is the apply-filters button and secondaryList the
        // languages list.
        assertEquals(R.id.btn_book_appointment_apply_filters, binding.backButton.getId());
        assertEquals(R.id.btn_filter_close, binding.closeButton.getId());
        assertEquals(R.id.rv_filter_languages, binding.secondaryList.getId());
    }

    @Test
    public void archivedDescriptionRowBindsTitleAndDescriptionToTheirViews() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArchivedPrescriptionBinding binding = ArchivedPrescriptionBinding.inflate(LayoutInflater.from(activity), null, false);

        assertEquals(R.id.txt_archived_title, binding.titleText.getId());
        assertEquals(R.id.archieval_period_description, binding.descriptionText.getId());
    }

    @Test
    public void pharmacySectionBindsItsIncludedNoValueSectionWithIt() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NominatedPharmacyBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.fragment_nominated_pharmacy_section, null, false);

        // Running the outer binding's pending bindings must also flush the included binding held
        // in model.
        binding.executePendingBindings();

        assertFalse(binding.model.hasPendingBindings());
    }
}
