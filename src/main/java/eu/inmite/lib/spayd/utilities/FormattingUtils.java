package eu.inmite.lib.spayd.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Value formats of SPAYD.
 */
public class FormattingUtils {

	private static final String DATE_PATTERN = "yyyyMMdd";

	/**
	 * Reads a SPAYD date (YYYYMMDD).
	 *
	 * @param zone zone of the date; null for the default zone
	 * @return the date, or null when the value is null or empty
	 * @throws ParseException when the value is no date of that form
	 */
	public static Date parseDate(String value, TimeZone zone) throws ParseException {
		if (value == null || value.isEmpty()) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
		format.setLenient(false);
		if (zone != null) {
			format.setTimeZone(zone);
		}
		if (value.length() != DATE_PATTERN.length()) {
			throw new ParseException(value, 0);
		}
		return format.parse(value);
	}
}
