package com.evnorix.rbcz.composable.feature.account.pnm;

import strings.StringLookup;

public class EncryptUtils {

	/**
     * Packs each pair of characters of the input into one byte: the first character gives the high
     * nibble ('f' is taken as 15, any other character as a decimal digit), the second the low nibble.
     * An input of odd length is padded at the front first.
     * 
     * @param s input characters
     * @return the packed bytes
     */
	public static byte[] hexToBytes(String s) {
        // Odd lengths get one leading character so that every byte reads two characters. Empty
        // input stays empty and returns an empty array.
        if (s.length()/2 * 2 != s.length()) {
            s = StringLookup.get(2908) + s;
        }
        byte[] b = new byte[s.length() / 2];
        char[] c = s.toCharArray();
        for (int i = 0; i < b.length; i++) {
            if (c[2 * i] == 'f') {
            	b[i] = 0x0f;
            } else {
                b[i] = (byte) (c[2 * i] - '0');
            }
            // Example: "f3" gives 0x0f, shifts to 0xf0, then ORs in 3 for 0xf3. "12" gives 0x12.
            b[i] = (byte) (b[i] << 4);
            b[i] = (byte) (b[i] | (byte) ((byte) (c[2 * i + 1] - '0') & 0xff));
        }
        return b;
    }
}
