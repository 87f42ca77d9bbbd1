package app.di5;

import com.rennevo.hubs.activity.ReadDetailActivity;

import qu.b_2;

/**
 * The ReadDetailActivity type argument must match in this interface and its nested factory.
 */
public interface ReadDetailActivityInjector extends b_2<ReadDetailActivity> {
  interface ReadDetailActivityInjectorFactory extends b_2.a_2<ReadDetailActivity> {
  }
}
