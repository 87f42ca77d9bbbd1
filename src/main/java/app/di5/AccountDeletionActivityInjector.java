package app.di5;

import com.rennevo.profile.activity.AccountDeletionActivity;

import qu.b_2;

/**
 * The AccountDeletionActivity type argument must match in this interface and its nested factory.
 */
public interface AccountDeletionActivityInjector extends b_2<AccountDeletionActivity> {
  interface AccountDeletionActivityInjectorFactory extends b_2.a_2<AccountDeletionActivity> {
  }
}
