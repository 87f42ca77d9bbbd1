/*
 * Gives the injector the SimpleDateFormat returned by DateFormats.getFullDateTimeFormat. If that
 * method returns null, the factory throws NullPointerException instead.
 */
package app.di.providers;

import java.text.SimpleDateFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SimpleDateFormat. */

public final class IsoDateFormatFactory implements Factory<SimpleDateFormat> {
	private final DateFormats dateFormatModule;

	public IsoDateFormatFactory(DateFormats dateFormatModule) {
		this.dateFormatModule = dateFormatModule;
	}

	public static IsoDateFormatFactory create(DateFormats dateFormatModule) {
		return new IsoDateFormatFactory(dateFormatModule);
	}

	/**
	 * Static route to the same format for callers that hold the module directly.
	 */
	public static SimpleDateFormat provide(DateFormats dateFormatModule) {
		return Preconditions.checkNotNull(dateFormatModule.getFullDateTimeFormat());
	}

	@Override
	public SimpleDateFormat get() {
		// Asks the module again on every call and keeps no copy, so whether callers share one
		// format object is decided by the module.
		return provide(dateFormatModule);
	}
}
