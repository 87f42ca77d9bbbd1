/*
 * Hands out the SimpleDateFormat from DateFormats.getDayOfWeekFormat, calling it on each get().
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryM implements Factory<SimpleDateFormat> {
  private final DateFormats module;

  public DateFormatFactoryM(DateFormats module) {
    this.module = module;
  }

  public static DateFormatFactoryM create(DateFormats module) {
    return new DateFormatFactoryM(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormats module) {
    // A null result throws NullPointerException; SimpleDateFormat is not thread-safe, so one
    // returned instance should not be used by several threads at once.
    return Preconditions.checkNotNull(module.getDayOfWeekFormat());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
