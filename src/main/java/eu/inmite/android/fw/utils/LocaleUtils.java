/*
 * Holds process-wide locale settings in public, mutable static fields. At class initialization,
 * currency is set from a 3-char code built in place, locale is null and isOverridden is false.
 */
package eu.inmite.android.fw.utils;

import java.util.Currency;
import java.util.Locale;

public class LocaleUtils {

	public static Currency currency;
	public static boolean isOverridden;
	public static Locale locale;

	static {
		char[] chars = new char[3];
		chars[1] = (char) (0xffffe28c ^ 0xffffe2d6);
		chars[2] = (char) (chars[1] ^ 0x11);
		chars[0] = (char) (chars[1] ^ 0x19);
		// Currency.getInstance throws IllegalArgumentException for an unsupported code, and that
		// would make class initialization fail.
		currency = Currency.getInstance(new String(chars).intern());
		locale = null;
		isOverridden = false;
	}
}
