package app.di5;

import com.rennevo.home.activity.AvailableServicesActivity;

import qu.b_2;

/**
 * The AvailableServicesActivity type argument must match in this interface and its nested factory.
 */
public interface AvailableServicesActivityInjector extends b_2<AvailableServicesActivity> {

  interface AvailableServicesActivityInjectorFactory
      extends b_2.a_2<AvailableServicesActivity> {
  }
}
