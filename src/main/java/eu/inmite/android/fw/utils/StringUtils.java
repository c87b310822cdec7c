/*
 * Turns a string into NFD form and then removes every match of a regular expression built in
 * place. A null input returns null, with no exception.
 */
package eu.inmite.android.fw.utils;

import java.text.Normalizer;

public class StringUtils {

	/**
	 * Decomposes the text (NFD) and removes all matches of the built pattern.
	 */
	public static String normalizeAndStrip(String text) {
		String result;
		if (text == null) {
			result = null;
		} else {
			// NFD splits each composed character into a base character followed by combining
			// marks. For example, "é" becomes "e" plus U+0301. The pattern is therefore applied to
			// the decomposed text.
			String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
			// Fills the 32-char regex slot by slot. Each slot is XORed from one set earlier, so
			// the order of the assignments matters.
			char[] chars = new char[32];
			chars[0] = (char) (0x4b1 ^ 0x4ed);
			chars[30] = (char) (chars[0] ^ 0x21);
			chars[24] = (char) (chars[30] ^ 0x11);
			chars[19] = (char) (chars[30] ^ 0x14);
			chars[16] = (char) (chars[19] ^ 8);
			chars[31] = (char) (chars[16] ^ 0x4a);
			chars[10] = (char) (chars[31] ^ 0x45);
			chars[15] = (char) (chars[24] ^ 5);
			chars[18] = (char) (chars[0] ^ 0x2e);
			chars[17] = (char) (chars[18] ^ 0x11);
			chars[1] = (char) (chars[17] ^ 0x13);
			chars[20] = (char) (chars[0] ^ 0x28);
			chars[22] = (char) (chars[20] ^ 0x17);
			chars[12] = (char) (chars[15] ^ 7);
			chars[6] = (char) (chars[31] ^ 0x44);
			chars[28] = (char) (chars[17] ^ 8);
			chars[13] = (char) (chars[17] ^ 4);
			chars[5] = (char) (chars[30] ^ 0x3e);
			chars[27] = (char) (chars[6] ^ 0x1d);
			chars[23] = (char) (chars[28] ^ 0xa);
			chars[4] = (char) (chars[30] ^ 0x13);
			chars[14] = (char) (chars[23] ^ 0x25);
			chars[9] = (char) (chars[12] ^ 7);
			chars[7] = (char) (chars[14] ^ 0x29);
			chars[21] = (char) (chars[16] ^ 8);
			chars[3] = (char) (chars[22] ^ 0x2a);
			chars[8] = (char) (chars[19] ^ 0xb);
			chars[26] = (char) (chars[8] ^ 3);
			chars[11] = (char) (chars[10] ^ 7);
			chars[2] = (char) (chars[28] ^ 0x10);
			chars[29] = (char) (chars[14] ^ 0x37);
			chars[25] = (char) (chars[20] ^ 0x39);
			String pattern = new String(chars).intern();
			char[] replacementChars = new char[0];
			// replaceAll compiles the pattern again on every call.
			result = normalized.replaceAll(pattern, new String(replacementChars).intern());
		}
		return result;
	}

}
