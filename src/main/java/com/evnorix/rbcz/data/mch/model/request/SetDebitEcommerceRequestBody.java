/*
 * Debit-card variant of the eCommerce toggle body; from fills the inherited package-private
 * fields, since the class has only the implicit constructor.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

public class SetDebitEcommerceRequestBody extends SetEcommerceRequestBody {

    @NonNull
    public static SetDebitEcommerceRequestBody from(long clientId, boolean eCommerceActivated) {
        SetDebitEcommerceRequestBody b = new SetDebitEcommerceRequestBody();
        b.clientId = clientId;
        b.eCommerceActivated = eCommerceActivated;
        return b;
    }
}
