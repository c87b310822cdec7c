/*
 * Holds one bank account as a serializable value object: its number parts, bank codes, names, type
 * codes and an array of per-currency folders that carry the balances. All balance queries pass
 * through getCurrencyBalance, which picks a folder by currency code and lets that folder resolve a
 * balance type. The amount, main-currency and fixed-type helpers wrap that call. The type and
 * status checks compare fields against fixed strings that are built character by character at
 * runtime. Identity for equals and hashCode comes from the lazily cached formatted account number,
 * and toString assembles a labelled dump of the fields.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

/**
 * Mixes final fields, which are set once by the constructors, with public mutable ones that other
 * code may reassign directly or through the setters near the end.
 */
public class BankAccount implements Serializable {

    /**
     * These public type codes are exposed to other code; the type checks in this class build their
     * own comparison strings at runtime instead of reading these constants.
     */
    public static final String TYPE_TRANSFER = "PRDTRN";
    public static final String TYPE_SAVINGS = "SAVINGS";
    public static final String TYPE_SPUCAB = "SPUCAB";
    public static final String TYPE_SPUFAB = "SPUFAB";


    /**
     * Unlike the number fields, this is not final. The getMain* helpers read it on every call, so
     * reassigning it changes which currency folder they search.
     */
    public String accountMainCurrencyCode;

    /**
     * Final, together with accountNumber, so the cached formatted number derived from the two can
     * never go out of date.
     */
    public final String accountPrefix;
    public final String accountNumber;
    public final String bankClearingCode;

    public final String swift;
    public final String iban;

    public final String name;
    public final String typeName;

    public BigDecimal cardPaymentBalance;

    /**
     * The reference is final, but the array is a copy of the constructor argument, made with
     * Arrays.copyOf. Because the copy is shallow, the folder objects are still shared with the
     * caller. It may be null, which getCanSelectCurrency reports as false.
     */
    public final BankAccountCurrencyFolder[] currencyFolders;

    /**
     * Defaults to false; changed only by direct assignment or by the setters near the end, never
     * by a constructor.
     */
    public boolean allowInstantPayment;
    public boolean allowFullPayment;

    public final String type;

    /**
     * Null for instances made by the no-argument and two-argument constructors.
     */
    @Nullable
    public final Long id;

    /**
     * Builds a fixed nine-character code by filling positions out of order, each derived by XOR
     * from one set earlier. It then compares that code case-sensitively with specialAccountType.
     * Because the built string is the receiver of equals, a null specialAccountType gives false
     * instead of throwing.
     */
    public boolean isProtectedAccount() {
        char[] protectedType = new char[9];
        protectedType[7] = (char) (0xffffcc76 ^ 0xffffcc33);
        protectedType[0] = (char) (protectedType[7] ^ 0x15);
        protectedType[1] = (char) (protectedType[7] ^ 0x17);
        protectedType[4] = (char) (protectedType[1] ^ 0x17);
        protectedType[6] = (char) (protectedType[4] ^ 0x11);
        protectedType[5] = (char) (protectedType[4] ^ 6);
        protectedType[3] = (char) (protectedType[5] ^ 0x17);
        protectedType[8] = (char) (protectedType[0] ^ 0x14);
        protectedType[2] = (char) (protectedType[7] ^ 0xa);
        // intern returns the pooled instance of the built text, but the comparison still uses
        // equals, so interning does not change the result.
        return new String(protectedType).intern().equals(specialAccountType);
    }

    /**
     * Tries three fixed codes against type, ignoring case: two of six characters and one of seven,
     * each built the same XOR way. equalsIgnoreCase returns false for a null type, so an account
     * without a type is never reported as a saving account.
     */
    public boolean isSavingAccount() {
        char[] firstSavingType = new char[6];
        firstSavingType[2] = (char) (0xffffdbd9 ^ 0xffffdb8c);
        firstSavingType[3] = (char) (firstSavingType[2] ^ 0x16);
        firstSavingType[0] = (char) (firstSavingType[2] ^ 6);
        firstSavingType[1] = (char) (firstSavingType[2] ^ 5);
        firstSavingType[5] = (char) (firstSavingType[1] ^ 0x12);
        firstSavingType[4] = (char) (firstSavingType[0] ^ 0x12);
        // Returning on the first match skips building the remaining candidate codes.
        if (new String(firstSavingType).intern().equalsIgnoreCase(type)) {
            return true;
        }
        char[] secondSavingType = new char[6];
        secondSavingType[1] = (char) (0x2c2c ^ 0x2c7c);
        secondSavingType[3] = (char) (secondSavingType[1] ^ 0x16);
        secondSavingType[4] = (char) (secondSavingType[3] ^ 7);
        secondSavingType[5] = (char) (secondSavingType[4] ^ 3);
        secondSavingType[2] = (char) (secondSavingType[1] ^ 5);
        secondSavingType[0] = (char) (secondSavingType[4] ^ 0x12);
        if (new String(secondSavingType).intern().equalsIgnoreCase(type)) {
            return true;
        }
        char[] thirdSavingType = new char[7];
        thirdSavingType[3] = (char) (0x51d5 ^ 0x519c);
        thirdSavingType[6] = (char) (thirdSavingType[3] ^ 0x1a);
        thirdSavingType[1] = (char) (thirdSavingType[6] ^ 0x12);
        thirdSavingType[2] = (char) (thirdSavingType[1] ^ 0x17);
        thirdSavingType[0] = (char) (thirdSavingType[1] ^ 0x12);
        thirdSavingType[4] = (char) (thirdSavingType[1] ^ 0xf);
        thirdSavingType[5] = (char) (thirdSavingType[2] ^ 0x11);
        return new String(thirdSavingType).intern().equalsIgnoreCase(type);
    }

    /**
     * Compares type, ignoring case, with one fixed six-character code built from chained XOR on
     * character values; a null type gives false.
     */
    public boolean isTransferAccount() {
        char[] transferType = new char[6];
        transferType[5] = (char) (0x5364 ^ 0x532a);
        transferType[2] = (char) (transferType[5] ^ 0xa);
        transferType[4] = (char) (transferType[2] ^ 0x16);
        transferType[1] = (char) (transferType[5] ^ 0x1c);
        transferType[0] = (char) (transferType[2] ^ 0x14);
        transferType[3] = (char) (transferType[4] ^ 6);
        return new String(transferType).intern().equalsIgnoreCase(type);
    }

    /**
     * No constructor sets this field; it changes only through setTerminationRequestDate, so new
     * instances start as not terminating.
     */
    private Date terminationRequestDate;

    /**
     * Any non-null date counts, whatever its value; only setting null clears the state.
     */
    public boolean isAccountTerminating() {
        return terminationRequestDate != null;
    }


    /**
     * The initializer runs before the constructor body. The fourteen-argument constructor leaves
     * this false, and only the sixteen-argument one overwrites it.
     */
    public boolean preferred = false;

    /**
     * Matches an account against a number and an optional prefix, treating null and empty prefixes
     * alike. For example, prefix null against an account prefix of "" counts both as empty, so the
     * result depends on the numbers alone. Prefix "19" against an account with no prefix returns
     * false at the second emptiness check. An empty number or a null account is never a match.
     */
    public static boolean equalsNumber(BankAccount account, String accountNumber, String prefix) {
        if (TextUtils.isEmpty(accountNumber)) {
            return false;
        }
        if (account == null) {
            return false;
        }
        boolean isPrefixEmpty = TextUtils.isEmpty(prefix);
        boolean isAccountPrefixEmpty = TextUtils.isEmpty(account.accountPrefix);
        // A prefix on only one side means no match, whatever the numbers are.
        if (isPrefixEmpty && !isAccountPrefixEmpty) {
            return false;
        }
        if (!isPrefixEmpty && isAccountPrefixEmpty) {
            return false;
        }

        // By this point both prefixes are either empty or non-empty, so prefix is non-null
        // whenever equals is called on it.
        boolean prefixIsEqual = (isPrefixEmpty && isAccountPrefixEmpty) || prefix.equals(account.accountPrefix);
        // accountNumber is known to be non-empty here, so it is a safe equals receiver; a null
        // account.accountNumber simply yields false.
        boolean numberIsEqual = accountNumber.equals(account.accountNumber);
        return numberIsEqual && prefixIsEqual;
    }

    /**
     * Prefers a non-empty friendlyName and otherwise falls back to name, which may itself be null.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(friendlyName)) {
            return friendlyName;
        }
        return name;
    }

    /**
     * Delegates with all fourteen arguments null. This leaves currencyFolders null, so
     * getCanSelectCurrency is false and id is null.
     */
    public BankAccount() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Fills only the prefix and number. Since equals and hashCode depend only on these two fields,
     * an instance made this way compares equal to a fully populated one with the same prefix and
     * number.
     */
    public BankAccount(String accountPrefix, String accountNumber) {
        this(null, null,
                accountPrefix, accountNumber, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Leaves defaultFriendlyName null and preferred at its initializer value of false; the
     * sixteen-argument constructor is the one that sets both.
     */
    public BankAccount(@Nullable Long id,
                       String accountMainCurrencyCode,
                       String accountPrefix, String accountNumber, String bankClearingCode,
                       String swift, String name, String typeName,
                       BigDecimal cardPaymentBalance,
                       BankAccountCurrencyFolder[] accountCurrencyFolders,
                       String iban, String type, String friendlyName, String specialAccountType) {
        this.accountMainCurrencyCode = accountMainCurrencyCode;
        this.accountPrefix = accountPrefix;
        this.accountNumber = accountNumber;
        this.bankClearingCode = bankClearingCode;
        this.swift = swift;
        this.name = name;
        this.typeName = typeName;
        this.cardPaymentBalance = cardPaymentBalance;
        // A null array stays null instead of being replaced by an empty array, so
        // getCanSelectCurrency keeps the difference between the two.
        this.currencyFolders = accountCurrencyFolders != null
                ? Arrays.copyOf(accountCurrencyFolders, accountCurrencyFolders.length) : null;
        this.iban = iban;
        this.type = type;
        this.id = id;
        this.friendlyName = friendlyName;
        this.specialAccountType = specialAccountType;
    }

    /**
     * Same as the fourteen-argument constructor, but also stores defaultName into
     * defaultFriendlyName and sets preferred.
     */
    public BankAccount(@Nullable Long id,
                       String accountMainCurrencyCode,
                       String accountPrefix, String accountNumber, String bankClearingCode,
                       String swift, String name, String typeName,
                       BigDecimal cardPaymentBalance,
                       BankAccountCurrencyFolder[] accountCurrencyFolders,
                       String iban, String type, String friendlyName,
                       String defaultName, boolean preferred,
                       String specialAccountType) {
        this.accountMainCurrencyCode = accountMainCurrencyCode;
        this.accountPrefix = accountPrefix;
        this.accountNumber = accountNumber;
        this.bankClearingCode = bankClearingCode;
        this.swift = swift;
        this.name = name;
        this.typeName = typeName;
        this.cardPaymentBalance = cardPaymentBalance;
        this.currencyFolders = accountCurrencyFolders != null
                ? Arrays.copyOf(accountCurrencyFolders, accountCurrencyFolders.length) : null;
        this.iban = iban;
        this.type = type;
        this.id = id;
        this.friendlyName = friendlyName;
        this.defaultFriendlyName = defaultName;
        this.preferred = preferred;
        this.specialAccountType = specialAccountType;
    }

    /**
     * Lazy cache: null means not yet computed. toString reads it directly without computing it.
     */
    private String formattedAccountNumber;

    /**
     * Computed once and then reused, which is valid because both inputs are final. With a
     * non-empty prefix, it formats the prefix and then the number through a fixed five-character
     * pattern. Without a prefix, the number itself is cached. If the number is also null, the
     * cache stays null and the branch runs again on every call.
     */
    public String getFormattedAccountNumber() {
        if (formattedAccountNumber == null) {
            if (!TextUtils.isEmpty(accountPrefix)) {
                char[] pattern = new char[5];
                pattern[2] = (char) (0x577f ^ 0x5752);
                pattern[4] = (char) (pattern[2] ^ 0x5e);
                pattern[1] = (char) (pattern[2] ^ 0x5e);
                pattern[0] = (char) (pattern[1] ^ 0x56);
                pattern[3] = (char) (pattern[0] ^ 0);
                formattedAccountNumber = String.format(new String(pattern).intern(), accountPrefix, accountNumber);
            } else {
                formattedAccountNumber = accountNumber;
            }
        }
        return formattedAccountNumber;
    }

    /**
     * Not cached: each call rebuilds a second five-character pattern and formats the cached
     * account number followed by Constants.DEFAULT_PORT.
     */
    public String getFormattedAccountNumberWithBankCode() {
        char[] pattern = new char[5];
        pattern[0] = (char) (0x69c8 ^ 0x69ed);
        pattern[1] = (char) (pattern[0] ^ 0x56);
        pattern[3] = (char) (pattern[1] ^ 0x56);
        pattern[4] = (char) (pattern[3] ^ 0x56);
        pattern[2] = (char) (pattern[0] ^ 0xa);
        return String.format(new String(pattern).intern(), getFormattedAccountNumber(), Constants.DEFAULT_PORT);
    }

    /**
     * Public and also set by setFriendlyName; getDisplayName returns it in place of name whenever
     * it is non-empty.
     */
    public String friendlyName;
    public String defaultFriendlyName;
    /**
     * Read only by isProtectedAccount in this class, with a case-sensitive comparison.
     */
    public String specialAccountType;

    /**
     * Returns null for a null or empty currency code before the folders are touched. Otherwise it
     * scans the folders in array order and passes balanceTypeCode to the first folder whose
     * currencyCode equals the argument; a later folder with the same code is never consulted. A
     * null from that folder and the absence of any matching folder both yield null, so callers
     * cannot tell the two apart.
     */
    @Nullable
    public Balance getCurrencyBalance(String currencyCode, String balanceTypeCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return null;
        }

        // Find the currency folder by code
        for (BankAccountCurrencyFolder currencyFolder : currencyFolders) {
            // The argument is known to be non-empty, so it is the equals receiver; a folder with a
            // null code just fails to match.
            if (currencyCode.equals(currencyFolder.currencyCode)) {
                return currencyFolder.getBalance(balanceTypeCode);
            }
        }
        return null;
    }

    /**
     * Looks up one fixed balance type, a seventeen-character code built by chained XOR, for the
     * given currency. All the null cases of getCurrencyBalance carry through.
     */
    @Nullable
    public Balance getAvailableCurrencyBalance(String currencyCode) {
        char[] balanceType = new char[17];
        balanceType[14] = (char) (0xffffa95c ^ 0xffffa912);
        balanceType[15] = (char) (balanceType[14] ^ 0xd);
        balanceType[13] = (char) (balanceType[15] ^ 2);
        balanceType[6] = (char) (balanceType[13] ^ 3);
        balanceType[16] = (char) (balanceType[15] ^ 6);
        balanceType[2] = (char) (balanceType[14] ^ 0xf);
        balanceType[0] = (char) (balanceType[13] ^ 0);
        balanceType[1] = (char) (balanceType[13] ^ 0x17);
        balanceType[3] = (char) (balanceType[6] ^ 0xb);
        balanceType[8] = (char) (balanceType[14] ^ 0xb);
        balanceType[4] = (char) (balanceType[2] ^ 0xd);
        balanceType[10] = (char) (balanceType[0] ^ 3);
        balanceType[12] = (char) (balanceType[6] ^ 0xe);
        balanceType[5] = (char) (balanceType[4] ^ 0xd);
        balanceType[9] = (char) (balanceType[12] ^ 0x13);
        balanceType[7] = (char) (balanceType[13] ^ 0xd);
        balanceType[11] = (char) (balanceType[14] ^ 0xf);
        return getCurrencyBalance(currencyCode, new String(balanceType).intern());
    }

    /**
     * Uses the account's main currency, so a null or empty accountMainCurrencyCode yields null
     * without searching.
     */
    public Balance getMainCurrencyBalance(String balanceName) {
        return getCurrencyBalance(accountMainCurrencyCode, balanceName);
    }

    /**
     * Unwraps the amount from the balance, mapping a missing balance to null instead of throwing.
     */
    public BigDecimal getCurrencyAmount(String currency, String balanceCode) {
        Balance currencyBalance = getCurrencyBalance(currency, balanceCode);
        return (currencyBalance == null) ? null : currencyBalance.amount;
    }

    public BigDecimal getMainCurrencyAmount(String balanceCode) {
        return getCurrencyAmount(accountMainCurrencyCode, balanceCode);
    }

    /**
     * True for any non-null array, even an empty one with no folders to choose from.
     */
    public boolean getCanSelectCurrency() {
        return currencyFolders != null;
    }

    /**
     * The argument is passed to getCurrencyAmount as the currency code, paired with a fixed
     * thirty-two-character balance code. signum is used instead of equals because
     * BigDecimal.equals compares scale. For example, 0.00 has signum 0 but does not equal
     * BigDecimal.ZERO, so it correctly counts as no unauthorized balance, while -5 or 12.30 gives
     * true. A missing amount gives false.
     */
    public boolean hasUnauthorizedBalance(String balanceType) {
        char[] unauthorizedType = new char[32];
        unauthorizedType[11] = (char) (0xffffdab9 ^ 0xffffdafd);
        unauthorizedType[23] = (char) (unauthorizedType[11] ^ 5);
        unauthorizedType[20] = (char) (unauthorizedType[11] ^ 1);
        unauthorizedType[16] = (char) (unauthorizedType[23] ^ 0);
        unauthorizedType[9] = (char) (unauthorizedType[11] ^ 0x1e);
        unauthorizedType[14] = (char) (unauthorizedType[9] ^ 0x1f);
        unauthorizedType[31] = (char) (unauthorizedType[9] ^ 0x1b);
        unauthorizedType[27] = (char) (unauthorizedType[14] ^ 6);
        unauthorizedType[4] = (char) (unauthorizedType[27] ^ 0x17);
        unauthorizedType[22] = (char) (unauthorizedType[4] ^ 0x16);
        unauthorizedType[10] = (char) (unauthorizedType[14] ^ 0);
        unauthorizedType[12] = (char) (unauthorizedType[10] ^ 0x1a);
        unauthorizedType[26] = (char) (unauthorizedType[12] ^ 0x11);
        unauthorizedType[28] = (char) (unauthorizedType[27] ^ 6);
        unauthorizedType[8] = (char) (unauthorizedType[27] ^ 0xa);
        unauthorizedType[6] = (char) (unauthorizedType[31] ^ 0xe);
        unauthorizedType[15] = (char) (unauthorizedType[8] ^ 0xe);
        unauthorizedType[24] = (char) (unauthorizedType[23] ^ 0xd);
        unauthorizedType[19] = (char) (unauthorizedType[22] ^ 0x14);
        unauthorizedType[13] = (char) (unauthorizedType[31] ^ 0xf);
        unauthorizedType[1] = (char) (unauthorizedType[14] ^ 0xb);
        unauthorizedType[5] = (char) (unauthorizedType[11] ^ 0xc);
        unauthorizedType[2] = (char) (unauthorizedType[20] ^ 4);
        unauthorizedType[25] = (char) (unauthorizedType[16] ^ 0);
        unauthorizedType[0] = (char) (unauthorizedType[10] ^ 0x10);
        unauthorizedType[29] = (char) (unauthorizedType[24] ^ 0x13);
        unauthorizedType[30] = (char) (unauthorizedType[14] ^ 7);
        unauthorizedType[21] = (char) (unauthorizedType[4] ^ 0xb);
        unauthorizedType[3] = (char) (unauthorizedType[13] ^ 0x1b);
        unauthorizedType[17] = (char) (unauthorizedType[20] ^ 0x11);
        unauthorizedType[18] = (char) (unauthorizedType[22] ^ 0xb);
        unauthorizedType[7] = (char) (unauthorizedType[21] ^ 0xd);
        BigDecimal balanceUnauthorized = getCurrencyAmount(balanceType, new String(unauthorizedType).intern());
        return balanceUnauthorized != null && balanceUnauthorized.signum() != 0;
    }

    /**
     * Compares each folder's currencyCode with a fixed three-character code that is rebuilt on
     * every iteration, and stops at the first match. The folder's code is the equals receiver.
     */
    public boolean hasCzkCurrencyFolder() {
        for (BankAccountCurrencyFolder folder : currencyFolders) {
            char[] czkCode = new char[3];
            czkCode[0] = (char) (0xf95 ^ 0xfd6);
            czkCode[1] = (char) (czkCode[0] ^ 0x19);
            czkCode[2] = (char) (czkCode[0] ^ 8);
            if (folder.currencyCode.equals(new String(czkCode).intern())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks every folder whose code equals the argument, not just the first one. With duplicate
     * codes, the result is true if any of those folders has the fixed six-character status. It is
     * false when nothing matches.
     */
    public boolean isActiveCurrencyFolder(@NonNull String currencyCode) {
        for (BankAccountCurrencyFolder folder : currencyFolders) {
            if (currencyCode.equals(folder.currencyCode)) {
                char[] activeStatus = new char[6];
                activeStatus[4] = (char) (0xfffffcad ^ 0xfffffcfb);
                activeStatus[2] = (char) (activeStatus[4] ^ 2);
                activeStatus[0] = (char) (activeStatus[4] ^ 0x17);
                activeStatus[5] = (char) (activeStatus[0] ^ 4);
                activeStatus[1] = (char) (activeStatus[2] ^ 0x17);
                activeStatus[3] = (char) (activeStatus[4] ^ 0x1f);
                // The folder's status is the equals receiver, and the built status string is
                // compared case-sensitively.
                if (folder.status.equals(new String(activeStatus).intern())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isActiveCurrencyFolder, but against a fixed twenty-five-character status. A
     * folder whose status matches neither string makes both checks return false.
     */
    public boolean isTerminatedCurrencyFolder(@NonNull String currencyCode) {
        for (BankAccountCurrencyFolder folder : currencyFolders) {
            if (currencyCode.equals(folder.currencyCode)) {
                char[] terminatedStatus = new char[25];
                terminatedStatus[10] = (char) (0x374f ^ 0x3710);
                terminatedStatus[9] = (char) (terminatedStatus[10] ^ 0x1b);
                terminatedStatus[0] = (char) (terminatedStatus[9] ^ 0x10);
                terminatedStatus[24] = (char) (terminatedStatus[9] ^ 0);
                terminatedStatus[16] = (char) (terminatedStatus[0] ^ 0x11);
                terminatedStatus[5] = (char) (terminatedStatus[10] ^ 0x19);
                terminatedStatus[8] = (char) (terminatedStatus[9] ^ 1);
                terminatedStatus[21] = (char) (terminatedStatus[16] ^ 4);
                terminatedStatus[11] = (char) (terminatedStatus[10] ^ 0x1e);
                terminatedStatus[20] = (char) (terminatedStatus[9] ^ 0xa);
                terminatedStatus[23] = (char) (terminatedStatus[9] ^ 1);
                terminatedStatus[7] = (char) (terminatedStatus[11] ^ 0x13);
                terminatedStatus[13] = (char) (terminatedStatus[5] ^ 2);
                terminatedStatus[15] = (char) (terminatedStatus[5] ^ 0x12);
                terminatedStatus[19] = (char) (terminatedStatus[10] ^ 0x16);
                terminatedStatus[18] = (char) (terminatedStatus[19] ^ 4);
                terminatedStatus[2] = (char) (terminatedStatus[13] ^ 5);
                terminatedStatus[17] = (char) (terminatedStatus[2] ^ 0x13);
                terminatedStatus[4] = (char) (terminatedStatus[7] ^ 1);
                terminatedStatus[3] = (char) (terminatedStatus[13] ^ 0xa);
                terminatedStatus[22] = (char) (terminatedStatus[23] ^ 0x11);
                terminatedStatus[1] = (char) (terminatedStatus[11] ^ 0x13);
                terminatedStatus[6] = (char) (terminatedStatus[3] ^ 0xb);
                terminatedStatus[12] = (char) (terminatedStatus[17] ^ 0x1c);
                terminatedStatus[14] = (char) (terminatedStatus[9] ^ 0x1b);
                if (folder.status.equals(new String(terminatedStatus).intern())) {
                    return true;
                }
            }
        }
        return false;
    }



    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * Passing null returns the account to the not-terminating state reported by
     * isAccountTerminating.
     */
    public void setTerminationRequestDate(Date terminationRequestDate) {
        this.terminationRequestDate = terminationRequestDate;
    }

    public void setAllowInstantPayment(boolean allowInstantPayment) {
        this.allowInstantPayment = allowInstantPayment;
    }

    public void setAllowFullPayment(boolean allowFullPayment) {
        this.allowFullPayment = allowFullPayment;
    }

    /**
     * Two accounts are equal when their formatted numbers match, whatever their ids, names, types
     * or balances. For example, prefix "19" and number "123" on both sides makes them equal even
     * if only one was built by the two-argument constructor. Calling this fills both objects'
     * caches.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BankAccount)) {
            return false;
        }
        return ((BankAccount)obj).getFormattedAccountNumber().equals(getFormattedAccountNumber());
    }

    /**
     * Hashes the same string that equals compares, so equal accounts always share a hash code.
     */
    @Override
    public int hashCode() {
        return getFormattedAccountNumber().hashCode();
    }

    /**
     * Builds a labelled, brace-closed description of the fields. Each label is a fixed string
     * assembled by chained XOR on character values.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        char[] header = new char[37];
        header[36] = (char) (0xffffeee1 ^ 0xffffeec6);
        header[12] = (char) (header[36] ^ 0x46);
        header[29] = (char) (header[12] ^ 2);
        header[18] = (char) (header[36] ^ 0x53);
        header[31] = (char) (header[12] ^ 0x22);
        header[7] = (char) (header[29] ^ 0xc);
        header[26] = (char) (header[12] ^ 0x13);
        header[0] = (char) (header[36] ^ 0x65);
        header[30] = (char) (header[29] ^ 0x1a);
        header[13] = (char) (header[12] ^ 2);
        header[34] = (char) (header[12] ^ 4);
        header[23] = (char) (header[34] ^ 0x26);
        header[10] = (char) (header[30] ^ 0xd);
        header[8] = (char) (header[12] ^ 0x14);
        header[3] = (char) (header[36] ^ 0x4c);
        header[25] = (char) (header[10] ^ 6);
        header[9] = (char) (header[36] ^ 0x49);
        header[4] = (char) (header[10] ^ 0x35);
        header[14] = (char) (header[8] ^ 0x16);
        header[19] = (char) (header[0] ^ 0xf);
        header[28] = (char) (header[18] ^ 0x1a);
        header[17] = (char) (header[9] ^ 0);
        header[1] = (char) (header[9] ^ 0xf);
        header[5] = (char) (header[14] ^ 0);
        header[16] = (char) (header[12] ^ 0x14);
        header[20] = (char) (header[8] ^ 0x14);
        header[15] = (char) (header[16] ^ 0x1a);
        header[32] = (char) (header[4] ^ 0x2e);
        header[22] = (char) (header[0] ^ 0x2c);
        header[21] = (char) (header[10] ^ 0x1d);
        header[11] = (char) (header[31] ^ 0x38);
        header[24] = (char) (header[31] ^ 0x36);
        header[27] = (char) (header[26] ^ 0x17);
        header[2] = (char) (header[1] ^ 0xf);
        header[33] = (char) (header[7] ^ 0xb);
        header[6] = (char) (header[10] ^ 0x17);
        header[35] = (char) (header[16] ^ 0x48);
        // Each text field is followed by a single quote character; cardPaymentBalance,
        // currencyFolders and type get no closing quote.
        builder.append(new String(header).intern()).append(accountMainCurrencyCode).append('\'');

        char[] prefixLabel = new char[17];
        prefixLabel[8] = (char) (0xffff9872 ^ 0xffff9806);
        prefixLabel[13] = (char) (prefixLabel[8] ^ 0x1d);
        prefixLabel[5] = (char) (prefixLabel[8] ^ 0x1b);
        prefixLabel[12] = (char) (prefixLabel[13] ^ 0xf);
        prefixLabel[3] = (char) (prefixLabel[8] ^ 0x17);
        prefixLabel[0] = (char) (prefixLabel[5] ^ 0x43);
        prefixLabel[6] = (char) (prefixLabel[3] ^ 0x16);
        prefixLabel[10] = (char) (prefixLabel[13] ^ 0x1b);
        prefixLabel[16] = (char) (prefixLabel[6] ^ 0x52);
        prefixLabel[14] = (char) (prefixLabel[12] ^ 0x1e);
        prefixLabel[9] = (char) (prefixLabel[13] ^ 0x39);
        prefixLabel[4] = (char) (prefixLabel[16] ^ 0x44);
        prefixLabel[15] = (char) (prefixLabel[10] ^ 0x4f);
        prefixLabel[11] = (char) (prefixLabel[0] ^ 0x49);
        prefixLabel[2] = (char) (prefixLabel[5] ^ 0xe);
        prefixLabel[7] = (char) (prefixLabel[9] ^ 0x3e);
        prefixLabel[1] = (char) (prefixLabel[9] ^ 0x70);
        builder.append(new String(prefixLabel).intern()).append(accountPrefix).append('\'');

        char[] numberLabel = new char[17];
        numberLabel[0] = (char) (0x737f ^ 0x7353);
        numberLabel[5] = (char) (numberLabel[0] ^ 0x43);
        numberLabel[10] = (char) (numberLabel[0] ^ 0x59);
        numberLabel[6] = (char) (numberLabel[5] ^ 0x1a);
        numberLabel[14] = (char) (numberLabel[10] ^ 7);
        numberLabel[4] = (char) (numberLabel[0] ^ 0x4f);
        numberLabel[2] = (char) (numberLabel[0] ^ 0x4d);
        numberLabel[15] = (char) (numberLabel[0] ^ 0x11);
        numberLabel[13] = (char) (numberLabel[15] ^ 0x58);
        numberLabel[12] = (char) (numberLabel[5] ^ 0xd);
        numberLabel[11] = (char) (numberLabel[12] ^ 0xf);
        numberLabel[16] = (char) (numberLabel[6] ^ 0x52);
        numberLabel[3] = (char) (numberLabel[0] ^ 0x4f);
        numberLabel[8] = (char) (numberLabel[4] ^ 0x17);
        numberLabel[7] = (char) (numberLabel[4] ^ 0xd);
        numberLabel[9] = (char) (numberLabel[7] ^ 0x20);
        numberLabel[1] = (char) (numberLabel[2] ^ 0x41);
        builder.append(new String(numberLabel).intern()).append(accountNumber).append('\'');

        char[] swiftLabel = new char[9];
        swiftLabel[5] = (char) (0xffffc16e ^ 0xffffc108);
        swiftLabel[1] = (char) (swiftLabel[5] ^ 0x46);
        swiftLabel[7] = (char) (swiftLabel[5] ^ 0x5b);
        swiftLabel[0] = (char) (swiftLabel[5] ^ 0x4a);
        swiftLabel[2] = (char) (swiftLabel[5] ^ 0x15);
        swiftLabel[8] = (char) (swiftLabel[5] ^ 0x41);
        swiftLabel[6] = (char) (swiftLabel[1] ^ 0x54);
        swiftLabel[3] = (char) (swiftLabel[6] ^ 3);
        swiftLabel[4] = (char) (swiftLabel[2] ^ 0x1a);
        builder.append(new String(swiftLabel).intern()).append(swift).append('\'');

        char[] ibanLabel = new char[8];
        ibanLabel[4] = (char) (0xffff92ca ^ 0xffff92ab);
        ibanLabel[5] = (char) (ibanLabel[4] ^ 0xf);
        ibanLabel[3] = (char) (ibanLabel[5] ^ 0xc);
        ibanLabel[0] = (char) (ibanLabel[3] ^ 0x4e);
        ibanLabel[2] = (char) (ibanLabel[0] ^ 0x45);
        ibanLabel[7] = (char) (ibanLabel[0] ^ 0xb);
        ibanLabel[6] = (char) (ibanLabel[3] ^ 0x5f);
        ibanLabel[1] = (char) (ibanLabel[5] ^ 0x4e);
        builder.append(new String(ibanLabel).intern()).append(iban).append('\'');

        char[] nameLabel = new char[8];
        nameLabel[0] = (char) (0xce8 ^ 0xcc4);
        nameLabel[7] = (char) (nameLabel[0] ^ 0xb);
        nameLabel[6] = (char) (nameLabel[7] ^ 0x1a);
        nameLabel[4] = (char) (nameLabel[7] ^ 0x4a);
        nameLabel[5] = (char) (nameLabel[7] ^ 0x42);
        nameLabel[3] = (char) (nameLabel[4] ^ 0xc);
        nameLabel[2] = (char) (nameLabel[4] ^ 3);
        nameLabel[1] = (char) (nameLabel[7] ^ 7);
        builder.append(new String(nameLabel).intern()).append(name).append('\'');

        char[] typeNameLabel = new char[12];
        typeNameLabel[2] = (char) (0xfffff0c1 ^ 0xfffff0b5);
        typeNameLabel[4] = (char) (typeNameLabel[2] ^ 4);
        typeNameLabel[11] = (char) (typeNameLabel[2] ^ 0x53);
        typeNameLabel[0] = (char) (typeNameLabel[11] ^ 0xb);
        typeNameLabel[6] = (char) (typeNameLabel[11] ^ 0x69);
        typeNameLabel[3] = (char) (typeNameLabel[4] ^ 9);
        typeNameLabel[8] = (char) (typeNameLabel[0] ^ 0x41);
        typeNameLabel[9] = (char) (typeNameLabel[8] ^ 8);
        typeNameLabel[5] = (char) (typeNameLabel[3] ^ 0x1c);
        typeNameLabel[7] = (char) (typeNameLabel[4] ^ 0x11);
        typeNameLabel[1] = (char) (typeNameLabel[8] ^ 0x4d);
        typeNameLabel[10] = (char) (typeNameLabel[4] ^ 0x4d);
        builder.append(new String(typeNameLabel).intern()).append(typeName).append('\'');

        char[] cardPaymentLabel = new char[21];
        cardPaymentLabel[7] = (char) (0xfffffe35 ^ 0xfffffe54);
        cardPaymentLabel[18] = (char) (cardPaymentLabel[7] ^ 2);
        cardPaymentLabel[12] = (char) (cardPaymentLabel[7] ^ 0x15);
        cardPaymentLabel[4] = (char) (cardPaymentLabel[18] ^ 0x11);
        cardPaymentLabel[6] = (char) (cardPaymentLabel[4] ^ 0x22);
        cardPaymentLabel[2] = (char) (cardPaymentLabel[12] ^ 0x17);
        cardPaymentLabel[17] = (char) (cardPaymentLabel[7] ^ 0xf);
        cardPaymentLabel[14] = (char) (cardPaymentLabel[6] ^ 0x31);
        cardPaymentLabel[15] = (char) (cardPaymentLabel[17] ^ 2);
        cardPaymentLabel[20] = (char) (cardPaymentLabel[4] ^ 0x4f);
        cardPaymentLabel[3] = (char) (cardPaymentLabel[18] ^ 2);
        cardPaymentLabel[16] = (char) (cardPaymentLabel[14] ^ 0);
        cardPaymentLabel[11] = (char) (cardPaymentLabel[15] ^ 2);
        cardPaymentLabel[9] = (char) (cardPaymentLabel[14] ^ 0xc);
        cardPaymentLabel[5] = (char) (cardPaymentLabel[4] ^ 0x16);
        cardPaymentLabel[1] = (char) (cardPaymentLabel[11] ^ 0x4e);
        cardPaymentLabel[8] = (char) (cardPaymentLabel[4] ^ 0xb);
        cardPaymentLabel[10] = (char) (cardPaymentLabel[5] ^ 1);
        cardPaymentLabel[19] = (char) (cardPaymentLabel[9] ^ 8);
        cardPaymentLabel[0] = (char) (cardPaymentLabel[4] ^ 0x5e);
        cardPaymentLabel[13] = (char) (cardPaymentLabel[12] ^ 0x36);
        // Appended as a BigDecimal, or as the text null when it is unset.
        builder.append(new String(cardPaymentLabel).intern()).append(cardPaymentBalance);

        char[] foldersLabel = new char[18];
        foldersLabel[13] = (char) (0x7f67 ^ 0x7f03);
        foldersLabel[10] = (char) (foldersLabel[13] ^ 0x22);
        foldersLabel[3] = (char) (foldersLabel[10] ^ 0x33);
        foldersLabel[0] = (char) (foldersLabel[10] ^ 0x6a);
        foldersLabel[16] = (char) (foldersLabel[0] ^ 0x5f);
        foldersLabel[1] = (char) (foldersLabel[13] ^ 0x44);
        foldersLabel[7] = (char) (foldersLabel[16] ^ 0x1d);
        foldersLabel[9] = (char) (foldersLabel[16] ^ 0xa);
        foldersLabel[8] = (char) (foldersLabel[1] ^ 0x43);
        foldersLabel[11] = (char) (foldersLabel[10] ^ 0x29);
        foldersLabel[17] = (char) (foldersLabel[16] ^ 0x4e);
        foldersLabel[2] = (char) (foldersLabel[7] ^ 0xd);
        foldersLabel[5] = (char) (foldersLabel[7] ^ 0x1c);
        foldersLabel[12] = (char) (foldersLabel[11] ^ 3);
        foldersLabel[4] = (char) (foldersLabel[5] ^ 0);
        foldersLabel[14] = (char) (foldersLabel[2] ^ 6);
        foldersLabel[6] = (char) (foldersLabel[4] ^ 0x17);
        foldersLabel[15] = (char) (foldersLabel[7] ^ 0x1c);
        // Arrays.asList makes the output show each folder's own toString instead of the array's
        // identity text. A null array prints as null.
        builder.append(new String(foldersLabel).intern())
                .append(currencyFolders == null ? null : Arrays.asList(currencyFolders));

        char[] formattedLabel = new char[26];
        formattedLabel[3] = (char) (0xffffe2f1 ^ 0xffffe29e);
        formattedLabel[21] = (char) (formattedLabel[3] ^ 0xd);
        formattedLabel[18] = (char) (formattedLabel[21] ^ 0x2c);
        formattedLabel[19] = (char) (formattedLabel[18] ^ 0x3b);
        formattedLabel[23] = (char) (formattedLabel[21] ^ 0x10);
        formattedLabel[25] = (char) (formattedLabel[19] ^ 0x52);
        formattedLabel[4] = (char) (formattedLabel[21] ^ 0x10);
        formattedLabel[13] = (char) (formattedLabel[18] ^ 0x2d);
        formattedLabel[12] = (char) (formattedLabel[23] ^ 0x11);
        formattedLabel[16] = (char) (formattedLabel[3] ^ 1);
        formattedLabel[22] = (char) (formattedLabel[19] ^ 0x10);
        formattedLabel[6] = (char) (formattedLabel[13] ^ 2);
        formattedLabel[17] = (char) (formattedLabel[6] ^ 0x15);
        formattedLabel[24] = (char) (formattedLabel[22] ^ 0x58);
        formattedLabel[7] = (char) (formattedLabel[6] ^ 0x15);
        formattedLabel[15] = (char) (formattedLabel[4] ^ 7);
        formattedLabel[14] = (char) (formattedLabel[23] ^ 0x1d);
        formattedLabel[5] = (char) (formattedLabel[24] ^ 0x50);
        formattedLabel[10] = (char) (formattedLabel[4] ^ 0x16);
        formattedLabel[0] = (char) (formattedLabel[13] ^ 0x4f);
        formattedLabel[11] = (char) (formattedLabel[7] ^ 0x35);
        formattedLabel[8] = (char) (formattedLabel[13] ^ 0x17);
        formattedLabel[9] = (char) (formattedLabel[11] ^ 0x24);
        formattedLabel[20] = (char) (formattedLabel[14] ^ 2);
        formattedLabel[1] = (char) (formattedLabel[21] ^ 0x42);
        formattedLabel[2] = (char) (formattedLabel[25] ^ 0x41);
        // Reads the cache field directly, so the output shows null until
        // getFormattedAccountNumber, equals or hashCode has run at least once.
        builder.append(new String(formattedLabel).intern()).append(formattedAccountNumber).append('\'');

        char[] typeLabel = new char[8];
        typeLabel[7] = (char) (0xfffff290 ^ 0xfffff2b7);
        typeLabel[6] = (char) (typeLabel[7] ^ 0x1a);
        typeLabel[2] = (char) (typeLabel[7] ^ 0x53);
        typeLabel[3] = (char) (typeLabel[2] ^ 0xd);
        typeLabel[0] = (char) (typeLabel[6] ^ 0x11);
        typeLabel[5] = (char) (typeLabel[6] ^ 0x58);
        typeLabel[4] = (char) (typeLabel[0] ^ 0x5c);
        typeLabel[1] = (char) (typeLabel[5] ^ 0x45);
        builder.append(new String(typeLabel).intern()).append(type);

        char[] typeSuffix = {(char) (0x322a ^ 0x320d)};
        // Adds a one-character suffix before the closing brace.
        return builder.append(new String(typeSuffix).intern()).append('}').toString();
    }
}
