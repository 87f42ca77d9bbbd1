/*
 * Dagger Android injector for CdsWidgetActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.cdswidget.CdsWidgetActivity;

import dagger.android.AndroidInjector;

public interface CdsWidgetActivityInjector
    extends AndroidInjector<CdsWidgetActivity> {

  interface CdsWidgetActivityInjectorFactory
      extends AndroidInjector.Factory<CdsWidgetActivity> {
  }
}
