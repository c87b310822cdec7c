/*
 * Read-only holder for a template name and a uniqueness flag. Only getters exist, so both fields
 * keep their defaults unless filled from outside.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class PaymentTemplateUniqueResponse {
    private String templateName;
    private boolean unique;

    public String getTemplateName() {
        return templateName;
    }

    public boolean isUnique() {
        return unique;
    }
}
