/*
 * Adds two passes that update each debit card transaction in place. One hands every transaction
 * the same icons object; the other fills a localized movement type from a catalog keyed by Long.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts;
import com.evnorix.rbcz.data.mch.model.DebitCardTransaction;

import java.util.Map;

public class DebitCardsTransactionsResponse extends CardsTransactionsResponse<DebitCardTransaction> {

    public void setIcons(DebitCardTransaction.Icons icons) {
        // No null check, so content must be non-null before this is called.
        for (DebitCardTransaction curTransaction : content) {
            curTransaction.setIcons(icons);
        }
    }

    public void setMovementTypes(@Nullable Map<Long, CatalogLongTypeTexts> map) {
        if (map == null || map.isEmpty() || content == null || content.length == 0) {
            return;
        }
        for (DebitCardTransaction curTransaction : content) {
            // A transaction without a type is skipped before its type is converted with
            // Long.valueOf to match the map's Long keys.
            if (curTransaction.getTransactionType() == null) {
                continue;
            }
            CatalogLongTypeTexts texts = map.get(Long.valueOf(curTransaction.getTransactionType()));
            // A transaction whose type is absent from the catalog keeps its previous movement
            // type.
            if (texts == null) {
                continue;
            }
            String localizedText = texts.getTexts().getLocalizedText();
            curTransaction.setDebitMovementType(localizedText);
        }
    }
}
