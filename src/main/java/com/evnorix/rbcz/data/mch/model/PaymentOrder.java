/*
 * PaymentOrder holds one payment order's amounts, parties, dates and status codes, and decides
 * which actions on it may be offered, such as editing, cancelling, signing, exporting, repeating
 * and creating templates or standing orders. Each rule compares type, status, externalStatus,
 * internalStatus and the psd2Payment and availableToSign flags with fixed codes that are rebuilt
 * from character arithmetic on every call and then matched with equals or equalsIgnoreCase. Some
 * rules build on others: canCancelOrder uses isForeign, and canSwipeToCreateTemplate runs only
 * after canCreateTemplate passes. The base-class account and message accessors are overridden to
 * return the credit-side fields declared here. The nested Debtor carries the payer's nickname and
 * account number, and the debtor getters return null when no Debtor is set.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.Creditor;
import com.evnorix.rbcz.util.DebugLog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PaymentOrder extends BaseTransaction {

	/**
	 * The only internalStatus value for which canCancelWithoutCertification can return true.
	 */
	private static final int INTERNAL_STATUS_31 = 31;

	/**
	 * Authorization status codes kept as plain strings for callers to compare against.
	 */
	@NonNull
	public static String ORDER_AUTH_STATUS_AUTHORIZED = "AUTHORIZED";
	@NonNull
	public static String ORDER_AUTH_STATUS_UNAUTHORIZED = "UNAUTHORIZED";


	/**
	 * Raw status code. canExportOrder, hasToSignStatus, the first check in canSignOrder and the
	 * first status check in canRepeat compare it case-sensitively; the other rules ignore case. A
	 * null status matches no code, so every status-based rule is false for it.
	 */
	private String status;
	/**
	 * canSignOrder returns true only when this is set.
	 */
	private boolean availableToSign;
	private long checkedOutById;
	@Nullable
	private Date valueDate;
	private Date createDate;
	private Date realized;
	@Nullable
	private BigDecimal realizedAmount;
	private String originatorMessage;
	private String messageForRecipient;
	private String movementId;
	private String transactionId;

	/**
	 * Second status code, read by getDisplayedAmount, canEdit and canCancelOrder.
	 */
	private String externalStatus;
	private String signedBy;
	private String debitAccountCurrencyId;
	private String creditCurrencyId;
	private String creditAccountNumberPrefix;
	private String creditAccountNumber;
	private String creditBankCode;
	private String creditPhoneNumber;
	@Nullable
	private Creditor creditor;
	private String type;
	/**
	 * Boxed, so it can be null; getExpressPayment maps null to false.
	 */
	private Boolean expressPayment;
	/**
	 * Logged and checked against INTERNAL_STATUS_31 by canCancelWithoutCertification.
	 */
	private int internalStatus;
	private String createdBy;
	private Date passedToBank;
	/**
	 * When true, canEdit and canCancelOrder both return false, whatever the type and status.
	 */
	private boolean psd2Payment;
	private Date lastSign;
	@Nullable
	private String messageForPayee;
	@Nullable
	private String paymentId;
	@Nullable
	private Debtor debtor;

	private int size;
	private int numberOfElements;
	private int totalPages;
	private boolean last;
	private int sort;
	private int number;
	private Date expiryDate;
	private int totalElements;
	private int terminationPeriod;
	private boolean first;

	/**
	 * Passes everything to the base class. Every field declared here keeps its default, so status
	 * and type are null, the flags are false and internalStatus is 0.
	 */
	public PaymentOrder(BigDecimal amount, String creditAccountNumber, String creditAccountNumberPrefix, String creditBankCode, String creditReference, String messageForCreditor, Date amountCurrencyDate) {
		super(amount, creditAccountNumber, creditAccountNumberPrefix, creditBankCode, creditReference, messageForCreditor, amountCurrencyDate);
	}

	/**
	 * Sets six of this class's fields on top of the base values. The rest stay at their defaults,
	 * so availableToSign and psd2Payment are false and internalStatus is 0.
	 */
	public PaymentOrder(BigDecimal amount, String creditAccountNumber, String creditAccountNumberPrefix, String creditBankCode, String creditReference, String messageForCreditor, Date amountCurrencyDate,
		String status, String originatorMessage, String messageForRecipient, String type,
		Boolean expressPayment, Debtor debtor) {
		super(amount, creditAccountNumber, creditAccountNumberPrefix, creditBankCode, creditReference, messageForCreditor, amountCurrencyDate);
		this.status = status;
		this.originatorMessage = originatorMessage;
		this.messageForRecipient = messageForRecipient;
		this.type = type;
		this.expressPayment = expressPayment;
		this.debtor = debtor;
	}

	/**
	 * Returns the realized amount instead of the base getAmount() only when type equals one
	 * two-character code, externalStatus equals one fifteen-character code and realizedAmount is
	 * non-null. Any other combination gives the ordered amount.
	 */
	public BigDecimal getDisplayedAmount() {
		// Each element is derived from elements assigned earlier, so the order of assignments must
		// be kept when a code is changed.
		char[] typeChars = new char[2];
		typeChars[1] = (char) (0xfffff839 ^ 0xfffff87d);
		typeChars[0] = (char) (typeChars[1] ^ 0);
		// The test uses equals, so intern() does not affect the result, and a null type just fails
		// the match.
		if (new String(typeChars).intern().equals(type)) {
			char[] externalStatusChars = new char[15];
			externalStatusChars[3] = (char) (0x6f76 ^ 0x6f22);
			externalStatusChars[9] = (char) (externalStatusChars[3] ^ 0x15);
			externalStatusChars[2] = (char) (externalStatusChars[9] ^ 0x13);
			externalStatusChars[10] = (char) (externalStatusChars[3] ^ 0x18);
			externalStatusChars[12] = (char) (externalStatusChars[3] ^ 0xe);
			externalStatusChars[8] = (char) (externalStatusChars[9] ^ 4);
			externalStatusChars[4] = (char) (externalStatusChars[10] ^ 0);
			externalStatusChars[5] = (char) (externalStatusChars[3] ^ 0xd);
			externalStatusChars[11] = (char) (externalStatusChars[8] ^ 0xc);
			externalStatusChars[14] = (char) (externalStatusChars[11] ^ 0xd);
			externalStatusChars[13] = (char) (externalStatusChars[8] ^ 0);
			externalStatusChars[1] = (char) (externalStatusChars[4] ^ 0xd);
			externalStatusChars[0] = (char) (externalStatusChars[3] ^ 4);
			externalStatusChars[7] = (char) (externalStatusChars[10] ^ 0x1e);
			externalStatusChars[6] = (char) (externalStatusChars[2] ^ 0xd);
			// The null check keeps the method from returning null: a matching order whose realized
			// amount is missing still falls back to getAmount().
			if (new String(externalStatusChars).intern().equals(externalStatus) && realizedAmount != null) {
				return getRealizedAmount();
			}
		}
		return getAmount();
	}

	@NonNull
	public String getStatus() {
		return status;
	}

	/**
	 * Answers the base-class account accessors with the credit-side (recipient) fields declared in
	 * this class.
	 */
	@Override
	public String getAccountNumber() {
		return creditAccountNumber;
	}

	@Override
	public String getAccountPrefix() {
		return creditAccountNumberPrefix;
	}

	@Override
	public String getBankCode() {
		return creditBankCode;
	}

	/**
	 * Payer and payee messages come from originatorMessage and messageForRecipient, not from the
	 * messageForPayee field.
	 */
	@Override
	public String getMessageForPayer() {
		return originatorMessage;
	}

	@Override
	public String getMessageForPayee() {
		return messageForRecipient;
	}

	public String getCreditAccountNumber() {
		return creditAccountNumber;
	}

	@Nullable
	public BigDecimal getRealizedAmount() {
		return realizedAmount;
	}

	public Date getRealized() {
		return realized;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public boolean isAvailableToSign() {
		return availableToSign;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getDebitAccountCurrencyId() {
		return debitAccountCurrencyId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getPassedToBank() {
		return passedToBank;
	}

	/**
	 * The reference id is the transactionId field.
	 */
	@Override
	@NonNull
	public String getRefId() {
		return transactionId;
	}

	public String getExternalStatus() {
		return externalStatus;
	}

	public String getMovementId() {
		return movementId;
	}

	public String getSignedBy() {
		return signedBy;
	}

	@Nullable
	public Creditor getCreditor() {
		return creditor;
	}

	public String getCreditCurrencyId() {
		return creditCurrencyId;
	}

	public String getType() {
		return type;
	}

	/**
	 * Boolean.TRUE.equals avoids unboxing a null field, so an unset value reads as false.
	 */
	public boolean getExpressPayment() {
		return Boolean.TRUE.equals(expressPayment);
	}

	public int getInternalStatus() {
		return internalStatus;
	}

	public String getCreditPhoneNumber() {
		return creditPhoneNumber;
	}

	// Other methods

	public boolean isPsd2Payment() {
		return psd2Payment;
	}


	/**
	 * True only when type equals a single three-character code. A null type gives false.
	 */
	public boolean isConversion() {
		char[] typeChars = new char[3];
		typeChars[2] = (char) (0xffffa428 ^ 0xffffa471);
		typeChars[1] = (char) (typeChars[2] ^ 0x1a);
		typeChars[0] = (char) (typeChars[2] ^ 0x14);
		return new String(typeChars).intern().equals(getType());
	}

	/**
	 * True when type equals either a four-character code or a three-character code. Any other
	 * value, including null, gives false. canCancelOrder relies on this.
	 */
	public boolean isForeign() {
		char[] typeChars = new char[4];
		typeChars[1] = (char) (0x724a ^ 0x720f);
		typeChars[0] = (char) (typeChars[1] ^ 0x16);
		typeChars[3] = (char) (typeChars[0] ^ 0x12);
		typeChars[2] = (char) (typeChars[1] ^ 0x15);
		if (!new String(typeChars).intern().equals(type)) {
			char[] secondTypeChars = new char[3];
			secondTypeChars[0] = (char) (0xffffe81a ^ 0xffffe85c);
			secondTypeChars[2] = (char) (secondTypeChars[0] ^ 9);
			secondTypeChars[1] = (char) (secondTypeChars[2] ^ 0x1f);
			if (!new String(secondTypeChars).intern().equals(type)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns a boxed Boolean that is never null, because equals yields a primitive.
	 */
	public Boolean isFpo() {
		char[] typeChars = new char[3];
		typeChars[2] = (char) (0xfffff8d9 ^ 0xfffff896);
		typeChars[0] = (char) (typeChars[2] ^ 9);
		typeChars[1] = (char) (typeChars[2] ^ 0x1f);
		return new String(typeChars).intern().equals(type);
	}

	/**
	 * Single-code type check against a four-character code, returned as a non-null Boolean.
	 */
	public Boolean isSDpo() {
		char[] typeChars = new char[4];
		typeChars[1] = (char) (0x43c8 ^ 0x438c);
		typeChars[3] = (char) (typeChars[1] ^ 0xb);
		typeChars[2] = (char) (typeChars[3] ^ 0x1f);
		typeChars[0] = (char) (typeChars[1] ^ 0x17);
		return new String(typeChars).intern().equals(type);
	}

	/**
	 * Single-code type check against another four-character code, shaped like isSDpo.
	 */
	public Boolean isSepa() {
		char[] typeChars = new char[4];
		typeChars[1] = (char) (0x47f ^ 0x43a);
		typeChars[2] = (char) (typeChars[1] ^ 0x15);
		typeChars[0] = (char) (typeChars[2] ^ 3);
		typeChars[3] = (char) (typeChars[2] ^ 0x11);
		return new String(typeChars).intern().equals(type);
	}

	/**
	 * Two gates. First, type must equal one of five codes (three, four, four, four and three
	 * characters); otherwise the result is false. Second, the order must not be psd2Payment and
	 * externalStatus must equal one nineteen-character code. Example: a matching type with
	 * psd2Payment true reaches the second gate, skips its block and returns false.
	 */
	public boolean canEdit() {
		char[] typeChars = new char[3];
		typeChars[2] = (char) (0x2f71 ^ 0x2f3e);
		typeChars[0] = (char) (typeChars[2] ^ 0xb);
		typeChars[1] = (char) (typeChars[2] ^ 0x1f);
		if (!new String(typeChars).intern().equals(getType())) {
			char[] secondTypeChars = new char[4];
			secondTypeChars[0] = (char) (0xffffae52 ^ 0xffffae16);
			secondTypeChars[2] = (char) (secondTypeChars[0] ^ 0x14);
			secondTypeChars[3] = (char) (secondTypeChars[2] ^ 0x1f);
			secondTypeChars[1] = (char) (secondTypeChars[3] ^ 6);
			if (!new String(secondTypeChars).intern().equals(getType())) {
				char[] thirdTypeChars = new char[4];
				thirdTypeChars[1] = (char) (0x649e ^ 0x64da);
				thirdTypeChars[3] = (char) (thirdTypeChars[1] ^ 0xb);
				thirdTypeChars[0] = (char) (thirdTypeChars[1] ^ 0x17);
				thirdTypeChars[2] = (char) (thirdTypeChars[0] ^ 3);
				if (!new String(thirdTypeChars).intern().equals(getType())) {
					char[] fourthTypeChars = new char[4];
					fourthTypeChars[0] = (char) (0x2166 ^ 0x2135);
					fourthTypeChars[2] = (char) (fourthTypeChars[0] ^ 3);
					fourthTypeChars[3] = (char) (fourthTypeChars[0] ^ 0x12);
					fourthTypeChars[1] = (char) (fourthTypeChars[2] ^ 0x15);
					if (!new String(fourthTypeChars).intern().equals(getType())) {
						char[] fifthTypeChars = new char[3];
						fifthTypeChars[2] = (char) (0x608e ^ 0x60c1);
						fifthTypeChars[0] = (char) (fifthTypeChars[2] ^ 9);
						fifthTypeChars[1] = (char) (fifthTypeChars[0] ^ 0x16);
						if (!new String(fifthTypeChars).intern().equals(getType())) {
							return false;
						}
					}
				}
			}
		}
		// Because this check comes after the type gate, a psd2 order with a matching type still
		// ends in false.
		if (!psd2Payment) {
			char[] externalStatusChars = new char[19];
			externalStatusChars[9] = (char) (0xffffe3bf ^ 0xffffe3f0);
			externalStatusChars[17] = (char) (externalStatusChars[9] ^ 0x1b);
			externalStatusChars[16] = (char) (externalStatusChars[17] ^ 0x15);
			externalStatusChars[12] = (char) (externalStatusChars[9] ^ 0x1f);
			externalStatusChars[18] = (char) (externalStatusChars[16] ^ 4);
			externalStatusChars[10] = (char) (externalStatusChars[12] ^ 2);
			externalStatusChars[14] = (char) (externalStatusChars[12] ^ 9);
			externalStatusChars[7] = (char) (externalStatusChars[10] ^ 0xd);
			externalStatusChars[15] = (char) (externalStatusChars[16] ^ 5);
			externalStatusChars[4] = (char) (externalStatusChars[17] ^ 0x1d);
			externalStatusChars[11] = (char) (externalStatusChars[16] ^ 0x1e);
			externalStatusChars[1] = (char) (externalStatusChars[7] ^ 0x1e);
			externalStatusChars[6] = (char) (externalStatusChars[12] ^ 0x17);
			externalStatusChars[8] = (char) (externalStatusChars[18] ^ 3);
			externalStatusChars[5] = (char) (externalStatusChars[7] ^ 0x11);
			externalStatusChars[3] = (char) (externalStatusChars[18] ^ 0x11);
			externalStatusChars[0] = (char) (externalStatusChars[5] ^ 0x19);
			externalStatusChars[13] = (char) (externalStatusChars[12] ^ 0x11);
			externalStatusChars[2] = (char) (externalStatusChars[14] ^ 0x10);
			if (new String(externalStatusChars).intern().equals(getExternalStatus())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unconditional, so every order may show its detail view.
	 */
	public boolean canShowDetail() {
		return true;
	}

	/**
	 * Orders whose type equals one of three codes (two, four and four characters) are never
	 * cancellable, and neither are psd2 orders. For the rest, a foreign order whose status matches
	 * firstStatus (ignoring case) is decided only by externalStatus. Every other order passes if
	 * its status matches firstStatus, a second seven-character code or a thirteen-character code,
	 * all ignoring case.
	 */
	public boolean canCancelOrder() {
		char[] typeChars = new char[2];
		typeChars[0] = (char) (0x5c19 ^ 0x5c5d);
		typeChars[1] = (char) (typeChars[0] ^ 0);
		boolean isFirstType = new String(typeChars).intern().equals(getType());
		boolean result = false;
		if (!isFirstType) {
			char[] secondTypeChars = new char[4];
			secondTypeChars[0] = (char) (0xfffff2ed ^ 0xfffff2be);
			secondTypeChars[1] = (char) (secondTypeChars[0] ^ 0x1a);
			secondTypeChars[3] = (char) (secondTypeChars[0] ^ 0x1c);
			secondTypeChars[2] = (char) (secondTypeChars[3] ^ 0x1f);
			if (!new String(secondTypeChars).intern().equals(getType())) {
				char[] thirdTypeChars = new char[4];
				thirdTypeChars[0] = (char) (0xffffb10c ^ 0xffffb148);
				thirdTypeChars[3] = (char) (thirdTypeChars[0] ^ 0xb);
				thirdTypeChars[2] = (char) (thirdTypeChars[3] ^ 0x1f);
				thirdTypeChars[1] = (char) (thirdTypeChars[3] ^ 6);
				// When this fails, result stays false and falls through to the final return.
				if (!new String(thirdTypeChars).intern().equals(getType()) && !psd2Payment) {
					boolean foreign = isForeign();
					char[] statusChars = new char[7];
					statusChars[5] = (char) (0x7f2e ^ 0x7f60);
					statusChars[0] = (char) (statusChars[5] ^ 0x19);
					statusChars[1] = (char) (statusChars[0] ^ 0x16);
					statusChars[4] = (char) (statusChars[0] ^ 0x1e);
					statusChars[2] = (char) (statusChars[4] ^ 0);
					statusChars[3] = (char) (statusChars[5] ^ 0x1a);
					statusChars[6] = (char) (statusChars[3] ^ 0x13);
					String firstStatus = new String(statusChars).intern();
					// Only foreign orders in firstStatus return from here; a foreign order in any
					// other status continues to the general status list below.
					if (foreign && firstStatus.equalsIgnoreCase(this.status)) {
						char[] externalStatusChars = new char[19];
						externalStatusChars[16] = (char) (0x561c ^ 0x565d);
						externalStatusChars[10] = (char) (externalStatusChars[16] ^ 0x13);
						externalStatusChars[3] = (char) (externalStatusChars[10] ^ 6);
						externalStatusChars[17] = (char) (externalStatusChars[16] ^ 0x15);
						externalStatusChars[8] = (char) (externalStatusChars[16] ^ 7);
						externalStatusChars[14] = (char) (externalStatusChars[17] ^ 0xd);
						externalStatusChars[18] = (char) (externalStatusChars[16] ^ 4);
						externalStatusChars[11] = (char) (externalStatusChars[14] ^ 6);
						externalStatusChars[5] = (char) (externalStatusChars[11] ^ 0x11);
						externalStatusChars[6] = (char) (externalStatusChars[11] ^ 0x18);
						externalStatusChars[9] = (char) (externalStatusChars[17] ^ 0x1b);
						externalStatusChars[12] = (char) (externalStatusChars[11] ^ 0xf);
						externalStatusChars[13] = (char) (externalStatusChars[16] ^ 0);
						externalStatusChars[7] = (char) (externalStatusChars[6] ^ 0x18);
						externalStatusChars[4] = (char) (externalStatusChars[17] ^ 0x1d);
						externalStatusChars[1] = (char) (externalStatusChars[10] ^ 0x13);
						externalStatusChars[0] = (char) (externalStatusChars[17] ^ 3);
						externalStatusChars[15] = (char) (externalStatusChars[5] ^ 0xa);
						externalStatusChars[2] = (char) (externalStatusChars[4] ^ 0);
						// Example: a foreign order in firstStatus whose externalStatus differs
						// from this code returns false here, even though the same status would
						// pass for a domestic order.
						return new String(externalStatusChars).intern().equals(getExternalStatus());
					}
					// This local shadows the field, but getStatus returns that same field.
					String status = getStatus();
					// For a non-foreign order, a firstStatus match skips the other checks and
					// reaches result = true.
					if (!firstStatus.equalsIgnoreCase(status)) {
						char[] secondStatusChars = new char[7];
						secondStatusChars[0] = (char) (0x39e4 ^ 0x39b0);
						secondStatusChars[4] = (char) (secondStatusChars[0] ^ 0x1d);
						secondStatusChars[2] = (char) (secondStatusChars[0] ^ 0xb);
						secondStatusChars[1] = (char) (secondStatusChars[4] ^ 6);
						secondStatusChars[3] = (char) (secondStatusChars[4] ^ 0x1a);
						secondStatusChars[5] = (char) (secondStatusChars[3] ^ 0x14);
						secondStatusChars[6] = (char) (secondStatusChars[2] ^ 0x11);
						if (!new String(secondStatusChars).intern().equalsIgnoreCase(status)) {
							char[] thirdStatusChars = new char[13];
							thirdStatusChars[11] = (char) (0xffff97da ^ 0xffff9797);
							thirdStatusChars[8] = (char) (thirdStatusChars[11] ^ 0xf);
							thirdStatusChars[5] = (char) (thirdStatusChars[8] ^ 5);
							thirdStatusChars[6] = (char) (thirdStatusChars[11] ^ 3);
							thirdStatusChars[7] = (char) (thirdStatusChars[6] ^ 0x11);
							thirdStatusChars[4] = (char) (thirdStatusChars[7] ^ 0x16);
							thirdStatusChars[12] = (char) (thirdStatusChars[5] ^ 2);
							thirdStatusChars[3] = (char) (thirdStatusChars[4] ^ 0x1a);
							thirdStatusChars[10] = (char) (thirdStatusChars[4] ^ 0x16);
							thirdStatusChars[1] = (char) (thirdStatusChars[7] ^ 0x10);
							thirdStatusChars[2] = (char) (thirdStatusChars[3] ^ 0xc);
							thirdStatusChars[0] = (char) (thirdStatusChars[1] ^ 0x1b);
							thirdStatusChars[9] = (char) (thirdStatusChars[3] ^ 0xa);
							if (!new String(thirdStatusChars).intern().equalsIgnoreCase(status)) {
								// result is still false at this point.
								return result;
							}
						}
					}
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Writes a debug line on every call, before any check. The line joins a sixteen-character
	 * prefix, internalStatus, a nine-character separator and status. The method returns true only
	 * when internalStatus is 31 and status equals one seven-character code, compared
	 * case-sensitively.
	 */
	public boolean canCancelWithoutCertification() {
		char[] prefixChars = new char[16];
		prefixChars[4] = (char) (0x71c8 ^ 0x71ba);
		prefixChars[6] = (char) (prefixChars[4] ^ 0x13);
		prefixChars[2] = (char) (prefixChars[6] ^ 0x15);
		prefixChars[7] = (char) (prefixChars[6] ^ 0xd);
		prefixChars[0] = (char) (prefixChars[7] ^ 5);
		prefixChars[5] = (char) (prefixChars[4] ^ 0x1c);
		prefixChars[14] = (char) (prefixChars[6] ^ 0x5b);
		prefixChars[8] = (char) (prefixChars[2] ^ 0x27);
		prefixChars[1] = (char) (prefixChars[4] ^ 0x1c);
		prefixChars[11] = (char) (prefixChars[2] ^ 0);
		prefixChars[12] = (char) (prefixChars[1] ^ 0x1b);
		prefixChars[15] = (char) (prefixChars[2] ^ 0x54);
		prefixChars[10] = (char) (prefixChars[2] ^ 0x15);
		prefixChars[9] = (char) (prefixChars[15] ^ 0x54);
		prefixChars[3] = (char) (prefixChars[11] ^ 0x11);
		prefixChars[13] = (char) (prefixChars[10] ^ 0x12);
		String prefix = new String(prefixChars).intern();
		char[] separatorChars = new char[9];
		separatorChars[4] = (char) (0xe35 ^ 0xe41);
		separatorChars[8] = (char) (separatorChars[4] ^ 0x54);
		separatorChars[0] = (char) (separatorChars[4] ^ 0x54);
		separatorChars[2] = (char) (separatorChars[0] ^ 0x54);
		separatorChars[5] = (char) (separatorChars[4] ^ 1);
		separatorChars[6] = (char) (separatorChars[2] ^ 7);
		separatorChars[3] = (char) (separatorChars[4] ^ 0x15);
		separatorChars[7] = (char) (separatorChars[8] ^ 0x1a);
		separatorChars[1] = (char) (separatorChars[6] ^ 0);
		// String concatenation turns a null status into the text "null" instead of failing.
		DebugLog.debug(prefix + internalStatus + new String(separatorChars).intern() + status);
		if (internalStatus == INTERNAL_STATUS_31) {
			char[] statusChars = new char[7];
			statusChars[4] = (char) (0x75e4 ^ 0x75ad);
			statusChars[6] = (char) (statusChars[4] ^ 7);
			statusChars[2] = (char) (statusChars[6] ^ 0x11);
			statusChars[3] = (char) (statusChars[2] ^ 0xc);
			statusChars[1] = (char) (statusChars[3] ^ 0x1c);
			statusChars[0] = (char) (statusChars[3] ^ 7);
			statusChars[5] = (char) (statusChars[0] ^ 0x13);
			if (new String(statusChars).intern().equals(getStatus())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only for one four-character status, compared case-sensitively.
	 */
	public boolean canExportOrder() {
		char[] statusChars = new char[4];
		statusChars[2] = (char) (0x68be ^ 0x68f0);
		statusChars[3] = (char) (statusChars[2] ^ 0xb);
		statusChars[1] = (char) (statusChars[3] ^ 0xa);
		statusChars[0] = (char) (statusChars[1] ^ 0xb);
		return new String(statusChars).intern().equals(getStatus());
	}

	/**
	 * Checks only status against one seven-character code, case-sensitively. Unlike canSignOrder,
	 * it ignores availableToSign.
	 */
	public boolean hasToSignStatus() {
		char[] statusChars = new char[7];
		statusChars[0] = (char) (0xffffb790 ^ 0xffffb7c4);
		statusChars[2] = (char) (statusChars[0] ^ 0xb);
		statusChars[5] = (char) (statusChars[0] ^ 0x13);
		statusChars[6] = (char) (statusChars[2] ^ 0x11);
		statusChars[3] = (char) (statusChars[2] ^ 0xc);
		statusChars[4] = (char) (statusChars[3] ^ 0x1a);
		statusChars[1] = (char) (statusChars[3] ^ 0x1c);
		return new String(statusChars).intern().equals(status);
	}

	/**
	 * Status must equal a seven-character code case-sensitively, or a thirteen-character code
	 * ignoring case, and availableToSign must also be true. Example: a matching status with
	 * availableToSign false returns false.
	 */
	public boolean canSignOrder() {
		char[] statusChars = new char[7];
		statusChars[1] = (char) (0x5233 ^ 0x527c);
		statusChars[6] = (char) (statusChars[1] ^ 1);
		statusChars[2] = (char) (statusChars[6] ^ 0x11);
		statusChars[4] = (char) (statusChars[6] ^ 7);
		statusChars[3] = (char) (statusChars[4] ^ 0x1a);
		statusChars[0] = (char) (statusChars[2] ^ 0xb);
		statusChars[5] = (char) (statusChars[3] ^ 0x14);
		if (!new String(statusChars).intern().equals(getStatus())) {
			char[] secondStatusChars = new char[13];
			secondStatusChars[9] = (char) (0xfffff780 ^ 0xfffff7d9);
			secondStatusChars[0] = (char) (secondStatusChars[9] ^ 0xd);
			secondStatusChars[8] = (char) (secondStatusChars[9] ^ 0x1b);
			secondStatusChars[1] = (char) (secondStatusChars[8] ^ 0xd);
			secondStatusChars[12] = (char) (secondStatusChars[0] ^ 0x11);
			secondStatusChars[10] = (char) (secondStatusChars[0] ^ 0xb);
			secondStatusChars[5] = (char) (secondStatusChars[9] ^ 0x1e);
			secondStatusChars[4] = (char) (secondStatusChars[0] ^ 0x1d);
			secondStatusChars[2] = (char) (secondStatusChars[0] ^ 0xb);
			secondStatusChars[6] = (char) (secondStatusChars[4] ^ 7);
			secondStatusChars[3] = (char) (secondStatusChars[5] ^ 0x14);
			secondStatusChars[7] = (char) (secondStatusChars[9] ^ 6);
			secondStatusChars[11] = (char) (secondStatusChars[8] ^ 0xf);
			if (!new String(secondStatusChars).intern().equalsIgnoreCase(getStatus())) {
				return false;
			}
		}
		if (isAvailableToSign()) {
			return true;
		}
		return false;
	}

	/**
	 * Type must equal one of four codes (three, four, four and three characters) or excludedType;
	 * any other type returns false. Status then decides the result. A four-character status
	 * (ignoring case) allows any of these types, while a six-character status allows all of them
	 * except excludedType.
	 */
	public boolean canCreateTemplate() {
		char[] typeChars = new char[3];
		typeChars[1] = (char) (0x171 ^ 0x121);
		typeChars[2] = (char) (typeChars[1] ^ 0x1f);
		typeChars[0] = (char) (typeChars[2] ^ 0xb);
		boolean isFirstType = new String(typeChars).intern().equals(getType());
		char[] excludedTypeChars = new char[7];
		excludedTypeChars[6] = (char) (0xda ^ 0x97);
		excludedTypeChars[5] = (char) (excludedTypeChars[6] ^ 3);
		excludedTypeChars[3] = (char) (excludedTypeChars[5] ^ 0x11);
		excludedTypeChars[1] = (char) (excludedTypeChars[5] ^ 0x1e);
		excludedTypeChars[4] = (char) (excludedTypeChars[6] ^ 0x1d);
		excludedTypeChars[2] = (char) (excludedTypeChars[5] ^ 1);
		excludedTypeChars[0] = (char) (excludedTypeChars[3] ^ 0x1b);
		String excludedType = new String(excludedTypeChars).intern();
		boolean result = false;
		if (!isFirstType) {
			char[] secondTypeChars = new char[4];
			secondTypeChars[0] = (char) (0x6d2b ^ 0x6d6f);
			secondTypeChars[3] = (char) (secondTypeChars[0] ^ 0xb);
			secondTypeChars[2] = (char) (secondTypeChars[0] ^ 0x14);
			secondTypeChars[1] = (char) (secondTypeChars[0] ^ 0xd);
			if (!new String(secondTypeChars).intern().equals(getType())) {
				char[] thirdTypeChars = new char[4];
				thirdTypeChars[0] = (char) (0xfffffcbf ^ 0xfffffcec);
				thirdTypeChars[3] = (char) (thirdTypeChars[0] ^ 0x12);
				thirdTypeChars[1] = (char) (thirdTypeChars[0] ^ 0x16);
				thirdTypeChars[2] = (char) (thirdTypeChars[0] ^ 3);
				if (!new String(thirdTypeChars).intern().equals(getType())) {
					char[] fourthTypeChars = new char[3];
					fourthTypeChars[2] = (char) (0xffffc82c ^ 0xffffc863);
					fourthTypeChars[1] = (char) (fourthTypeChars[2] ^ 0x1f);
					fourthTypeChars[0] = (char) (fourthTypeChars[2] ^ 9);
					// excludedType gets past the type gate here but is filtered again at the
					// second status check.
					if (!new String(fourthTypeChars).intern().equals(getType()) && !excludedType.equals(getType())) {
						return false;
					}
				}
			}
		}
		String status = getStatus();
		char[] statusChars = new char[4];
		statusChars[1] = (char) (0x5c6f ^ 0x5c20);
		statusChars[2] = (char) (statusChars[1] ^ 1);
		statusChars[3] = (char) (statusChars[1] ^ 0xa);
		statusChars[0] = (char) (statusChars[2] ^ 0xa);
		if (!new String(statusChars).intern().equalsIgnoreCase(status)) {
			char[] secondStatusChars = new char[6];
			secondStatusChars[1] = (char) (0xffffaa59 ^ 0xffffaa18);
			secondStatusChars[2] = (char) (secondStatusChars[1] ^ 8);
			secondStatusChars[3] = (char) (secondStatusChars[1] ^ 0xd);
			secondStatusChars[4] = (char) (secondStatusChars[3] ^ 9);
			secondStatusChars[5] = (char) (secondStatusChars[1] ^ 5);
			secondStatusChars[0] = (char) (secondStatusChars[3] ^ 0xa);
			// Example: an order of excludedType whose status matches the six-character code
			// returns false here, while the same order with the four-character status has already
			// passed and returns true.
			if (!new String(secondStatusChars).intern().equalsIgnoreCase(status) || excludedType.equals(getType())) {
				return result;
			}
		}
		return true;
	}

	/**
	 * A narrower form of canCreateTemplate. On top of its rules, status must match one
	 * four-character code, ignoring case.
	 */
	public boolean canSwipeToCreateTemplate() {
		if (canCreateTemplate()) {
			char[] statusChars = new char[4];
			statusChars[1] = (char) (0xffff9a5f ^ 0xffff9a10);
			statusChars[3] = (char) (statusChars[1] ^ 0xa);
			statusChars[0] = (char) (statusChars[3] ^ 1);
			statusChars[2] = (char) (statusChars[0] ^ 0xa);
			if (new String(statusChars).intern().equalsIgnoreCase(status)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Type must equal a three-character code, a four-character code or excludedType. When
	 * isOrderTemplate is true the answer is false. Otherwise status decides, in the same way as
	 * canCreateTemplate: one four-character status allows every accepted type, and a six-character
	 * status allows them except excludedType.
	 */
	public boolean canCreateStandingOrder(boolean isOrderTemplate) {
		char[] typeChars = new char[3];
		typeChars[0] = (char) (0xfffffaa2 ^ 0xfffffae6);
		typeChars[2] = (char) (typeChars[0] ^ 0xb);
		typeChars[1] = (char) (typeChars[2] ^ 0x1f);
		boolean isFirstType = new String(typeChars).intern().equals(getType());
		char[] excludedTypeChars = new char[7];
		excludedTypeChars[2] = (char) (0x7f96 ^ 0x7fd9);
		excludedTypeChars[6] = (char) (excludedTypeChars[2] ^ 2);
		excludedTypeChars[3] = (char) (excludedTypeChars[6] ^ 0x12);
		excludedTypeChars[4] = (char) (excludedTypeChars[6] ^ 0x1d);
		excludedTypeChars[1] = (char) (excludedTypeChars[3] ^ 0xf);
		excludedTypeChars[0] = (char) (excludedTypeChars[3] ^ 0x1b);
		excludedTypeChars[5] = (char) (excludedTypeChars[3] ^ 0x11);
		String excludedType = new String(excludedTypeChars).intern();
		boolean result = false;
		if (!isFirstType) {
			char[] secondTypeChars = new char[4];
			secondTypeChars[2] = (char) (0xffffb219 ^ 0xffffb249);
			secondTypeChars[3] = (char) (secondTypeChars[2] ^ 0x1f);
			secondTypeChars[1] = (char) (secondTypeChars[3] ^ 6);
			secondTypeChars[0] = (char) (secondTypeChars[3] ^ 0xb);
			if (!new String(secondTypeChars).intern().equals(getType()) && !excludedType.equals(getType())) {
				return false;
			}
		}
		// Placed after the type gate, so callers get false for a disallowed type whatever this
		// argument is.
		if (isOrderTemplate) {
			return false;
		}
		String status = getStatus();
		char[] statusChars = new char[4];
		statusChars[1] = (char) (0x1060 ^ 0x102f);
		statusChars[2] = (char) (statusChars[1] ^ 1);
		statusChars[3] = (char) (statusChars[2] ^ 0xb);
		statusChars[0] = (char) (statusChars[2] ^ 0xa);
		if (!new String(statusChars).intern().equalsIgnoreCase(status)) {
			char[] secondStatusChars = new char[6];
			secondStatusChars[2] = (char) (0xffffa122 ^ 0xffffa16b);
			secondStatusChars[1] = (char) (secondStatusChars[2] ^ 8);
			secondStatusChars[5] = (char) (secondStatusChars[2] ^ 0xd);
			secondStatusChars[3] = (char) (secondStatusChars[1] ^ 0xd);
			secondStatusChars[4] = (char) (secondStatusChars[1] ^ 4);
			secondStatusChars[0] = (char) (secondStatusChars[2] ^ 0xf);
			// Example: a non-template order of excludedType whose status matches the six-character
			// code returns false.
			if (!new String(secondStatusChars).intern().equalsIgnoreCase(status) || excludedType.equals(getType())) {
				return result;
			}
		}
		return true;
	}

	/**
	 * Types equal to a four-character code or a three-character code are never repeatable.
	 * Otherwise, status equal to one four-character code (case-sensitive) allows a repeat. Status
	 * equal to a six-character code (ignoring case) also allows one, unless type is the
	 * seven-character excluded code. Any other status gives false.
	 */
	public boolean canRepeat() {
		char[] typeChars = new char[4];
		typeChars[0] = (char) (0xffff9786 ^ 0xffff97d5);
		typeChars[2] = (char) (typeChars[0] ^ 3);
		typeChars[3] = (char) (typeChars[0] ^ 0x1c);
		typeChars[1] = (char) (typeChars[2] ^ 0x19);
		boolean isFirstType = new String(typeChars).intern().equals(getType());
		boolean result = false;
		if (!isFirstType) {
			char[] secondTypeChars = new char[3];
			secondTypeChars[2] = (char) (0x73f8 ^ 0x73a1);
			secondTypeChars[1] = (char) (secondTypeChars[2] ^ 0x1a);
			secondTypeChars[0] = (char) (secondTypeChars[1] ^ 0xe);
			if (!new String(secondTypeChars).intern().equals(getType())) {
				char[] statusChars = new char[4];
				statusChars[0] = (char) (0x1f02 ^ 0x1f46);
				statusChars[1] = (char) (statusChars[0] ^ 0xb);
				statusChars[2] = (char) (statusChars[1] ^ 1);
				statusChars[3] = (char) (statusChars[1] ^ 0xa);
				if (!new String(statusChars).intern().equals(getStatus())) {
					char[] secondStatusChars = new char[6];
					secondStatusChars[5] = (char) (0xffffaaa7 ^ 0xffffaae3);
					secondStatusChars[4] = (char) (secondStatusChars[5] ^ 1);
					secondStatusChars[1] = (char) (secondStatusChars[5] ^ 5);
					secondStatusChars[3] = (char) (secondStatusChars[5] ^ 8);
					secondStatusChars[0] = (char) (secondStatusChars[1] ^ 7);
					secondStatusChars[2] = (char) (secondStatusChars[5] ^ 0xd);
					// Reads the status field directly, which holds the same value getStatus
					// returns.
					if (!new String(secondStatusChars).intern().equalsIgnoreCase(status)) {
						return result;
					}
					char[] excludedTypeChars = new char[7];
					excludedTypeChars[6] = (char) (0x40c ^ 0x441);
					excludedTypeChars[2] = (char) (excludedTypeChars[6] ^ 2);
					excludedTypeChars[4] = (char) (excludedTypeChars[6] ^ 0x1d);
					excludedTypeChars[5] = (char) (excludedTypeChars[4] ^ 0x1e);
					excludedTypeChars[0] = (char) (excludedTypeChars[6] ^ 9);
					excludedTypeChars[3] = (char) (excludedTypeChars[2] ^ 0x10);
					excludedTypeChars[1] = (char) (excludedTypeChars[6] ^ 0x1d);
					// The excluded type is checked only on this second-status path; the
					// four-character status at the earlier check allows it.
					if (new String(excludedTypeChars).intern().equals(getType())) {
						return result;
					}
				}
				result = true;
			}
		}
		return result;
	}

	/**
	 * Returns the messageForPayee field, not getMessageForPayee(), which answers with
	 * messageForRecipient.
	 */
	@Nullable
	public String getPaymentReason() {
		return messageForPayee;
	}

	public Date getLastSign() {
		return lastSign;
	}

	@Nullable
	public Debtor getDebtor() {
		return debtor;
	}

	/**
	 * Null-safe: gives null when no Debtor is attached instead of throwing.
	 */
	public String getDebtorNickname() {
		return debtor == null ? null : debtor.getNickname();
	}

	public String getDebtorAccountNumber() {
		return debtor == null ? null : debtor.getAccountNumber();
	}

	@Nullable
	public String getPaymentId() {
		return paymentId;
	}

	/**
	 * Payer identity attached to an order. It is Serializable and has no setters, so its values
	 * are fixed at construction.
	 */
	public static class Debtor implements Serializable {

		private String nickname;
		private String accountNumber;

		/**
		 * Stores both values as given; null is allowed and is passed straight through by the
		 * getters.
		 */
		public Debtor(String nickname, String accountNumber) {
			this.nickname = nickname;
			this.accountNumber = accountNumber;
		}

		public String getNickname() {
			return nickname;
		}

		public String getAccountNumber() {
			return accountNumber;
		}
	}
}
