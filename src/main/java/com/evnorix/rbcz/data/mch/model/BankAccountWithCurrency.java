/*
 * Pairs a bank account with the currency the user has picked for it and reads that currency's
 * balances from the account. Each balance getter passes selectedCurrency and a balance type key to
 * the account's getCurrencyBalance, so its result depends on the currency currently selected. The
 * key is built from a char array on every call and then interned. The pair moves between Android
 * components as a Parcelable: the currency is written as a string and the account as a
 * Serializable, and the Parcel constructor reads them back in that same order. Callers make
 * instances through the static factories, which expect a non-null account.
 */
package com.evnorix.rbcz.data.mch.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BankAccountWithCurrency implements Parcelable {
    /**
     * Parcelable requires CREATOR to rebuild instances from a Parcel; newArray only sizes an array
     * whose slots are all null.
     */
    public static final Creator<BankAccountWithCurrency> CREATOR = new Creator<BankAccountWithCurrency>() {
        @Override
        public BankAccountWithCurrency createFromParcel(Parcel source) {
            return new BankAccountWithCurrency(source);
        }

        @Override
        public BankAccountWithCurrency[] newArray(int size) {
            return new BankAccountWithCurrency[size];
        }
    };
    /**
     * Starts as the account's main currency code and can be replaced by the two-argument
     * constructor or by setSelectedCurrency.
     */
    private String selectedCurrency;
    private BankAccount account;

    protected BankAccountWithCurrency(BankAccount account) {
        // With a null account, both fields stay null.
        if (account != null) {
            this.account = account;
            this.selectedCurrency = account.accountMainCurrencyCode;
        }
    }

    protected BankAccountWithCurrency(BankAccount account, String currency) {
        // Runs the one-argument constructor first and then overwrites the main currency with the
        // given one, even when that value is null.
        this(account);

        this.selectedCurrency = currency;
    }

    protected BankAccountWithCurrency(Parcel in) {
        // The reads must mirror the order in writeToParcel, string first and account second;
        // swapping either side breaks unparceling.
        this.selectedCurrency = in.readString();
        this.account = (BankAccount) in.readSerializable();
    }

    public static BankAccountWithCurrency create(@NonNull BankAccount account, String currency) {
        return new BankAccountWithCurrency(account, currency);
    }

    public static BankAccountWithCurrency createFromAccount(@NonNull BankAccount account) {
        return new BankAccountWithCurrency(account);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public BankAccount getAccount() {
        return this.account;
    }

    @Nullable
    public Long getAccountId() {
        return this.account.id;
    }

    public String getAccountNumber() {
        return this.account.accountNumber;
    }

    public String getAccountPrefix() {
        return this.account.accountPrefix;
    }

    public Balance getActualBalance() {
        // Each character is derived by xor from one that was set earlier, so the order of these
        // assignments matters. Each of the 18 slots is assigned exactly once before the string is
        // built. Interning lets equal keys share one String instance.
        char[] chars = new char[18];
        chars[3] = (char) (0x1b06 ^ 0x1b53);
        chars[6] = (char) (chars[3] ^ 0xa);
        chars[0] = (char) (chars[6] ^ 0x1e);
        chars[1] = (char) (chars[0] ^ 2);
        chars[16] = (char) (chars[3] ^ 0x10);
        chars[2] = (char) (chars[1] ^ 0x17);
        chars[11] = (char) (chars[6] ^ 0x11);
        chars[10] = (char) (chars[11] ^ 0xf);
        chars[17] = (char) (chars[1] ^ 0x17);
        chars[5] = (char) (chars[17] ^ 0x18);
        chars[15] = (char) (chars[0] ^ 0xf);
        chars[13] = (char) (chars[5] ^ 9);
        chars[9] = (char) (chars[1] ^ 0xf);
        chars[14] = (char) (chars[3] ^ 0xa);
        chars[12] = (char) (chars[6] ^ 0x1c);
        chars[4] = (char) (chars[15] ^ 0xf);
        chars[8] = (char) (chars[16] ^ 4);
        chars[7] = (char) (chars[8] ^ 3);
        // Returns whatever getCurrencyBalance finds for the selected currency under this type key.
        return this.account.getCurrencyBalance(this.selectedCurrency, new String(chars).intern());
    }

    public Boolean getAllowFullPayment() {
        return this.account.allowFullPayment;
    }

    public Balance getAvailableOverdraft() {
        // Builds a 19-character key the same way, with each character derived from one set earlier
        // in the chain.
        char[] chars = new char[19];
        chars[2] = (char) (0xffffb550 ^ 0xffffb511);
        chars[1] = (char) (chars[2] ^ 0x17);
        chars[5] = (char) (chars[2] ^ 0);
        chars[8] = (char) (chars[2] ^ 4);
        chars[11] = (char) (chars[8] ^ 0x13);
        chars[15] = (char) (chars[8] ^ 0x17);
        chars[6] = (char) (chars[15] ^ 0x10);
        chars[12] = (char) (chars[2] ^ 4);
        chars[0] = (char) (chars[15] ^ 0x13);
        chars[14] = (char) (chars[15] ^ 0x16);
        chars[7] = (char) (chars[15] ^ 0x1e);
        chars[17] = (char) (chars[6] ^ 4);
        chars[4] = (char) (chars[1] ^ 0x1a);
        chars[10] = (char) (chars[6] ^ 0xd);
        chars[9] = (char) (chars[12] ^ 0x1a);
        chars[18] = (char) (chars[9] ^ 0xb);
        chars[16] = (char) (chars[10] ^ 0xe);
        chars[3] = (char) (chars[15] ^ 0x1b);
        chars[13] = (char) (chars[4] ^ 0x1e);
        return this.account.getCurrencyBalance(this.selectedCurrency, new String(chars).intern());
    }

    @Nullable
    public Balance getBlockedBalance() {
        // Builds a 15-character key the same way; the result may be null, as the annotation says.
        char[] chars = new char[15];
        chars[1] = (char) (0x3192 ^ 0x31de);
        chars[2] = (char) (chars[1] ^ 3);
        chars[7] = (char) (chars[2] ^ 0x10);
        chars[13] = (char) (chars[7] ^ 0x1c);
        chars[0] = (char) (chars[2] ^ 0xd);
        chars[6] = (char) (chars[0] ^ 6);
        chars[12] = (char) (chars[1] ^ 2);
        chars[14] = (char) (chars[13] ^ 6);
        chars[10] = (char) (chars[6] ^ 8);
        chars[11] = (char) (chars[6] ^ 5);
        chars[4] = (char) (chars[11] ^ 0xa);
        chars[9] = (char) (chars[0] ^ 3);
        chars[5] = (char) (chars[4] ^ 0xe);
        chars[3] = (char) (chars[6] ^ 7);
        chars[8] = (char) (chars[4] ^ 9);
        return this.account.getCurrencyBalance(this.selectedCurrency, new String(chars).intern());
    }

    public String getDisplayName() {
        return this.account.getDisplayName();
    }

    public String getFormattedAccountNumberWithBankCode() {
        return this.account.getFormattedAccountNumberWithBankCode();
    }

    public String getSelectedCurrency() {
        return this.selectedCurrency;
    }

    @Nullable
    public Balance getUnauthorizedBalance() {
        // Builds a 32-character key the same way; the result may be null, as the annotation says.
        char[] chars = new char[32];
        chars[24] = (char) (0xffff94fc ^ 0xffff94b0);
        chars[6] = (char) (chars[24] ^ 3);
        chars[5] = (char) (chars[24] ^ 4);
        chars[0] = (char) (chars[5] ^ 0x1d);
        chars[20] = (char) (chars[24] ^ 9);
        chars[11] = (char) (chars[5] ^ 0xc);
        chars[28] = (char) (chars[0] ^ 0x10);
        chars[2] = (char) (chars[24] ^ 0xd);
        chars[3] = (char) (chars[5] ^ 0x1d);
        chars[31] = (char) (chars[0] ^ 0x14);
        chars[30] = (char) (chars[3] ^ 0x17);
        chars[14] = (char) (chars[31] ^ 4);
        chars[13] = (char) (chars[20] ^ 0xb);
        chars[7] = (char) (chars[28] ^ 0x17);
        chars[19] = (char) (chars[13] ^ 0x18);
        chars[18] = (char) (chars[6] ^ 6);
        chars[15] = (char) (chars[18] ^ 0xe);
        chars[25] = (char) (chars[2] ^ 0);
        chars[12] = (char) (chars[11] ^ 0x1b);
        chars[29] = (char) (chars[2] ^ 0x1e);
        chars[27] = (char) (chars[29] ^ 0x1c);
        chars[10] = (char) (chars[15] ^ 2);
        chars[16] = (char) (chars[28] ^ 4);
        chars[4] = (char) (chars[16] ^ 0x15);
        chars[8] = (char) (chars[29] ^ 0x16);
        chars[23] = (char) (chars[8] ^ 8);
        chars[9] = (char) (chars[24] ^ 0x16);
        chars[26] = (char) (chars[0] ^ 0x1b);
        chars[17] = (char) (chars[23] ^ 0x15);
        chars[1] = (char) (chars[11] ^ 0xa);
        chars[22] = (char) (chars[29] ^ 0x1d);
        chars[21] = (char) (chars[23] ^ 0x1e);
        return this.account.getCurrencyBalance(this.selectedCurrency, new String(chars).intern());
    }

    public Boolean isCZKAccount() {
        // Checks the account's main currency code, not selectedCurrency, so changing the selection
        // does not change the answer.
        char[] chars = new char[3];
        chars[0] = (char) (0xffff8ae4 ^ 0xffff8aa7);
        chars[2] = (char) (chars[0] ^ 8);
        chars[1] = (char) (chars[2] ^ 0x11);
        // Calls equals on accountMainCurrencyCode, so the account's main currency code has to be
        // non-null here.
        return this.account.accountMainCurrencyCode.equals(new String(chars).intern());
    }

    public Boolean isSavingAccount() {
        return this.account.isSavingAccount();
    }

    public Boolean isTerminatedCurrencyFolder() {
        // The account decides this per currency, so the answer follows whichever currency is
        // selected.
        return this.account.isTerminatedCurrencyFolder(this.selectedCurrency);
    }

    public void setSelectedCurrency(String str) {
        this.selectedCurrency = str;
    }

    @Override
    public String toString() {
        // Concatenates a 42-character head, the selected currency, a single quote, a 10-character
        // middle part, the account's own toString and a closing brace; both text parts are built
        // from char arrays.
        char[] headChars = new char[42];
        headChars[32] = (char) (0x75c5 ^ 0x7586);
        headChars[17] = (char) (headChars[32] ^ 0x31);
        headChars[15] = (char) (headChars[32] ^ 0);
        headChars[24] = (char) (headChars[32] ^ 0x30);
        headChars[37] = (char) (headChars[15] ^ 0x2d);
        headChars[23] = (char) (headChars[24] ^ 8);
        headChars[18] = (char) (headChars[17] ^ 0);
        headChars[19] = (char) (headChars[23] ^ 0x1e);
        headChars[8] = (char) (headChars[18] ^ 7);
        headChars[35] = (char) (headChars[15] ^ 0x31);
        headChars[27] = (char) (headChars[19] ^ 0);
        headChars[26] = (char) (headChars[37] ^ 2);
        headChars[4] = (char) (headChars[27] ^ 0x24);
        headChars[5] = (char) (headChars[35] ^ 0x11);
        headChars[11] = (char) (headChars[15] ^ 0x14);
        headChars[20] = (char) (headChars[32] ^ 0x2d);
        headChars[12] = (char) (headChars[11] ^ 0x3e);
        headChars[14] = (char) (headChars[24] ^ 0x1b);
        headChars[7] = (char) (headChars[27] ^ 0xa);
        headChars[28] = (char) (headChars[8] ^ 0x16);
        headChars[1] = (char) (headChars[12] ^ 8);
        headChars[31] = (char) (headChars[12] ^ 0xd);
        headChars[13] = (char) (headChars[24] ^ 7);
        headChars[25] = (char) (headChars[37] ^ 0xb);
        headChars[6] = (char) (headChars[8] ^ 0x16);
        headChars[16] = (char) (headChars[19] ^ 0x10);
        headChars[39] = (char) (headChars[27] ^ 0x1c);
        headChars[30] = (char) (headChars[19] ^ 0);
        headChars[34] = (char) (headChars[11] ^ 0x25);
        headChars[36] = (char) (headChars[27] ^ 0);
        headChars[2] = (char) (headChars[37] ^ 0);
        headChars[38] = (char) (headChars[18] ^ 0x11);
        headChars[40] = (char) (headChars[25] ^ 0x58);
        headChars[9] = (char) (headChars[5] ^ 0xd);
        headChars[0] = (char) (headChars[1] ^ 0x23);
        headChars[33] = (char) (headChars[38] ^ 0x16);
        headChars[22] = (char) (headChars[38] ^ 0x1a);
        headChars[21] = (char) (headChars[32] ^ 0x20);
        headChars[10] = (char) (headChars[25] ^ 0x11);
        headChars[3] = (char) (headChars[39] ^ 0x12);
        headChars[41] = (char) (headChars[8] ^ 0x52);
        headChars[29] = (char) (headChars[26] ^ 0x18);
        String head = new String(headChars).intern();
        char[] middleChars = new char[10];
        middleChars[2] = (char) (0xffffd80b ^ 0xffffd86a);
        middleChars[9] = (char) (middleChars[2] ^ 0x5c);
        middleChars[1] = (char) (middleChars[2] ^ 0x41);
        middleChars[0] = (char) (middleChars[9] ^ 0x11);
        middleChars[5] = (char) (middleChars[9] ^ 0x52);
        middleChars[4] = (char) (middleChars[1] ^ 0x43);
        middleChars[3] = (char) (middleChars[0] ^ 0x4f);
        middleChars[7] = (char) (middleChars[5] ^ 1);
        middleChars[8] = (char) (middleChars[5] ^ 0x1b);
        middleChars[6] = (char) (middleChars[1] ^ 0x55);
        return head + this.selectedCurrency + "'" + new String(middleChars).intern() + this.account + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. The account goes through Java
        // serialization, so BankAccount and everything it holds have to be serializable.
        dest.writeString(this.selectedCurrency);
        dest.writeSerializable(this.account);
    }
}
