/*
 * Gives the injector the SimpleDateFormat returned by DateFormats.getShortDateFormat, and throws
 * NullPointerException if that method returns null.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SimpleDateFormat. */

public final class ZonedDateFormatFactory implements Factory<SimpleDateFormat> {
	private final DateFormats dateFormatModule;

	public ZonedDateFormatFactory(DateFormats dateFormatModule) {
		this.dateFormatModule = dateFormatModule;
	}

	public static ZonedDateFormatFactory create(DateFormats dateFormatModule) {
		return new ZonedDateFormatFactory(dateFormatModule);
	}

	/**
	 * Static access to the same format for callers that hold the module.
	 */
	public static SimpleDateFormat provide(DateFormats dateFormatModule) {
		return Preconditions.checkNotNull(dateFormatModule.getShortDateFormat());
	}

	@Override
	public SimpleDateFormat get() {
		// Delegates to the module each time without caching, so whether the format instance is
		// shared is decided by the module.
		return provide(dateFormatModule);
	}
}
