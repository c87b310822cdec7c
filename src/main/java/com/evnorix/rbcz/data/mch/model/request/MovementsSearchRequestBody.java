/*
 * Mutable search filter for account movements. It has no constructor logic, and every field is a
 * public nullable reference, so any criterion left unset stays null. Dates travel as strings and
 * the amount bounds as BigDecimal.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.math.BigDecimal;
import java.util.List;

public class MovementsSearchRequestBody {
    public Long clientId;
    public Long accountId;
    public String movementDirection;
    public List<Long> movementGroups;
    public String categories;
    public String dateFrom;
    public String dateTo;
    public String levelOfDetail;
    public String currencyId;
    public BigDecimal amountFrom;
    public BigDecimal amountTo;
    public String description;
    public String partnerAccountNumber;
    public String partnerAccountNumberPrefix;
    public String partnerAccountBankCode;
    public String partnerAccountName;
    public String fullText;
    public Boolean co2FootPrintOnly;
}
