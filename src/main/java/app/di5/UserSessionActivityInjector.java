package app.di5;

import com.rennevo.usersession.UserSessionActivity;

import qu.b_2;

/**
 * The UserSessionActivity type argument must match in this interface and its nested factory.
 */
public interface UserSessionActivityInjector extends b_2<UserSessionActivity> {
  interface UserSessionActivityInjectorFactory extends b_2.a_2<UserSessionActivity> {
  }
}
