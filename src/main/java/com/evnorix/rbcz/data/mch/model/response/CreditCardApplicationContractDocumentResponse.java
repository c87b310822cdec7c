/*
 * Holds one read-only document identifier, which subclasses such as
 * CreateCreditCardApplicationResponse inherit.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class CreditCardApplicationContractDocumentResponse {

    private String documentId;

    public String getDocumentId() {
        return documentId;
    }
}
