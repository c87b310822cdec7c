/*
 * Null-safe test that a string still has a character after trim(), which strips leading and
 * trailing chars at or below U+0020.
 */
package com.ralnoro.mkt.mobile.sdk.util;

public class StringUtil {

	public static boolean isNotBlank(String value){
		// null, "" and "   " give false, while " a " gives true.
		if(value == null || value.trim().length() <= 0){
			return false;
		}
		return true;
	}
}
