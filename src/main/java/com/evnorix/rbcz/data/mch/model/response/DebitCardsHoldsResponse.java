/*
 * A page of card holds kept in a private array and returned through getData, with a helper that
 * fills each hold's blocking type from a catalog map.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts;
import com.evnorix.rbcz.data.mch.model.Hold;

import java.util.Map;

public class DebitCardsHoldsResponse extends RestPagedResponse<Hold> {

    private final Hold[] content;

    private DebitCardsHoldsResponse(Hold[] data) {
        // The array is stored as given.
        this.content = data;
    }

    public void setHoldTypes(@Nullable Map<String, CatalogStringTypeTexts> map) {
        // Returns early when the map or the holds array is null or empty. A hold whose
        // holdTypeCode is not in the map is left unchanged.
        if (map == null || map.isEmpty() || content == null || content.length == 0) {
            return;
        }

        for (Hold curHold : content) {
            CatalogStringTypeTexts texts = map.get(curHold.holdTypeCode);
            if (texts != null) {
                String localizedText = texts.getTexts().getLocalizedText();
                curHold.setBlockingType(localizedText);
            }
        }
    }

    @Override
    public Hold[] getData() {
        return content;
    }
}
