/*
 * Gives the injector the SimpleDateFormat returned by DateFormats.getDayTimeFormat, and throws
 * NullPointerException if that method returns null.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SimpleDateFormat. */

public final class ShortDateFormatFactory implements Factory<SimpleDateFormat> {
	private final DateFormats dateFormatModule;

	public ShortDateFormatFactory(DateFormats dateFormatModule) {
		this.dateFormatModule = dateFormatModule;
	}

	public static ShortDateFormatFactory create(DateFormats dateFormatModule) {
		return new ShortDateFormatFactory(dateFormatModule);
	}

	/**
	 * Static access to the same format for callers holding the module.
	 */
	public static SimpleDateFormat provide(DateFormats dateFormatModule) {
		return Preconditions.checkNotNull(dateFormatModule.getDayTimeFormat());
	}

	@Override
	public SimpleDateFormat get() {
		// Calls the module afresh each time and keeps nothing, so any sharing of the format object
		// depends on the module.
		return provide(dateFormatModule);
	}
}
