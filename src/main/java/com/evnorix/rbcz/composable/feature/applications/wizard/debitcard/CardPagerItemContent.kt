/*
 * Turns the shared card list into a composable lambda that draws the pager item for the card at an
 * index, using only its type code.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

class CardPagerItemContent(
    private val cards: SnapshotStateList<PossibleDebitCardTypeModel>
) : @Composable (
    Int
) -> Unit {

    @Composable
    override fun invoke(index: Int) =
        showCardPagerItem(cards[index].typeCode)
}
