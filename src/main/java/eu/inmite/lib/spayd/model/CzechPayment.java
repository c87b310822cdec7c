/*
 * Adds Czech payment details to Payment<CzechBankAccount>: an amount, a message, and variable,
 * specific and constant symbols kept as strings, plus an Integer period. Its only behavior is
 * toString. That method rebuilds six labels and a two-char trailer from char tables, interleaves
 * them with the field values in declaration order, and ends with the superclass's own toString.
 * Nothing is cached between calls, so the tables are rebuilt every time.
 */
package eu.inmite.lib.spayd.model;

/**
 * Czech payment specification. It is just a payment with added country specific payment details such as
 * Variable, Constant, Specific symbols, message string and payment period.
 */
public class CzechPayment extends Payment<CzechBankAccount> {

	// PLACE YOUR OWN COUNTRY SPECIFIC PAYMENT DATA AS CLASS FIELDS HERE

	private String amount;

	/**
	 * Printed between the second and third labels and closed by an apostrophe; no escaping is
	 * applied.
	 */
	private String message;

	/**
	 * Symbols are held as strings, so leading zeros and length stay exactly as assigned.
	 */
	private String variableSymbol;

	private String specificSymbol;

	/**
	 * Printed after the fifth label, the last string field before the period.
	 */
	private String constantSymbol;

	/**
	 * Integer rather than int, so it can be null; toString prints a null as "null".
	 */
	private Integer period;

	@Override
	public String toString() {
		// The header has 29 slots, rooted at slot 23. Every other slot XORs one set earlier, so
		// moving a line above its source would read a zero char.
		final char[] headerChars = new char[29];
		headerChars[23] = (char) (0x61bb ^ 0x61d6);
		headerChars[28] = (char) (headerChars[23] ^ 74);
		headerChars[25] = (char) (headerChars[28] ^ 72);
		headerChars[22] = (char) (headerChars[28] ^ 94);
		headerChars[0] = (char) (headerChars[28] ^ 100);
		headerChars[9] = (char) (headerChars[22] ^ 28);
		// XOR with 0 copies a slot: slot 2 equals slot 9, and slot 20 equals slot 2.
		headerChars[2] = (char) (headerChars[9] ^ 0);
		headerChars[15] = (char) (headerChars[0] ^ 49);
		headerChars[20] = (char) (headerChars[2] ^ 0);
		headerChars[11] = (char) (headerChars[25] ^ 27);
		headerChars[7] = (char) (headerChars[0] ^ 58);
		headerChars[14] = (char) (headerChars[11] ^ 21);
		headerChars[13] = (char) (headerChars[28] ^ 81);
		headerChars[1] = (char) (headerChars[13] ^ 12);
		headerChars[3] = (char) (headerChars[22] ^ 26);
		headerChars[26] = (char) (headerChars[14] ^ 13);
		headerChars[21] = (char) (headerChars[25] ^ 60);
		headerChars[12] = (char) (headerChars[9] ^ 30);
		headerChars[27] = (char) (headerChars[7] ^ 68);
		headerChars[4] = (char) (headerChars[0] ^ 43);
		headerChars[6] = (char) (headerChars[7] ^ 24);
		headerChars[19] = (char) (headerChars[0] ^ 47);
		headerChars[24] = (char) (headerChars[26] ^ 14);
		headerChars[8] = (char) (headerChars[12] ^ 22);
		headerChars[18] = (char) (headerChars[19] ^ 14);
		headerChars[10] = (char) (headerChars[21] ^ 61);
		headerChars[17] = (char) (headerChars[8] ^ 12);
		headerChars[16] = (char) (headerChars[23] ^ 4);
		headerChars[5] = (char) (headerChars[4] ^ 56);
		final String header = (new String(headerChars)).intern();
		final String amount1 = amount;
		// The second label has 18 slots rooted at slot 15; it sits between the amount and the
		// message.
		final char[] secondLabelChars = new char[18];
		secondLabelChars[15] = (char) (0xffff8872 ^ 0xffff881e);
		secondLabelChars[11] = (char) (secondLabelChars[15] ^ 21);
		secondLabelChars[14] = (char) (secondLabelChars[15] ^ 3);
		secondLabelChars[9] = (char) (secondLabelChars[11] ^ 26);
		secondLabelChars[3] = (char) (secondLabelChars[15] ^ 28);
		secondLabelChars[6] = (char) (secondLabelChars[9] ^ 10);
		secondLabelChars[2] = (char) (secondLabelChars[3] ^ 3);
		secondLabelChars[17] = (char) (secondLabelChars[11] ^ 94);
		secondLabelChars[4] = (char) (secondLabelChars[3] ^ 21);
		secondLabelChars[7] = (char) (secondLabelChars[11] ^ 31);
		secondLabelChars[5] = (char) (secondLabelChars[6] ^ 10);
		secondLabelChars[16] = (char) (secondLabelChars[14] ^ 82);
		secondLabelChars[10] = (char) (secondLabelChars[9] ^ 48);
		secondLabelChars[8] = (char) (secondLabelChars[15] ^ 5);
		secondLabelChars[12] = (char) (secondLabelChars[10] ^ 62);
		secondLabelChars[0] = (char) (secondLabelChars[8] ^ 69);
		secondLabelChars[13] = (char) (secondLabelChars[2] ^ 17);
		secondLabelChars[1] = (char) (secondLabelChars[11] ^ 89);
		final String secondLabel = (new String(secondLabelChars)).intern();
		final String msg1 = message;
		// The third label has 18 slots rooted at slot 4; it precedes the variable symbol.
		final char[] thirdLabelChars = new char[18];
		thirdLabelChars[4] = (char) (0x4f85 ^ 0x4feb);
		thirdLabelChars[2] = (char) (thirdLabelChars[4] ^ 13);
		thirdLabelChars[14] = (char) (thirdLabelChars[4] ^ 1);
		thirdLabelChars[0] = (char) (thirdLabelChars[14] ^ 67);
		thirdLabelChars[16] = (char) (thirdLabelChars[14] ^ 82);
		thirdLabelChars[9] = (char) (thirdLabelChars[0] ^ 88);
		thirdLabelChars[1] = (char) (thirdLabelChars[16] ^ 29);
		thirdLabelChars[3] = (char) (thirdLabelChars[1] ^ 79);
		thirdLabelChars[6] = (char) (thirdLabelChars[4] ^ 26);
		thirdLabelChars[11] = (char) (thirdLabelChars[16] ^ 68);
		thirdLabelChars[7] = (char) (thirdLabelChars[11] ^ 24);
		thirdLabelChars[17] = (char) (thirdLabelChars[7] ^ 70);
		thirdLabelChars[8] = (char) (thirdLabelChars[3] ^ 1);
		thirdLabelChars[10] = (char) (thirdLabelChars[2] ^ 48);
		thirdLabelChars[15] = (char) (thirdLabelChars[14] ^ 3);
		thirdLabelChars[5] = (char) (thirdLabelChars[14] ^ 28);
		thirdLabelChars[12] = (char) (thirdLabelChars[10] ^ 62);
		thirdLabelChars[13] = (char) (thirdLabelChars[2] ^ 1);
		final String thirdLabel = (new String(thirdLabelChars)).intern();
		final String variableSymbol1 = variableSymbol;
		// The fourth label has 20 slots rooted at slot 3; it precedes the specific symbol.
		final char[] fourthLabelChars = new char[20];
		fourthLabelChars[3] = (char) (0x6875 ^ 0x6800);
		fourthLabelChars[16] = (char) (fourthLabelChars[3] ^ 16);
		fourthLabelChars[9] = (char) (fourthLabelChars[16] ^ 1);
		fourthLabelChars[17] = (char) (fourthLabelChars[16] ^ 23);
		fourthLabelChars[13] = (char) (fourthLabelChars[3] ^ 28);
		fourthLabelChars[7] = (char) (fourthLabelChars[9] ^ 9);
		fourthLabelChars[19] = (char) (fourthLabelChars[16] ^ 66);
		fourthLabelChars[0] = (char) (fourthLabelChars[3] ^ 89);
		fourthLabelChars[4] = (char) (fourthLabelChars[17] ^ 1);
		fourthLabelChars[5] = (char) (fourthLabelChars[17] ^ 6);
		fourthLabelChars[18] = (char) (fourthLabelChars[17] ^ 79);
		fourthLabelChars[8] = (char) (fourthLabelChars[5] ^ 61);
		fourthLabelChars[11] = (char) (fourthLabelChars[0] ^ 66);
		fourthLabelChars[6] = (char) (fourthLabelChars[16] ^ 10);
		fourthLabelChars[1] = (char) (fourthLabelChars[11] ^ 78);
		fourthLabelChars[14] = (char) (fourthLabelChars[16] ^ 3);
		fourthLabelChars[12] = (char) (fourthLabelChars[11] ^ 26);
		fourthLabelChars[10] = (char) (fourthLabelChars[18] ^ 88);
		fourthLabelChars[2] = (char) (fourthLabelChars[17] ^ 17);
		fourthLabelChars[15] = (char) (fourthLabelChars[18] ^ 84);
		final String fourthLabel = (new String(fourthLabelChars)).intern();
		final String specificSymbol1 = specificSymbol;
		// The fifth label has 13 slots rooted at slot 2; it precedes the constant symbol.
		final char[] fifthLabelChars = new char[13];
		fifthLabelChars[2] = (char) (0xffffcc5b ^ 0xffffcc38);
		fifthLabelChars[12] = (char) (fifthLabelChars[2] ^ 68);
		fifthLabelChars[3] = (char) (fifthLabelChars[2] ^ 22);
		fifthLabelChars[10] = (char) (fifthLabelChars[2] ^ 15);
		fifthLabelChars[0] = (char) (fifthLabelChars[2] ^ 79);
		fifthLabelChars[8] = (char) (fifthLabelChars[3] ^ 32);
		fifthLabelChars[4] = (char) (fifthLabelChars[8] ^ 38);
		fifthLabelChars[6] = (char) (fifthLabelChars[0] ^ 67);
		fifthLabelChars[5] = (char) (fifthLabelChars[6] ^ 27);
		fifthLabelChars[7] = (char) (fifthLabelChars[0] ^ 65);
		fifthLabelChars[9] = (char) (fifthLabelChars[5] ^ 6);
		fifthLabelChars[11] = (char) (fifthLabelChars[5] ^ 73);
		fifthLabelChars[1] = (char) (fifthLabelChars[6] ^ 79);
		final String fifthLabel = (new String(fifthLabelChars)).intern();
		final String constString = constantSymbol;
		// The sixth label has 18 slots rooted at slot 14; it precedes the period.
		final char[] sixthLabelChars = new char[18];
		sixthLabelChars[14] = (char) (0x43e7 ^ 0x4392);
		sixthLabelChars[15] = (char) (sixthLabelChars[14] ^ 27);
		sixthLabelChars[16] = (char) (sixthLabelChars[15] ^ 26);
		sixthLabelChars[13] = (char) (sixthLabelChars[16] ^ 27);
		sixthLabelChars[9] = (char) (sixthLabelChars[16] ^ 21);
		// Chains run several links deep. Slot 0 comes from slot 13, which comes from slot 16, then
		// slot 15, then slot 14, so editing slot 14's constant changes all of them.
		sixthLabelChars[0] = (char) (sixthLabelChars[13] ^ 67);
		sixthLabelChars[17] = (char) (sixthLabelChars[14] ^ 72);
		sixthLabelChars[6] = (char) (sixthLabelChars[15] ^ 15);
		sixthLabelChars[7] = (char) (sixthLabelChars[6] ^ 21);
		sixthLabelChars[8] = (char) (sixthLabelChars[13] ^ 43);
		sixthLabelChars[10] = (char) (sixthLabelChars[0] ^ 85);
		sixthLabelChars[11] = (char) (sixthLabelChars[13] ^ 28);
		sixthLabelChars[3] = (char) (sixthLabelChars[6] ^ 4);
		sixthLabelChars[1] = (char) (sixthLabelChars[7] ^ 84);
		sixthLabelChars[5] = (char) (sixthLabelChars[0] ^ 73);
		sixthLabelChars[4] = (char) (sixthLabelChars[8] ^ 52);
		sixthLabelChars[2] = (char) (sixthLabelChars[13] ^ 29);
		sixthLabelChars[12] = (char) (sixthLabelChars[9] ^ 34);
		final String sixthLabel = new String(sixthLabelChars).intern();
		// String.valueOf(Object) is chosen for an Integer argument, so a null period becomes
		// "null" instead of an unboxing NullPointerException.
		final String periodStr = String.valueOf(period);
		final char[] trailerChars = new char[2];
		// Built the same way as the trailer in CzechBankAccount: one constant XOR, then slot 1 is
		// slot 0 XOR 93.
		trailerChars[0] = (char) (0xffffe0de ^ 0xffffe0a3);
		trailerChars[1] = (char) (trailerChars[0] ^ 93);
		final String trailer = new String(trailerChars).intern();
		// Each string field is followed by a literal apostrophe, but period is not. For amount
		// "100" and message "hi", the text runs header, 100, ', second label, hi, ', third label,
		// and so on up to the trailer and the superclass text.
		return header +
				amount1 + "'" + secondLabel +
				msg1 + "'" + thirdLabel +
				variableSymbol1 + "'" + fourthLabel +
				specificSymbol1 + "'" + fifthLabel +
				constString + "'" + sixthLabel +
				periodStr + trailer +
				super.toString()
				;
	}

}
