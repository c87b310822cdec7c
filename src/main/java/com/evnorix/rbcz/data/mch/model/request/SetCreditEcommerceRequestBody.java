/*
 * Credit-card variant of the eCommerce toggle body; from fills the inherited package-private
 * fields, since the class has only the implicit constructor.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

public class SetCreditEcommerceRequestBody extends SetEcommerceRequestBody {

    @NonNull
    public static SetCreditEcommerceRequestBody from(long clientId, boolean eCommerceActivated) {
        SetCreditEcommerceRequestBody b = new SetCreditEcommerceRequestBody();
        b.clientId = clientId;
        b.eCommerceActivated = eCommerceActivated;
        return b;
    }
}
