/*
 * Exposes the English HH:mm formatter from DateFormats as an injectable SimpleDateFormat through
 * Dagger's Factory interface.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeFormatEnglishProvider implements Factory<SimpleDateFormat> {
  private final DateFormats dateFormats;

  public TimeFormatEnglishProvider(DateFormats dateFormats) {
    this.dateFormats = dateFormats;
  }

  public static TimeFormatEnglishProvider create(DateFormats dateFormats) {
    return new TimeFormatEnglishProvider(dateFormats);
  }

  public static SimpleDateFormat provide(DateFormats dateFormats) {
    return Preconditions.checkNotNullFromProvides(dateFormats.getTimeFormatEnglish());
  }

  /**
   * Each call returns the same static formatter, so every injection point shares one object; a
   * null would make checkNotNullFromProvides throw.
   */
  @Override
  public SimpleDateFormat get() {
    return provide(dateFormats);
  }
}
