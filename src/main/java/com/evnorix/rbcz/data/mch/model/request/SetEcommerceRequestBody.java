package com.evnorix.rbcz.data.mch.model.request;

/**
 * Abstract; the fields are set only through the subclasses' from factories.
 */
public abstract class SetEcommerceRequestBody {

    /**
     * Internal client id
     */
    long clientId;

    /**
     * true - activates eCommerce for the card
     * false - deactivates eCommerce for the card
     */
    boolean eCommerceActivated;

}
