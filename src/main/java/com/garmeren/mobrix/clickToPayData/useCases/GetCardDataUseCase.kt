/*
 * Use-case contract fetching card data, or null when none exists.
 */
package com.garmeren.mobrix.clickToPayData.useCases

import com.garmeren.mobrix.clickToPayData.domain.CardData

interface GetCardDataUseCase {
    suspend fun getCardData(): CardData?
}
