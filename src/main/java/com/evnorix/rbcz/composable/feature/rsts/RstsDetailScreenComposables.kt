/*
 * Provides fixed lazy-list item bodies: two text-only cells and a theme-sized spacer. Each is
 * stored as a lambda value, so callers pass it directly as item content.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

object RstsDetailScreenComposables {
    /**
     * Label-only cell with onClick set to null; its text comes solely from a string resource.
     */
    val savingsPaymentLambda: @Composable (LazyItemScope.() -> Unit) = {
        ContainedCellUDS(
            primaryText = stringResource(R.string.rsts_detail_text_savings_payment),
            onClick = null,
        )
    }

    /**
     * Vertical gap whose height is the theme's itemSpacing value.
     */
    val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing)
        )
    }

    /**
     * Same cell setup as savingsPaymentLambda, differing only in the string resource.
     */
    val contractStateProposalLambda: @Composable (LazyItemScope.() -> Unit) = {
        ContainedCellUDS(
            primaryText = stringResource(R.string.rsts_detail_text_contract_state_proposal),
            onClick = null,
        )
    }
}
