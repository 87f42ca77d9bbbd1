package app.di5;

import com.rennevo.cdswidget.CdsWidgetActivity;

import qu.b_2;

/**
 * The CdsWidgetActivity type argument must match in this interface and its nested factory.
 */
public interface CdsWidgetActivityInjector
    extends b_2<CdsWidgetActivity> {

  interface CdsWidgetActivityInjectorFactory
      extends b_2.a_2<CdsWidgetActivity> {
  }
}
