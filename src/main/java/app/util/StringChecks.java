/*
 * Tells whether any of several strings is null or empty.
 */
package app.util;

import android.text.TextUtils;

public final class StringChecks {
	/**
	 * True when every value is non-empty.
	 */
	public static boolean notEmpty(CharSequence... values) {
		for (final CharSequence value : values) {
			if (TextUtils.isEmpty(value)) {
				return false;
			}
		}
		// No arguments at all give true.
		return true;
	}
}
