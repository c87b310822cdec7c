/*
 * Debit-account payment request extended with a template name and a private-template flag.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class PaymentsDpoTemplatesRequestBody extends PaymentsDpoWithDebitAccount {
    private static final String PAYMENT_TEMPLATE_NAME_KEY = "paymentTemplateName";
    private static final String PRIVATE_TEMPLATE_KEY = "privateTemplate";

    public String paymentTemplateName;
    public Boolean privateTemplate;

    public String getPaymentTemplateName() {
        return paymentTemplateName;
    }

    /**
     * This getter unboxes privateTemplate, so it throws NullPointerException when the field is
     * null.
     */
    public boolean isPrivateTemplate() {
        return privateTemplate;
    }
}
