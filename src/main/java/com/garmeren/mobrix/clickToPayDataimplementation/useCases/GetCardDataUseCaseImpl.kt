/*
 * Reads click-to-pay card data by delegating to the injected CardDataRepo, with no caching or
 * mapping.
 */
package com.garmeren.mobrix.clickToPayDataimplementation.useCases

import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.repos.CardDataRepo
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase

public class GetCardDataUseCaseImpl(
    private val cardDataRepo: CardDataRepo
) : GetCardDataUseCase {

    /**
     * A null from the repo is returned as is, so callers must handle the null case.
     */
    override suspend fun getCardData(): CardData? {
        return cardDataRepo.getCardData()
    }

}
