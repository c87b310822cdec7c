/*
 * Template search request that adds template type codes and a full-text filter to the base
 * payments request.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class PaymentsTemplatesRequestBody extends PaymentsRequestBody {

    public String[] types;
    public String fullText;
}
