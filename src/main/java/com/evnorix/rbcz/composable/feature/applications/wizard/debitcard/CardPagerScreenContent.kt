/*
 * Composable lambda over the same card list that passes the whole card model at a page index to
 * the screen content renderer.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

class CardPagerScreenContent(
    private val cards: SnapshotStateList<PossibleDebitCardTypeModel>
) : @Composable (
    Int
) -> Unit {

    @Composable
    override fun invoke(index: Int) =
        showCardPagerScreenContent(cards[index])

}
