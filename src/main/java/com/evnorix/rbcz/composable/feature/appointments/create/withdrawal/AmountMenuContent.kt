/*
 * Draws the withdrawal amount menu as a full-width card row of two ScopeRowButton entries, with a
 * separator below it. Each button is active only when enterTypeParams.amountType equals its
 * EnterAmountType, so at most one is highlighted.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow

import cz.rb.app.smartphonebanking.R

@Composable
internal fun LazyItemScope.composeAmountMenu(
    enterTypeParams: EnterTypeParams
) {
    // IntrinsicSize.Max sizes the row to its tallest child's intrinsic height, so both buttons can
    // share one height even when their labels wrap differently.
    val menuModifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .padding(horizontal = UnifiedDesignSystemTheme.instance.spaces.medium)
        .cardPartShadow(CardShadowClips.TopAndBottom)
    Row(menuModifier, Arrangement.Start, Alignment.Top) {
        // Keying remember on enterTypeParams reuses the same action object across recompositions
        // and rebuilds it only when the params change.
        ScopeRowButton(
            text = stringResource(id = R.string.appointments_withdrawal_new_amount_menu_amount),
            isActive = enterTypeParams.amountType == EnterAmountType.AMOUNT,
            action = remember(enterTypeParams) { AmountTypeAction(enterTypeParams) }
        )
        ScopeRowButton(
            text = stringResource(id = R.string.appointments_withdrawal_new_amount_menu_nominals),
            isActive = enterTypeParams.amountType == EnterAmountType.NOTES,
            action = remember(enterTypeParams) { NominalsTypeAction(enterTypeParams) }
        )
    }
    // The separator is emitted after the row, so it stays outside the row's padding and card
    // shadow.
    SeparatorUDS()
}
