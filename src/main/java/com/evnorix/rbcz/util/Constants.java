/*
 * Shared constants: a product type enum, a retry count boxed as Long, and a port number held as
 * text.
 */
package com.evnorix.rbcz.util;

public class Constants {

    public enum ProductType {
        CURRENT_ACCOUNT, SAVINGS_ACCOUNT, CREDIT_CARD, DEBIT_CARD, MORTGAGE_LOAN, BUILDING_SAVINGS
    }

    public static final Long DEFAULT_RETRIES  = 4L;
	public static final String DEFAULT_PORT = String.valueOf(5500);
}
