/*
 * Turns Unix seconds into date text with a given pattern.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
	/**
	 * Formats Unix seconds with the pattern, in the default time zone.
	 */
	public static String format(int seconds, String pattern) {
		// The long 1000L makes the product long, so it cannot overflow int.
		return new SimpleDateFormat(pattern, Locale.US).format(new Date(seconds * 1000L));
	}
}
