/*
 * Models a bank account as received in this layer and converts it into BankAccount objects for the
 * rest of the app. transformAccountsToBankAccounts first orders the accounts with sortAccounts,
 * using isSavingAccount and the preferred flag. It then converts each account, and each account
 * converts its currency folders, whose balance maps become Balance objects. The formatting helpers
 * join the prefix and number with separators assembled at runtime from XOR-derived chars.
 * CurrencyFolder.canEdit checks a folder's status against fixed values.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Account {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {

    }

    public static final String TYPE_CURRENT = "CURRENT";
    public static final String TYPE_SAVINGS = "SAVINGS";

    /**
     * Keyed by string, but conversion reads only the values, so the keys never reach
     * BankAccountCurrencyFolder.
     */
    private Map<String, CurrencyFolder> currencyFolders;
    private long id;

    /**
     * One currency's balances, status, linked charge and interest accounts, and rate within an
     * account; serializable so it can be passed as a whole.
     */
    public static class CurrencyFolder implements Serializable {
        public static final String CURRENCY_CZK = "CZK";
        public static final String CURRENCY_EUR = "EUR";
        public static final String STATUS_ACTIVE = "ACTIVE";
        public static final String STATUS_INACTIVE = "INACTIVE";
        public static final String STATUS_BLOCKED_BY_CLIENT_IN = "BLOCKED_BY_CLIENT_IN";
        public static final String STATUS_BLOCKED_BY_CLIENT_OUT = "BLOCKED_BY_CLIENT_OUT";
        public static final String TRANSFERED_AND_TERMINATED = "TRANSFERED_AND_TERMINATED";
        public static final String STATUS_BLOCKED_BY_CLIENT = "BLOCKED_BY_CLIENT";

        /**
         * Maps a balance type to its amount; each entry becomes one Balance whose type is the key.
         */
        public Map<String, BigDecimal> balances;
        public String currency;
        public String status;
        public CurrencyAccount chargeAccount;
        public CurrencyAccount interestAccount;
        public BigDecimal interestRate;

        @NonNull
        public BankAccountCurrencyFolder transformIntoBankAccountCurrencyFolder() {
            Balance[] balances = transformAllIntoOldBalances();
            return new BankAccountCurrencyFolder(balances, currency, status);
        }

        @NonNull
        private Balance[] transformAllIntoOldBalances() {
            Balance[] balances = new Balance[this.balances.size()];
            int i = 0;
            for (Map.Entry<String, BigDecimal> balanceEntry : this.balances.entrySet()) {
                balances[i] = transformIntoOldBalance(balanceEntry.getKey(), balanceEntry.getValue());
                i++;
            }
            return balances;
        }

        @NonNull
        private Balance transformIntoOldBalance(String type, BigDecimal amount) {
            return new Balance(amount, currency, status, type);
        }

        // True when the status matches one of four fixed status values.
        public boolean canEdit() {
            // status must be non-null, because each check calls status.equals and a null status
            // throws NullPointerException. The four candidate values are each assembled from XOR
            // steps and compared in turn, returning at the first match.
            char[] cs = new char[6];
            cs[3] = (char) (0x171f ^ 0x1756);
            cs[2] = (char) (cs[3] ^ 0x1d);
            cs[4] = (char) (cs[3] ^ 0x1f);
            cs[1] = (char) (cs[4] ^ 0x15);
            cs[5] = (char) (cs[4] ^ 0x13);
            cs[0] = (char) (cs[5] ^ 4);
            if (status.equals(new String(cs).intern())) {
                return true;
            }
            char[] cs1 = new char[17];
            cs1[8] = (char) (0x2ea2 ^ 0x2ee0);
            cs1[6] = (char) (cs1[8] ^ 6);
            cs1[11] = (char) (cs1[6] ^ 7);
            cs1[2] = (char) (cs1[6] ^ 0xb);
            cs1[3] = (char) (cs1[8] ^ 1);
            cs1[13] = (char) (cs1[3] ^ 0xa);
            cs1[14] = (char) (cs1[13] ^ 0xc);
            cs1[12] = (char) (cs1[11] ^ 0xf);
            cs1[10] = (char) (cs1[8] ^ 0x1d);
            cs1[4] = (char) (cs1[8] ^ 9);
            cs1[5] = (char) (cs1[14] ^ 0);
            cs1[7] = (char) (cs1[4] ^ 0x14);
            cs1[9] = (char) (cs1[3] ^ 0x1a);
            cs1[1] = (char) (cs1[5] ^ 9);
            cs1[16] = (char) (cs1[7] ^ 0xb);
            cs1[15] = (char) (cs1[14] ^ 0xb);
            cs1[0] = (char) (cs1[12] ^ 0xe);
            if (status.equals(new String(cs1).intern())) {
                return true;
            }
            char[] cs2 = new char[20];
            cs2[18] = (char) (0x41cb ^ 0x4182);
            cs2[5] = (char) (cs2[18] ^ 0xc);
            cs2[7] = (char) (cs2[5] ^ 0x1a);
            cs2[11] = (char) (cs2[5] ^ 6);
            cs2[12] = (char) (cs2[11] ^ 0xf);
            cs2[14] = (char) (cs2[11] ^ 6);
            cs2[15] = (char) (cs2[12] ^ 2);
            cs2[19] = (char) (cs2[11] ^ 0xd);
            cs2[2] = (char) (cs2[12] ^ 3);
            cs2[1] = (char) (cs2[12] ^ 0);
            cs2[0] = (char) (cs2[12] ^ 0xe);
            cs2[16] = (char) (cs2[1] ^ 0x18);
            cs2[6] = (char) (cs2[2] ^ 0xb);
            cs2[8] = (char) (cs2[12] ^ 0xe);
            cs2[10] = (char) (cs2[1] ^ 0x13);
            cs2[17] = (char) (cs2[7] ^ 0);
            cs2[4] = (char) (cs2[8] ^ 9);
            cs2[13] = (char) (cs2[7] ^ 0x16);
            cs2[9] = (char) (cs2[2] ^ 0x16);
            cs2[3] = (char) (cs2[14] ^ 6);
            if (status.equals(new String(cs2).intern())) {
                return true;
            }
            char[] cs3 = new char[21];
            cs3[15] = (char) (0x594 ^ 0x5da);
            cs3[12] = (char) (cs3[15] ^ 2);
            cs3[6] = (char) (cs3[15] ^ 0xa);
            cs3[4] = (char) (cs3[6] ^ 0xf);
            cs3[2] = (char) (cs3[15] ^ 1);
            cs3[11] = (char) (cs3[12] ^ 0xf);
            cs3[3] = (char) (cs3[6] ^ 7);
            cs3[16] = (char) (cs3[6] ^ 0x10);
            cs3[8] = (char) (cs3[16] ^ 0x16);
            cs3[14] = (char) (cs3[8] ^ 7);
            cs3[0] = (char) (cs3[2] ^ 0xd);
            cs3[9] = (char) (cs3[14] ^ 0x1c);
            cs3[20] = (char) (cs3[11] ^ 0x17);
            cs3[19] = (char) (cs3[9] ^ 0xc);
            cs3[1] = (char) (cs3[9] ^ 0x15);
            cs3[13] = (char) (cs3[9] ^ 0x10);
            cs3[17] = (char) (cs3[0] ^ 0x1d);
            cs3[5] = (char) (cs3[6] ^ 1);
            cs3[10] = (char) (cs3[4] ^ 0x14);
            cs3[18] = (char) (cs3[5] ^ 0xa);
            cs3[7] = (char) (cs3[1] ^ 0x13);
            return status.equals(new String(cs3).intern());
        }

        /**
         * Account number and id of a linked account; the no-argument constructor leaves them null
         * and 0.
         */
        public static class CurrencyAccount implements Serializable {

            private String accountNumber;
            private long id;

            public CurrencyAccount() {
            }

            public CurrencyAccount(String accountNumber, long id) {
                this.accountNumber = accountNumber;
                this.id = id;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public long getId() {
                return id;
            }
        }
    }

    private String iban;

    private String type;

    private String friendlyName;

    private String defaultFriendlyName;

    private boolean preferred;

    private String specialAccountType;

    private boolean allowInstantPayment;

    private boolean allowFullPayment;

    private String mainCurrency;

    private String accountNumberPrefix;

    private String accountNumber;

    private String bankClearingCode;

    private String bankBicCode;

    private String accountName;

    private Date terminationRequestDate;

    // Non-saving accounts first, then saving ones; preferred accounts go to the front of their group.
    private static Account[] sortAccounts(@NonNull Account[] accounts) {
        List<Account> defaultAccounts = new ArrayList<Account>();
        List<Account> savingAccounts = new ArrayList<Account>();

        // Inserting at index 0 puts later preferred accounts before earlier ones. For example, [A
        // current, B saving preferred, C current preferred, D saving] gives defaults [C, A] and
        // savings [B, D], so the result is [C, A, B, D].
        for (Account account : accounts) {
            if (account.isSavingAccount()) {
                if (account.preferred) {
                    savingAccounts.add(0, account);
                } else {
                    savingAccounts.add(account);
                }
            } else {
                if (account.preferred) {
                    defaultAccounts.add(0, account);
                } else {
                    defaultAccounts.add(account);
                }
            }
        }
        defaultAccounts.addAll(savingAccounts);
        // The combined list is as long as the input, so toArray writes the sorted order back into
        // the caller's array and returns that same array.
        return defaultAccounts.toArray(accounts);
    }

    @NonNull
    public static BankAccount[] transformAccountsToBankAccounts(Account[] accounts) {
        Account[] accountsSorted = sortAccounts(accounts);
        BankAccount[] bankAccounts = new BankAccount[accountsSorted.length];
        for (int i = 0; i < accountsSorted.length; i++) {
            bankAccounts[i] = accountsSorted[i].transformToBankAccount();
        }
        return bankAccounts;
    }

    public BankAccount transformToBankAccount() {

        BankAccountCurrencyFolder[] bankAccountCurrencyFolders = transformCurrencyFoldersIntoBankAccountCurrencyFolders();
        BankAccount bankAccount = new BankAccount(id, mainCurrency, accountNumberPrefix,
                accountNumber, bankClearingCode, bankBicCode, accountName, null, null,
                bankAccountCurrencyFolders, iban, type, friendlyName, defaultFriendlyName, preferred, specialAccountType);
        bankAccount.setAllowInstantPayment(allowInstantPayment);
        bankAccount.setAllowFullPayment(allowFullPayment);
        bankAccount.setTerminationRequestDate(terminationRequestDate);
        return bankAccount;
    }

    @NonNull
    public BankAccountCurrencyFolder[] transformCurrencyFoldersIntoBankAccountCurrencyFolders() {
        return transformCurrencyFoldersIntoBankAccountCurrencyFolders(currencyFolders);
    }

    @NonNull
    public static BankAccountCurrencyFolder[] transformCurrencyFoldersIntoBankAccountCurrencyFolders(Map<String, CurrencyFolder> currencyFolders) {
        BankAccountCurrencyFolder[] bankAccountCurrencyFolders = new BankAccountCurrencyFolder[currencyFolders.size()];
        int i = 0;
        for (Map.Entry<String, CurrencyFolder> currencyFolderEntry : currencyFolders.entrySet()) {
            bankAccountCurrencyFolders[i] = currencyFolderEntry.getValue().transformIntoBankAccountCurrencyFolder();
            i++;
        }
        return bankAccountCurrencyFolders;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    String getAccountNumberPrefix() {
        return accountNumberPrefix;
    }

    String getBankBicCode() {
        return bankBicCode;
    }

    public Map<String, CurrencyFolder> getCurrencyFolders() {
        return currencyFolders;
    }

    public String getDefaultFriendlyName() {
        return defaultFriendlyName;
    }

    /**
     * Returns the bare number when the prefix is null or empty; otherwise the prefix and the
     * number go, in that order, into a five-char format pattern built below.
     */
    public String getFormattedAccountNumber() {
        if (TextUtils.isEmpty(accountNumberPrefix)) {
            return accountNumber;
        }
        char[] cs = new char[5];
        cs[1] = (char) (0xffffc9cb ^ 0xffffc9b8);
        cs[0] = (char) (cs[1] ^ 0x56);
        cs[3] = (char) (cs[0] ^ 0);
        cs[2] = (char) (cs[1] ^ 0x5e);
        cs[4] = (char) (cs[2] ^ 0x5e);
        return String.format(new String(cs).intern(), accountNumberPrefix, accountNumber);
    }

    public String getFormattedAccountWithFriendlyName() {
        // Joins friendlyName, a two-char separator built below and getFormattedAccountNumber, so
        // the prefix rules of that method apply here too.
        char[] cs = new char[2];
        cs[1] = (char) (0xffffa517 ^ 0xffffa537);
        cs[0] = (char) (cs[1] ^ 0xc);
        return friendlyName + new String(cs).intern() + getFormattedAccountNumber();
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIban() {
        return iban;
    }

    public long getId() {
        return id;
    }

    public String getMainCurrency() {
        return mainCurrency;
    }

    public String getType() {
        return type;
    }

    public boolean isAllowFullPayment() {
        return allowFullPayment;
    }

    public boolean isAllowInstantPayment() {
        return allowInstantPayment;
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * Compares case-insensitively with the built seven-char string as receiver, so a null type
     * yields false instead of throwing.
     */
    public boolean isSavingAccount() {
        char[] cs = new char[7];
        cs[6] = (char) (0x6723 ^ 0x6770);
        cs[0] = (char) (cs[6] ^ 0);
        cs[3] = (char) (cs[0] ^ 0x1a);
        cs[1] = (char) (cs[6] ^ 0x12);
        cs[2] = (char) (cs[1] ^ 0x17);
        cs[4] = (char) (cs[6] ^ 0x1d);
        cs[5] = (char) (cs[6] ^ 0x14);
        return new String(cs).intern().equalsIgnoreCase(type);
    }

    @Override
    public String toString() {
        if (accountNumberPrefix == null) {
            return accountNumber;
        }
        char[] cs = {(char) (0x572c ^ 0x5701)};
        return accountNumberPrefix + new String(cs).intern() + accountNumber;
    }
}
