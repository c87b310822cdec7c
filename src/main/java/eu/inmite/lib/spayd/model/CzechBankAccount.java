/*
 * Extends BankAccount with a local prefix, number and bank code and renders all of them. toString
 * emits each local field after a label rebuilt from a char table, closes each with an apostrophe,
 * then appends BankAccount.toString for the IBAN and BIC. The protected constructor hands null to
 * BankAccount as the IBAN, so the inherited part prints "null" for both IBAN and BIC.
 */
package eu.inmite.lib.spayd.model;

/**
 * Czech bank account subclass.
 */
public class CzechBankAccount extends BankAccount {

	// PLACE BANK ACCOUNT PROPERTIES FIELDS HERE
	private String localPrefix;
	private String localNumber;
	private String bankCode;

	/**
	 * Field values are read once into locals and concatenated in a fixed order: header, prefix,
	 * second label, number, third label, bank code, trailer, then the superclass text.
	 */
	@Override
	public String toString() {
		// The label lengths are 25, 10, 12 and 2. Each table starts from a constant XOR in its
		// first line and every later slot XORs an earlier one, so the lines must keep their order.
		final char[] headerChars = new char[25];
		headerChars[20] = (char) (0xffffe1f5 ^ 0xffffe193);
		headerChars[17] = (char) (headerChars[20] ^ 22);
		headerChars[19] = (char) (headerChars[17] ^ 21);
		headerChars[15] = (char) (headerChars[19] ^ 17);
		headerChars[9] = (char) (headerChars[15] ^ 53);
		headerChars[4] = (char) (headerChars[19] ^ 13);
		headerChars[10] = (char) (headerChars[15] ^ 23);
		headerChars[2] = (char) (headerChars[4] ^ 13);
		headerChars[5] = (char) (headerChars[9] ^ 3);
		headerChars[24] = (char) (headerChars[4] ^ 79);
		headerChars[11] = (char) (headerChars[9] ^ 34);
		headerChars[23] = (char) (headerChars[19] ^ 88);
		headerChars[6] = (char) (headerChars[19] ^ 4);
		headerChars[22] = (char) (headerChars[10] ^ 27);
		headerChars[0] = (char) (headerChars[9] ^ 2);
		headerChars[14] = (char) (headerChars[22] ^ 22);
		headerChars[3] = (char) (headerChars[19] ^ 6);
		headerChars[7] = (char) (headerChars[11] ^ 13);
		headerChars[8] = (char) (headerChars[9] ^ 42);
		headerChars[18] = (char) (headerChars[8] ^ 25);
		headerChars[21] = (char) (headerChars[19] ^ 12);
		headerChars[1] = (char) (headerChars[10] ^ 25);
		headerChars[12] = (char) (headerChars[21] ^ 6);
		headerChars[16] = (char) (headerChars[9] ^ 58);
		headerChars[13] = (char) (headerChars[4] ^ 29);
		final String header = new String(headerChars).intern();
		final String localPrefix1 = localPrefix;
		final char[] secondLabelChars = new char[10];
		secondLabelChars[3] = (char) (0x1afa ^ 0x1a8f);
		secondLabelChars[0] = (char) (secondLabelChars[3] ^ 89);
		secondLabelChars[9] = (char) (secondLabelChars[0] ^ 11);
		secondLabelChars[6] = (char) (secondLabelChars[9] ^ 66);
		secondLabelChars[5] = (char) (secondLabelChars[3] ^ 23);
		secondLabelChars[4] = (char) (secondLabelChars[0] ^ 65);
		secondLabelChars[2] = (char) (secondLabelChars[0] ^ 66);
		secondLabelChars[1] = (char) (secondLabelChars[3] ^ 85);
		secondLabelChars[7] = (char) (secondLabelChars[3] ^ 7);
		secondLabelChars[8] = (char) (secondLabelChars[7] ^ 79);
		final String secondLabel = new String(secondLabelChars).intern();
		final String localNumber1 = localNumber;
		final char[] thirdLabelChars = new char[12];
		thirdLabelChars[8] = (char) (0xffffc01f ^ 0xffffc07b);
		thirdLabelChars[2] = (char) (thirdLabelChars[8] ^ 6);
		thirdLabelChars[0] = (char) (thirdLabelChars[8] ^ 72);
		thirdLabelChars[9] = (char) (thirdLabelChars[2] ^ 7);
		thirdLabelChars[5] = (char) (thirdLabelChars[0] ^ 71);
		thirdLabelChars[1] = (char) (thirdLabelChars[0] ^ 12);
		thirdLabelChars[4] = (char) (thirdLabelChars[9] ^ 11);
		thirdLabelChars[10] = (char) (thirdLabelChars[5] ^ 86);
		thirdLabelChars[11] = (char) (thirdLabelChars[2] ^ 69);
		thirdLabelChars[3] = (char) (thirdLabelChars[11] ^ 70);
		thirdLabelChars[6] = (char) (thirdLabelChars[8] ^ 39);
		thirdLabelChars[7] = (char) (thirdLabelChars[10] ^ 82);
		final String thirdLabel = new String(thirdLabelChars).intern();
		final String bankCode1 = bankCode;
		final char[] trailerChars = new char[2];
		// The two-char trailer follows the bank code's closing apostrophe and sits between this
		// class's fields and the superclass output.
		trailerChars[0] = (char) (0x4b8a ^ 0x4bf7);
		trailerChars[1] = (char) (trailerChars[0] ^ 93);
		final String trailer = new String(trailerChars).intern();
		// Null fields print as "null" through concatenation. No quoting or escaping is applied, so
		// an apostrophe inside a value is copied as is.
		return header +
				localPrefix1 + "'" + secondLabel +
				localNumber1 + "'" + thirdLabel +
				bankCode1 + "'" + trailer +
				super.toString()
				;
	}

	protected CzechBankAccount() {
		super(null);
	}
}
