/*
 * Registers injector factories and view-model providers for the medication reminder screens. Each
 * entry is a Provider that creates its factory lazily, and the factory's injector sets fields from
 * the graph's providers. The activity and the alarm receiver use inline lambda factories cast to
 * their own factory interfaces. Fragments and sheets use HomeBindings.fragment with instance
 * methods of this class. Many sheets share injectBottomSheet, and the details and reminder sheets
 * run it before their own assignView step.
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;
import com.rennevo.medicationreminders.receiver.LorbeRixAlarmReceiver;

import java.util.Map;

import javax.inject.Provider;

import app.appointments.UserTrackingViewModel;
import app.di.ReminderViewModel;
import app.di5.LorbeRixAlarmReceiverInjector;
import app.di5.MedicationRemindersActivityInjector;
import app.medication.reminder.DeleteReminderDialog;
import app.medication.reminder.FrequencySheetFragment;
import app.medication.reminder.LorbeRixDetailsSheet;
import app.medication.reminder.LorbeRixDetailsSheetInjector;
import app.medication.reminder.LorbeRixSelectFragment;
import app.medication.reminder.LorbeRixSelectFragmentInjector;
import app.medication.reminder.LorbeRixSetupFragment;
import app.medication.reminder.LorbeRixSetupFragmentInjector;
import app.medication.reminder.LorbeRixSheet;
import app.medication.reminder.LorbeRixSheetInjector;
import app.medication.reminder.LorbeRixSummaryFragment;
import app.medication.reminder.LorbeRixSummaryFragmentInjector;
import app.medication.reminder.MedicationDetailsFragment;
import app.medication.reminder.MedicationDetailsFragmentInjector;
import app.medication.reminder.MedicationRemindersDashboardFragment;
import app.medication.reminder.MedicationRemindersDashboardFragmentInjector;
import app.medication.reminders.LorbeRixRepoWrapper;
import app.payment.BaseDialogFragmentInjector;
import app.payment.ErrorBottomSheetFragment;
import app.ui.dialog.DeletedLorbeRixFragment;
import app.ui.dialog.MedicationManagerDialog;
import app.ui.dialog.MedsManagerBottomSheetFragment;
import app.ui.dialog.ReminderBottomSheetDialog;
import lorberix.sheets.ReminderDatePickerFragment;
import lorberix.sheets.ReminderDaysSpinnerFragment;
import lorberix.sheets.ReminderTimePickerSheet;
import lorberix.sheets.ReminderTimesSpinnerSheet;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Medication reminders: MedicationRemindersActivity and its dashboard, select,
 * details, setup and summary screens, the reminder sheets and pickers, the opt-in sheets of the
 * medication manager and the alarm receiver. The screens share one ReminderViewModel per
 * activity through the ViewModelFactory. BootUpReceiver, TimeChangedReceiver and BootUpWork
 * are in BackgroundBindings.
 */
final class RemindersBindings implements AreaBindings {

    /**
     * Entries use this:: method references, so the HomeBindings.fragment wrappers keep a reference
     * to this RemindersBindings object, not only to the graph.
     */
    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // There are three nested lambdas here: the Provider, then the factory, whose cast gives it
        // its interface type, then the injector that receives the activity.
        injectors.put(MedicationRemindersActivity.class, () -> (MedicationRemindersActivityInjector.MedicationRemindersActivityInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    return (MedicationRemindersActivityInjector) instance -> {
                        BaseInjections.injectSessionActivity(graph, instance);
                        // prefsHelper is set after the shared session-activity fields, and it
                        // takes its value from the settings store provider.
                        instance.prefsHelper = graph.settingsStoreProvider.get();
                    };
                });
        // The receiver has a factory entry, but its injector body is empty, so injecting a
        // LorbeRixAlarmReceiver sets no fields.
        injectors.put(LorbeRixAlarmReceiver.class, () -> (LorbeRixAlarmReceiverInjector.LorbeRixAlarmReceiverInjectorFactory)
                arg0 -> {
                    Preconditions.checkNotNull(arg0);
                    return (LorbeRixAlarmReceiverInjector) instance -> {
                    };
                });

        // Screens of MedicationRemindersActivity
        injectors.put(MedicationRemindersDashboardFragment.class, () -> HomeBindings.fragment(this::injectDashboard, graph));
        // The five screen fragments are injected the same way: base screen fields, then assignView
        // with the screen tracker.
        injectors.put(LorbeRixSelectFragment.class, () -> HomeBindings.fragment(this::injectSelect, graph));
        injectors.put(MedicationDetailsFragment.class, () -> HomeBindings.fragment(this::injectMedicationDetails, graph));
        injectors.put(LorbeRixSetupFragment.class, () -> HomeBindings.fragment(this::injectSetup, graph));
        injectors.put(LorbeRixSummaryFragment.class, () -> HomeBindings.fragment(this::injectSummary, graph));

        // Sheets and pickers
        injectors.put(LorbeRixDetailsSheet.class, () -> HomeBindings.fragment(this::injectDetailsSheet, graph));
        injectors.put(LorbeRixSheet.class, () -> HomeBindings.fragment(this::injectReminderSheet, graph));
        // Each sheet mapped to injectBottomSheet gets only the view-model factory and the
        // custom-tabs launcher, with no screen tracker and no base screen fields.
        injectors.put(FrequencySheetFragment.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(ReminderDatePickerFragment.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(ReminderDaysSpinnerFragment.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(ReminderTimePickerSheet.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(ReminderTimesSpinnerSheet.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        // The delete dialog is set up through its own method, which fills a single coordinator
        // field.
        injectors.put(DeleteReminderDialog.class, () -> HomeBindings.fragment(this::injectDeleteDialog, graph));

        // Opting in and the deleted-reminders notice
        injectors.put(MedicationManagerDialog.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(MedsManagerBottomSheetFragment.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(ReminderBottomSheetDialog.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
        injectors.put(DeletedLorbeRixFragment.class, () -> HomeBindings.fragment(this::injectBottomSheet, graph));
    }

    /**
     * Each call creates a new LorbeRixRepoWrapper that combines the reminder store with the
     * patient data store for ReminderViewModel.
     */
    @Override
    public void bindViewModels(DaggerRenneVoInjector graph,
                               Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        viewModels.put(ReminderViewModel.class, () -> new ReminderViewModel(
                graph.useCasesWrapperProvider.get(),
                new LorbeRixRepoWrapper(graph.reminderStoreProvider.get(), graph.patientDataStoreProvider.get())));
        viewModels.put(UserTrackingViewModel.class, () -> new UserTrackingViewModel(
                graph.useCasesWrapperProvider.get()));
    }

    /**
     * The screen methods below differ only in which class's assignView they call. Each one passes
     * the screen tracker after the base screen fields are set.
     */
    private void injectDashboard(DaggerRenneVoInjector graph, MedicationRemindersDashboardFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MedicationRemindersDashboardFragmentInjector.assignView(instance, graph.screenTrackerProvider.get());
    }

    private void injectSelect(DaggerRenneVoInjector graph, LorbeRixSelectFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        LorbeRixSelectFragmentInjector.assignView(instance, graph.screenTrackerProvider.get());
    }

    private void injectMedicationDetails(DaggerRenneVoInjector graph, MedicationDetailsFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        MedicationDetailsFragmentInjector.assignView(instance, graph.screenTrackerProvider.get());
    }

    private void injectSetup(DaggerRenneVoInjector graph, LorbeRixSetupFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        LorbeRixSetupFragmentInjector.assignView(instance, graph.screenTrackerProvider.get());
    }

    private void injectSummary(DaggerRenneVoInjector graph, LorbeRixSummaryFragment instance) {
        BaseInjections.injectBaseScreenFragment(graph, instance);
        LorbeRixSummaryFragmentInjector.assignView(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Because this sheet is passed straight to injectBottomSheet, LorbeRixDetailsSheet must be an
     * ErrorBottomSheetFragment. The shared sheet fields are set first, then assignView.
     */
    private void injectDetailsSheet(DaggerRenneVoInjector graph, LorbeRixDetailsSheet instance) {
        injectBottomSheet(graph, instance);
        LorbeRixDetailsSheetInjector.assignView(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Same two steps as the details sheet: the shared sheet fields, then
     * LorbeRixSheetInjector.assignView with the screen tracker.
     */
    private void injectReminderSheet(DaggerRenneVoInjector graph, LorbeRixSheet instance) {
        injectBottomSheet(graph, instance);
        LorbeRixSheetInjector.assignView(instance, graph.screenTrackerProvider.get());
    }

    /**
     * Only the coordinator is set, and it receives the custom-tabs launcher. The dialog gets no
     * base injection and no view-model factory.
     */
    private void injectDeleteDialog(DaggerRenneVoInjector graph, DeleteReminderDialog instance) {
        BaseDialogFragmentInjector.setCoordinator(instance, graph.customTabsLauncherProvider.get());
    }

    /**
     * ErrorBottomSheetFragment's @Inject fields (Kotlin lateinit, set directly as Dagger does).
     */
    private void injectBottomSheet(DaggerRenneVoInjector graph, ErrorBottomSheetFragment instance) {
        // Both fields are overwritten every time injection runs. Nothing else on the sheet is
        // touched, so any subclass field has to be set by the caller after this returns.
        instance.viewModelFactory = graph.viewModelFactoryProvider.get();
        instance.browserUtil = graph.customTabsLauncherProvider.get();
    }
}
