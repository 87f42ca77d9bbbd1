/*
 * Dagger Android injector for DeepLinkingActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.deeplink.activity.DeepLinkingActivity;

import dagger.android.AndroidInjector;

public interface DeepLinkingActivityInjector extends AndroidInjector<DeepLinkingActivity> {

  interface DeepLinkingActivityInjectorFactory extends AndroidInjector.Factory<DeepLinkingActivity> {
  }
}
