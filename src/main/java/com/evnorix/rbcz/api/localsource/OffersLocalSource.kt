/*
 * Declares marking offers by Long id and querying whether an id is marked.
 */
package com.evnorix.rbcz.api.localsource

interface OffersLocalSource {
    fun markOffer(id: Long)
    fun isOfferMarked(id: Long): Boolean
}
