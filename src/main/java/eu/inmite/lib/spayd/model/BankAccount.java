/*
 * Holds an IBAN and a BIC and renders them as text. toString joins a header built at run time, the
 * IBAN, an apostrophe, a built separator, the BIC and a closing "'}".
 */
package eu.inmite.lib.spayd.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bank account properties. Support for account number by local bank code is added in
 * the subclasses.
 */
public class BankAccount {

	@NonNull
	protected final String iban;

	/**
	 * The sole constructor sets this to null, so getBic returns null and toString prints "null" in
	 * its place.
	 */
	@Nullable
    protected final String bic;

	/**
	 * @param iban a non-null IBAN string
	 */
	public BankAccount(@NonNull String iban) {
		// The argument is stored as is; no format check is made.
		this.iban = iban;
        this.bic = null;
	}

	@Nullable
    public String getBic() {
	    return bic;
    }

	@NonNull
    public String getIban() {
	    return iban;
    }

	@Override
	public String toString() {
		// The array length fixes the header at 18 chars. Each slot after slot 8 XORs an
		// earlier-set slot, so a slot left unassigned would appear as a zero char in the output.
		final char[] headerChars = new char[18];
		headerChars[8] = (char) (0x70e7 ^ 0x7092);
		headerChars[2] = (char) (headerChars[8] ^ 27);
		headerChars[5] = (char) (headerChars[2] ^ 13);
		headerChars[9] = (char) (headerChars[5] ^ 13);
		headerChars[4] = (char) (headerChars[5] ^ 34);
		headerChars[17] = (char) (headerChars[2] ^ 73);
		headerChars[12] = (char) (headerChars[8] ^ 28);
		headerChars[7] = (char) (headerChars[4] ^ 46);
		headerChars[11] = (char) (headerChars[2] ^ 21);
		headerChars[0] = (char) (headerChars[2] ^ 44);
		headerChars[14] = (char) (headerChars[7] ^ 14);
		headerChars[6] = (char) (headerChars[5] ^ 0);
		headerChars[10] = (char) (headerChars[9] ^ 26);
		headerChars[13] = (char) (headerChars[8] ^ 23);
		headerChars[3] = (char) (headerChars[12] ^ 2);
		headerChars[1] = (char) (headerChars[14] ^ 0);
		headerChars[16] = (char) (headerChars[3] ^ 86);
		headerChars[15] = (char) (headerChars[9] ^ 0);
		String header = (new String(headerChars)).intern();
		final String ibanStrString = iban;
		final char[] separatorChars = new char[7];
		separatorChars[1] = (char) (0xfffffa5a ^ 0xfffffa7a);
		separatorChars[4] = (char) (separatorChars[1] ^ 67);
		separatorChars[6] = (char) (separatorChars[4] ^ 68);
		separatorChars[3] = (char) (separatorChars[1] ^ 73);
		separatorChars[2] = (char) (separatorChars[4] ^ 1);
		separatorChars[5] = (char) (separatorChars[2] ^ 95);
		separatorChars[0] = (char) (separatorChars[6] ^ 11);
		final String separator = new String(separatorChars).intern();
		final String bic1 = bic;
		// String concatenation renders a null iban or bic as "null" instead of throwing.
		return header +
				ibanStrString + "'" + separator + bic1 + "'}"
				;
	}
}
