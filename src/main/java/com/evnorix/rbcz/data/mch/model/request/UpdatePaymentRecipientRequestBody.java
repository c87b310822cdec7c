/*
 * Partial update of a payment recipient. Each constructor sets clientId plus one change, either
 * preferred flag, position or name, and leaves the other boxed fields null.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class UpdatePaymentRecipientRequestBody {

    long clientId;

    Boolean isPreferred;
    Boolean resetToDefault;
    Integer position;
    String name;

    public UpdatePaymentRecipientRequestBody(long clientId, Boolean isPreferred) {
        this.clientId = clientId;
        this.isPreferred = isPreferred;
    }

    public UpdatePaymentRecipientRequestBody(long clientId, Integer position) {
        this.clientId = clientId;
        this.position = position;
    }

    public UpdatePaymentRecipientRequestBody(long clientId, String name) {
        this.clientId = clientId;
        this.name = name;
        // An empty name requests a reset, so "" sets resetToDefault true; name must not be null.
        this.resetToDefault = name.isEmpty();
    }
}
