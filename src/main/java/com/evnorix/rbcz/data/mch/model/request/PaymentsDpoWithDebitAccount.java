/*
 * Base request body for payments with a debit account. It adds a payee message, the variable,
 * constant and specific symbols, a personal note, and the debit account id and currency to the
 * inherited credit fields. It also defines the key names for these fields and builds the contra
 * account number from the credit prefix and number.
 */
package com.evnorix.rbcz.data.mch.model.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PaymentsDpoWithDebitAccount extends AbstractPaymentsDpoRequest {

    public static final String CONTRAACCNUMBER_KEY = "CONTRAACCNUMBER";
    public static final String CONTRABANKCODE_KEY = "CONTRABANKCODE";
    public static final String MYACCNUMBER_KEY = "MYACCNUMBER";
    public static final String CURRENCYCODE_KEY = "CURRENCYCODE";
    public static final String AMOUNT_KEY = "AMOUNT";
    public static final String OPERATIONID_KEY = "OPERATIONID";
    protected static final String MESSAGE_FOR_PAYEE_KEY = "messageForPayee";
    protected static final String VARIABLE_SYMBOL_KEY = "variableSymbol";
    protected static final String CONSTANT_SYMBOL_KEY = "constantSymbol";
    protected static final String SPECIFIC_SYMBOL_KEY = "specificSymbol";
    protected static final String MY_NOTE_KEY = "myNote";
    protected static final String DEBIT_ACCOUNT_ID_KEY = "debitAccountId";
    protected static final String DEBIT_ACCOUNT_CURRENCY_ID_KEY = "debitAccountCurrencyId";

    public String messageForPayee;
    public String variableSymbol;
    public String constantSymbol;
    public String specificSymbol;
    public String myNote;
    public Long debitAccountId;
    public String debitAccountCurrencyId;

    /**
     * Returns creditAccountNumber alone when the prefix is null or empty. Otherwise it joins the
     * prefix, a single separator char computed from XOR constants, and the number. With no prefix,
     * the number is returned as is, null included.
     */
    @NonNull
    final String createContraAccNumber() {
        return TextUtils.isEmpty(creditAccountNumberPrefix)
                ? creditAccountNumber
                : creditAccountNumberPrefix + new String(new char[]{(char) (0xffffd8ab ^ 0xffffd886)}).intern() + creditAccountNumber;
    }

}
