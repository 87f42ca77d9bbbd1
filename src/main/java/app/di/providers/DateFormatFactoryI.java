package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryI implements Factory<SimpleDateFormat> {
  private final DateFormatComponent module;

  public DateFormatFactoryI(DateFormatComponent module) {
    this.module = module;
  }

  public static DateFormatFactoryI create(DateFormatComponent module) {
    return new DateFormatFactoryI(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormatComponent module) {
    // SimpleDateFormat is not thread-safe. This passes through whatever getTimeFormatAlt()
    // returns, so whether callers may share it across threads rests on the module.
    return Preconditions.checkNotNull(module.getTimeFormatAlt());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
