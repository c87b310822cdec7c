/*
 * Serializable request body for creating or editing an alert on an account or its cards. The
 * constructor fixes push as the contact channel, immediate timing, no balance sending, an empty
 * transaction-type list and a fixed direction string. It then places the two limit arguments into
 * the fields that match alertType. A non-null id marks the request as an edit, which isEdit
 * reports.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.TransactionType;

import java.io.Serializable;

public class CreateAlertRequestBody implements Serializable {
    private static final Long PARAM_ALLOWED_TIME_TYPE_IMMEDIATELY = 2L;

    private Long id;
    private long clientId;
    private int alertType;
    private long accountId;
    private String[] cardIds;
    @NonNull
    private String accountCurrencyId;
    private int contactType;
    @NonNull
    private String[] alertTransactionType;
    @Nullable
    private String alertTransactionDirection;
    private boolean sendBalance;
    @Nullable
    private String contact;
    @Nullable
    private String allowedTimeTo;
    @Nullable
    private String allowedTimeFrom;
    @Nullable
    private Long allowedTimeType;
    @Nullable
    private Long upperLimit;
    @Nullable
    private Long lowerLimit;
    @Nullable
    private Long upperBalanceLimit;
    @Nullable
    private Long bottomBalanceLimit;
    @Nullable
    private Long minimalLimit;

    public CreateAlertRequestBody(@Nullable Long id,
                                  long clientId,
                                  int alertType,
                                  long accountId,
                                  String[] cardIds,
                                  @NonNull String accountCurrencyId,
                                  @Nullable Long limitFrom,
                                  @Nullable Long limitTo) {
        this.id = id;
        this.clientId = clientId;
        this.alertType = alertType;
        this.accountId = accountId;
        this.cardIds = cardIds;
        this.accountCurrencyId = accountCurrencyId;
        this.contactType = ContactType.PUSH;
        this.alertTransactionType = new String[0];
        // The three-character direction string is computed from XOR constants. Index 1 is index 2
        // XOR 0, so the last two characters are always equal.
        char[] directionChars = new char[3];
        directionChars[0] = (char) (0xffffa288 ^ 0xffffa2c9);
        directionChars[2] = (char) (directionChars[0] ^ 0x2d);
        directionChars[1] = (char) (directionChars[2] ^ 0);
        this.alertTransactionDirection = new String(directionChars).intern();
        this.sendBalance = false;
        this.allowedTimeFrom = null;
        this.allowedTimeTo = null;
        this.allowedTimeType = PARAM_ALLOWED_TIME_TYPE_IMMEDIATELY;
        this.upperLimit = null;

        // Only type 2 replaces the empty array. The field then points at the shared
        // TransactionType.ACCOUNT_MOVEMENT array itself, not at a copy.
        if (alertType == 2)
            alertTransactionType = TransactionType.ACCOUNT_MOVEMENT;

        // Types 1 and 29 use both limits, as bottom and upper balance limits. Types 2 and 5 keep
        // only limitFrom, as lowerLimit, and type 3 keeps only limitFrom, as minimalLimit. Any
        // other type leaves every limit field null. For example, type 5 with limitFrom 100 and
        // limitTo 500 sets lowerLimit to 100 and drops the 500.
        switch (alertType) {
            case 1:
            case 29:
                bottomBalanceLimit = limitFrom;
                upperBalanceLimit = limitTo;
                break;
            case 2:
            case 5:
                lowerLimit = limitFrom;
                break;
            case 3:
                minimalLimit = limitFrom;
                break;
        }
    }

    public boolean isEdit() {
        return this.id != null;
    }

}
