/*
 * Adds two passes over this page's credit card transactions. Each pass looks up a transaction's
 * type in a catalog map and writes the derived value back onto the same transaction object in
 * place.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts;
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction;

import java.util.Map;

public class CreditCardsTransactionsResponse extends CardsTransactionsResponse<CreditCardTransaction> {

    public void setCreditCardTransactionTypes(@Nullable Map<String, CatalogStringTypeTexts> map) {
        // Returns early when the map or the transaction array is null or empty. A transaction
        // whose type has no catalog entry keeps its current movement type.
        if (map == null || map.isEmpty() || content == null || content.length == 0) {
            return;
        }
        for (CreditCardTransaction curTransaction : content) {
            CatalogStringTypeTexts texts = map.get(curTransaction.getTransactionType());
            if (texts == null) {
                continue;
            }
            String localizedText = texts.getTexts().getLocalizedText();
            curTransaction.setCreditMovementType(localizedText);
        }
    }

    /**
     * There is no null or empty check here, so map and content must be non-null. A type missing
     * from the map is not skipped: it passes a null supercategory id to setIconResId.
     */
    public void setIcons(Map<String, CatalogStringTypeTexts> map, CreditCardTransaction.Icons icons) {
        for (CreditCardTransaction curTransaction : content) {
            CatalogStringTypeTexts text = map.get(curTransaction.getTransactionType());
            curTransaction.setIconResId(text == null ? null : text.getAdditionalAttributes().supercategoryid, icons);
        }
    }
}
