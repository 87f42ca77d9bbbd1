/*
 * Hands out the SimpleDateFormat from DateFormats.getTimeFormatAlt, calling it on each get().
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryI implements Factory<SimpleDateFormat> {
  private final DateFormats module;

  public DateFormatFactoryI(DateFormats module) {
    this.module = module;
  }

  public static DateFormatFactoryI create(DateFormats module) {
    return new DateFormatFactoryI(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormats module) {
    // A null result throws NullPointerException; SimpleDateFormat is not thread-safe, so a shared
    // instance must not be used by several threads at once.
    return Preconditions.checkNotNull(module.getTimeFormatAlt());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
