/*
 * Describes one account offered for a product. It exposes identifiers, a display label and an
 * ordering that puts preferred accounts first. getFormattedAccount joins the friendly name, a
 * fixed separator and the account number, with accountNumberPrefix in front when one is present.
 * compareTo looks only at the preferred flag.
 */
package com.evnorix.rbcz.data.mch.model.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.data.mch.model.Account;

import java.util.Map;

public class AccountsForOfferResponse implements Comparable<AccountsForOfferResponse> {
    private Long id;

    private String accountName;

    private String accountNumber;

    private String accountNumberPrefix;

    private String bankClearingCode;

    private String bankBicCode;

    private String iban;

    private String type;

    private String friendlyName;

    private String defaultFriendlyName;

    private boolean preferred;

    private String mainCurrency;

    private Map<String, Account.CurrencyFolder> currencyFolders;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountNumberPrefix() {
        return accountNumberPrefix;
    }

    public String getBankClearingCode() {
        return bankClearingCode;
    }

    /**
     * Starts from accountNumber alone. TextUtils.isEmpty is true for both null and "", so either
     * keeps the bare number. Otherwise a five-character pattern built at run time formats the
     * prefix and the number, in that order, as its two arguments.
     */
    public String getFormattedAccount(){
        String account = accountNumber;
        if (!TextUtils.isEmpty(accountNumberPrefix)){
            // Each slot is derived by XOR from a slot set on an earlier line, so the assignments
            // must keep their order.
            char[] format = new char[5];
            format[3] = (char) (0xffff9297 ^ 0xffff92b2);
            format[2] = (char) (format[3] ^ 8);
            format[4] = (char) (format[2] ^ 0x5e);
            format[0] = (char) (format[3] ^ 0);
            format[1] = (char) (format[2] ^ 0x5e);
            account = String.format(new String(format).intern(), accountNumberPrefix, accountNumber);
        }
        char[] chars = new char[2];
        chars[0] = (char) (0x7fc5 ^ 0x7fe9);
        chars[1] = (char) (chars[0] ^ 0xc);
        // A null friendlyName is concatenated as the text null in front of the separator.
        return friendlyName + new String(chars).intern() + account;
    }

    public Long getId() {
        return id;
    }

    public String getMainCurrency() {
        return mainCurrency;
    }

    /**
     * Only preferred counts: preferred against non-preferred gives -1, the reverse gives 1, and
     * two equal flags give 0. Collections.sort is stable, so it moves preferred accounts to the
     * front and keeps the rest in their input order.
     */
    public int compareTo(@NonNull AccountsForOfferResponse other){
        if (preferred) { return other.preferred ? 0 : -1; }
        else if (other.preferred) { return 1; }
        else { return 0; }
    }
}
