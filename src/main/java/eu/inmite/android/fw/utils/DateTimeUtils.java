/*
 * Holds time-zone identifiers as static fields and has no methods.
 */
package eu.inmite.android.fw.utils;

import java.util.TimeZone;

public class DateTimeUtils {

	/**
	 * Captured once, when the class initializes. Later changes to the default TimeZone do not
	 * update it.
	 */
	public static final String defaultTimeZoneId = TimeZone.getDefault().getID();
	/**
	 * Starts as null and is private, with no accessors here.
	 */
	private static String cachedTimeZoneId = null;
}
