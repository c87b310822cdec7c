package eu.inmite.lib.spayd.writer;

import java.math.BigDecimal;

import eu.inmite.lib.spayd.model.BankAccount;
import eu.inmite.lib.spayd.writer.impl.CzechSpaydOptions;

/**
 * Values of a payment to write as SPAYD. Setters return this so calls can be chained.
 */
public class SpaydOptions {

	protected BankAccount account;
	protected BigDecimal amount;
	protected String payerName;
	protected String recipientName;
	protected String message;
	protected String note;
	protected String currency;

	protected SpaydOptions() {
	}

	/**
	 * @return new options; they take the Czech extensions too
	 */
	public static SpaydOptions create() {
		return new CzechSpaydOptions();
	}

	public SpaydOptions account(BankAccount account) {
		this.account = account;
		return this;
	}

	public SpaydOptions amount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	/**
	 * Kept with the options; SPAYD has no key for the payer, so it is not written.
	 */
	public SpaydOptions payerName(String payerName) {
		this.payerName = payerName;
		return this;
	}

	public SpaydOptions recipientName(String recipientName) {
		this.recipientName = recipientName;
		return this;
	}

	/**
	 * The currency of the amount (CC); SPAYD takes CZK when none is given.
	 */
	public SpaydOptions currency(String currency) {
		this.currency = currency;
		return this;
	}

	public SpaydOptions message(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Kept with the options; SPAYD has no key for a note to the payment's sender, so it is not written.
	 */
	public SpaydOptions note(String note) {
		this.note = note;
		return this;
	}
}
