/*
 * Draws a tappable warning cell with the overdue-amount label, spaced from the item above by the
 * theme's item spacing. Tapping it calls the callback given to the constructor.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

class OverdueAmountCell(
    private val onCloseOverdueDialogClicked: () -> Unit,
) {
    @Composable
    fun LazyItemScope.showOverdueAmountCell()
    {
        val spaces = UnifiedDesignSystemTheme.spaces
        // It has the same layout as CancellationCell but uses warningStyle and the first lambda
        // held by ComposableSingletonsAccountDetailScreenKt as trailing content.
        ContainedCellUDS(
            primaryText = stringResource(R.string.account_label_overdue_amount_text),
            modifier = Modifier.padding(top = spaces.itemSpacing),
            trailing = ComposableSingletonsAccountDetailScreenKt.`lambda-1`,
            onClick = onCloseOverdueDialogClicked,
            style = ContainedCellUDSDefaults.warningStyle(),
        )
    }
}
