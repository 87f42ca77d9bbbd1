package com.rennevo.renriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.appointment.BookingItem;
import app.appointment.BookingSlot;
import app.appointment.BookingStep;
import app.appointments.dates.ServiceSearchAdapter;
import app.careprovider.CareProviderMapFragment;
import app.careprovider.ServiceCategoryFragment;
import app.careprovider.ServicesFragment;
import app.mappers.ScreenMapper;
import app.model4.BookingViewState;

import com.google.gson.JsonObject;
import com.rennevo.AppDriver;
import com.rennevo.renriza.activity.RenriZaActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.patient.rennevo.R;

/** Care services booking (issue 10, jobs D1-D11) through the Appointments tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CareJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    /** Signs in and opens the care services flow from the home screen's Appointments tab. */
    private static AppDriver openCare() {
        AppDriver driver = new AppDriver();
        // The seed's auto sign-out timeout (10) is read as seconds by SessionPresenter2: longer than a test's walk.
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("autoLogoutTimeout", 3600);
        driver.server().state().replace("globalSettings", settings);
        driver.signIn();
        driver.click(driver.app.getString(R.string.text_navigation_appointments));
        driver.follow();
        return driver;
    }

    /** Clicks the shown view with this text inside the view with this id (the same text is also in the list). */
    private static void clickIn(AppDriver driver, int id, String text) {
        View view = find(driver.current.findViewById(id), text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(text + " not shown: " + driver.texts(), view != null);
        view.performClick();
        driver.settle();
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void browsesCareCategoriesAndChoosesAService() {
        AppDriver driver = openCare();
        assertTrue(driver.describe(), driver.current instanceof RenriZaActivity);
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServicesFragment);
        List<String> shown = driver.texts();
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList("Vaccinations", "Health checks", "Flu vaccination")));

        clickIn(driver, R.id.secondary_recycler_view, "Health checks");
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof ServiceCategoryFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Blood pressure check"));
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Flu vaccination"));

        assertTrue(driver.click("Blood pressure check"));
        driver.follow();
        assertTrue(driver.describe(), driver.visibleFragment() instanceof CareProviderMapFragment);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Select a location"));
    }

    @Test
    public void flowStepsFollowTheProviderSearchMode() {
        List<BookingViewState.BookingStep> steps = new ArrayList<>();
        for (BookingViewState.BookingStepType type : BookingViewState.BookingStepType.values()) {
            steps.add(new BookingViewState.BookingStep(type, steps.size()));
        }
        BookingViewState state = new BookingViewState(steps);

        LinkedHashMap<String, BookingStep> local = new ScreenMapper().map(state);
        assertEquals(Arrays.asList("SERVICES", "PATIENT_CARE_CARE_PROVIDER_SCREEN", "PATIENT_CARE_BOOKING_SUMMARY_SCREEN"),
                new ArrayList<>(local.keySet()));
        assertEquals("PATIENT_CARE_CARE_PROVIDER_SCREEN", local.get("SERVICES").nextScreen());
        assertEquals("PATIENT_CARE_BOOKING_SUMMARY_SCREEN", local.get("PATIENT_CARE_CARE_PROVIDER_SCREEN").nextScreen());
        assertNull(local.get("SERVICES").previousScreen());

        state.setMapReady(true);
        LinkedHashMap<String, BookingStep> online = new ScreenMapper().map(state);
        assertEquals("PATIENT_CARE_SELECT_PROVIDER_SCREEN", online.get("SERVICES").nextScreen());
        assertEquals("CAREPROVIDER_DETAIL_SCREEN", online.get("PATIENT_CARE_SELECT_PROVIDER_SCREEN").nextScreen());
        assertEquals("PATIENT_CARE_BOOKING_SUMMARY_SCREEN", online.get("CAREPROVIDER_DETAIL_SCREEN").nextScreen());
        assertNull(online.get("PATIENT_CARE_BOOKING_SUMMARY_SCREEN").nextScreen());
        assertFalse(online.containsKey("PATIENT_CARE_CARE_PROVIDER_SCREEN"));
    }

    @Test
    public void categorySearchMatchesServiceNamesLoosely() {
        ServiceSearchAdapter adapter = new ServiceSearchAdapter(null);
        List<BookingItem> services = new ArrayList<>();
        for (String name : Arrays.asList("Flu vaccination", "Travel vaccinations", "Blood pressure check")) {
            services.add(new BookingSlot(name, name, 0, true, true, new ArrayList<>(), false, "", false, 10));
        }
        adapter.setServices(services, item -> { });

        assertEquals(Arrays.asList("Flu vaccination", "Travel vaccinations"), filter(adapter, "Vacination"));
        assertEquals(Arrays.asList("Blood pressure check"), filter(adapter, "pressure"));
        assertTrue(filter(adapter, "dentist").isEmpty());
        assertEquals(3, filter(adapter, " ").size());
    }

    private static List<String> filter(ServiceSearchAdapter adapter, String term) {
        adapter.getFilter().filter(term);
        // The filter runs on its own thread and publishes on the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (BookingItem item : adapter.getDisplayedServices()) {
            names.add(((BookingSlot) item).getSlotName());
        }
        return names;
    }
}
