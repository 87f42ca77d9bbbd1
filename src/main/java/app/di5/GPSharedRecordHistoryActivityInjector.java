package app.di5;

import com.rennevo.gpsharedrecord.GPSharedRecordHistoryActivity;

import qu.b_2;

/**
 * The GPSharedRecordHistoryActivity type argument must match in this interface and its nested
 * factory.
 */
public interface GPSharedRecordHistoryActivityInjector extends b_2<GPSharedRecordHistoryActivity> {
  interface GPSharedRecordHistoryActivityInjectorFactory extends b_2.a_2<GPSharedRecordHistoryActivity> {
  }
}
