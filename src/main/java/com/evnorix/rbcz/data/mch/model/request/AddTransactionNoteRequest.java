/*
 * Request body that attaches a note to a transaction, with an optional account id, a card flag and
 * a currency id.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddTransactionNoteRequest {

    @Nullable
    private Long accountId;
    @NonNull
    private String transactionId;
    @NonNull
    private String note;
    private boolean paymentCard;
    private String currencyId;

    /**
     * Deprecated path that fills currencyId with the fixed code from buildCurrencyId instead of
     * taking it from the caller.
     */
    @Deprecated
    public AddTransactionNoteRequest(@Nullable Long accountId, @NonNull String transactionId, @NonNull String note, boolean paymentCard) {
        this(accountId, transactionId, note, paymentCard, buildCurrencyId());
    }

    public AddTransactionNoteRequest(@Nullable Long accountId, @NonNull String transactionId, @NonNull String note, boolean paymentCard, @Nullable String currencyId) {
        this.accountId = accountId;
        this.transactionId = transactionId;
        this.note = note;
        this.paymentCard = paymentCard;
        this.currencyId = currencyId;
    }

    /**
     * Builds a three-character code from char arithmetic and interns it, so repeated calls return
     * the same String instance.
     */
    private static String buildCurrencyId() {
        final char[] c = new char[3];
        c[2] = (char) (0x55da ^ 0x5591);
        c[0] = (char) (c[2] ^ 0x8);
        c[1] = (char) (c[0] ^ 0x19);
        return new String(c).intern();
    }

}
