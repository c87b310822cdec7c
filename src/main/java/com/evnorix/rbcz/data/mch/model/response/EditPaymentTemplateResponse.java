/*
 * Describes a payment template through its identifiers, names and permission flags. A nested class
 * lists the payment details, and no field has an accessor in this file.
 */
package com.evnorix.rbcz.data.mch.model.response;

import java.math.BigDecimal;
import java.util.Date;

public class EditPaymentTemplateResponse {

    /**
     * The identifier fields are primitive longs, so a missing value becomes 0, not null.
     */
    private long channedId;

    private long clientId;

    private String creditAccountNumber;

    private String debitAccountNickname;

    private long operId;

    private long statusId;

    private long templateId;

    private long userId;

    private String name;

    /**
     * canDelete, canEdit and privateTemplate are primitive booleans and default to false when
     * unset.
     */
    private boolean canDelete;

    private boolean canEdit;

    private boolean privateTemplate;

    /**
     * Being private and static, this class needs no outer instance and is visible only inside
     * EditPaymentTemplateResponse.
     */
    private static class PaymentDataDto {

        private BigDecimal amount;

        private Date valueDate;

        private String myNote;

        private String messageForPayee;

        private String currencyId;

        private String constantSymbol;

        private String variableSymble;

        private String specificSymbol;

        private String creditAccountNumber;

        private String creditAccountNumberPrefix;

        private String creditBankCode;

        private String debitBankCode;

        private String debitAccountNumber;

        /**
         * terminationPeriod and paymentPriority are ints and default to 0 when absent.
         */
        private int terminationPeriod;

        private String debitAccountCurrency;

        private int paymentPriority;

        private Date terminationDate;
    }
}
