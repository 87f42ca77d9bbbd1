package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatFactoryM implements Factory<SimpleDateFormat> {
  private final DateFormatComponent module;

  public DateFormatFactoryM(DateFormatComponent module) {
    this.module = module;
  }

  public static DateFormatFactoryM create(DateFormatComponent module) {
    return new DateFormatFactoryM(module);
  }

  public static SimpleDateFormat provideDateFormat(DateFormatComponent module) {
    // SimpleDateFormat is not thread-safe. getDayOfWeekFormat() is returned unchanged, so sharing
    // across threads depends on the module.
    return Preconditions.checkNotNull(module.getDayOfWeekFormat());
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateFormat(module);
  }
}
