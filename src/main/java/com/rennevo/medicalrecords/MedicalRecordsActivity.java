/*
 * Hosts the medical records section. Its start screen is always MEDICAL_RECORDS_FLOW; the intent's
 * EXTRA_START_SCREEN is not used to pick a key but is passed to MedicalRecordsFragment through
 * getStartScreen2. A FragmentBackNavigator builds a fragment for each screen key or, through
 * createActivityIntent, an intent for another activity. onCreate subscribes to the navigator's
 * screen stream to keep the action bar shown, and stores that subscription in disposables3, which
 * onDestroy clears.
 */
package com.rennevo.medicalrecords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.booking3.StringPair;
import app.booking3.VaccinationRecord;

import app.medicalrecords.AllergiesFragment;
import app.medicalrecords.ConsultationDetailFragment;
import app.medicalrecords.ConsultationsFragment;
import app.medicalrecords.DocumentsFragment;
import app.medicalrecords.ExportRecordsFragment;
import app.medicalrecords.ImmunisationsFragment;
import app.medicalrecords.MedicalRecordsFragment;
import app.medicalrecords.MedicationsFragment;
import app.medicalrecords.ProblemsFragment;
import app.medicalrecords.SharePdfFragment;
import app.medicalrecords.ShareRecordDetailsFragment;
import app.medicalrecords.ShareRecordsFragment;
import app.medicalrecords.SharedRecordDetailsFragment;
import app.medicalrecords.SharedRecordHistoryFragment;
import app.medicalrecords.WelteTorListFragment;
import app.medicalrecords.TestResultDetailsFragment;
import app.medicalrecords.TestResultsFragment;

import app.payment.MessagePopupFragment;
import app.payment.WebViewFragment;

import app.ui3.FragmentBackNavigator;

import com.rennevo.appointments.activity.AppointmentBookActivity;
import com.rennevo.base.SessionActivity;
import com.rennevo.gpsharedrecord.GPSharedRecordHistoryActivity;
import com.rennevo.medicalrecords.activity.VaccinationDetailActivity;
import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;
import com.rennevo.renriza.activity.RenriZaActivity;
import com.rennevo.prescriptions.activity.RequestPrescriptionActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import ru.terrakok.cicerone.Navigator;

import uk.co.patient.rennevo.R;

public class MedicalRecordsActivity extends SessionActivity {

    private Navigator screenNavigator5 = new FragmentBackNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        @Override
        protected Fragment createFragment(String screenKey, Object data) {
            switch (screenKey) {
                case "MEDICAL_RECORDS_FLOW":
                    // The screen key from the launching intent reaches the flow fragment here,
                    // empty when absent, rather than being used as the navigator's start key.
                    return MedicalRecordsFragment.newInstance(getStartScreen2());

                case "MEDICATIONS_SCREEN":
                    return MedicationsFragment.newInstance();

                case "ALLERGIES_SCREEN":
                    return AllergiesFragment.newInstance();

                case "MEDICAL_PROBLEMS_SCREEN":
                    return ProblemsFragment.newInstance();

                case "TEST_RESULTS":
                    return getTestResultsScreen(data);

                case "TEST_RESULT_DETAILS":
                    // Requires non-null TestResultArgs; null data throws a NullPointerException on
                    // the next line, unlike TEST_RESULTS, which handles null.
                    final TestResultsFragment.TestResultArgs testResultArgs = (TestResultsFragment.TestResultArgs) data;
                    return TestResultDetailsFragment.newInstance(testResultArgs.getResultId(), testResultArgs.getTitle());

                case "IMMUNISATIONS_SCREEN":
                    return ImmunisationsFragment.newInstance();

                case "DOCUMENTS_SCREEN":
                    // The Boolean argument is passed straight through; callers decide its meaning
                    // per screen.
                    return DocumentsFragment.newInstance((Boolean) data);

                case "CONSULTATIONS_SCREEN":
                    return ConsultationsFragment.newInstance((Boolean) data);

                case "CONSULTATIONS_DETAILS_SCREEN":
                    return ConsultationDetailFragment.newInstance((String) data);

                case "WEB_VIEW_SCREEN":
                    return WebViewFragment.newInstance((WebViewFragment.WebViewArgs) data);

                case "ASSOCIATED_TEXT_SCREEN":
                    // Callers must send a StringPair; its first and second values become the
                    // popup's two strings.
                    StringPair stringPair = (StringPair) data;
                    return MessagePopupFragment.newInstance(stringPair.getFirst(), stringPair.getSecond());

                case "SHARE_RECORDS_HISTORY_SCREEN":
                    return WelteTorListFragment.newInstance();

                case "SHARE_MEDICAL_SECTIONS_SCREEN":
                    return ShareRecordsFragment.newInstance();

                case "SHARE_AGREEMENT_SCREEN":
                    return ShareRecordDetailsFragment.newInstance();

                case "EXPORT_MEDICAL_SECTIONS_SCREEN":
                    return ExportRecordsFragment.newInstance();

                case "EXPORT_AGREEMENT_SCREEN":
                    return SharePdfFragment.newInstance();

                case "SHARE_RECORD_HISTORY_DETAIL_SCREEN":
                    return SharedRecordHistoryFragment.newInstance((String) data);

                case "SHARE_RECORD_DETAILS_SCREEN":
                    return SharedRecordDetailsFragment.newInstance((String) data);
            }

            // Any key not listed above throws, so every key used in this section must have a case
            // here or in createActivityIntent.
            throw new IllegalArgumentException("Screen doesn't exist: " + screenKey);
        }

        // With null data the list gets the default test results title and no result id; otherwise
        // both title and id come from the TestResultArgs.
        private Fragment getTestResultsScreen(Object data) {
            if (data == null) {
                return TestResultsFragment.newInstance(getString(R.string.text_medical_records_test_results_title), null);
            }
            final TestResultsFragment.TestResultArgs testResultArgs = (TestResultsFragment.TestResultArgs) data;
            return TestResultsFragment.newInstance(testResultArgs.getTitle(), testResultArgs.getResultId());
        }

        @Override
        protected Intent createActivityIntent(String screenKey, Object data) {
            switch (screenKey) {
                case "REQUEST_PRESCRIPTION_SCREEN":
                    return RequestPrescriptionActivity.createIntentFromWidget(MedicalRecordsActivity.this, false);

                case "VACCINATION_DETAIL_SCREEN":
                    return VaccinationDetailActivity.createIntent(MedicalRecordsActivity.this, (VaccinationRecord) data);

                case "MEDICATION_REMINDERS":
                    // Opens medication reminders with a null argument, unlike the
                    // select-medication entry, which passes true.
                    return MedicationRemindersActivity.createNotificationIntent(MedicalRecordsActivity.this, null);

                case "SELECT_MEDICATION_REMINDERS":
                    return MedicationRemindersActivity.createSelectMedicationIntent(MedicalRecordsActivity.this, true);

                case "BOOK_PATIENT_CARE_APPOINTMENT_SCREEN":
                    // Passes an empty string as the second argument to RenriZaActivity.
                    return RenriZaActivity.createIntent(MedicalRecordsActivity.this, "");

                case "BOOK_APPOINTMENT_SCREEN":
                    return AppointmentBookActivity.createIntent(MedicalRecordsActivity.this);

                case "GP_SHARED_RECORD_HISTORY_SCREEN":
                    return GPSharedRecordHistoryActivity.createIntent(MedicalRecordsActivity.this);

                // null means the key has no activity in this section.
                default:
                    return null;
            }
        }
    };

    private CompositeDisposable disposables3 = new CompositeDisposable();

    /**
     * The start screen is stored as an extra and later read by getStartScreen2, not by
     * getStartScreen.
     */
    public static Intent createIntent(Context context, String startScreen) {
        Intent intent = new Intent(context, MedicalRecordsActivity.class);
        intent.putExtra("EXTRA_START_SCREEN", startScreen);

        return intent;
    }

    /**
     * Declared to throw Throwable so it matches RxJava 3's Consumer and can be used as a method
     * reference in subscribe.
     */
    private void handleScreenChange(String screenKey) throws Throwable {
        // Every screen shows the action bar: the text screens for its back navigation, the others
        // for the actions their fragments put there (print, history, stop sharing, close).
        showActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackNavigation(this::popScreen);
        // The subscription is kept in disposables3, on which onDestroy calls clear().
        disposables3.add(screenNavigator.screenStream().subscribe(this::handleScreenChange));

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            // Each system back press goes to the navigator; there is no screen-specific handling
            // here.
            screenNavigator.back();
        }
    };

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated once for the whole activity, so the print menu is present on every screen;
        // returning true makes it displayed.
        getMenuInflater().inflate(R.menu.print, menu);
        return true;
    }

    @Override
    protected String getStartScreen() {
        // Fixed key, so the navigator always opens MedicalRecordsFragment first, whatever the
        // intent carries.
        return "MEDICAL_RECORDS_FLOW";
    }

    @Override
    protected Navigator getScreenProvider() {
        return screenNavigator5;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the screen-stream subscription, so handleScreenChange does not run
        // after destruction.
        disposables3.clear();
    }

    private String getStartScreen2() {
        // Gives an empty string when there is no intent or no extra; an extra that is present but
        // holds null is returned as null.
        return getIntent() != null && getIntent().hasExtra("EXTRA_START_SCREEN") ? getIntent().getStringExtra("EXTRA_START_SCREEN") : "";
    }

    private void popScreen() {
        // Handed to setBackNavigation in onCreate, so that back handler also goes through the
        // navigator.
        screenNavigator.back();
    }
}
