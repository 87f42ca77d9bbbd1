package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryL implements Factory<SimpleDateFormat> {
  private final DateFormatComponent module;

  public DateFormatFactoryL(DateFormatComponent module) {
    this.module = module;
  }

  public static DateFormatFactoryL create(DateFormatComponent module) {
    return new DateFormatFactoryL(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormatComponent module) {
    // SimpleDateFormat is not thread-safe. getTimeFormatL() is passed through as-is, so whether it
    // is shared depends on the module.
    return Preconditions.checkNotNull(module.getTimeFormatL());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
