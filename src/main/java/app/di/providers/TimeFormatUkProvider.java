/*
 * Exposes the UK HH:mm formatter from DateFormats as an injectable SimpleDateFormat via Dagger's
 * Factory interface.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeFormatUkProvider implements Factory<SimpleDateFormat> {
  private final DateFormats dateFormats;

  public TimeFormatUkProvider(DateFormats dateFormats) {
    this.dateFormats = dateFormats;
  }

  public static TimeFormatUkProvider create(DateFormats dateFormats) {
    return new TimeFormatUkProvider(dateFormats);
  }

  public static SimpleDateFormat provide(DateFormats dateFormats) {
    return Preconditions.checkNotNullFromProvides(dateFormats.getTimeFormatUk());
  }

  /**
   * Returns the one static formatter on each call, so injected users share it; a null result would
   * make checkNotNullFromProvides throw.
   */
  @Override
  public SimpleDateFormat get() {
    return provide(dateFormats);
  }
}
