/*
 * Implements CardDataRepo by forwarding to the injected ClickToPayDataSource; a null from the
 * source is returned unchanged to the caller.
 */
package com.garmeren.mobrix.clickToPayDataimplementation.repos

import com.garmeren.mobrix.clickToPayData.dataSource.ClickToPayDataSource
import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.repos.CardDataRepo

class CardDataRepoImpl (private val dataSource: ClickToPayDataSource): CardDataRepo {
    override suspend fun getCardData(): CardData? {
        return dataSource.getCardData()
    }

}
