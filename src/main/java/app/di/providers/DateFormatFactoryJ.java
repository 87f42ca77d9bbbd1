/*
 * Hands out the SimpleDateFormat from DateFormats.getTimeFormatN, calling it on each get().
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryJ implements Factory<SimpleDateFormat> {
  private final DateFormats module;

  public DateFormatFactoryJ(DateFormats module) {
    this.module = module;
  }

  public static DateFormatFactoryJ create(DateFormats module) {
    return new DateFormatFactoryJ(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormats module) {
    // A null result throws NullPointerException; since SimpleDateFormat is not thread-safe, a
    // shared returned instance needs outside synchronization.
    return Preconditions.checkNotNull(module.getTimeFormatN());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
