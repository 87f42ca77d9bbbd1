/*
 * Dagger Android injector for AccountDeletionActivity, with a nested factory bound to the same
 * activity type.
 */
package app.di5;

import com.rennevo.profile.activity.AccountDeletionActivity;

import dagger.android.AndroidInjector;

public interface AccountDeletionActivityInjector extends AndroidInjector<AccountDeletionActivity> {
  interface AccountDeletionActivityInjectorFactory extends AndroidInjector.Factory<AccountDeletionActivity> {
  }
}
