/*
 * Draws a tappable cell with the cancellation label, styled as an outlined warning. It is spaced
 * from the item above by the theme's item spacing. Tapping it only calls the callback given to the
 * constructor.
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

class CancellationCell(
    private val onCloseIsTerminatingDialogClicked: () -> Unit,

) {
    @Composable
    fun LazyItemScope.showCancellationCell()
    {
        val spaces = UnifiedDesignSystemTheme.spaces
        // It shares its layout with OverdueAmountCell but uses warningOutlineStyle and the second
        // lambda held by ComposableSingletonsAccountDetailScreenKt as trailing content.
        ContainedCellUDS(
            primaryText = stringResource(R.string.account_label_cancellation),
            modifier = Modifier.padding(top = spaces.itemSpacing),
            trailing = ComposableSingletonsAccountDetailScreenKt.`lambda-2`,
            onClick = onCloseIsTerminatingDialogClicked,
            style = ContainedCellUDSDefaults.warningOutlineStyle(),
        )
    }
}
