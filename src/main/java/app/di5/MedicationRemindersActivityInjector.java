/*
 * Dagger Android injector for MedicationRemindersActivity, plus a nested factory whose type
 * argument must match the injector's.
 */
package app.di5;

import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;

import dagger.android.AndroidInjector;

public interface MedicationRemindersActivityInjector
    extends AndroidInjector<MedicationRemindersActivity> {

  interface MedicationRemindersActivityInjectorFactory
      extends AndroidInjector.Factory<MedicationRemindersActivity> {
  }
}
