/*
 * Remembers marked offer ids in a HashMap. Because each lookup is compared with true, an unknown
 * id reads as not marked.
 */
package com.evnorix.rbcz.api.localsource

class OffersLocalSourceImpl : OffersLocalSource {
    private val markedOffers = HashMap<Long, Boolean>()
    override fun markOffer(id: Long) {
        markedOffers[id] = true
    }

    override fun isOfferMarked(id: Long): Boolean {
        return markedOffers[id] == true
    }
}
