/*
 * Request body pairing a client id with a product id, which is stored in the productType field.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class CreateConsentDocumentRequestBody {
    private long clientId;
    private Long productType;

    public CreateConsentDocumentRequestBody(long clientId, Long productId) {
        this.clientId = clientId;
        this.productType = productId;
    }
}
