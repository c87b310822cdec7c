/*
 * A plain mutable holder for an account reference: an account number, its prefix and a numeric id,
 * each read and written through a getter and setter with no checks.
 */
package com.evnorix.rbcz.data.mch.model;

public class AccountReference {
    private String accountNumber;
    private String accountNumberPrefix;
    /**
     * This is a primitive long, so an unset id reads as zero, never null.
     */
    private long id;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountNumberPrefix() {
        return accountNumberPrefix;
    }

    public long getId() {
        return id;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountNumberPrefix(String accountNumberPrefix) {
        this.accountNumberPrefix = accountNumberPrefix;
    }

    public void setId(long id) {
        this.id = id;
    }
}
