/*
 * Dagger Android injector for GPSharedRecordHistoryActivity, with a nested factory bound to the
 * same activity type.
 */
package app.di5;

import com.rennevo.gpsharedrecord.GPSharedRecordHistoryActivity;

import dagger.android.AndroidInjector;

public interface GPSharedRecordHistoryActivityInjector extends AndroidInjector<GPSharedRecordHistoryActivity> {
  interface GPSharedRecordHistoryActivityInjectorFactory extends AndroidInjector.Factory<GPSharedRecordHistoryActivity> {
  }
}
