package app.di5;

import com.rennevo.medicationreminders.activity.MedicationRemindersActivity;

import qu.b_2;

/**
 * The MedicationRemindersActivity type argument must match in this interface and its nested
 * factory.
 */
public interface MedicationRemindersActivityInjector
    extends b_2<MedicationRemindersActivity> {

  interface MedicationRemindersActivityInjectorFactory
      extends b_2.a_2<MedicationRemindersActivity> {
  }
}
