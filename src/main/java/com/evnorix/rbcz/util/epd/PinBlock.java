/*
 * Recovers a PIN from an encrypted PIN block. decryptPinBlock packs the pan argument into nibbles
 * with formatPinBlock, decrypts the block with the clear key, XORs in the packed value and
 * decrypts again. It then checks the result with isValidPinBlock before decodePin reads the digits
 * out, and a failed check throws IllegalStateException. buildPan shortens a PAN to 12 characters,
 * and all methods are static and keep no state.
 */
package com.evnorix.rbcz.util.epd;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PinBlock {

	/**
	 * Formated PIN string to be XOR.
	 *
	 * @param pinString PIN as a string.
	 *
	 * @return 16 bytes, each 4 bits contains one character of the PIN number.
	 */
	public static byte[] formatPinBlock(String pinString) {
		// Sixteen bytes hold 32 nibbles; every write below ORs into this array, so each byte must
		// start at zero.
		byte[] pinBlock = new byte[16];
		Arrays.fill(pinBlock, (byte) 0);

		int length = pinString.length();
		// Example: a 16-digit string stores 4 in the upper nibble, giving 0x40 before any digit;
		// the header fits four bits only for lengths 12 through 27.
		if (length >= 12) {
			// store length - 12 in the upper 4 bits of the first byte
			pinBlock[0] |= (length - 12) << 4;
		} else {
			// Shorter strings get no length header and are left-padded to 19 characters with a
			// single character computed from two constants.
			pinString = StringUtils.padLeft(pinString, 19, new String(new char[]{(char) (0x5f7c ^ 0x5f4c)}).intern());
		}

		char[] pinCharArr = pinString.toCharArray();
		int odd = 0;
		int j = 0;
		// The first character fills the low nibble of byte 0, beside the header; after that each
		// pair fills one byte, high nibble first. Example "1234": byte 0 low nibble 1, byte 1 is
		// 0x23, byte 2 high nibble 4. Strings over 31 characters would run past byte 15.
		for (char c : pinCharArr) {
			byte digit = (byte) Character.digit(c, 10);
			if (odd != 0) {
				digit <<= 4;
				j++;
			}
			pinBlock[j] |= digit;
			odd ^= 1;
		}

		return pinBlock;
	}

	/**
	 * PIN decription.
	 *
	 * @param encryptedPinBlock PIN encrypted with ZPK.
	 * @param pan               PAN
	 * @param zpk               ZPK clear value
	 *
	 * @return PIN as a number in the string.
	 * @throws Exception
	 */
	public static String decryptPinBlock(byte[] encryptedPinBlock, String pan, byte[] zpk) throws Exception {
		// The pan argument is packed like a PIN; a 12-character value, such as buildPan returns,
		// leaves the upper nibble of byte 0 at zero.
		byte[] pinBlockFormated = formatPinBlock(pan);

		char[] cc = new char[17];
		cc[7] = (char) (0xffffcb73 ^ 0xffffcb5c);
		cc[4] = (char) (cc[7] ^ 0x6a);
		cc[5] = (char) (cc[7] ^ 0x6c);
		cc[15] = (char) (cc[4] ^ 0x2b);
		cc[12] = (char) (cc[5] ^ 0x27);
		cc[9] = (char) (cc[15] ^ 1);
		cc[6] = (char) (cc[7] ^ 0x6d);
		cc[0] = (char) (cc[9] ^ 0x2e);
		cc[8] = (char) (cc[15] ^ 0x20);
		cc[3] = (char) (cc[4] ^ 0x6a);
		cc[14] = (char) (cc[6] ^ 0x2b);
		cc[10] = (char) (cc[8] ^ 0x1e);
		cc[16] = (char) (cc[15] ^ 9);
		cc[13] = (char) (cc[4] ^ 0x21);
		cc[11] = (char) (cc[9] ^ 0xe);
		cc[1] = (char) (cc[13] ^ 0x21);
		cc[2] = (char) (cc[10] ^ 3);
		// The transformation name is assembled from the cc array; its mode and padding fix the
		// output length that xor and isValidPinBlock rely on.
		Cipher cipher = Cipher.getInstance(new String(cc).intern());

		char[] cc1 = new char[3];
		cc1[0] = (char) (0x4bf5 ^ 0x4bb4);
		cc1[2] = (char) (cc1[0] ^ 0x12);
		cc1[1] = (char) (cc1[0] ^ 4);
		SecretKeySpec key = new SecretKeySpec(zpk, 0, zpk.length, new String(cc1).intern());

		cipher.init(Cipher.DECRYPT_MODE, key);
		// The cipher stays in decrypt mode, and doFinal resets it after each call, so both calls
		// decrypt with the same key. xor sizes its output by tmp, so tmp must not be longer than
		// the 16-byte packed value.
		byte[] tmp = cipher.doFinal(encryptedPinBlock);
		tmp = xor(tmp, pinBlockFormated);
		tmp = cipher.doFinal(tmp);

		// pin block check
		if (isValidPinBlock(tmp)) {
			return decodePin(tmp);
		} else {
			char[] cc2 = new char[44];
			cc2[33] = (char) (0x3ad0 ^ 0x3aa3);
			cc2[18] = (char) (cc2[33] ^ 0x16);
			cc2[35] = (char) (cc2[33] ^ 0x1a);
			cc2[39] = (char) (cc2[18] ^ 0x17);
			cc2[27] = (char) (cc2[18] ^ 0xc);
			cc2[22] = (char) (cc2[39] ^ 0x22);
			cc2[40] = (char) (cc2[22] ^ 0x22);
			cc2[43] = (char) (cc2[18] ^ 0x11);
			cc2[16] = (char) (cc2[40] ^ 0x52);
			cc2[15] = (char) (cc2[18] ^ 0xb);
			cc2[12] = (char) (cc2[35] ^ 5);
			cc2[9] = (char) (cc2[16] ^ 0x44);
			cc2[36] = (char) (cc2[27] ^ 7);
			cc2[38] = (char) (cc2[43] ^ 0x1b);
			cc2[1] = (char) (cc2[39] ^ 0x17);
			cc2[42] = (char) (cc2[40] ^ 0x11);
			cc2[3] = (char) (cc2[39] ^ 0x1b);
			cc2[30] = (char) (cc2[39] ^ 0x16);
			cc2[26] = (char) (cc2[15] ^ 8);
			cc2[7] = (char) (cc2[27] ^ 0x1b);
			cc2[6] = (char) (cc2[43] ^ 0x11);
			cc2[0] = (char) (cc2[18] ^ 0x21);
			cc2[19] = (char) (cc2[7] ^ 0xa);
			cc2[17] = (char) (cc2[38] ^ 0x1b);
			cc2[25] = (char) (cc2[26] ^ 0x46);
			cc2[41] = (char) (cc2[40] ^ 0x17);
			cc2[32] = (char) (cc2[42] ^ 0xa);
			cc2[29] = (char) (cc2[38] ^ 3);
			cc2[5] = (char) (cc2[35] ^ 1);
			cc2[8] = (char) (cc2[41] ^ 0);
			cc2[4] = (char) (cc2[9] ^ 0x14);
			cc2[10] = (char) (cc2[9] ^ 0x44);
			cc2[28] = (char) (cc2[16] ^ 0x45);
			cc2[23] = (char) (cc2[4] ^ 0x39);
			cc2[14] = (char) (cc2[22] ^ 0x39);
			cc2[31] = (char) (cc2[43] ^ 0x54);
			cc2[21] = (char) (cc2[32] ^ 0x49);
			cc2[24] = (char) (cc2[15] ^ 0x20);
			cc2[20] = (char) (cc2[26] ^ 0x12);
			cc2[11] = (char) (cc2[10] ^ 0x50);
			cc2[13] = (char) (cc2[21] ^ 0x41);
			cc2[34] = (char) (cc2[21] ^ 0);
			cc2[2] = (char) (cc2[9] ^ 7);
			cc2[37] = (char) (cc2[16] ^ 0x43);
			throw new IllegalStateException(new String(cc2).intern());
		}
	}

	/**
	 * Reads the layout isValidPinBlock checks: length in the low nibble of byte 0, digits from
	 * byte 1 on, high nibble first. Example 0x44 0x12 0x34 gives "1234". The shift sign-extends
	 * the byte first, but masking with 0x0F keeps only the wanted nibble.
	 */
	public static String decodePin(byte[] data) {
		int pinLength = data[0] & 0x0F;
		StringBuffer sb = new StringBuffer();
		int k = 0;
		for (int i = 0; i < pinLength; ++i) {
			byte b;
			if (i % 2 == 0) {
				++k;
				b = (byte) (data[k] >>> 4);
			} else {
				b = data[k];
			}
			sb.append(Character.forDigit((byte) (b & 0x0F), 10));
		}
		return sb.toString();
	}

	/**
	 * Shortens the PAN to its first six digits padded with '0' to eight characters,
	 * followed by its last four digits: 4412345678901234 -> 441234001234
	 *
	 * @param pan PAN
	 *
	 * @return formated PAN
	 */
	public static String buildPan(String pan) {
		// Needs at least six characters for the first substring; inputs shorter than ten
		// characters make the two parts overlap.
		pan = StringUtils.padRight(pan.substring(0, 6), 8, '0') + pan.substring(pan.length() - 4, pan.length());

		char[] cc = new char[11];
		cc[4] = (char) (0xfffff632 ^ 0xfffff60b);
		cc[5] = (char) (cc[4] ^ 0x64);
		cc[7] = (char) (cc[4] ^ 8);
		cc[2] = (char) (cc[5] ^ 0x6d);
		cc[8] = (char) (cc[4] ^ 0xb);
		cc[0] = (char) (cc[4] ^ 0x67);
		cc[1] = (char) (cc[4] ^ 0x62);
		cc[10] = (char) (cc[1] ^ 0x7f);
		cc[6] = (char) (cc[2] ^ 0x4b);
		cc[3] = (char) (cc[7] ^ 0x1c);
		cc[9] = (char) (cc[2] ^ 0x4d);

		// The result must match the regular expression built from cc, or an IllegalStateException
		// with a message built from cc1 is thrown.
		if (pan.matches(new String(cc).intern())) {
			return pan;
		} else {
			char[] cc1 = new char[56];
			cc1[22] = (char) (0x5f41 ^ 0x5f20);
			cc1[25] = (char) (cc1[22] ^ 0x12);
			cc1[30] = (char) (cc1[22] ^ 0x13);
			cc1[4] = (char) (cc1[30] ^ 0);
			cc1[10] = (char) (cc1[25] ^ 0x1a);
			cc1[48] = (char) (cc1[22] ^ 0xf);
			cc1[35] = (char) (cc1[10] ^ 0x1b);
			cc1[15] = (char) (cc1[30] ^ 0x33);
			cc1[31] = (char) (cc1[22] ^ 0);
			cc1[36] = (char) (cc1[25] ^ 0);
			cc1[34] = (char) (cc1[4] ^ 0x17);
			cc1[18] = (char) (cc1[15] ^ 0x22);
			cc1[2] = (char) (cc1[34] ^ 0);
			cc1[3] = (char) (cc1[10] ^ 0x49);
			cc1[40] = (char) (cc1[2] ^ 0xd);
			cc1[29] = (char) (cc1[2] ^ 4);
			cc1[55] = (char) (cc1[25] ^ 0);
			cc1[23] = (char) (cc1[31] ^ 8);
			cc1[17] = (char) (cc1[18] ^ 0x43);
			cc1[42] = (char) (cc1[55] ^ 1);
			cc1[6] = (char) (cc1[4] ^ 1);
			cc1[11] = (char) (cc1[18] ^ 0xd);
			cc1[41] = (char) (cc1[25] ^ 0x16);
			cc1[47] = (char) (cc1[3] ^ 0x41);
			cc1[13] = (char) (cc1[42] ^ 0x52);
			cc1[24] = (char) (cc1[10] ^ 7);
			cc1[12] = (char) (cc1[2] ^ 2);
			cc1[14] = (char) (cc1[29] ^ 0x31);
			cc1[54] = (char) (cc1[11] ^ 0x1a);
			cc1[45] = (char) (cc1[31] ^ 0x15);
			cc1[1] = (char) (cc1[14] ^ 0x38);
			cc1[8] = (char) (cc1[1] ^ 4);
			cc1[39] = (char) (cc1[42] ^ 6);
			cc1[16] = (char) (cc1[30] ^ 0x3c);
			cc1[21] = (char) (cc1[29] ^ 0x15);
			cc1[20] = (char) (cc1[8] ^ 2);
			cc1[46] = (char) (cc1[48] ^ 6);
			cc1[26] = (char) (cc1[8] ^ 0x4c);
			cc1[53] = (char) (cc1[10] ^ 0);
			cc1[9] = (char) (cc1[42] ^ 6);
			cc1[51] = (char) (cc1[6] ^ 0x1a);
			cc1[7] = (char) (cc1[39] ^ 1);
			cc1[37] = (char) (cc1[13] ^ 0);
			cc1[52] = (char) (cc1[36] ^ 0x14);
			cc1[19] = (char) (cc1[11] ^ 1);
			cc1[50] = (char) (cc1[53] ^ 0xd);
			cc1[27] = (char) (cc1[12] ^ 4);
			cc1[44] = (char) (cc1[20] ^ 0x4e);
			cc1[38] = (char) (cc1[46] ^ 7);
			cc1[33] = (char) (cc1[42] ^ 6);
			cc1[49] = (char) (cc1[55] ^ 0x53);
			cc1[43] = (char) (cc1[20] ^ 0x1d);
			cc1[28] = (char) (cc1[43] ^ 0x1b);
			cc1[32] = (char) (cc1[16] ^ 0x2d);
			cc1[5] = (char) (cc1[17] ^ 0x45);
			cc1[0] = (char) (cc1[28] ^ 0x3c);
			throw new IllegalStateException(new String(cc1).intern());
		}
	}

	/**
	 * PIN block check.
	 */
	public static boolean isValidPinBlock(byte[] data) {
		// Accepted layout: byte 0 is nibble 4 then a length of 4 to 12; bytes 1 to 7 hold the
		// digits two per byte, an odd last digit is followed by nibble 0xA, and every later byte
		// is 0xAA. Bytes 8 to 15 are not checked.
		if (data.length != 16) {
			return false;
		}

		if ((data[0] & 0xF0) != 0x40) {
			return false;
		}

		int pinLength = data[0] & 0x0F;
		if (pinLength < 4 || pinLength > 12) {
			return false;
		}

		int nextPinDigitPosition = 0;
		// Example, length 5: bytes 1 and 2 hold four digits, byte 3 must be the fifth digit then
		// 0xA, and bytes 4 to 7 must be 0xAA.
		for (int i = 1; i < 8; ++i) {
			if (nextPinDigitPosition == pinLength) {
				if (data[i] != (byte) 0xAA) {
					return false;
				}
				continue;
			}

			// The mask yields an int from 0x00 to 0xF0, so this rejects high nibbles 0xA to 0xF.
			if ((data[i] & 0xF0) > 0x90) return false;
			nextPinDigitPosition++;

			if (nextPinDigitPosition < pinLength) {
				if ((data[i] & 0xF) > 9) return false;
				nextPinDigitPosition++;
			} else {
				if ((data[i] & 0xF) != 0x0A) return false;
			}
		}
		return true;
	}

	/**
	 * Output length follows b1; b2 must be at least as long or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static byte[] xor(byte[] b1, byte[] b2) {
		int maxLen = b1.length;
		byte[] out = new byte[maxLen];

		for (int i = 0; i < maxLen; i++) {
			out[i] = (byte) (b1[i] ^ b2[i]);
		}

		return out;
	}
}
