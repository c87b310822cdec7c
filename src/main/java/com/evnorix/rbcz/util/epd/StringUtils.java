/*
 * Pads strings to a minimum length by repeatedly prepending or appending; long-enough strings
 * return unchanged.
 */
package com.evnorix.rbcz.util.epd;

public class StringUtils {

	public static String padLeft(String s, int n, String padChar) {
		while (s.length() < n) {
			s = padChar + s;
		}
		return s;
	}

	public static String padRight(String s, int n, char padChar) {
		while (s.length() < n) {
			s = s + padChar;
		}
		return s;
	}

}
