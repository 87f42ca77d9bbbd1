/*
 * Hands out the SimpleDateFormat from DateFormats.getTimeFormatM, calling it on each get().
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryK implements Factory<SimpleDateFormat> {
  private final DateFormats module;

  public DateFormatFactoryK(DateFormats module) {
    this.module = module;
  }

  public static DateFormatFactoryK create(DateFormats module) {
    return new DateFormatFactoryK(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormats module) {
    // A null result throws NullPointerException; SimpleDateFormat is not thread-safe, so
    // concurrent use of one returned instance needs synchronization.
    return Preconditions.checkNotNull(module.getTimeFormatM());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
