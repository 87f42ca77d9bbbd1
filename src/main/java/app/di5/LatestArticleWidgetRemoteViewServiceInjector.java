package app.di5;

import com.rennevo.widgets.remoteservice.LatestArticleWidgetRemoteViewService;

import qu.b_2;

/**
 * The LatestArticleWidgetRemoteViewService type argument must match in this interface and its
 * nested factory.
 */
public interface LatestArticleWidgetRemoteViewServiceInjector extends b_2<LatestArticleWidgetRemoteViewService> {
  interface LatestArticleWidgetRemoteViewServiceInjectorFactory extends b_2.a_2<LatestArticleWidgetRemoteViewService> {
  }
}
