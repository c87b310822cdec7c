/*
 * Plain holder for a bank account number split into a prefix, a number and a code.
 */
package eu.inmite.android.rbcz.mobilbank.model;

public class BankAccountNumber {
	public long number;
	public int code;
	public long prefix;
}
