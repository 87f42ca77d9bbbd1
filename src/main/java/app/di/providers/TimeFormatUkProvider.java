package app.di.providers;

import java.text.SimpleDateFormat;
import su.e_2;
import su.i_2;

/**
 * Reads the shared static HH:mm UK format from DateFormats on each get; nothing is cached here.
 */
public final class TimeFormatUkProvider implements e_2<SimpleDateFormat> {
  private final DateFormats dateFormats;

  public TimeFormatUkProvider(DateFormats dateFormats) {
    this.dateFormats = dateFormats;
  }

  public static TimeFormatUkProvider create(DateFormats dateFormats) {
    return new TimeFormatUkProvider(dateFormats);
  }

  public static SimpleDateFormat provide(DateFormats dateFormats) {
    return i_2.e(dateFormats.getTimeFormatUk());
  }

  @Override
  public SimpleDateFormat get() {
    return provide(dateFormats);
  }
}
