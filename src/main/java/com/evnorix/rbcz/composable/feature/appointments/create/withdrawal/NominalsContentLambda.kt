/*
 * Renders one lazy-list item that holds the banknote and coin denomination sections of a
 * withdrawal form, but only when the amount type is NOTES. If partial amounts are allowed, a
 * loading row in card styling is shown instead of the lists. Otherwise each non-empty list gets a
 * toggle header and, while expanded, one quantity row per denomination. The caller owns the two
 * expansion flags, so their open or closed state outlives this object.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow
import cz.rb.app.smartphonebanking.R

/**
 * Holds the form parameters and the caller's two expansion flags; invoke both reads and flips
 * these flags, and writing them triggers recomposition.
 */
internal class NominalsContentLambda(
    private val enterTypeParams: EnterTypeParams,
    private val nominalsQuantityParams: NominalsQuantityParams?,
    private val isBanknotesOpen: MutableState<Boolean>,
    private val isCoinsOpen: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Any other amount type emits nothing for this item.
            if (enterTypeParams.amountType == EnterAmountType.NOTES) {
                // Comparing the safe call with true sends a null params object to the else branch,
                // where both sections are then skipped by their null checks.
                if (nominalsQuantityParams?.isAllowPartial == true) {
                    Box(
                        modifier = Modifier
                            .height(UnifiedDesignSystemTheme.spaces.rowHeight())
                            .fillMaxWidth()
                            .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding())
                            .cardPartShadow(clips = CardShadowClips.top)
                            .background(UnifiedDesignSystemTheme.colors.cardBackground()),
                        contentAlignment = Alignment.Center
                    ) {
                        SmallLoading()
                    }
                } else {
                    val nominals = nominalsQuantityParams?.nominals
                    val coins = nominalsQuantityParams?.defaultNominals
                    // Decides which row closes the card. With three notes and two coins, no
                    // banknote row is last. With no coins, the header is not last, but the third
                    // banknote row is.
                    val containsCoins = coins.isNullOrEmpty().not()

                    // These checks let the block use the params and nominals as non-null.
                    if (nominalsQuantityParams != null && !nominals.isNullOrEmpty()) {
                        ActionButton(
                            text = stringResource(R.string.appointments_withdrawal_new_amount_label_nominals),
                            isOpen = isBanknotesOpen.value,
                            isLast = containsCoins.not()
                        ) { isBanknotesOpen.value = isBanknotesOpen.value.not() }

                        // Rows appear only while the flag is true; the header's click flips it.
                        if (isBanknotesOpen.value)
                            nominals.forEachIndexed { index, item ->
                                NominalQuantityContent(
                                    nominalQuantity = item,
                                    quantityUpdater = nominalsQuantityParams.quantityUpdater,
                                    reservedNominalQuantity = nominalsQuantityParams.reservedQuantity,
                                    availableNominalQuantity = nominalsQuantityParams.availableQuantity,
                                    isLast = containsCoins.not() && index == nominals.lastIndex
                                )
                            }
                    }

                    // The coin section always ends the card, so its header is always marked last.
                    if (nominalsQuantityParams != null && !coins.isNullOrEmpty()) {
                        ActionButton(
                            text = stringResource(R.string.appointments_withdrawal_new_amount_label_coins),
                            isOpen = isCoinsOpen.value,
                            isLast = true
                        ) { isCoinsOpen.value = isCoinsOpen.value.not() }

                        if (isCoinsOpen.value)
                            // Every row shares the same updater and the same reserved and
                            // available quantities; only the denomination item differs between
                            // rows.
                            coins.forEachIndexed { index, item ->
                                NominalQuantityContent(
                                    nominalQuantity = item,
                                    quantityUpdater = nominalsQuantityParams.quantityUpdater,
                                    reservedNominalQuantity = nominalsQuantityParams.reservedQuantity,
                                    availableNominalQuantity = nominalsQuantityParams.availableQuantity,
                                    isLast = index == coins.lastIndex
                                )
                            }
                    }
                }
            }
        }
    }
}
