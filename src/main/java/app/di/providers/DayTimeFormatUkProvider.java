package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the shared UK "EEEE, HH:mm" format, read from DateFormats on each get and passed
 * through Preconditions.checkNotNullFromProvides.
 */
public final class DayTimeFormatUkProvider implements Factory<SimpleDateFormat> {
  private final DateFormats dateFormats;

  public DayTimeFormatUkProvider(DateFormats dateFormats) {
    this.dateFormats = dateFormats;
  }

  public static DayTimeFormatUkProvider create(DateFormats dateFormats) {
    return new DayTimeFormatUkProvider(dateFormats);
  }

  public static SimpleDateFormat provide(DateFormats dateFormats) {
    return Preconditions.checkNotNullFromProvides(dateFormats.getDayTimeFormatUk());
  }

  @Override
  public SimpleDateFormat get() {
    return provide(dateFormats);
  }
}
