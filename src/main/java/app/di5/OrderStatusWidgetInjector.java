/*
 * Dagger Android injector for the OrderStatusWidget provider, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.widgets.widgetprovider.OrderStatusWidget;

import dagger.android.AndroidInjector;

public interface OrderStatusWidgetInjector extends AndroidInjector<OrderStatusWidget> {
  interface OrderStatusWidgetInjectorFactory extends AndroidInjector.Factory<OrderStatusWidget> {
  }
}
