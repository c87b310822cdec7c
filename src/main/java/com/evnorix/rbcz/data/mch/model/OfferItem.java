/*
 * Catalog offer entry with a placeholder id, an integer priority and its texts, exposed through
 * getters.
 */
package com.evnorix.rbcz.data.mch.model;

public class OfferItem {

    private String placeholderId;
    private int priority;
    private CatalogTexts texts;

    public String getPlaceholderId() {
        return placeholderId;
    }

    public int getPriority() {
        return priority;
    }

    public CatalogTexts getTexts() {
        return texts;
    }
}
