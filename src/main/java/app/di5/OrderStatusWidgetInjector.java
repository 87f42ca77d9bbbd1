package app.di5;

import com.rennevo.widgets.widgetprovider.OrderStatusWidget;

import qu.b_2;

/**
 * The OrderStatusWidget type argument must match in this interface and its nested factory.
 */
public interface OrderStatusWidgetInjector extends b_2<OrderStatusWidget> {
  interface OrderStatusWidgetInjectorFactory extends b_2.a_2<OrderStatusWidget> {
  }
}
