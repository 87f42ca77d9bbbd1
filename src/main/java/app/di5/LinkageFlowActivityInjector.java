package app.di5;

import com.rennevo.profile.activity.LinkageFlowActivity;

import qu.b_2;

/**
 * The LinkageFlowActivity type argument must match in this interface and its nested factory.
 */
public interface LinkageFlowActivityInjector extends b_2<LinkageFlowActivity> {
  interface LinkageFlowActivityInjectorFactory extends b_2.a_2<LinkageFlowActivity> {
  }
}
