/*
 * Hands out the SimpleDateFormat from DateFormats.getTimeFormatL, calling it on each get().
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryL implements Factory<SimpleDateFormat> {
  private final DateFormats module;

  public DateFormatFactoryL(DateFormats module) {
    this.module = module;
  }

  public static DateFormatFactoryL create(DateFormats module) {
    return new DateFormatFactoryL(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormats module) {
    // A null result throws NullPointerException; a shared SimpleDateFormat is not thread-safe and
    // needs synchronization if used from several threads.
    return Preconditions.checkNotNull(module.getTimeFormatL());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
