package eu.inmite.lib.spayd.model;

/**
 * Payment specification common to every country: the account it is paid to. Country specific
 * payment details are added in the subclasses.
 */
public class Payment<T extends BankAccount> {

	protected T account;

	public T getAccount() {
		return account;
	}

	@Override
	public String toString() {
		return String.valueOf(account);
	}
}
