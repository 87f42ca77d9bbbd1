package app.di5;

import com.rennevo.deeplink.activity.DeepLinkingActivity;

import qu.b_2;

/**
 * The DeepLinkingActivity type argument must match in this interface and its nested factory.
 */
public interface DeepLinkingActivityInjector extends b_2<DeepLinkingActivity> {

  interface DeepLinkingActivityInjectorFactory extends b_2.a_2<DeepLinkingActivity> {
  }
}
