/*
 * Models a saved payment order template as a BaseTransaction whose account, bank code, reference
 * id and messages describe the credit side. Static factories copy fields out of payment
 * recipients, earlier transactions, a SEPA order with its detail response, or a bank account. The
 * applyFromTemplateDetail overloads then copy extra detail fields onto an existing instance and
 * return it for chaining. The transient source type records whether an instance came from a
 * template or from an account.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.CreditBank;
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank;
import com.evnorix.rbcz.data.mch.model.response.Creditor;
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress;
import com.evnorix.rbcz.data.mch.model.response.PaymentsFpoTemplateDetailResponse;
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaTemplatesDetailResponse;
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesDetailResponse;
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse;
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType;

import java.math.BigDecimal;

public class PaymentOrderTemplate extends BaseTransaction {

    @Nullable
    private String messageForPayee;
    public String templateId;
    private String name;

    private String creditAccountNumber;

    @Nullable
    private String messageForPayer;

    /**
     * Boxed, so it can be null: the first constructor always sets it from a boolean, but the
     * second leaves it unset, so getIsExpress may return null for templates from
     * createSepaTemplate.
     */
    private Boolean isExpress;
    @Nullable
    private String payerReference;
    public enum TemplateType {
        DPO,
        FPO,
        SEPA
    }

    /**
     * Transient, so Java serialization skips it and Gson skips it by default; it starts as
     * TEMPLATE and only the BankAccount factory changes it.
     */
    private transient TemplateSourceType templateSourceType = TemplateSourceType.TEMPLATE;
    public enum TemplateSourceType {
        TEMPLATE, ACCOUNT, SAVING_ACCOUNT
    }

    public TemplateSourceType getTemplateSourceType() {
        return templateSourceType;
    }

    @Nullable
    private CreditNonSwiftBank creditNonSwiftBank;


    @Nullable
    private CreditBank creditSwiftBank;
    private String creditBankName;

    private String creditAccountNumberPrefix;

    private String creditBankCode;

    private long debitAccountId;

    @Nullable
    private FpoChargesType chargeOption;

    @Nullable
    private Creditor creditor;

    @Nullable
    private CreditBank creditBank;

    @Nullable
    private TemplateType type;

    private boolean canEdit;

    private boolean canDelete;

    public boolean canDelete() {
        return canDelete;
    }

    /**
     * A null or DPO type falls through to the stored flag: a DPO template with canEdit true
     * returns true, while the same flag on an FPO template returns false.
     */
    public boolean canEdit() {
        // FPO and SEPA templates are never editable
        if (type != null && (type.equals(TemplateType.FPO) || type.equals(TemplateType.SEPA))) {
            return false;
        }
        return canEdit;
    }

    /**
     * Passes the three symbols, amount and currency up to BaseTransaction; the other two
     * BaseTransaction arguments are always null. Every factory except createSepaTemplate uses this
     * constructor.
     */
    public PaymentOrderTemplate(String messageForPayee, BigDecimal amount, String templateId, String creditAccountNumber, String constantSymbol, String variableSymbol, String specificSymbol, String creditAccountNumberPrefix, String creditBankCode, String messageForPayer, String name, String currencyId, boolean isExpress) {
        super(amount, currencyId, null, variableSymbol, constantSymbol, specificSymbol, null);
        this.messageForPayee = messageForPayee;
        this.templateId = templateId;
        this.creditAccountNumber = creditAccountNumber;
        this.creditAccountNumberPrefix = creditAccountNumberPrefix;
        this.creditBankCode = creditBankCode;
        this.messageForPayer = messageForPayer;
        this.name = name;
        this.isExpress = isExpress;
    }

    public PaymentOrderTemplate(String templateId, String name, String creditAccountNumber, @Nullable BigDecimal amount, String currencyId, String messageForPayee, String messageForPayer, Creditor creditor, CreditBank creditBank) {
        super(amount, currencyId, null, null, null, null, null);
        this.templateId = templateId;
        this.name = name;
        this.creditAccountNumber = creditAccountNumber;
        this.messageForPayee = messageForPayee;
        this.messageForPayer = messageForPayer;
        this.creditor = creditor;
        this.creditBank = creditBank;
    }

    /**
     * Builds one template per recipient through createTemplate(PaymentRecipient), keeping order
     * and length; an empty array yields an empty array.
     */
    public static PaymentOrderTemplate[] from(@NonNull PaymentRecipient[] recipients) {
        PaymentOrderTemplate[] templates = new PaymentOrderTemplate[recipients.length];
        for (int i=0; i < recipients.length; i++) {
            templates[i] = createTemplate(recipients[i]);
        }
        return templates;
    }

    @NonNull
    public static PaymentOrderTemplate createTemplate(@NonNull PaymentRecipient paymentRecipient) {
        // Copies only the recipient account's number, prefix and bank code plus the recipient
        // name; id, amount, currency, messages and symbols stay null and express is false.
        return new PaymentOrderTemplate(null, null, null, paymentRecipient.getAccount().getAccountNumber(), null, null, null, paymentRecipient.getAccount().getAccountNumberPrefix(), paymentRecipient.getAccount().getBankCode(), null, paymentRecipient.getNameOrDefault(), null, false);
    }

    @NonNull
    public static PaymentOrderTemplate createSepaTemplate(@NonNull PaymentOrder transaction, @NonNull SepaPaymentOrderDetailResponse response) {
        // The order supplies amount, currency and its payment reason, which becomes the payee
        // message; the response's payerReference is stored as messageForPayer, leaving the
        // payerReference field null.
        return new PaymentOrderTemplate(null, null, response.creditAccountNumber, transaction.getAmount(), transaction.getCurrencyId(), transaction.getPaymentReason(), response.payerReference, response.creditor, response.creditBank);
    }

    /**
     * Overloads are chosen by static type, so a PaymentOrder or Transaction variable reaches this
     * one. A null detail returns null, and only a PaymentOrder contributes its express flag; other
     * types give false. The detail's reference id becomes the template id and the name stays null.
     */
    @Nullable
    public static PaymentOrderTemplate createTemplate(@Nullable BaseTransaction detail) {
        if (detail == null) {
            return null;
        }
        boolean expressPayment = false;
        if (detail instanceof PaymentOrder) {
            expressPayment = ((PaymentOrder) detail).getExpressPayment();
        }
        String messageForPayee;
        String messageForPayer;
        // A Transaction's description becomes the payee message and its payer message is an empty
        // string, not null; other types keep both of their own messages.
        if (detail instanceof Transaction) {
            messageForPayee = ((Transaction) detail).getDescription();
            messageForPayer = "";
        } else {
            messageForPayee = detail.getMessageForPayee();
            messageForPayer = detail.getMessageForPayer();
        }
        return new PaymentOrderTemplate(messageForPayee, detail.getAmount(), detail.getRefId(), detail.getAccountNumber(), detail.getConstantSymbol(), detail.getVariableSymbol(), detail.getSpecificSymbol(), detail.getAccountPrefix(), detail.getBankCode(), messageForPayer, null, detail.getCurrencyId(), expressPayment);
    }

    @Override
    @Nullable
    public String getMessageForPayee() {
        return messageForPayee;
    }

    @NonNull
    @Override
    public String getRefId() {
        return templateId;
    }

    @Override
    public String getBankCode() {
        return creditBankCode;
    }

    @Nullable
    public FpoChargesType getChargeOption() {
        return chargeOption;
    }

    public String getCreditBankName() {
        return creditBankName;
    }

    @Nullable
    public CreditBank getCreditSwiftBank() {
        return creditSwiftBank;
    }

    @Nullable
    public Creditor getCreditor() {
        return creditor;
    }

    @Nullable
    public String getCreditorName() {
        return creditor != null ? creditor.name : null;
    }

    /**
     * Each creditor address getter returns null when either the creditor or its address is
     * missing.
     */
    @Nullable
    public String getCreditorCity() {
        if (creditor == null || creditor.address == null) return null;
        return creditor.address.city;
    }

    @Nullable
    public String getCreditorCountry() {
        if (creditor == null || creditor.address == null) return null;
        return creditor.address.country;
    }

    @Nullable
    public String getCreditorStreet() {
        if (creditor == null || creditor.address == null) return null;
        return creditor.address.street;
    }

    @Override
    @Nullable
    public String getMessageForPayer() {
        return messageForPayer;
    }

    @Nullable
    public String getPayerReference() {
        return payerReference;
    }

    @Nullable
    public CreditNonSwiftBank getCreditNonSwiftBank() {
        return creditNonSwiftBank;
    }


    @Override
    public String getAccountNumber() {
        return creditAccountNumber;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getAccountPrefix() {
        return creditAccountNumberPrefix;
    }

    /**
     * The response's payer reference is written to both messageForPayer and payerReference;
     * amount, symbols and the express flag keep their values.
     */
    public PaymentOrderTemplate applyFromTemplateDetail(@NonNull PaymentsFpoTemplateDetailResponse response) {
        messageForPayee = response.getMessageForPayee();
        messageForPayer = response.getPayerReference();
        creditor = response.getCreditor();
        chargeOption = response.getChargeOption();
        creditSwiftBank = response.getCreditSwiftBank();
        creditNonSwiftBank = response.getCreditNonSwiftBank();
        payerReference = response.getPayerReference();
        return this;
    }

    /**
     * Copies only the express flag, both messages and the three symbols; creditor and bank fields
     * stay unchanged.
     */
    public PaymentOrderTemplate applyFromTemplateDetail(@NonNull PaymentsTemplatesDetailResponse response) {
        isExpress = response.isExpress();
        messageForPayee = response.getMessageForPayee();
        messageForPayer = response.getMessageForPayer();
        setConstantSymbol(response.getConstantSymbol());
        setVariableSymbol(response.getVariableSymbol());
        setSpecificSymbol(response.getSpecificSymbol());
        return this;
    }

    /**
     * Leaves messageForPayer untouched, so a value set by createSepaTemplate survives.
     */
    public PaymentOrderTemplate applyFromTemplateDetail(@NonNull PaymentsSepaTemplatesDetailResponse response) {
        messageForPayee = response.messageForPayee;
        payerReference = response.payerReference;
        creditor = response.creditor;
        creditBank = response.creditBank;
        return this;
    }

    public Boolean getIsExpress() {
        return isExpress;
    }

    public TemplateType getTemplateType() {
        return type;
    }

    public long getDebitAccountId() {
        return debitAccountId;
    }

    @Nullable
    public CreditBank getCreditBank() {
        return creditBank;
    }

    /**
     * Targets the account itself: number, prefix, main currency and friendly name come from it,
     * while amount, messages, symbols and id stay null. The source type then becomes
     * SAVING_ACCOUNT or ACCOUNT.
     */
    @Nullable
    public static PaymentOrderTemplate createTemplate(@NonNull BankAccount account) {
        String accountNumber = account.accountNumber;
        String templateRefId = null;
        String messageForPayee = null;
        String constantSymbol = null;
        String variableSymbol = null;
        String specificSymbol = null;
        String creditAccountNumberPrefix = account.accountPrefix;
        // The key expression is a constant, so every account template gets the same four-character
        // bank code, and interning lets them share one String.
        String creditBankCode = new String(decodeBankCode(384317309 - -598004222 + 121)).intern();
        String payerMessage = null;
        String friendlyName = account.friendlyName;
        BigDecimal amount = null;
        boolean isExpress = false;
        String currencyId = account.accountMainCurrencyCode;
        PaymentOrderTemplate template = new PaymentOrderTemplate(messageForPayee, amount, templateRefId, accountNumber, constantSymbol, variableSymbol, specificSymbol, creditAccountNumberPrefix, creditBankCode, payerMessage, friendlyName, currencyId, isExpress);
        if (account.isSavingAccount()) {
            template.templateSourceType = TemplateSourceType.SAVING_ACCOUNT;
        } else {
            template.templateSourceType = TemplateSourceType.ACCOUNT;
        }
        return template;
    }

    // Rebuilds the encoded bank code characters from the given key
    private static char[] decodeBankCode(int key) {
        // The cast keeps the low 16 bits of key XOR the constant for position 1; the rest chain
        // from it by XOR 5, so positions 0 and 1 match, as do 2 and 3.
        char[] chars = new char[4];
        chars[1] = (char) (0x9c1 ^ key);
        chars[3] = (char) (chars[1] ^ 5);
        chars[0] = (char) (chars[3] ^ 5);
        chars[2] = (char) (chars[1] ^ 5);
        return chars;
    }
}
