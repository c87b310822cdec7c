package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadowDefaults

import cz.rb.app.smartphonebanking.R

/** List item with the header above the amount on the second page of a new withdrawal appointment. */
internal val NewWithdrawalPage2ScreenAmountHeader: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier
        .padding(horizontal = UnifiedDesignSystemTheme.spacing.horizontal)
        .padding(top = UnifiedDesignSystemTheme.spacing.top)
    WidgetHeaderUDS(
        stringResource(R.string.appointments_withdrawal_new_amount_label_amount),
        modifier.cardPartShadowDefaults(shadowClips = CardShadowClips.bottom)
    )
}
