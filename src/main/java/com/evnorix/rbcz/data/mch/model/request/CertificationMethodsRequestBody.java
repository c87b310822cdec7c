/*
 * Immutable request body for certification methods that holds a client id, serial number, amount,
 * currency and operation type in final fields, with the amount kept as a String.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class CertificationMethodsRequestBody {

    final long clientId;
    final String serialNumber;
    final String amount;
    final String currencyId;
    final String operationTypeId;

    public CertificationMethodsRequestBody(long clientId, String serialNumber, String value, String currencyId, String operationId) {
        this.clientId = clientId;
        this.serialNumber = serialNumber;
        this.amount = value;
        this.currencyId = currencyId;
        this.operationTypeId = operationId;
    }
}
