/*
 * Gives the injector the SimpleDateFormat returned by DateFormats.getTimeFormat, and throws
 * NullPointerException if that method returns null.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SimpleDateFormat. */

public final class LongDateFormatFactory implements Factory<SimpleDateFormat> {
	private final DateFormats dateFormatModule;

	public LongDateFormatFactory(DateFormats dateFormatModule) {
		this.dateFormatModule = dateFormatModule;
	}

	public static LongDateFormatFactory create(DateFormats dateFormatModule) {
		return new LongDateFormatFactory(dateFormatModule);
	}

	/**
	 * Static access to the same format when the module is at hand.
	 */
	public static SimpleDateFormat provide(DateFormats dateFormatModule) {
		return Preconditions.checkNotNull(dateFormatModule.getTimeFormat());
	}

	@Override
	public SimpleDateFormat get() {
		// Delegates to the module on every call without storing the result, so any sharing of the
		// format instance is set by the module.
		return provide(dateFormatModule);
	}
}
