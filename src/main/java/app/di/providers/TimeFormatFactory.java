/*
 * Gives the injector the SimpleDateFormat returned by DateFormats.getMonthYearFormat, and throws
 * NullPointerException if that method returns null.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SimpleDateFormat. */

public final class TimeFormatFactory implements Factory<SimpleDateFormat> {
	private final DateFormats dateFormatModule;

	public TimeFormatFactory(DateFormats dateFormatModule) {
		this.dateFormatModule = dateFormatModule;
	}

	public static TimeFormatFactory create(DateFormats dateFormatModule) {
		return new TimeFormatFactory(dateFormatModule);
	}

	/**
	 * Static route to the same format without a factory instance.
	 */
	public static SimpleDateFormat provide(DateFormats dateFormatModule) {
		return Preconditions.checkNotNull(dateFormatModule.getMonthYearFormat());
	}

	@Override
	public SimpleDateFormat get() {
		// Asks the module on every call and stores no result, so any reuse of the format object is
		// up to the module.
		return provide(dateFormatModule);
	}
}
