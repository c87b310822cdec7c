/*
 * Holds one numeric payment template id in a public field.
 */
package com.evnorix.rbcz.data.mch.model;

public class PaymentTemplate {
    public long paymentTemplateId;
}
