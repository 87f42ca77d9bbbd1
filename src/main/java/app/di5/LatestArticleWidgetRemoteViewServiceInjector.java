/*
 * Dagger Android injector for the LatestArticleWidgetRemoteViewService service, with a nested
 * factory bound to the same service type.
 */
package app.di5;

import com.rennevo.widgets.remoteservice.LatestArticleWidgetRemoteViewService;

import dagger.android.AndroidInjector;

public interface LatestArticleWidgetRemoteViewServiceInjector extends AndroidInjector<LatestArticleWidgetRemoteViewService> {
  interface LatestArticleWidgetRemoteViewServiceInjectorFactory extends AndroidInjector.Factory<LatestArticleWidgetRemoteViewService> {
  }
}
