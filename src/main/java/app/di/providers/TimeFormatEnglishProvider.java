package app.di.providers;

import java.text.SimpleDateFormat;
import su.e_2;
import su.i_2;

/**
 * Supplies the shared HH:mm format in Locale.ENGLISH, read from DateFormats on each get with
 * nothing cached.
 */
public final class TimeFormatEnglishProvider implements e_2<SimpleDateFormat> {
  private final DateFormats dateFormats;

  public TimeFormatEnglishProvider(DateFormats dateFormats) {
    this.dateFormats = dateFormats;
  }

  public static TimeFormatEnglishProvider create(DateFormats dateFormats) {
    return new TimeFormatEnglishProvider(dateFormats);
  }

  public static SimpleDateFormat provide(DateFormats dateFormats) {
    return i_2.e(dateFormats.getTimeFormatEnglish());
  }

  @Override
  public SimpleDateFormat get() {
    return provide(dateFormats);
  }
}
