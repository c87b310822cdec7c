/*
 * Contract for reading card data; null means none available.
 */
package com.garmeren.mobrix.clickToPayData.repos

import com.garmeren.mobrix.clickToPayData.domain.CardData

interface CardDataRepo {
    suspend fun getCardData(): CardData?
}
