/*
 * Contract for currency objects that expose a code and a mutable integer priority.
 */
package com.evnorix.rbcz.data.mch.model;

public interface ComparableCurrency {
    String getCurrencyCode();

    void setPriority(int priority);

    int getPriority();
}
